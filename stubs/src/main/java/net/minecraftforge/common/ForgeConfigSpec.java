// Stand-in for Forge's ForgeConfigSpec: the values a mod defines, read from its TOML file; a missing or invalid value is set back to its default.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    public boolean isLoaded() { return loaded; }

    /** Reads every value from the config; true when one was missing or invalid and was set back to its default there. */
    public boolean load(CommentedConfig config) {
        boolean corrected = false;
        for (ConfigValue<?> value : values) {
            Object raw = config.get(value.path);
            if (!value.validator.test(raw)) {
                raw = value.defaultValue;
                config.set(value.path, raw);
                if (value.comment.length > 0) config.setComment(value.path, String.join("\n", value.comment));
                corrected = true;
            }
            value.load(raw);
        }
        loaded = true;
        return corrected;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment = {};

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String... comment) {
            this.comment = comment;
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value, String name, Predicate<Object> validator) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.validator = validator;
            value.comment = comment;
            comment = new String[0];
            values.add(value);
            return value;
        }

        private static Predicate<Object> range(double min, double max) {
            // Any Number passes, so 2.5 for an int value is accepted and loaded as 2, while
            // Forge's ranges also require the value's own type.
            return o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(defaultValue), name, range(min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(defaultValue), name, range(min, max));
        }

        /** Valid when it is a list whose every element passes the element validator. */
        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(defaultValue), name, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        List<String> path;
        Predicate<Object> validator;
        String[] comment;
        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) { this.defaultValue = defaultValue; }

        @SuppressWarnings("unchecked")
        void load(Object raw) { value = (T) raw; }

        /**
         * Before loading, this gives the default, while Forge's get throws IllegalStateException
         * until the config is loaded.
         */
        public T get() { return value == null ? defaultValue : value; }

        /**
         * This only changes the value in memory, while Forge also writes it into the config.
         */
        public void set(T value) { this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) { super(defaultValue); }

        @Override
        void load(Object raw) { set(((Number) raw).intValue()); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue) { super(defaultValue); }

        @Override
        void load(Object raw) { set(((Number) raw).doubleValue()); }
    }
}
