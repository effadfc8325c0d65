/*
 * Draws the HUD element each frame: a sun or moon icon beside a bar whose fill shows progress
 * through the current half of the cycle. onHudRender takes the shared config through
 * DayNightMath.forViewport and reads time and weather from client.field_1687. It then gets
 * positions from DayNightMath.positions and calls the icon routine, then the bar routine. Every
 * shape is built from axis-aligned rectangles passed to method_25294 with ARGB colours. Gradients
 * use one rectangle per bar row and one per pixel inside each circle.
 */
package com.example;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;

public class DayNightProgressBarRenderer {
    public void onHudRender(class_332 graphics, float tickDelta) {
        class_310 client = class_310.method_1551();
        // The viewport copy is rebuilt each frame from the current method_51421 width, so a resize
        // applies at once and the saved scale is left untouched.
        DayNightConfig config = DayNightMath.forViewport(DayNightConfig.getInstance(), graphics.method_51421());
        // Returns before any drawing when the HUD is disabled, when client.field_1724 or
        // client.field_1687 is null, or when client.field_1690.field_1842 is set.
        if (!config.enabled || client.field_1724 == null || client.field_1687 == null || client.field_1690.field_1842) return;
        
        class_638 world = client.field_1687;
        long timeOfDay = world.method_8532();
        float dayProgress = getDayProgress(timeOfDay);
        boolean isNight = isNightTime(timeOfDay);
        boolean isRaining = world.method_8419();
        boolean isThundering = world.method_8546();
        int[] positions = calculatePositions(graphics, config);
        int iconX = positions[0], iconY = positions[1], barX = positions[2], barY = positions[3];
        renderTimeIcon(graphics, iconX, iconY, isNight, config);
        renderProgressBar(graphics, barX, barY, dayProgress, isNight, isRaining, isThundering, config);
    }
    private float getDayProgress(long time) {
        return DayNightMath.progress(time);
    }
    private boolean isNightTime(long time) {
        return DayNightMath.night(time);
    }
    private int[] calculatePositions(class_332 graphics, DayNightConfig config) {
        return DayNightMath.positions(graphics.method_51421(), graphics.method_51443(),
            config.getScaledBarWidth(), config.getScaledBarHeight(), config.getScaledIconSize(),
            config.getScaledMargin(), config.getScaledOffset(), config.position);
    }
    private void renderProgressBar(class_332 graphics, int x, int y, float progress, boolean isNight, 
                                  boolean isRaining, boolean isThundering, DayNightConfig config) {
        int barWidth = config.getScaledBarWidth();
        int barHeight = config.getScaledBarHeight();
        // Four nested rectangles, each one pixel inside the previous, are issued outermost first
        // to frame the track.
        graphics.method_25294(x - 3, y - 3, x + barWidth + 3, y + barHeight + 3, 0xC0000000);
        graphics.method_25294(x - 2, y - 2, x + barWidth + 2, y + barHeight + 2, 0xFF1a1a1a);
        graphics.method_25294(x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, 0xFF505050);
        graphics.method_25294(x, y, x + barWidth, y + barHeight, 0xFF2a2a2a);
        // Truncates toward zero: a progress of 0.5 on a 160-wide bar fills 80, and because
        // progress stays below 1 the fill never reaches the full width.
        int fillWidth = (int) (barWidth * progress);
        if (fillWidth > 0) {
            int baseColor1, baseColor2;
            int glowColor;
            // Thunder outranks rain, and both apply only while weatherEffects is on; the thunder
            // colours ignore isNight, while the rain and plain cases split on it.
            if (config.weatherEffects && isThundering) {
                baseColor1 = 0xFF6A1B9A;
                baseColor2 = 0xFF9C27B0;
                glowColor = 0x40AB47BC;
            } else if (config.weatherEffects && isRaining) {
                if (isNight) {
                    baseColor1 = 0xFF1565C0;
                    baseColor2 = 0xFF42A5F5;
                    glowColor = 0x4064B5F6;
                } else {
                    baseColor1 = 0xFF00838F;
                    baseColor2 = 0xFF26C6DA;
                    glowColor = 0x4026C6DA;
                }
            } else if (isNight) {
                baseColor1 = 0xFF1976D2;
                baseColor2 = 0xFF64B5F6;
                glowColor = 0x4090CAF9;
            } else {
                baseColor1 = 0xFFE65100;
                baseColor2 = 0xFFFFB74D;
                glowColor = 0x40FFD54F;
            }
            // The glow rectangle reaches one pixel past the fill on every side and is issued
            // before the gradient rows.
            graphics.method_25294(x - 1, y - 1, x + fillWidth + 1, y + barHeight + 1, glowColor);
            renderGradientBar(graphics, x, y, fillWidth, barHeight, baseColor1, baseColor2);
        }
        // The one-pixel top and bottom rows are issued last across the full width, over both the
        // track and any fill.
        graphics.method_25294(x, y, x + barWidth, y + 1, 0x60FFFFFF);
        graphics.method_25294(x, y + barHeight - 1, x + barWidth, y + barHeight, 0x30000000);
    }
    private void renderGradientBar(class_332 graphics, int x, int y, int width, int height, 
                                 int startColor, int endColor) {
        for (int i = 0; i < height; i++) {
            // Row i gets the ratio i/(height-1), so the first row is startColor and the last is
            // endColor; at height 8 each step is 1/7.
            graphics.method_25294(x, y + i, x + width, y + i + 1, interpolateColor(startColor, endColor, (float) i / (height - 1)));
        }
    }
    /**
     * Blends each 8-bit channel linearly and truncates, so halfway between 0 and 255 gives 127.
     * Shifting an alpha of 128 or more into the top byte makes the int negative, which is still
     * the intended ARGB bit pattern.
     */
    private int interpolateColor(int color1, int color2, float ratio) {
        int alpha1 = (color1 >> 24) & 0xFF, red1 = (color1 >> 16) & 0xFF, green1 = (color1 >> 8) & 0xFF, blue1 = color1 & 0xFF;
        int alpha2 = (color2 >> 24) & 0xFF, red2 = (color2 >> 16) & 0xFF, green2 = (color2 >> 8) & 0xFF, blue2 = color2 & 0xFF;
        int alpha = (int) (alpha1 + (alpha2 - alpha1) * ratio);
        int red = (int) (red1 + (red2 - red1) * ratio);
        int green = (int) (green1 + (green2 - green1) * ratio);
        int blue = (int) (blue1 + (blue2 - blue1) * ratio);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
    private void renderTimeIcon(class_332 graphics, int x, int y, boolean isNight, DayNightConfig config) {
        if (isNight) {
            renderMoonIcon(graphics, x, y, config);
        } else {
            renderSunIcon(graphics, x, y, config);
        }
    }
    private void renderSunIcon(class_332 graphics, int x, int y, DayNightConfig config) {
        int iconSize = config.getScaledIconSize();
        // A shadow offset by 2 on both axes and a halo 2 pixels wider on each side are issued
        // before the body circle.
        graphics.method_25294(x + 2, y + 2, x + iconSize + 2, y + iconSize + 2, 0xA0000000);
        graphics.method_25294(x - 2, y - 2, x + iconSize + 2, y + iconSize + 2, 0x60FF8F00);
        renderGradientCircle(graphics, x, y, iconSize, 0xFFFF6F00, 0xFFFFD700);
        int centerX = x + iconSize / 2, centerY = y + iconSize / 2;
        int coreSize = Math.max(2, iconSize / 5);
        renderGradientCircle(graphics, centerX - coreSize/2, centerY - coreSize/2, coreSize, 0xC0FFFFFF, 0x60FFFFFF);
        // At icon size 14, raySize is max(2, 3) = 3 and rayThick is max(1, 1) = 1; each straight
        // ray stops one pixel short of the icon edge.
        int raySize = Math.max(2, iconSize / 4), rayThick = Math.max(1, iconSize / 8);
        graphics.method_25294(x - raySize, y + iconSize/2 - rayThick/2, x - 1, y + iconSize/2 + rayThick/2 + 1, 0xFFFFB000);
        graphics.method_25294(x + iconSize + 1, y + iconSize/2 - rayThick/2, x + iconSize + raySize, y + iconSize/2 + rayThick/2 + 1, 0xFFFFB000);
        graphics.method_25294(x + iconSize/2 - rayThick/2, y - raySize, x + iconSize/2 + rayThick/2 + 1, y - 1, 0xFFFFB000);
        graphics.method_25294(x + iconSize/2 - rayThick/2, y + iconSize + 1, x + iconSize/2 + rayThick/2 + 1, y + iconSize + raySize, 0xFFFFB000);
        // The cast truncates, so a raySize of 3 gives a diagSize of 2; each diagonal is a rayThick
        // square set diagSize out from one corner.
        int diagSize = (int)(raySize * 0.7);
        graphics.method_25294(x - diagSize, y - diagSize, x - diagSize + rayThick, y - diagSize + rayThick, 0xFFFFB000);
        graphics.method_25294(x + iconSize + diagSize - rayThick, y - diagSize, x + iconSize + diagSize, y - diagSize + rayThick, 0xFFFFB000);
        graphics.method_25294(x - diagSize, y + iconSize + diagSize - rayThick, x - diagSize + rayThick, y + iconSize + diagSize, 0xFFFFB000);
        graphics.method_25294(x + iconSize + diagSize - rayThick, y + iconSize + diagSize - rayThick, x + iconSize + diagSize, y + iconSize + diagSize, 0xFFFFB000);
    }
    private void renderMoonIcon(class_332 graphics, int x, int y, DayNightConfig config) {
        int iconSize = config.getScaledIconSize();
        graphics.method_25294(x + 2, y + 2, x + iconSize + 2, y + iconSize + 2, 0xA0000000);
        graphics.method_25294(x - 2, y - 2, x + iconSize + 2, y + iconSize + 2, 0x40E0E0FF);
        renderGradientCircle(graphics, x, y, iconSize, 0xFFF5F5FF, 0xFFE0E0F0);
        // A second circle, three quarters of the size and offset by iconSize/4 right and
        // iconSize/6 down, is laid over the first with translucent colours.
        renderGradientCircle(graphics, x + iconSize/4, y + iconSize/6, iconSize*3/4, 0x80606080, 0x40404060);
        // At icon size 14 the crater size is max(1, 2) = 2, and the two smaller craters use half
        // of that, 1.
        int craterSize = Math.max(1, iconSize / 6);
        int craterColor = 0x60B0B0C0;
        graphics.method_25294(x + iconSize/3, y + iconSize/4, x + iconSize/3 + craterSize, y + iconSize/4 + craterSize, craterColor);
        graphics.method_25294(x + iconSize*2/3, y + iconSize/2, x + iconSize*2/3 + craterSize/2, y + iconSize/2 + craterSize/2, craterColor);
        graphics.method_25294(x + iconSize/2, y + iconSize*3/4, x + iconSize/2 + craterSize/2, y + iconSize*3/4 + craterSize/2, craterColor);
    }
    /**
     * Checks every cell of a size-by-size grid, 196 cells for size 14, and issues a 1×1 rectangle
     * for each cell within the radius.
     */
    private void renderGradientCircle(class_332 graphics, int x, int y, int size, 
                                    int centerColor, int edgeColor) {
        int centerX = x + size / 2, centerY = y + size / 2, radius = size / 2;
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                int dx = j - radius, dy = i - radius;
                double distance = Math.sqrt(dx * dx + dy * dy);
                if (distance <= radius) {
                    // The ratio runs from 0 at the centre to 1 at the radius, so centerColor fills
                    // the middle and edgeColor the rim; a coreSize of at least 2 keeps the radius
                    // above 0.
                    float ratio = (float) (distance / radius);
                    int color = interpolateColor(centerColor, edgeColor, ratio);
                    graphics.method_25294(x + j, y + i, x + j + 1, y + i + 1, color);
                }
            }
        }
    }
}
