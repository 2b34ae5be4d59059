// Stand-in for Cloth Config's entries: a value a user types, its error, and its save.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public final class ConfigEntry<T> {
    private final Component fieldName;
    private final T defaultValue;
    private final Function<String, T> parser;
    private final Double min;
    private final Double max;
    private final Component[] tooltip;
    private final Function<T, Optional<Component>> errorSupplier;
    private final Consumer<T> saveConsumer;
    private String text;

    public ConfigEntry(Component fieldName, T value, T defaultValue, Function<String, T> parser, Double min, Double max,
                                   Component[] tooltip, Function<T, Optional<Component>> errorSupplier, Consumer<T> saveConsumer) {
        this.fieldName = fieldName;
        this.defaultValue = defaultValue;
        this.parser = parser;
        this.min = min;
        this.max = max;
        this.tooltip = tooltip;
        this.errorSupplier = errorSupplier;
        this.saveConsumer = saveConsumer;
        this.text = String.valueOf(value);
    }

    public Component getFieldName() {
        return fieldName;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public Component[] getTooltip() {
        return tooltip;
    }

    /** Sets the entry as a user would type it. */
    public void setText(String text) {
        this.text = text;
    }

    public Optional<Component> getError() {
        T value;
        try {
            value = parser.apply(text);
        } catch (NumberFormatException e) {
            // These error texts are fixed English strings, whereas Cloth Config's fields give
            // translatable error messages.
            return Optional.of(Component.literal("Invalid number: " + text));
        }
        if (min != null && ((Number) value).doubleValue() < min) return Optional.of(Component.literal("Value too low: min " + min));
        if (max != null && ((Number) value).doubleValue() > max) return Optional.of(Component.literal("Value too high: max " + max));
        return errorSupplier.apply(value);
    }

    public void save() {
        saveConsumer.accept(parser.apply(text));
    }
}
