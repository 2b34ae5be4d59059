// Stand-in for Minecraft's InteractionResult: the results the mod returns.
package net.minecraft.world;

public enum InteractionResult {
    PASS, SUCCESS, SUCCESS_SERVER
}
