// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

import org.bukkit.plugin.Plugin;

/**
 * Unlike Bukkit, invalid key characters are not rejected.
 */
public record NamespacedKey(String namespace, String key) {
    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName().toLowerCase(), key);
    }
}
