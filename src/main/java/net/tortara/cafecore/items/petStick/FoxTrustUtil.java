/*
 * Reaches the fox's two synced trusted-entity slots through reflection, then reads or fills them.
 * The static initializer resolves both accessors once when the class loads and throws if a field
 * is missing or of the wrong type. trusts matches a UUID against either slot. addTrusted skips
 * players already present, fills the first empty slot, and replaces slot 0 when both slots are
 * taken.
 */
package net.tortara.cafecore.items.petStick;

import java.lang.reflect.Field;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.fox.Fox;

public final class FoxTrustUtil {
    private static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> TRUST_0;
    private static final EntityDataAccessor<Optional<EntityReference<LivingEntity>>> TRUST_1;

    static {
        TRUST_0 = resolveAccessor("DATA_TRUSTED_ID_0");
        TRUST_1 = resolveAccessor("DATA_TRUSTED_ID_1");
    }

    private FoxTrustUtil() {}

    @SuppressWarnings("unchecked")
    private static EntityDataAccessor<Optional<EntityReference<LivingEntity>>> resolveAccessor(String fieldName) {
        try {
            Field f = Fox.class.getDeclaredField(fieldName);
            f.setAccessible(true);
            Object raw = f.get(null);
            if (raw == null) {
                throw new IllegalStateException("Field " + fieldName + " is null");
            }
            if (!(raw instanceof EntityDataAccessor<?>)) {
                throw new IllegalStateException("Field " + fieldName + " is not an EntityDataAccessor");
            }
            // Only the raw accessor class is checked above; the generic value type cannot be
            // verified at runtime.
            return (EntityDataAccessor<Optional<EntityReference<LivingEntity>>>) raw;
        } catch (Throwable t) {
            // Catching Throwable wraps reflection and access failures alike into one exception
            // that names the field.
            throw new RuntimeException("Failed to resolve Fox trust accessor: " + fieldName +
                    " (mapping names may have changed).", t);
        }
    }

    public static boolean trusts(Fox fox, UUID id) {
        SynchedEntityData data = fox.getEntityData();
        Optional<EntityReference<LivingEntity>> a = data.get(TRUST_0);
        Optional<EntityReference<LivingEntity>> b = data.get(TRUST_1);
        return (a.isPresent() && a.get().getUUID().equals(id))
                || (b.isPresent() && b.get().getUUID().equals(id));
    }

    /** @return true if it added/updated the fox's trusted list */
    public static boolean addTrusted(Fox fox, UUID id) {
        SynchedEntityData data = fox.getEntityData();
        // A player already in either slot is left as is, and false reports that nothing changed.
        if (trusts(fox, id)) return false;

        Optional<EntityReference<LivingEntity>> a = data.get(TRUST_0);
        Optional<EntityReference<LivingEntity>> b = data.get(TRUST_1);

        // Example: with both slots empty the player goes to slot 0; with slot 0 taken, to slot 1;
        // with both taken, slot 0's player loses trust and slot 1 is kept.
        if (a.isEmpty()) {
            data.set(TRUST_0, Optional.of(EntityReference.of(id)));
        } else if (b.isEmpty()) {
            data.set(TRUST_1, Optional.of(EntityReference.of(id)));
        } else {
            // both slots used -> overwrite slot 0
            data.set(TRUST_0, Optional.of(EntityReference.of(id)));
        }
        return true;
    }
}
