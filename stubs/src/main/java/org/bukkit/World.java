// Stand-in for the Bukkit API, not the real one.
package org.bukkit;

public class World {
    private final long fullTime;

    public World(long fullTime) {
        this.fullTime = fullTime;
    }

    public long getFullTime() {
        return fullTime;
    }
}
