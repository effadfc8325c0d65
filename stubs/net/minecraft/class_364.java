// Stand-in for the game's screen child interface, for the build, tests and example; not packed into the mod.
package net.minecraft;

public interface class_364 { }
