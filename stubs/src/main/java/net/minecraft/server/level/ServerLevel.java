// Stand-in for Minecraft's ServerLevel: adds, ticks and removes entities, firing Fabric's entity
// and tick events, and records the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final List<Entity> entities = new ArrayList<>();
    private final List<SentParticles> sentParticles = new ArrayList<>();

    public record SentParticles(ParticleOptions particle, double x, double y, double z, int count) {}

    public ServerLevel() {
        super(false);
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        // Always true here; Minecraft can refuse an entity, for instance one whose UUID is already
        // in use.
        return true;
    }

    public void tick() {
        ServerTickEvents.START_LEVEL_TICK.invoker().onStartTick(this);
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        for (Entity entity : List.copyOf(entities)) {
            if (entity.isRemoved()) {
                entities.remove(entity);
                ServerEntityEvents.ENTITY_UNLOAD.invoker().onUnload(entity, this);
            }
        }
        ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(this);
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count,
                                                          double xDist, double yDist, double zDist, double speed) {
        // Only records the call: the spread and speed arguments are dropped, and 1 is always
        // returned, where Minecraft sends packets and returns how many players got them.
        sentParticles.add(new SentParticles(particle, x, y, z, count));
        return 1;
    }

    public List<SentParticles> getSentParticles() {
        return sentParticles;
    }
}
