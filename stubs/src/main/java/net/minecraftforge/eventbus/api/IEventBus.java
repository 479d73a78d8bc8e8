// Stand-in for Forge's event bus: listeners by event type; post calls each one whose type matches.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public class IEventBus {
    private record Listener(Class<?> type, Consumer<Event> action) {}

    private final List<Listener> listeners = new ArrayList<>();

    /** The event type is read from the consumer's own parameter type. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Couldn't find the event type of " + listener);
        listeners.add(new Listener(type, e -> listener.accept((T) e)));
    }

    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                listeners.add(new Listener(method.getParameterTypes()[0], e -> call(method, statics ? null : target, e)));
            }
        }
    }

    private static void call(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when a listener cancelled the event. */
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(event)) listener.action().accept(event);
        }
        return event.isCanceled();
    }
}
