/*
 * Replaces the third integer constant 40 (ordinal 2) inside the anvil menu's createResult with
 * Integer.MAX_VALUE whenever CafeCoreConfig.removeTooExpensive is true.
 */
package net.tortara.cafecore.mixin;

import net.minecraft.world.inventory.AnvilMenu;
import net.tortara.cafecore.config.CafeCoreConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin {

    // Replaces the anvil's "Too Expensive!" cost cap when the config option is enabled.
    @ModifyConstant(
            method = "createResult",
            constant = @Constant(intValue = 40, ordinal = 2)
    )
    private int cafecore$removeMaximumAnvilCost(int originalLimit) {
        // The flag is read on every call, so a config change applies at the next result
        // computation; when it is false the original 40 passes through unchanged.
        return CafeCoreConfig.removeTooExpensive ? Integer.MAX_VALUE : originalLimit;
    }
}
