/*
 * Defines a NeoForge config spec with a void_resistant section holding the item anchor offset and
 * particle settings; the static block fills one builder through the Common constructor, then
 * builds COMMON_SPEC from it.
 */
package net.tortara.cafecore.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class VoidResistantConfig {

    public static final ModConfigSpec COMMON_SPEC;
    public static final Common COMMON;
    static {
        final ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        COMMON = new Common(builder);
        // build() runs only after Common has defined every entry, so all four values end up in the
        // built spec.
        COMMON_SPEC = builder.build();
    }

    public static class Common {

        public final ModConfigSpec.DoubleValue anchorOffset;
        public final ModConfigSpec.BooleanValue enableParticles;
        public final ModConfigSpec.DoubleValue particleStep;
        public final ModConfigSpec.ConfigValue<String> particleColorHex;

        public Common(final ModConfigSpec.Builder builder) {
            // This push and the pop below nest the keys under the section, e.g.
            // void_resistant.anchorOffset.
            builder.push("void_resistant");

            anchorOffset = builder
                    .comment("Extra blocks above the void floor where items get anchored (default 2.0)")
                    .defineInRange("anchorOffset", 2.0, 0.0, 20.0);

            enableParticles = builder
                    .comment("Enable anchor particles")
                    .define("enableParticles", true);

            particleStep = builder
                    .comment("Vertical distance between anchor particles (default 0.2)")
                    .defineInRange("particleStep", 0.2, 0.05, 1.0);

            particleColorHex = builder
                    .comment("Particle color in hex (e.g. \"#9E3EFF\" or \"9E3EFF\")")
                    .define("particleColor", "#9E3EFF");

            builder.pop();
        }
    }
}
