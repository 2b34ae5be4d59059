// Stand-in for Minecraft's CommandBuildContext: the registries a command may look up.
package net.minecraft.commands;

public interface CommandBuildContext {
}
