/*
 * Exposes the ocelot's synced trusting flag, a single boolean rather than a per-player list, so
 * trust granted by one player counts for every player. The accessor is resolved by reflection once
 * at class load, and a failure there makes the class unusable.
 */
package net.tortara.cafecore.items.petStick;

import java.lang.reflect.Field;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.feline.Ocelot;

public final class OcelotTrustUtil {
    private static final EntityDataAccessor<Boolean> DATA_TRUSTING;

    static {
        try {
            Field f = Ocelot.class.getDeclaredField("DATA_TRUSTING");
            f.setAccessible(true);
            @SuppressWarnings("unchecked")
            EntityDataAccessor<Boolean> acc = (EntityDataAccessor<Boolean>) f.get(null);
            DATA_TRUSTING = acc;
        } catch (Throwable t) {
            throw new RuntimeException("Failed to resolve Ocelot trust accessors (mapping names may have changed).", t);
        }
    }

    private OcelotTrustUtil() {}

    public static boolean isTrusting(Ocelot oc) {
        SynchedEntityData data = oc.getEntityData();
        return data.get(DATA_TRUSTING);
    }

    public static void setTrusting(Ocelot oc, boolean trusting) {
        SynchedEntityData data = oc.getEntityData();
        data.set(DATA_TRUSTING, trusting);
    }
}
