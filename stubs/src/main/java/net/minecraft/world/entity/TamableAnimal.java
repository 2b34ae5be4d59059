// Stand-in for Minecraft's TamableAnimal: tamed by a player, who becomes its owner.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Mob {
    private LivingEntity owner;
    private boolean orderedToSit;

    protected TamableAnimal(Level level) {
        super(level);
    }

    /**
     * Tamed here just means having an owner; Minecraft keeps a separate tame flag.
     */
    public boolean isTame() {
        return owner != null;
    }

    public void tame(Player player) {
        owner = player;
    }

    public LivingEntity getOwner() {
        return owner;
    }

    public void setOrderedToSit(boolean orderedToSit) {
        this.orderedToSit = orderedToSit;
    }

    public boolean isOrderedToSit() {
        return orderedToSit;
    }
}
