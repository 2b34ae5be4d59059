// Stand-in for Fabric API's ServerTickEvents: fired around each level tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;

public final class ServerTickEvents {
    public static final Event<StartLevelTick> START_LEVEL_TICK =
            new Event<>(handlers -> level -> handlers.forEach(h -> h.onStartTick(level)));
    public static final Event<EndLevelTick> END_LEVEL_TICK =
            new Event<>(handlers -> level -> handlers.forEach(h -> h.onEndTick(level)));

    private ServerTickEvents() {}

    public interface StartLevelTick {
        void onStartTick(ServerLevel level);
    }

    public interface EndLevelTick {
        void onEndTick(ServerLevel level);
    }
}
