// Stand-in for Minecraft's ItemStackTemplate: a recipe result.
package net.minecraft.world.item;

public record ItemStackTemplate(Item item, int count) {
    public ItemStackTemplate(Item item) {
        this(item, 1);
    }
}
