// Stand-in for the Bukkit API, not the real one.
package org.bukkit.event.inventory;

import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class PrepareAnvilEvent {
    private final InventoryView view;

    public PrepareAnvilEvent(InventoryView view) {
        this.view = view;
    }

    public AnvilInventory getInventory() {
        return (AnvilInventory) view.getTopInventory();
    }

    public InventoryView getView() {
        return view;
    }

    public ItemStack getResult() {
        return getInventory().getItem(2);
    }

    public void setResult(ItemStack result) {
        getInventory().setItem(2, result);
    }
}
