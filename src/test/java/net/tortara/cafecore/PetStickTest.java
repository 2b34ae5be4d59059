/*
 * Uses the pet stick on different mobs through ServerPlayer.interactOn, and checks both the effect
 * on the mob and the newest overlay message shown to the player. Each test gets a new instance, so
 * the level, the player and the stick in its main hand are fresh for every test. The use helper
 * requires the server result and reads the last message.
 */
package net.tortara.cafecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.equine.SkeletonHorse;
import net.minecraft.world.entity.animal.feline.Ocelot;
import net.minecraft.world.entity.animal.fox.Fox;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.tortara.cafecore.items.petStick.AllayTrustUtil;
import net.tortara.cafecore.items.petStick.FoxTrustUtil;
import net.tortara.cafecore.items.petStick.OcelotTrustUtil;
import org.junit.jupiter.api.Test;

class PetStickTest {
    /**
     * Field initialisers run before the constructor, so the level and the player exist when the
     * stick is handed over.
     */
    private final ServerLevel level = TestHost.server().overworld();
    private final ServerPlayer player = new ServerPlayer(level);

    PetStickTest() {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CafeCoreItems.PET_STICK));
    }

    @Test
    void tamesAnUntamedAnimalWithHearts() {
        Wolf wolf = new Wolf(level);
        wolf.setPos(3, 70, 3);

        assertEquals("Tamed Wolf!", use(wolf));

        assertSame(player, wolf.getOwner());
        // Hearts appear one block above the wolf (y 70 becomes 71) at its x of 3, five at a time.
        assertTrue(level.getSentParticles().stream().anyMatch(sent ->
                sent.particle() == ParticleTypes.HEART && sent.x() == 3 && sent.y() == 71 && sent.count() == 5));
        // A second use on an owned wolf still succeeds but only reports that it is tamed.
        assertEquals("This animal is already tamed.", use(wolf));
    }

    @Test
    void tamesHorsesButNotSkeletonHorses() {
        Horse horse = new Horse(level);
        assertEquals("Tamed Horse!", use(horse));
        assertTrue(horse.isTamed());
        assertSame(player, horse.getOwner());

        // Skeleton horses are refused and stay untamed, although ordinary horses are tamed.
        SkeletonHorse skeleton = new SkeletonHorse(level);
        assertEquals("The pet stick can't tame this.", use(skeleton));
        assertFalse(skeleton.isTamed());
    }

    @Test
    void foxWithBothSlotsFullTrustsThePlayerInSlotZero() {
        Fox fox = new Fox(level);
        UUID first = UUID.randomUUID();
        UUID second = UUID.randomUUID();
        // Both trusted slots are filled first, so adding the player has to replace one of them.
        FoxTrustUtil.addTrusted(fox, first);
        FoxTrustUtil.addTrusted(fox, second);

        assertEquals("Fox now trusts you!", use(fox));

        // The player takes the first slot, and the second trusted id is kept.
        assertTrue(FoxTrustUtil.trusts(fox, player.getUUID()));
        assertFalse(FoxTrustUtil.trusts(fox, first));
        assertTrue(FoxTrustUtil.trusts(fox, second));
        // Trusting also sets persistence, so the fox does not despawn.
        assertTrue(fox.isPersistenceRequired());
        assertEquals("This animal is already trusting.", use(fox));
    }

    @Test
    void ocelotAndAllayAreTrusted() {
        Ocelot ocelot = new Ocelot(level);
        assertEquals("Ocelot now trusts you!", use(ocelot));
        // Ocelots are checked only for whether they are trusting, with no player id involved.
        assertTrue(OcelotTrustUtil.isTrusting(ocelot));
        assertEquals("This animal is already trusting.", use(ocelot));

        Allay allay = new Allay(level);
        assertEquals("Allay now trusts you!", use(allay));
        // The allay records the player's id and, like the fox, is made persistent.
        assertTrue(AllayTrustUtil.likes(allay, player.getUUID()));
        assertTrue(allay.isPersistenceRequired());
    }

    @Test
    void bucketableMobIsClaimedOnce() {
        Axolotl axolotl = new Axolotl(level);

        assertEquals("Claimed Axolotl!", use(axolotl));
        // Claiming sets both the from-bucket flag and persistence.
        assertTrue(axolotl.fromBucket());
        assertTrue(axolotl.isPersistenceRequired());
        assertEquals("This mob is already claimed.", use(axolotl));
    }

    @Test
    void anyOtherItemPassesAndTheClientChangesNothing() {
        // A plain stick gives PASS and shows no message, so only the pet stick triggers the
        // behaviour.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        Wolf wolf = new Wolf(level);
        assertEquals(InteractionResult.PASS, player.interactOn(wolf, InteractionHand.MAIN_HAND));
        assertTrue(player.getOverlayMessages().isEmpty());

        // Level(true) makes a client-side level. There the stick returns SUCCESS but leaves the
        // wolf without an owner.
        Player client = new Player(new Level(true));
        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(CafeCoreItems.PET_STICK));
        assertEquals(InteractionResult.SUCCESS, client.interactOn(wolf, InteractionHand.MAIN_HAND));
        assertNull(wolf.getOwner());
    }

    @Test
    void petStickIsInTheOperatorBlocksTab() {
        TestHost.server();
        // The pet stick is listed in the operator blocks creative tab.
        assertTrue(new CreativeModeTab(CreativeModeTabs.OP_BLOCKS).buildContents().stream()
                .anyMatch(stack -> stack.getItem() == CafeCoreItems.PET_STICK));
    }

    /**
     * Every use must return SUCCESS_SERVER. The newest overlay message is returned, and a use that
     * shows no message makes get throw.
     */
    private String use(Entity target) {
        assertEquals(InteractionResult.SUCCESS_SERVER, player.interactOn(target, InteractionHand.MAIN_HAND));
        return player.getOverlayMessages().get(player.getOverlayMessages().size() - 1).getString();
    }
}
