// Stand-in for Minecraft's Fox: two data slots for the entities it trusts.
package net.minecraft.world.entity.animal.fox;

import java.util.Optional;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Fox extends Mob {
    private static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> DATA_TRUSTED_ID_0 = new EntityDataAccessor<>();
    private static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> DATA_TRUSTED_ID_1 = new EntityDataAccessor<>();

    public Fox(Level level) {
        super(level);
        // Defines only the two trust slots, whereas Minecraft's Fox also has type and flag slots.
        getEntityData().define(DATA_TRUSTED_ID_0, Optional.empty());
        getEntityData().define(DATA_TRUSTED_ID_1, Optional.empty());
    }
}
