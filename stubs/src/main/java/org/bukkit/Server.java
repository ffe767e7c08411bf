// Stand-in for the Minecraft server and its Bukkit API, not the real ones.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.BlastingRecipe;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<BlastingRecipe> recipes = new ArrayList<>();
    private JavaPlugin plugin;

    public Server(File folder) {
        this.folder = folder;
    }

    public void start() throws Exception { // loads and enables the plug-in of the plugin.yml on the class path
        Bukkit.setServer(this);
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (Object command : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()) {
            commands.put(command.toString(), new PluginCommand());
        }
        String name = description.get("name").toString();
        plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(folder, "plugins/" + name));
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public CommandSender getConsoleSender() {
        return message -> System.out.println("[console] " + message);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.replaceFirst("^/", "").split(" ");
        // An unknown command name throws here, where Bukkit's dispatchCommand returns false.
        return commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public boolean addRecipe(BlastingRecipe recipe) { // this server knows blast-furnace recipes only
        return recipes.add(recipe);
    }

    public ItemStack blast(ItemStack input) { // what a blast furnace makes of it, or null
        return recipes.stream().filter(recipe -> recipe.getInput().getType() == input.getType())
                .map(BlastingRecipe::getResult).findFirst().orElse(null);
    }

    public AnvilInventory prepareAnvil(Player player, ItemStack left, ItemStack right, String renameText) {
        AnvilInventory anvil = new AnvilInventory(left, right, renameText);
        ItemStack result = left.clone(); // the game's own result: the left item renamed
        ItemMeta meta = result.getItemMeta();
        meta.setDisplayName(renameText);
        result.setItemMeta(meta);
        anvil.setItem(2, result);
        anvil.setRepairCost(right == null ? 1 : 1 + right.getAmount()); // a level for the name, one per item given up
        pluginManager.callEvent(new PrepareAnvilEvent(new InventoryView(player, anvil)));
        return anvil;
    }
}
