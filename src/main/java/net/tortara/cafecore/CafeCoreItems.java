package net.tortara.cafecore;

import net.minecraft.world.item.Item;
import net.tortara.cafecore.items.petStick.PetStickItem;
import net.tortara.cafecore.registry.CafeItemRegistry;

/**
 * Items of cafecore itself. They are registered when this class loads.
 */
public final class CafeCoreItems {

    public static final Item PET_STICK =
            CafeItemRegistry.custom(CafeCore.MOD_ID, "pet_stick", PetStickItem::new);

    private CafeCoreItems() {}

    /**
     * Loads this class, and so registers its items; CafeCore calls it before anything else.
     */
    public static void register() {
    }
}
