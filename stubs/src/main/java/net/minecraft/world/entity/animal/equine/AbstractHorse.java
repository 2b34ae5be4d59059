// Stand-in for Minecraft's AbstractHorse: tamed flag and owner.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Mob {
    /**
     * Plain fields, whereas Minecraft keeps tamed in synced entity data and the owner by UUID.
     */
    private boolean tamed;
    private LivingEntity owner;

    protected AbstractHorse(Level level) {
        super(level);
    }

    public boolean isTamed() {
        return tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
    }

    public LivingEntity getOwner() {
        return owner;
    }
}
