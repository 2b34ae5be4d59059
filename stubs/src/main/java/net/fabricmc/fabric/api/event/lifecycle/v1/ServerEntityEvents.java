// Stand-in for Fabric API's ServerEntityEvents: fired when a server level adds or removes an entity.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public final class ServerEntityEvents {
    public static final Event<Load> ENTITY_LOAD =
            new Event<>(handlers -> (entity, level) -> handlers.forEach(h -> h.onLoad(entity, level)));
    public static final Event<Unload> ENTITY_UNLOAD =
            new Event<>(handlers -> (entity, level) -> handlers.forEach(h -> h.onUnload(entity, level)));

    private ServerEntityEvents() {}

    public interface Load {
        void onLoad(Entity entity, ServerLevel level);
    }

    public interface Unload {
        void onUnload(Entity entity, ServerLevel level);
    }
}
