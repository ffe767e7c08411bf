// Stand-in for the Bukkit API, not the real one: a few of the game's materials.
package org.bukkit;

public enum Material {
    STICK, BRICK, IRON_INGOT, DIAMOND_SWORD, IRON_PICKAXE, NETHERITE_AXE, IRON_HELMET, BOW, CROSSBOW, SHIELD
}
