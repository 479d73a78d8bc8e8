// Stand-in for Minecraft's InteractionResultHolder: what using an item gave.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * The result is kept as a plain string such as "SUCCESS", whereas the game's holder carries an
     * InteractionResult enum value.
     */
    public final String result;
    public final T object;

    private InteractionResultHolder(String result, T object) {
        this.result = result;
        this.object = object;
    }

    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean isClientSide) {
        return new InteractionResultHolder<>(isClientSide ? "SUCCESS" : "CONSUME", object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) { return new InteractionResultHolder<>("PASS", object); }
}
