/*
 * Edits the shared DayNightConfig through four setting rows and a Done row. Each action writes
 * straight into the config object and relabels its own widget. Nothing reaches disk until Done or
 * method_25419 runs; both call save and then pass parent to field_22787.method_1507. Rows sit at
 * startY plus multiples of spacing, and both values are derived from field_22790.
 */
package com.example;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class DayNightConfigScreen extends class_437 {
    private final class_437 parent;
    private final DayNightConfig config;
    
    private class_357 scaleSlider;

    public DayNightConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Day/Night Progress Bar Config"));
        this.parent = parent;
        // If getInstance throws, the screen edits a fresh default object instead, and its changes
        // reach other code only through the file that save writes.
        DayNightConfig loadedConfig;
        try {
            loadedConfig = DayNightConfig.getInstance();
        } catch (Exception e) {
            ExampleMod.LOGGER.error("Failed to load config", e);
            loadedConfig = new DayNightConfig();
        }
        this.config = loadedConfig;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        
        int centerX = this.field_22789 / 2;
        // Centres a block of about 146 units but never starts above 54; with field_22790 at 240,
        // (240-146)/2 is 47, so startY becomes 54.
        int startY = Math.max(54, (this.field_22790 - 146) / 2);
        int buttonHeight = 20;
        // Keeps the row step between 23 and 30; at height 240, (240-54-26)/4 is 40, which is
        // clamped to 30, giving rows at 54, 84, 114, 144 and 174.
        int spacing = Math.max(23, Math.min(30, (this.field_22790 - startY - 26) / 4));
        
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("HUD: " + (config.enabled ? "Enabled" : "Disabled")),
                button -> {
                    config.enabled = !config.enabled;
                    button.method_25355(class_2561.method_43470("HUD: " + (config.enabled ? "Enabled" : "Disabled")));
                })
                .method_46434(centerX - 100, startY, 200, buttonHeight)
                .method_46431());
        
        // The starting value maps scale 0.5–2.0 onto 0–1, so a scale of 1.0 starts the slider at
        // about 0.333.
        scaleSlider = new class_357(
                centerX - 100, startY + spacing, 200, buttonHeight,
                class_2561.method_43470("Scale: " + String.format("%.1f", config.scale)),
                (config.scale - 0.5) / 1.5) {
            
            @Override
            protected void method_25346() {
                // Inverse of the starting value: as field_22753 runs from 0 to 1, scale runs from
                // 0.5 to 2.0, the same range that load clamps to.
                config.scale = 0.5f + (float)(this.field_22753 * 1.5);
                this.method_25355(class_2561.method_43470("Scale: " + String.format("%.1f", config.scale)));
            }
            
            @Override
            protected void method_25344() {
                // Sets scale with the same mapping as method_25346 but leaves the label unchanged.
                config.scale = 0.5f + (float)(this.field_22753 * 1.5);
            }
        };
        this.method_37063(scaleSlider);
        
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Position: " + config.position.getDisplayName()),
                button -> {
                    config.position = config.position.next();
                    button.method_25355(class_2561.method_43470("Position: " + config.position.getDisplayName()));
                })
                .method_46434(centerX - 100, startY + spacing * 2, 200, buttonHeight)
                .method_46431());
        
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Weather Effects: " + (config.weatherEffects ? "Yes" : "No")),
                button -> {
                    config.weatherEffects = !config.weatherEffects;
                    button.method_25355(class_2561.method_43470("Weather Effects: " + (config.weatherEffects ? "Yes" : "No")));
                })
                .method_46434(centerX - 100, startY + spacing * 3, 200, buttonHeight)
                .method_46431());
        
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Done"),
                button -> {
                    config.save();
                    // parent is null when the key binding in ExampleModClient opens this screen.
                    this.field_22787.method_1507(parent);
                })
                .method_46434(centerX - 50, startY + spacing * 4, 100, buttonHeight)
                .method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The full-size rectangle comes before super.method_25394 and the widget pass; the 60-high
        // band and both text lines come after, at the title y 20 and the subtitle y 40.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_25294(0, 0, this.field_22789, 60, 0x80000000);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFFFF);
        context.method_27534(this.field_22793,
                class_2561.method_43470("Configure your Day/Night Progress Bar"),
                this.field_22789 / 2, 40, 0xFFAAAAAA);
    }

    @Override
    public void method_25419() {
        // Leaving by this path also saves, so edits persist whether or not Done is pressed.
        config.save();
        this.field_22787.method_1507(parent);
    }
}
