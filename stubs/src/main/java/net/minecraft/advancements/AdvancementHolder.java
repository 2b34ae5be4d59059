// Stand-in for Minecraft's AdvancementHolder: an advancement id and its criteria.
package net.minecraft.advancements;

import java.util.Map;

import net.minecraft.advancements.triggers.Criterion;
import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, Map<String, Criterion<?>> criteria) {
}
