// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

import org.bukkit.inventory.BlastingRecipe;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static boolean addRecipe(BlastingRecipe recipe) {
        return server.addRecipe(recipe);
    }
}
