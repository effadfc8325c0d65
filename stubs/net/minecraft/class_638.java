// Stand-in for the game's client world, for the build, tests and example; not packed into the mod.
package net.minecraft;

public class class_638 {
    private final long time;
    private final boolean raining, thundering;

    public class_638(long time, boolean raining, boolean thundering) {
        this.time = time;
        this.raining = raining;
        this.thundering = thundering;
    }

    public long method_8532() { return time; }

    public boolean method_8419() { return raining; }

    public boolean method_8546() { return thundering; }
}
