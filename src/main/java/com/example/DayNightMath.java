/*
 * Pure arithmetic behind the HUD: where a time falls in a 24000-unit cycle, a copy of the config
 * limited to the viewport width, and the pixel positions of the icon and bar.
 */
package com.example;

final class DayNightMath {
    private DayNightMath() {
    }

    static float progress(long time) {
        // floorMod keeps negative times in range: -1000 maps to 23000, which gives a progress of
        // (23000-12000)/12000 ≈ 0.917.
        long dayTime = Math.floorMod(time, 24000L);
        return dayTime < 12000L ? dayTime / 12000.0f : (dayTime - 12000L) / 12000.0f;
    }

    static boolean night(long time) {
        return Math.floorMod(time, 24000L) >= 12000L;
    }

    static DayNightConfig forViewport(DayNightConfig config, int viewportWidth) {
        // Works on a copy, so the width limit never changes the shared, saved config.
        DayNightConfig viewportConfig = new DayNightConfig();
        viewportConfig.enabled = config.enabled;
        viewportConfig.position = config.position;
        viewportConfig.weatherEffects = config.weatherEffects;
        // A viewport width of 218 allows 1.0, so a saved 1.5 becomes 1.0, while a width of 100
        // gives 0.44, which is raised to 0.5.
        viewportConfig.scale = Math.min(config.scale, Math.max(0.5f, (viewportWidth - 8) / 210.0f));
        return viewportConfig;
    }

    // Returns {iconX, iconY, barX, barY}
    static int[] positions(int screenWidth, int screenHeight, int barWidth, int barHeight,
                           int iconSize, int margin, int offset, DayNightConfig.Position position) {
        int barX;
        int barY;
        switch (position) {
            case TOP_RIGHT:
                barX = screenWidth - barWidth - offset;
                // At scale 1 (icon 14, bar 8) this is 3 + 3 + max(2, 3) = 9, which is raised to
                // the floor of 10.
                barY = Math.max(10, 3 + (iconSize - barHeight) / 2 + Math.max(2, iconSize / 4));
                break;
            case BOTTOM_LEFT:
                barX = offset;
                barY = screenHeight - barHeight - 30;
                break;
            case BOTTOM_RIGHT:
                barX = screenWidth - barWidth - offset;
                barY = screenHeight - barHeight - 30;
                break;
            case TOP_LEFT:
            default:
                barX = offset;
                barY = Math.max(10, 3 + (iconSize - barHeight) / 2 + Math.max(2, iconSize / 4));
                break;
        }

        // Places the icon left of the bar with a margin+1 gap and centres it vertically on the
        // bar; at scale 1 in TOP_LEFT, a bar at (25, 10) gives an icon at (6, 7).
        return new int[]{barX - iconSize - margin - 1, barY - (iconSize - barHeight) / 2, barX, barY};
    }
}
