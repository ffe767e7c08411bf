// Stand-in for the server's host, not the real one: starts the server, runs each job once and prints what came back.
package host;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;

public class Example {
    public static void main(String[] args) throws Exception { // [player] [left item's material] [typed name] [world's full time]
        String typed = args.length > 2 ? args[2] : "Excalibur";
        Player player = new Player(args.length > 0 ? args[0] : "Steve", new World(args.length > 3 ? Long.parseLong(args[3]) : 3600000));
        Server server = new Server(new File("."));
        server.start();
        server.dispatchCommand(server.getConsoleSender(), "engraver");
        server.dispatchCommand(player, "/engraver");
        ItemStack engraver = player.getInventory().getItem(0);
        ItemStack blasted = server.blast(new ItemStack(Material.IRON_INGOT));
        System.out.println("Blast furnace, IRON_INGOT: " + (blasted == null ? "nothing" : blasted.getItemMeta().getItemName()));
        ItemStack item = anvil(server, player, new ItemStack(Material.valueOf(args.length > 1 ? args[1] : "DIAMOND_SWORD")), engraver, typed);
        anvil(server, player, item, null, "Other");
        anvil(server, player, item, engraver, typed);
        server.stop();
    }

    private static ItemStack anvil(Server server, Player player, ItemStack left, ItemStack right, String typed) {
        AnvilInventory anvil = server.prepareAnvil(player, left, right, typed);
        ItemStack result = anvil.getItem(2);
        System.out.println("Anvil, " + left.getType() + (right == null ? "" : " + engraver") + " as " + typed + ": " + (result == null ? "none"
                : result.getItemMeta().getDisplayName() + ", lore " + result.getItemMeta().getLore() + ", repair cost " + anvil.getRepairCost()));
        return result;
    }
}
