// Stand-in for the game's options, for the build, tests and example; not packed into the mod.
package net.minecraft;

public class class_315 {
    /** HUD hidden. */
    public boolean field_1842;
}
