// Stand-in for Minecraft's AnvilMenu: a cost worked out from the inputs, and no result when the
// cost reaches the "Too Expensive!" cap of 40.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class AnvilMenu {
    private final ItemStack[] inputs = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final int[] priorWork = new int[2];
    private ItemStack result = ItemStack.EMPTY;
    private int cost;
    private int resultPriorWork;

    /** Puts a stack in input slot 0 or 1, with the prior-work penalty it carries. */
    public void setItem(int slot, ItemStack stack, int priorWorkPenalty) {
        inputs[slot] = stack;
        priorWork[slot] = priorWorkPenalty;
        createResult();
    }

    public void createResult() {
        if (inputs[0].isEmpty()) {
            result = ItemStack.EMPTY;
            cost = 0;
            return;
        }
        int cost = priorWork[0] + priorWork[1] + (inputs[1].isEmpty() ? 1 : inputs[1].getCount());
        // Renaming alone is always allowed: its cost stays just below the cap.
        if (inputs[1].isEmpty() && cost >= 40) cost = 39;
        resultPriorWork = Math.min(2 * Math.max(priorWork[0], priorWork[1]) + 1, 40);
        this.cost = cost;
        // The third constant 40 of this method is the "Too Expensive!" cap.
        result = cost >= 40 ? ItemStack.EMPTY : inputs[0].copy();
    }

    public int getCost() {
        return cost;
    }

    public ItemStack getResult() {
        return result;
    }

    public int getResultPriorWork() {
        return resultPriorWork;
    }
}
