// Stand-in for Minecraft's Allay: it remembers the player it likes.
package net.minecraft.world.entity.animal.allay;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Allay extends Mob {
    public Allay(Level level) {
        super(level);
    }
}
