/*
 * Runs the plugin on the stub server: each test starts one in a temporary folder, optionally after
 * editing keys of the bundled config.yml, and the player's /engraver puts an Engraver in inventory
 * slot 0. Anvil results are read from slot 2 after the server fires its anvil event, null meaning
 * the anvil offers nothing.
 */
package net.torroren.engravePlugin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import static org.junit.jupiter.api.Assertions.*;

class EngravePluginTest {
    @TempDir
    Path folder;
    Server server;
    /**
     * JUnit makes a new instance per test, so this player starts empty and the first Engraver
     * lands in slot 0.
     */
    Player player = new Player("Steve", new World(3600000));

    private void start(String... settings) throws Exception { // key, value pairs edited into config.yml before the start
        Path config = folder.resolve("plugins/EngravePlugin/config.yml");
        if (settings.length > 0) {
            String text = new String(getClass().getResourceAsStream("/config.yml").readAllBytes());
            for (int i = 0; i < settings.length; i += 2) {
                // Settings must come in pairs; the first line indented two spaces and starting
                // with the key gets its value replaced, so craftable, false yields "  craftable:
                // false", and an unknown key changes nothing.
                text = text.replaceFirst("(?m)^  " + settings[i] + ": .*", "  " + settings[i] + ": " + settings[i + 1]);
            }
            Files.createDirectories(config.getParent());
            Files.writeString(config, text);
        }
        server = new Server(folder.toFile());
        server.start();
        server.dispatchCommand(player, "/engraver");
    }

    private ItemStack anvil(ItemStack left, ItemStack right, String typed) {
        return server.prepareAnvil(player, left, right, typed).getItem(2);
    }

    private ItemStack engrave(ItemStack left) {
        return anvil(left, player.getInventory().getItem(0), "Excalibur");
    }

    @Test
    void enablesWithDefaultConfigAndDisables() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        start();
        server.stop();
        System.setOut(out);
        assertTrue(printed.toString().matches("(?s).*is starting.*is stopping\n"));
        assertTrue(Files.exists(folder.resolve("plugins/EngravePlugin/config.yml")));
    }

    @Test
    void engraverCommandGivesPlayersOneAndConsoleAMessage() throws Exception {
        start();
        assertEquals("Engraver", player.getInventory().getItem(0).getItemMeta().getItemName());
        assertNull(player.getInventory().getItem(1));
        StringBuilder said = new StringBuilder();
        // A method reference serves as a console sender; any text it receives means the refusal
        // was sent.
        server.dispatchCommand(said::append, "engraver");
        assertFalse(said.isEmpty());
    }

    @Test
    void blastFurnaceMakesAnEngraverOnlyWhenCraftable() throws Exception {
        start();
        assertEquals("Engraver", server.blast(new ItemStack(Material.IRON_INGOT)).getItemMeta().getItemName());
        // Overwrites the saved config and builds a second server whose recipe list starts empty,
        // so this blast sees only craftable: false.
        start("craftable", "false");
        assertNull(server.blast(new ItemStack(Material.IRON_INGOT)));
    }

    @Test
    void engravingNamesSignsAndMarksTheItem() throws Exception {
        start("engraving-color", "dark-red");
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        var anvil = server.prepareAnvil(player, sword, player.getInventory().getItem(0), "Excalibur");
        var meta = anvil.getItem(2).getItemMeta();
        assertEquals("Excalibur", meta.getDisplayName());
        // With the default date-format the second line is today's date as LocalDate prints it.
        assertEquals(List.of(ChatColor.DARK_RED + "Forged by Steve", ChatColor.DARK_RED + LocalDate.now().toString()), meta.getLore());
        // The stub anvil asks 1 + 1 = 2 levels for the name and one Engraver, so 1 means the cost
        // was lowered.
        assertEquals(1, anvil.getRepairCost());
        assertFalse(sword.hasItemMeta());
    }

    @Test
    void unknownColourAddsNoLore() throws Exception {
        start("engraving-color", "pink");
        // An empty list, not null as for the refused items below.
        assertEquals(List.of(), engrave(new ItemStack(Material.BOW)).getItemMeta().getLore());
    }

    /**
     * At 24000 ticks a day these times are days 5, 150, 150, 465 and 99; the days-since rows
     * expect a count from day 100, so 150 gives Day 50 and 465 gives 365 days, shown as 1 years
     * and 5 days, while day 99 expects the invalid line.
     */
    @ParameterizedTest
    @CsvSource({
        "world, Start Day, 120000, on Day 5",
        "days-since, Start Day, 3600000, Day 50 after 100",
        "days-since, the Founding, 3600000, Day 50 after the Founding",
        "days-since, the Founding, 11160000, 1 years and 5 days after the Founding",
        "days-since, Start Day, 2376000, on Invalid start day"
    })
    void dateLineFollowsTheDateFormat(String format, String startDay, long fullTime, String line) throws Exception {
        player = new Player("Steve", new World(fullTime));
        start("date-format", format, "start-day", startDay);
        assertEquals(ChatColor.DARK_PURPLE + line, engrave(new ItemStack(Material.SHIELD)).getItemMeta().getLore().get(1));
    }

    @Test
    void onlyGearWithOneEngraverIsEngraved() throws Exception {
        start();
        // A stack of two Engravers, refused like the stick and the brick.
        ItemStack two = player.getInventory().getItem(0).clone();
        two.setAmount(2);
        for (ItemStack result : List.of(engrave(new ItemStack(Material.STICK)), anvil(new ItemStack(Material.BOW), two, "X"),
                anvil(new ItemStack(Material.BOW), new ItemStack(Material.BRICK), "X"))) {
            assertNull(result.getItemMeta().getLore()); // the anvil's own result, renamed only
        }
    }

    @Test
    void engravedItemsCannotBeEngravedAgainOrRenamed() throws Exception {
        start();
        ItemStack axe = engrave(new ItemStack(Material.NETHERITE_AXE));
        assertNull(engrave(axe));
        // Renaming an engraved item gives no result, but keeping its name still does.
        assertNull(anvil(axe, null, "Other"));
        assertNotNull(anvil(axe, null, "Excalibur"));
    }
}
