// Stand-in for the Bukkit API, not the real one: slots 0 and 1 are the inputs, 2 the result.
package org.bukkit.inventory;

public class AnvilInventory extends Inventory {
    private final String renameText;
    private int repairCost;

    public AnvilInventory(ItemStack left, ItemStack right, String renameText) {
        super(3);
        setItem(0, left);
        setItem(1, right);
        this.renameText = renameText;
    }

    public String getRenameText() {
        return renameText;
    }

    public int getRepairCost() {
        return repairCost;
    }

    public void setRepairCost(int levels) {
        repairCost = levels;
    }
}
