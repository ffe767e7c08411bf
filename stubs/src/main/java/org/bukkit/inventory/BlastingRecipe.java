// Stand-in for the Bukkit API, not the real one: the stand-in furnace takes no time and gives no experience.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class BlastingRecipe {
    private final ItemStack result;
    private final Material source;

    public BlastingRecipe(NamespacedKey key, ItemStack result, Material source, float experience, int cookingTime) {
        this.result = result;
        this.source = source;
    }

    public ItemStack getResult() {
        return result.clone();
    }

    public ItemStack getInput() {
        return new ItemStack(source);
    }
}
