// Stand-in for the Bukkit API, not the real one.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class Inventory {
    private final ItemStack[] items;

    public Inventory(int size) {
        items = new ItemStack[size];
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /**
     * A full inventory throws here, whereas Bukkit returns the leftovers.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) { // each into the first empty slot
        for (ItemStack stack : stacks) {
            items[Arrays.asList(items).indexOf(null)] = stack;
        }
        return new HashMap<>();
    }
}
