// Stand-in for Cloth Config's field builders: default, range, tooltip, error check and save.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.ConfigEntry;
import net.minecraft.network.chat.Component;

public final class FieldBuilder<T> {
    private final Component name;
    private final T value;
    private final Function<String, T> parser;
    private T defaultValue;
    private Double min;
    private Double max;
    private Component[] tooltip = new Component[0];
    private Function<T, Optional<Component>> errorSupplier = value -> Optional.empty();
    private Consumer<T> saveConsumer = value -> {};

    public FieldBuilder(Component name, T value, Function<String, T> parser) {
        this.name = name;
        this.value = value;
        this.parser = parser;
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    /**
     * Here setMin and setMax exist for every kind of field, while Cloth Config offers them only on
     * numeric field builders.
     */
    public FieldBuilder<T> setMin(double min) {
        this.min = min;
        return this;
    }

    public FieldBuilder<T> setMax(double max) {
        this.max = max;
        return this;
    }

    public FieldBuilder<T> setTooltip(Component... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setErrorSupplier(Function<T, Optional<Component>> errorSupplier) {
        this.errorSupplier = errorSupplier;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return new ConfigEntry<>(name, value, defaultValue, parser, min, max, tooltip, errorSupplier, saveConsumer);
    }
}
