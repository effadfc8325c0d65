// Stand-in for the game's client player, for the build, tests and example; not packed into the mod.
package net.minecraft;

public class class_746 { }
