// Stand-in for Minecraft's Axolotl: a bucketable mob.
package net.minecraft.world.entity.animal.axolotl;

import net.minecraft.world.entity.Bucketable;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Axolotl extends Mob implements Bucketable {
    /**
     * A plain field here, whereas Minecraft keeps this flag in synced entity data.
     */
    private boolean fromBucket;

    public Axolotl(Level level) {
        super(level);
    }

    @Override
    public boolean fromBucket() {
        return fromBucket;
    }

    @Override
    public void setFromBucket(boolean fromBucket) {
        this.fromBucket = fromBucket;
    }
}
