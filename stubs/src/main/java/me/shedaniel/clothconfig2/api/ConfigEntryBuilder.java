// Stand-in for Cloth Config's ConfigEntryBuilder: the entry kinds the mod uses.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.network.chat.Component;

public final class ConfigEntryBuilder {
    ConfigEntryBuilder() {}

    public FieldBuilder<Boolean> startBooleanToggle(Component name, boolean value) {
        // Any text other than true saves false; Cloth Config's toggle is clicked, not typed.
        return new FieldBuilder<>(name, value, Boolean::parseBoolean);
    }

    public FieldBuilder<Double> startDoubleField(Component name, double value) {
        return new FieldBuilder<>(name, value, Double::valueOf);
    }

    public FieldBuilder<String> startStrField(Component name, String value) {
        return new FieldBuilder<>(name, value, text -> text);
    }
}
