// Stand-in for Minecraft's ParticleTypes: the particle the mod names.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType HEART = new SimpleParticleType("heart");

    private ParticleTypes() {}
}
