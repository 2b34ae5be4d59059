/*
 * Hooks the start of the entity below-world check so that server-side item entities can be handed
 * to VoidResistantHandler first. When the handler reports a rescue, the vanilla check is cancelled
 * for that call.
 */
package net.tortara.cafecore.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.tortara.cafecore.items.VoidResistantHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityVoidResistantMixin {

    // Skips the below-world removal for item entities that the handler rescued.
    @Inject(method = "checkBelowWorld", at = @At("HEAD"), cancellable = true)
    private void cafecore$rescueVoidResistantItem(CallbackInfo ci) {
        // The double cast is how a mixin reaches its target instance, which at runtime is always
        // an Entity.
        Entity entity = (Entity) (Object) this;

        // rescueFromVoid is evaluated last, so it runs only for item entities in a ServerLevel.
        if (entity instanceof ItemEntity item
                && entity.level() instanceof ServerLevel level
                && VoidResistantHandler.rescueFromVoid(item, level)) {
            // Cancelling at HEAD skips the whole checkBelowWorld body for this call.
            ci.cancel();
        }
    }
}
