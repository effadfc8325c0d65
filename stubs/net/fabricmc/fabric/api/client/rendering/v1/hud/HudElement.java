// Stand-in for the loader API's HUD element, for the build, tests and example; not packed into the mod.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_332;
import net.minecraft.class_9779;

@FunctionalInterface
public interface HudElement {
    void render(class_332 context, class_9779 tickCounter);
}
