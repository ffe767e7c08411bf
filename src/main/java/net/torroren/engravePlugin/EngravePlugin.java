/*
 * Sets up the engraving feature when the server enables the plugin. It writes the default config,
 * creates the item and recipe managers and registers recipes, then connects the anvil listener and
 * the engraver command. The key below marks an item as engraved.
 */
package net.torroren.engravePlugin;

import net.torroren.engravePlugin.commands.EngraverCommandExecutor;
import net.torroren.engravePlugin.listeners.EngraveListener;
import net.torroren.engravePlugin.managers.ItemManager;
import net.torroren.engravePlugin.managers.RecipeManager;

import org.bukkit.NamespacedKey;
import org.bukkit.plugin.java.JavaPlugin;

public final class EngravePlugin extends JavaPlugin {
    /**
     * The listener looks only at whether this key is present in an item's persistent data.
     */
    public static final NamespacedKey ENGRAVED_BOOLEAN_KEY = new NamespacedKey("engraveplugin", "engraved_key");
    private ItemManager itemManager;
    private RecipeManager recipeManager;

    @Override
    public void onEnable() {
        System.out.println("<<NIOTNETTA>> EngravePlugin is starting");
        saveDefaultConfig();
        itemManager = new ItemManager(this);
        recipeManager = new RecipeManager(this);
        recipeManager.registerRecipes();
        getServer().getPluginManager().registerEvents(new EngraveListener(this), this);
        getCommand("engraver").setExecutor(new EngraverCommandExecutor(this));
    }

    @Override
    public void onDisable() {
        System.out.println("<<NIOTNETTA>> EngravePlugin is stopping");
    }
}
