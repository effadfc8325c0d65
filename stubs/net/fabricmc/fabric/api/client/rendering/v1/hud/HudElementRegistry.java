// Stand-in for the loader API's HUD registry, for the build, tests and example; not packed into the mod.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudElementRegistry {
    Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    static void addLast(class_2960 id, HudElement element) { ELEMENTS.put(id, element); }

    /** The host draws every element added, once, in order. */
    static void render(class_332 context, class_9779 tickCounter) {
        ELEMENTS.values().forEach(element -> element.render(context, tickCounter));
    }
}
