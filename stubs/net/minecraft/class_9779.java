// Stand-in for the game's render tick counter, for the build, tests and example; not packed into the mod.
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
