// Stand-in for Minecraft's Ocelot: a data slot for whether it trusts players.
package net.minecraft.world.entity.animal.feline;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Ocelot extends Mob {
    private static final EntityDataAccessor<Boolean> DATA_TRUSTING = new EntityDataAccessor<>();

    public Ocelot(Level level) {
        super(level);
        getEntityData().define(DATA_TRUSTING, false);
    }
}
