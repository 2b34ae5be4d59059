/*
 * Handles using the pet stick on a mob: on the server it tames, trusts or claims the target by
 * type, then shows hearts and an overlay message. The branches are tried in a fixed order: tamable
 * animal, non-skeleton horse, fox, ocelot, allay, bucketable mob. Only the first that matches
 * runs. Flags set along the way pick one message: a success key, an already-owned key, or
 * cannot_tame when no branch applied.
 */
package net.tortara.cafecore.items.petStick;

import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Bucketable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;
import net.minecraft.world.entity.animal.feline.Ocelot;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.item.ItemStack;

public final class PetStickEvents {
    public static void register() {
        UseEntityCallback.EVENT.register((player, level, hand, target, hit) -> {
            ItemStack held = player.getItemInHand(hand);
            // Any other held item passes, so other handlers and vanilla interaction still run.
            if (!(held.getItem() instanceof PetStickItem)) return InteractionResult.PASS;

            // The client only acknowledges with SUCCESS; all state changes happen in the server
            // code below.
            if (level.isClientSide()) return InteractionResult.SUCCESS;

            boolean did = false;              // tamed or trusted or claimed
            boolean tamed = false;
            boolean trusted = false;
            boolean claimed = false;           // bucketable claimed via stick
            // alreadyOwned covers all three owned cases, and the two flags below only choose which
            // message to show.
            boolean alreadyOwned = false;      // tamed / trusted / claimed
            boolean alreadyTrusted = false;
            boolean alreadyClaimed = false;

            if (target instanceof TamableAnimal tame) {
                if (tame.isTame()) {
                    alreadyOwned = true;
                } else {
                    tame.tame(player);
                    // Clears the sit order so the newly tamed animal is not left sitting.
                    tame.setOrderedToSit(false);
                    tamed = true;
                    did = true;
                }
            }

            // --- tamable (horse-like) but not tamable via TamableAnimal ---
            else if (target instanceof AbstractHorse horse && !(target instanceof SkeletonHorse)) {
                // Skeleton horses are excluded above and match none of the later branches, so they
                // end with cannot_tame.
                if (horse.isTamed()) {
                    alreadyOwned = true;
                } else {
                    horse.setTamed(true);
                    horse.setOwner(player);
                    tamed = true;
                    did = true;
                }
            }

            // --- trusting ---
            else if (target instanceof Fox fox) {
                UUID id = player.getUUID();
                if (FoxTrustUtil.trusts(fox, id)) {
                    alreadyOwned = true;
                    alreadyTrusted = true;
                } else {
                    // addTrusted returns false only for a player it already trusts, which the
                    // check above rules out, so this branch always succeeds. With both slots full
                    // it displaces the slot-0 player.
                    if (FoxTrustUtil.addTrusted(fox, id)) {
                        fox.setPersistenceRequired();
                        trusted = true;
                        did = true;
                    }
                }
            } else if (target instanceof Ocelot oc) {
                // The ocelot's flag is not per player, so trust granted earlier by anyone reports
                // already_trusted.
                if (OcelotTrustUtil.isTrusting(oc)) {
                    alreadyOwned = true;
                    alreadyTrusted = true;
                } else {
                    OcelotTrustUtil.setTrusting(oc, true);
                    oc.setPersistenceRequired();
                    trusted = true;
                    did = true;
                }
            } else if (target instanceof Allay allay) {
                UUID id = player.getUUID();
                if (AllayTrustUtil.likes(allay, id)) {
                    alreadyOwned = true;
                    alreadyTrusted = true;
                } else {
                    // Overwrites any previously liked player, so the allay switches to this
                    // player.
                    AllayTrustUtil.like(allay, id);
                    allay.setPersistenceRequired();
                    trusted = true;
                    did = true;
                }
            }

            // --- bucketable claim (only if it isn't already tamed/trusted) ---
            else if (target instanceof Bucketable && target instanceof Mob mob) {
                // If someone previously bucket-claimed them, treat as "already owned"
                if (BucketClaimUtil.isClaimed(target)) {
                    alreadyOwned = true;
                    alreadyClaimed = true;
                } else {
                    // Claiming sets fromBucket, so a mob that came out of a bucket reports
                    // already_claimed without this stick ever claiming it.
                    BucketClaimUtil.claim(target);
                    // Marked persistent so the tamed, trusted or claimed mob does not despawn.
                    mob.setPersistenceRequired();
                    claimed = true;
                    did = true;
                }
            }

            // Message / particles
            if (did) {
                particles((ServerLevel) level, target);
                // Exactly one of tamed, trusted and claimed is set on success, so this chain picks
                // the matching key.
                String key = tamed ? "message.cafecore.pet_stick.tamed" :
                        trusted ? "message.cafecore.pet_stick.trusted" :
                                "message.cafecore.pet_stick.claimed";
                player.sendOverlayMessage(Component.translatable(key, target.getName()));
            } else if (alreadyOwned) {
                if (alreadyTrusted) {
                    player.sendOverlayMessage(Component.translatable("message.cafecore.pet_stick.already_trusted"));
                } else if (alreadyClaimed) {
                    player.sendOverlayMessage(Component.translatable("message.cafecore.pet_stick.already_claimed"));
                } else {
                    player.sendOverlayMessage(Component.translatable("message.cafecore.pet_stick.already_tamed"));
                }
            } else {
                player.sendOverlayMessage(Component.translatable("message.cafecore.pet_stick.cannot_tame"));
            }

            // Returned for every outcome, failures included, so the stick consumes each entity
            // click on the server.
            return InteractionResult.SUCCESS_SERVER;
        });
    }

    private static void particles(ServerLevel level, Entity target) {
        // Five hearts spread around a point one block above the entity's position, with zero
        // speed.
        level.sendParticles(
                ParticleTypes.HEART,
                target.getX(), target.getY() + 1.0, target.getZ(),
                5, 0.3, 0.5, 0.3, 0.0
        );
    }
}
