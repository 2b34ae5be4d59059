// Stand-in for Minecraft's Player: held items, using a hand on an entity, and the chat and
// overlay messages it gets.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class Player extends LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final List<Component> systemMessages = new ArrayList<>();
    private final List<Component> overlayMessages = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        // Only fires Fabric's use-entity event and returns its result, with no fall-through to the
        // entity's own interaction.
        return UseEntityCallback.EVENT.invoker().interact(this, level(), hand, target, new EntityHitResult(target));
    }

    public void sendSystemMessage(Component message) {
        // Messages are only stored, to be read back through the getters, not sent anywhere.
        systemMessages.add(message);
    }

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }

    public List<Component> getSystemMessages() {
        return systemMessages;
    }

    public List<Component> getOverlayMessages() {
        return overlayMessages;
    }
}
