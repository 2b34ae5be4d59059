// Stand-in for Minecraft's Entity: position, motion with gravity, and removal below the world.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final SynchedEntityData entityData = new SynchedEntityData();
    private double x, y, z;
    private double dx, dy, dz;
    private boolean noGravity;
    private boolean removed;
    public double fallDistance;
    public int tickCount;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Component getName() {
        // Uses the class's simple name; Minecraft uses the entity type's name.
        return Component.literal(getClass().getSimpleName());
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setDeltaMovement(double dx, double dy, double dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
    }

    public void tick() {
        tickCount++;
        // The base tick here moves the entity itself, with gravity but no drag or collision,
        // unlike Minecraft's Entity.tick.
        if (!noGravity) dy -= 0.04;
        setPos(x + dx, y + dy, z + dz);
        if (dy < 0) fallDistance -= dy;
        checkBelowWorld();
    }

    /** An entity 64 blocks below the level's minimum Y is removed. */
    public void checkBelowWorld() {
        if (y < level.getMinY() - 64) discard();
    }
}
