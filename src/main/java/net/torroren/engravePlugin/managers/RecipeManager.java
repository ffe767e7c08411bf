/*
 * Registers a blast-furnace recipe that turns an iron ingot into the engraver from ItemManager,
 * but only while the config flag engraving.craftable is true; the flag is checked again when the
 * recipe is built.
 */
package net.torroren.engravePlugin.managers;

import net.torroren.engravePlugin.EngravePlugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.BlastingRecipe;

public class RecipeManager {

    private final EngravePlugin plugin;
    private final ItemManager itemManager;

    public RecipeManager(EngravePlugin plugin) {
        this.plugin = plugin;
        this.itemManager = new ItemManager(plugin);
    }

    public void registerRecipes() {
        // A missing flag reads as false, so no recipe is added.
        if (plugin.getConfig().getBoolean("engraving.craftable")) {
            Bukkit.addRecipe(createEngraverRecipe());
        }
    }

    private BlastingRecipe createEngraverRecipe() {
        NamespacedKey blastingKey = new NamespacedKey(plugin, "engraver");
        if (plugin.getConfig().getBoolean("engraving.craftable")) {
            // Grants 2.5 experience after 50 ticks, which is 2.5 seconds, of blasting.
            return new BlastingRecipe(blastingKey, itemManager.createEngraver(), Material.IRON_INGOT, 2.5f, 50);
        }
        return null;
    }
}
