/*
 * Turns an anvil into an engraving station. When the second slot holds an engraver and the first
 * holds armour, a weapon, a tool or a shield, the preview becomes a copy of the first item. That
 * copy gets two coloured lore lines naming the player and a date, plus a persistent marker, at a
 * cost of one level. A marked item can't be engraved again, and any anvil output whose display
 * name differs from its current one is cleared, which blocks renaming. Colour, date style and
 * calendar lengths are read from the plugin config on every event.
 */
package net.torroren.engravePlugin.listeners;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.torroren.engravePlugin.EngravePlugin;
import net.torroren.engravePlugin.managers.ItemManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class EngraveListener implements Listener {
    private final EngravePlugin plugin;
    private final ItemManager itemManager;

    public EngraveListener(EngravePlugin plugin) {
        this.plugin = plugin;
        // Builds its own ItemManager instead of reusing the plugin's instance.
        this.itemManager = new ItemManager(plugin);
    }

    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        // anvil stuff
        String renameText = event.getInventory().getRenameText();
        AnvilInventory anvil = event.getInventory();
        ItemStack first = anvil.getItem(0); // 0 is the first slot
        ItemStack second = anvil.getItem(1); // 1 is the second slot
        Player player = (Player) event.getView().getPlayer();

        // engraving logic
        if (isEngraver(second) && isGearItem(first)) {
            // The engraver and gear checks run first, so an already engraved item placed with an
            // engraver clears the output here instead of falling through to the rename guard
            // below.
            if (isEngraved(first)) { // Check if the item is already engraved
                event.setResult(null); // Prevent re-engraving
                return;
            }
            // A clone is edited so the item in the first slot stays untouched until the player
            // takes the result.
            ItemStack result = first.clone();
            ItemMeta meta = result.getItemMeta();
            if (meta != null) {
                // Existing lore is kept, and the two engraving lines are appended after it.
                List<String> lore;
                if (meta.hasLore()) {
                    lore = meta.getLore();
                } else {
                    lore = new ArrayList<>();
                }
                // Guards against a null lore list even when hasLore reported true, so the appends
                // below never hit null.
                if (lore == null) {
                    lore = new ArrayList<>();
                }
                // The value is matched case-sensitively against the labels below, and some labels
                // share a colour: dark-grey with dark-gray, orange with gold, and light-blue with
                // aqua. A value that matches no label adds no lore, yet the item is still marked,
                // renamed and offered as the result.
                String loreColor = plugin.getConfig().getString("engraving.engraving-color", "dark-purple");
                switch (loreColor) {
                    case "dark-purple" -> {
                        lore.add(ChatColor.DARK_PURPLE + "Forged by " + player.getName());
                        // The date line comes from getDateString, which receives the world's full
                        // tick count.
                        lore.add(ChatColor.DARK_PURPLE + getDateString(player.getWorld().getFullTime()));
                    }
                    case "dark-red" -> {
                        lore.add(ChatColor.DARK_RED + "Forged by " + player.getName());
                        lore.add(ChatColor.DARK_RED + getDateString(player.getWorld().getFullTime()));
                    }
                    case "dark-blue" -> {
                        lore.add(ChatColor.DARK_BLUE + "Forged by " + player.getName());
                        lore.add(ChatColor.DARK_BLUE + getDateString(player.getWorld().getFullTime()));
                    }
                    case "dark-green" -> {
                        lore.add(ChatColor.DARK_GREEN + "Forged by " + player.getName());
                        lore.add(ChatColor.DARK_GREEN + getDateString(player.getWorld().getFullTime()));
                    }
                    case "dark-gray" -> {
                        lore.add(ChatColor.DARK_GRAY + "Forged by " + player.getName());
                        lore.add(ChatColor.DARK_GRAY + getDateString(player.getWorld().getFullTime()));
                    }
                    case "dark-grey" -> {
                        lore.add(ChatColor.DARK_GRAY + "Forged by " + player.getName());
                        lore.add(ChatColor.DARK_GRAY + getDateString(player.getWorld().getFullTime()));
                    }
                    case "dark-aqua" -> {
                        lore.add(ChatColor.DARK_AQUA + "Forged by " + player.getName());
                        lore.add(ChatColor.DARK_AQUA + getDateString(player.getWorld().getFullTime()));
                    }
                    case "red" -> {
                        lore.add(ChatColor.RED + "Forged by " + player.getName());
                        lore.add(ChatColor.RED + getDateString(player.getWorld().getFullTime()));
                    }
                    case "gold" -> {
                        lore.add(ChatColor.GOLD + "Forged by " + player.getName());
                        lore.add(ChatColor.GOLD + getDateString(player.getWorld().getFullTime()));
                    }
                    case "orange" -> {
                        lore.add(ChatColor.GOLD + "Forged by " + player.getName());
                        lore.add(ChatColor.GOLD + getDateString(player.getWorld().getFullTime()));
                    }
                    case "yellow" -> {
                        lore.add(ChatColor.YELLOW + "Forged by " + player.getName());
                        lore.add(ChatColor.YELLOW + getDateString(player.getWorld().getFullTime()));
                    }
                    case "green" -> {
                        lore.add(ChatColor.GREEN + "Forged by " + player.getName());
                        lore.add(ChatColor.GREEN + getDateString(player.getWorld().getFullTime()));
                    }
                    case "blue" -> {
                        lore.add(ChatColor.BLUE + "Forged by " + player.getName());
                        lore.add(ChatColor.BLUE + getDateString(player.getWorld().getFullTime()));
                    }
                    case "light-blue" -> {
                        lore.add(ChatColor.AQUA + "Forged by " + player.getName());
                        lore.add(ChatColor.AQUA + getDateString(player.getWorld().getFullTime()));
                    }
                    case "aqua" -> {
                        lore.add(ChatColor.AQUA + "Forged by " + player.getName());
                        lore.add(ChatColor.AQUA + getDateString(player.getWorld().getFullTime()));
                    }
                    case "purple" -> {
                        lore.add(ChatColor.LIGHT_PURPLE + "Forged by " + player.getName());
                        lore.add(ChatColor.LIGHT_PURPLE + getDateString(player.getWorld().getFullTime()));
                    }
                    case "white" -> {
                        lore.add(ChatColor.WHITE + "Forged by " + player.getName());
                        lore.add(ChatColor.WHITE + getDateString(player.getWorld().getFullTime()));
                    }
                    case "black" -> {
                        lore.add(ChatColor.BLACK + "Forged by " + player.getName());
                        lore.add(ChatColor.BLACK + getDateString(player.getWorld().getFullTime()));
                    }
                    case "magic" -> {
                        // Magic renders both lines as constantly scrambled characters.
                        lore.add(ChatColor.MAGIC + "Forged by " + player.getName());
                        lore.add(ChatColor.MAGIC + getDateString(player.getWorld().getFullTime()));
                    }
                }
                meta.setLore(lore);
                PersistentDataContainer pdc = meta.getPersistentDataContainer();
                // The stored true is never read back, since isEngraved only checks that the key
                // exists; that check alone blocks later engraving and renames.
                pdc.set(EngravePlugin.ENGRAVED_BOOLEAN_KEY, PersistentDataType.BOOLEAN, true); // Mark item as engraved
                // Whatever is typed in the anvil's rename field becomes the display name of the
                // engraved result.
                meta.setDisplayName(renameText);
                result.setItemMeta(meta);
                event.setResult(result);
                anvil.setRepairCost(1);
            }
        } else if (isEngraved(first)) {
            // This branch runs for a marked item that is not paired with an engraver. isEngraved
            // already guarantees the item has meta, so firstItemMeta is non-null here.
            ItemMeta firstItemMeta = first.getItemMeta();
            if (firstItemMeta.hasDisplayName()) {
                String firstDisplayName = firstItemMeta.getDisplayName();
                // A vanilla output whose display name differs from the current custom name is
                // cleared, and a missing output is set to null again, so renaming an engraved item
                // never yields a result.
                if (event.getResult() != null && event.getResult().getItemMeta() != null) {
                    if (!Objects.equals(event.getResult().getItemMeta().getDisplayName(), firstDisplayName)) {
                        event.setResult(null);
                    }
                } else {
                    event.setResult(null);
                }
            }
            // Exactly one of these two blocks runs. Without a custom name, the output must carry
            // the meta's item name instead.
            if (!firstItemMeta.hasDisplayName()) {
                String firstOriginalName = firstItemMeta.getItemName();
                if (event.getResult() != null && event.getResult().getItemMeta() != null) {
                    if (!Objects.equals(event.getResult().getItemMeta().getDisplayName(), firstOriginalName)) {
                        event.setResult(null);
                    }
                } else {
                    event.setResult(null);
                }
            }
        }
    }

    /**
     * Accepts only a single brick whose meta has custom model data 1600 and the item name
     * Engraver; a stack of two or more, or a plain brick, is rejected.
     */
    private boolean isEngraver(ItemStack item) { // Check if the item is an engraver
        if (item != null && item.getType() == Material.BRICK && item.getAmount() <= 1) {
            ItemMeta meta = item.getItemMeta();
            return meta != null && meta.hasCustomModelData() && meta.getCustomModelData() == 1600 && meta.hasItemName() && meta.getItemName().equals("Engraver");
        }
        return false;
    }

    /**
     * Items are classified by the suffix of their Material enum name, so every tier matches.
     * DIAMOND_PICKAXE, for example, passes both the _PICKAXE and the _AXE test, and only bow,
     * crossbow and shield are listed by type.
     */
    private boolean isGearItem(ItemStack item) { // Check if the item is a weapon, armor, or tool
        if (item == null) {
            return false;
        }
        Material type = item.getType();
        return type.name().endsWith("_HELMET") || type.name().endsWith("_CHESTPLATE") ||
                type.name().endsWith("_LEGGINGS") || type.name().endsWith("_BOOTS") ||
                type.name().endsWith("_SWORD") || type.name().endsWith("_AXE") ||
                type.name().endsWith("_PICKAXE") || type.name().endsWith("_SHOVEL") ||
                type.name().endsWith("_HOE") || type == Material.BOW ||
                type == Material.CROSSBOW || type == Material.SHIELD;
    }

    /**
     * An item without meta carries no persistent data, so it counts as not engraved.
     */
    private boolean isEngraved(ItemStack item) {
        if (item != null && item.hasItemMeta()) {
            ItemMeta meta = item.getItemMeta();
            PersistentDataContainer pdc = meta.getPersistentDataContainer();
            return pdc.has(EngravePlugin.ENGRAVED_BOOLEAN_KEY, PersistentDataType.BOOLEAN);
        }
        return false;
    }

    /**
     * The style comparison ignores case, unlike the colour switch. "world" gives whole days
     * elapsed, "days-since" counts from a start day, and any other value, including the default
     * "real", gives the server's current date.
     */
    private String getDateString(long worldTime) {
        String dateFormat = plugin.getConfig().getString("engraving.date-format", "real");
        long dayLength = plugin.getConfig().getLong("engraving.day-length", 24000); // Default is 24000 ticks (Minecraft day), can be made longer/shorter
        long yearLength = plugin.getConfig().getLong("engraving.year-length", 360); // Default is 360 days

        if (dateFormat.equalsIgnoreCase("world")) {
            // Integer division drops the partial day, so 50000 ticks with 24000-tick days reads as
            // on Day 2. day-length must be non-zero because it is a divisor.
            long days = worldTime / dayLength;
            return "on Day " + days;
        } else if (dateFormat.equalsIgnoreCase("days-since")) {
            // With the defaults, 3000000 ticks / 24000 is day 125; minus start day 100 that gives
            // 25, which fits within one 360-day year, so the text reads Day 25 after ....
            long startDay = plugin.getConfig().getLong("engraving.days-since-start-day", 100);
            long currentDay = worldTime / dayLength;
            long daysSince = currentDay - startDay;
            // A world that has not yet reached the start day yields this text rather than a
            // negative count.
            if (daysSince < 0) {
                return "on Invalid start day";
            }  else if (daysSince > yearLength) {
                long years = daysSince / yearLength;
                if (!plugin.getConfig().getString("engraving.start-day").equalsIgnoreCase("Start Day")) { // Use the startDayName if set, otherwise the startDay
                    String startDayName = plugin.getConfig().getString("engraving.start-day", "Start Day");
                    return years + " years and " + daysSince % yearLength + " days after " + startDayName;
                } else {
                    return years + " years and " + daysSince % yearLength + " days after " + startDay;
                }
            } else {
                if (!plugin.getConfig().getString("engraving.start-day").equalsIgnoreCase("Start Day")) { // Use the startDayName if set, otherwise the startDay
                    String startDayName = plugin.getConfig().getString("engraving.start-day", "Start Day");
                    return "Day " + daysSince + " after " + startDayName;
                } else {
                    return "Day " + daysSince + " after " + startDay;
                }
            }
        } else {
            // The server's real-world local date is formatted as ISO year-month-day, and the
            // world's tick count is ignored.
            return LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE);
        }
    }
}
