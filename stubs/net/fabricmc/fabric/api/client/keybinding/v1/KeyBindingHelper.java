// Stand-in for the loader API's key binding registry, for the build, tests and example; not packed into the mod.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private KeyBindingHelper() { }

    /** The binding takes presses once it is made, so registering only hands it back. */
    public static class_304 registerKeyBinding(class_304 key) { return key; }
}
