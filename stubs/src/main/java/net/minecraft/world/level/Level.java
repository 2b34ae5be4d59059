// Stand-in for Minecraft's Level: a world from min Y -64, on the client or the server side.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public class Level implements BlockGetter {
    private final boolean clientSide;
    private final RandomSource random = RandomSource.create();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public int getMinY() {
        return -64;
    }

    public RandomSource getRandom() {
        return random;
    }
}
