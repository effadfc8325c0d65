/*
 * Holds the HUD settings as public fields and saves them as pretty-printed JSON through Gson, in
 * daynightprogressbar.json under the Fabric config directory. getInstance lazily loads one shared
 * object. The screen edits that object in place, the renderer reads it each frame, and save writes
 * it back. load returns defaults rather than throwing when the file is missing, empty, unparsable
 * or unreadable, and it clamps scale so the scaled-size getters work from a value between 0.5 and
 * 2.0.
 */
package com.example;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class DayNightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    public boolean enabled = true;
    public float scale = 1.0f;
    public Position position = Position.TOP_LEFT;
    public boolean weatherEffects = true;

    public enum Position {
        TOP_LEFT("Top Left"),
        TOP_RIGHT("Top Right"),
        BOTTOM_LEFT("Bottom Left"),
        BOTTOM_RIGHT("Bottom Right");

        private final String displayName;
        
        Position(String displayName) {
            this.displayName = displayName;
        }
        
        public String getDisplayName() {
            return displayName;
        }
        
        /**
         * Wraps past the last constant, so BOTTOM_RIGHT.next() returns TOP_LEFT and repeated calls
         * cycle through all four.
         */
        public Position next() {
            Position[] values = values();
            return values[(ordinal() + 1) % values.length];
        }
    }

    private static File configFile() { return new File(FabricLoader.getInstance().getConfigDir().toFile(), "daynightprogressbar.json"); }
    private static DayNightConfig instance;
    
    /**
     * Not synchronized; only the first call reads the file, and a later direct load() call returns
     * a separate object without replacing the cached one.
     */
    public static DayNightConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }
    
    public static DayNightConfig load() { return load(configFile()); }

    static DayNightConfig load(File file) {
        if (!file.exists()) { return new DayNightConfig(); }
        try (FileReader reader = new FileReader(file)) {
            DayNightConfig config = GSON.fromJson(reader, DayNightConfig.class);
            // Gson returns null for an empty file, which would otherwise fail at the scale read
            // below.
            if (config == null) return new DayNightConfig();
            // Clamps to the range 0.5–2.0, so 3.0 becomes 2.0, while NaN or an infinity becomes
            // 1.0.
            config.scale = Float.isFinite(config.scale)
                ? Math.max(0.5f, Math.min(2.0f, config.scale))
                : 1.0f;
            if (config.position == null) config.position = Position.TOP_LEFT;
            return config;
        } catch (JsonParseException | IOException e) {
            ExampleMod.LOGGER.error("Failed to load config", e);
            return new DayNightConfig();
        }
    }

    public void save() {
        save(configFile());
    }

    void save(File file) {
        try {
            file.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(file)) {
                GSON.toJson(this, writer);
            }
        } catch (JsonParseException | IOException e) {
            ExampleMod.LOGGER.error("Failed to save config", e);
        }
    }

    public int getScaledBarWidth() {
        // A scale of 1.5 gives 240 here; Math.round rounds halves up, so getScaledOffset gives 38
        // for 37.5.
        return Math.round(160 * scale);
    }

    public int getScaledBarHeight() { return Math.round(8 * scale); }

    public int getScaledIconSize() { return Math.round(14 * scale); }

    public int getScaledMargin() { return Math.round(4 * scale); }

    public int getScaledOffset() { return Math.round(25 * scale); }
}
