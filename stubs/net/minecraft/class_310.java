// Stand-in for the game's client, for the build, tests and example; not packed into the mod.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_315 field_1690 = new class_315();
    public class_437 field_1755;
    /** The window in scaled pixels, the game's default. */
    public int width = 427, height = 240;

    public static class_310 method_1551() { return INSTANCE; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, width, height);
    }

    /** The client tick; the mod's mixin runs at its tail. */
    public void method_1574() { }
}
