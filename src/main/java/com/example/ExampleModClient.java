/*
 * Client entry point: loads the config and registers a key binding and the HUD renderer; tick,
 * called each client tick, opens the config screen on a key press.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;

public final class ExampleModClient implements ClientModInitializer {
    private static class_304 key;
    @Override
    public void onInitializeClient() {
        // Loads the file now, so the first HUD frame does not have to.
        DayNightConfig.getInstance();
        key = KeyBindingHelper.registerKeyBinding(new class_304("key.daynightprogressbar.toggle", 297, class_304.class_11900.method_74698(class_2960.method_60655("daynightprogressbar", "main"))));
        DayNightProgressBarRenderer renderer = new DayNightProgressBarRenderer();
        // addLast appends the renderer to the HUD element list; the lambda passes
        // method_60637(false) as tickDelta.
        HudElementRegistry.addLast(class_2960.method_60655("daynightprogressbar", "progress_bar"),
                (context, tickCounter) -> renderer.onHudRender(context, tickCounter.method_60637(false)));
    }
    public static void tick() {
        // Guards calls that arrive before onInitializeClient has set key.
        if (key == null) return;
        class_310 client = class_310.method_1551();
        // Drains every queued press; a press made while field_1755 is set or field_1724 is null is
        // consumed with no effect.
        while (key.method_1436()) {
            if (client.field_1755 == null && client.field_1724 != null) {
                client.method_1507(new DayNightConfigScreen(null));
            }
        }
    }
}
