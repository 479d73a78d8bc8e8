// Stand-in for Minecraft's Entity: position, view, motion, fire and Forge's capabilities; no physics.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    public int f_19797_;
    public boolean f_19812_;
    public int fireTicks;
    public float yRot, xRot;
    protected final Level level;
    private final float width, height;
    protected float eyeHeight;
    protected double x, y, z;
    private Vec3 motion = Vec3.ZERO;
    private final RandomSource random = RandomSource.create();
    private final Map<ResourceLocation, ICapabilityProvider> caps;
    private boolean capsValid = true;

    /** As in Forge, the capabilities are gathered when the entity is made. */
    public Entity(Level level, float width, float height) {
        this.level = level;
        this.width = width;
        this.height = height;
        eyeHeight = height * 0.85F;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        caps = event.getCapabilities();
    }

    public Level m_9236_() { return level; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public float m_20192_() { return eyeHeight; }

    public double m_20188_() { return y + eyeHeight; }

    public Vec3 m_146892_() { return new Vec3(x, m_20188_(), z); }

    public float m_20206_() { return height; }

    public AABB m_20191_() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    /** The unit vector of the view from yaw and pitch, as the game computes it. */
    public Vec3 m_20252_(float partialTick) {
        // partialTick is ignored, unlike Minecraft, which blends the previous and current rotation
        // when it is not 1.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { return m_20252_(1.0F); }

    public Vec3 m_20184_() { return motion; }

    public void m_20256_(Vec3 motion) { this.motion = motion; }

    public float m_20270_(Entity other) { return (float) m_20182_().m_82546_(other.m_20182_()).length(); }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean m_6060_() { return fireTicks > 0; }

    public void m_20095_() { fireTicks = 0; }

    public void m_213846_(Component message) {}

    /**
     * Gives the class's simple name, unlike Minecraft, which gives the custom name or the entity
     * type's translated name.
     */
    public Component m_7755_() { return Component.m_237113_(getClass().getSimpleName()); }

    public RandomSource m_217043_() { return random; }

    /**
     * Only counts ticks and burns down fire, unlike Minecraft, whose tick also moves the entity
     * and deals fire damage.
     */
    public void tick() {
        f_19797_++;
        if (fireTicks > 0) fireTicks--;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        if (capsValid) {
            for (ICapabilityProvider provider : caps.values()) {
                LazyOptional<T> found = provider.getCapability(cap, null);
                if (found.isPresent()) return found;
            }
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() { capsValid = false; }

    public void reviveCaps() { capsValid = true; }

    /** What the game saves under ForgeCaps: each provider that can be saved, under its key. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompoundTag saveCaps() {
        CompoundTag tag = new CompoundTag();
        caps.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable s) tag.m_128365_(key.toString(), s.serializeNBT());
        });
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadCaps(CompoundTag tag) {
        caps.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable s && tag.get(key.toString()) != null) s.deserializeNBT(tag.get(key.toString()));
        });
    }
}
