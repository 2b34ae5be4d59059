/*
 * Item class with no behaviour; PetStickEvents recognises the stick by this type.
 */
package net.tortara.cafecore.items.petStick;

import net.minecraft.world.item.Item;

public class PetStickItem extends Item {
    public PetStickItem(Properties properties) {
        super(properties);
    }
}
