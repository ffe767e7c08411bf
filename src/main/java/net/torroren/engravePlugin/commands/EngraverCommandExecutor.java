/*
 * Answers the engraver command: a player gets one Engraver item, built by an ItemManager made from
 * the plugin, and a confirmation, while any other sender gets only a refusal message.
 */
package net.torroren.engravePlugin.commands;

import net.torroren.engravePlugin.EngravePlugin;
import net.torroren.engravePlugin.managers.ItemManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EngraverCommandExecutor implements CommandExecutor {
    private final ItemManager itemManager;

    public EngraverCommandExecutor(EngravePlugin plugin) {
        this.itemManager = new ItemManager(plugin);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Arguments are ignored and both branches return true, so the command is always reported
        // as handled.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can receive an Engraver.");
            return true;
        }
        player.getInventory().addItem(itemManager.createEngraver());
        player.sendMessage("You received an Engraver.");
        return true;
    }
}
