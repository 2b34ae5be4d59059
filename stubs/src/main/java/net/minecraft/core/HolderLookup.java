// Stand-in for Minecraft's HolderLookup: the registries data generation may look up.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
