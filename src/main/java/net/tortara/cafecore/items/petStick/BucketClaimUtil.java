package net.tortara.cafecore.items.petStick;

import net.minecraft.world.entity.Bucketable;
import net.minecraft.world.entity.Entity;

/**
 * Shared "claim" gate for bucketable mobs. Claiming sets the mob's
 * {@code fromBucket} flag, and a mob with that flag counts as already claimed.
 */
public final class BucketClaimUtil {
    private BucketClaimUtil() {}

    /**
     * Entities that are not Bucketable are never claimed, and claim() does nothing to them.
     */
    public static boolean isClaimed(Entity e) {
        return e instanceof Bucketable b && b.fromBucket();
    }

    public static void claim(Entity e) {
        if (e instanceof Bucketable b) b.setFromBucket(true);
    }
}
