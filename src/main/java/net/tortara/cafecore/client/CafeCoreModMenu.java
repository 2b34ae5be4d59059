/*
 * Supplies Mod Menu with a factory that builds a Cloth Config screen for cafecore's settings each
 * time the screen is opened. Each entry starts from the current static CafeCoreConfig field, and
 * its save consumer writes the edited value back to that field. The saving runnable then persists
 * the fields through CafeCoreConfig.save, so the config must already be loaded for the screen to
 * show stored values.
 */
package net.tortara.cafecore.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.Optional;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.network.chat.Component;
import net.tortara.cafecore.config.CafeCoreConfig;

public final class CafeCoreModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {

        // parent is the screen that was open when this one was requested; the built screen returns
        // to it when closed.
        return parent -> {

            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(Component.translatable("config.cafecore.title"));

            // Two categories split general options from void-resistant settings; entries added to
            // each appear under that category.
            ConfigCategory general =
                    builder.getOrCreateCategory(
                            Component.translatable("config.cafecore.category.general")
                    );

            ConfigCategory voidResistant =
                    builder.getOrCreateCategory(
                            Component.translatable("config.cafecore.category.void_resistant")
                    );

            ConfigEntryBuilder entry = builder.entryBuilder();


            // Both general toggles show the restart-required tooltip; saving only writes the
            // field, and nothing here reapplies it to the running game.
            general.addEntry(
                    entry.startBooleanToggle(
                                    Component.translatable("config.cafecore.general.unlockAllRecipes"),
                                    CafeCoreConfig.unlockAllRecipes
                            )
                            .setDefaultValue(false)
                            .setTooltip(Component.translatable("config.cafecore.restartRequired"))
                            .setSaveConsumer(value -> CafeCoreConfig.unlockAllRecipes = value)
                            .build()
            );

            general.addEntry(
                    entry.startBooleanToggle(
                                    Component.translatable("config.cafecore.general.removeTooExpensive"),
                                    CafeCoreConfig.removeTooExpensive
                            )
                            .setDefaultValue(false)
                            .setTooltip(Component.translatable("config.cafecore.restartRequired"))
                            .setSaveConsumer(value -> CafeCoreConfig.removeTooExpensive = value)
                            .build()
            );


            // The double field enforces 0.0 to 20.0, so typing 25 is flagged as out of range
            // instead of being saved; the reset button restores the default 2.0.
            voidResistant.addEntry(
                    entry.startDoubleField(
                                    Component.translatable("config.cafecore.void_resistant.anchorOffset"),
                                    CafeCoreConfig.anchorOffset
                            )
                            .setDefaultValue(2.0)
                            .setMin(0.0)
                            .setMax(20.0)
                            .setTooltip(Component.translatable("config.cafecore.void_resistant.anchorOffset.tooltip"))
                            .setSaveConsumer(value -> CafeCoreConfig.anchorOffset = value)
                            .build()
            );

            voidResistant.addEntry(
                    entry.startBooleanToggle(
                                    Component.translatable("config.cafecore.void_resistant.enableParticles"),
                                    CafeCoreConfig.enableParticles
                            )
                            .setDefaultValue(true)
                            .setTooltip(Component.translatable("config.cafecore.void_resistant.enableParticles.tooltip"))
                            .setSaveConsumer(value -> CafeCoreConfig.enableParticles = value)
                            .build()
            );

            // particleStep is bounded to 0.05 through 1.0, so zero or a negative step cannot be
            // saved from this screen.
            voidResistant.addEntry(
                    entry.startDoubleField(
                                    Component.translatable("config.cafecore.void_resistant.particleStep"),
                                    CafeCoreConfig.particleStep
                            )
                            .setDefaultValue(0.2)
                            .setMin(0.05)
                            .setMax(1.0)
                            .setTooltip(Component.translatable("config.cafecore.void_resistant.particleStep.tooltip"))
                            .setSaveConsumer(value -> CafeCoreConfig.particleStep = value)
                            .build()
            );

            // The error supplier accepts only a hash followed by exactly six hex digits in either
            // case. #9E3EFF and #9e3eff pass, while 9E3EFF, #FFF or #12345G return the error
            // message, which blocks saving until corrected.
            voidResistant.addEntry(
                    entry.startStrField(
                                    Component.translatable("config.cafecore.void_resistant.particleColor"),
                                    CafeCoreConfig.particleColor
                            )
                            .setDefaultValue("#9E3EFF")
                            .setTooltip(Component.translatable("config.cafecore.void_resistant.particleColor.tooltip"))
                            .setErrorSupplier(value ->
                                    value.matches("#[0-9a-fA-F]{6}")
                                            ? Optional.empty()
                                            : Optional.of(Component.literal("Use #RRGGBB format"))
                            )
                            .setSaveConsumer(value -> CafeCoreConfig.particleColor = value)
                            .build()
            );

            // Cloth Config runs this after the entries' save consumers have copied their values
            // into CafeCoreConfig, so save writes the edited settings.
            builder.setSavingRunnable(CafeCoreConfig::save);

            return builder.build();
        };
    }
}
