/*
 * Builds the engraver item: a brick with gray and red lore lines, the name "Engraver" and custom
 * model data 1600, which a resource pack can key on to give it its own look.
 */
package net.torroren.engravePlugin.managers;

import java.util.ArrayList;
import java.util.List;

import net.torroren.engravePlugin.EngravePlugin;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

    private final NamespacedKey engravedKey = EngravePlugin.ENGRAVED_BOOLEAN_KEY;

    public ItemManager(EngravePlugin plugin) {
    }

    public ItemStack createEngraver() {
        ItemStack engraver = new ItemStack(Material.BRICK);
        ItemMeta meta = engraver.getItemMeta();
        // If the stack has no meta, a plain brick with no lore or name is returned.
        if (meta != null) {
            List<String> lore = new ArrayList<>();
            lore.add(ChatColor.GRAY + "A Smith's Mark");
            // The empty entry shows as a blank spacer line between the two lore lines.
            lore.add("");
            lore.add(ChatColor.RED + "Single Use only");
            meta.setLore(lore);
            meta.setItemName("Engraver");
            meta.setCustomModelData(1600);
            // Edits to the meta take effect only once it is written back onto the stack.
            engraver.setItemMeta(meta);
        }
        return engraver;
    }
}
