/*
 * Exercises the mod's client entrypoint against the one client from class_310.method_1551,
 * class_638 worlds and the HUD registry. Before each test, startMod initializes the entrypoint
 * again and resets shared state: a player, a clear world at tick 6000, field_1842 false, the
 * config enabled at scale 1 in the top left with weather effects, and no config file. Rendering
 * tests draw every registered HUD element into a fresh image and sample pixels at computed bar and
 * icon spots. Key tests queue presses and run one tick, and screen tests click widgets found by
 * the first word of their label.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DayNightProgressBarTest {
    /**
     * method_1551 hands back one static instance, so world, player, screen and options carry over
     * between tests unless startMod resets them.
     */
    private final class_310 client = class_310.method_1551();
    /**
     * The tests rely on this being the object the mod and its screen read and edit: changes here
     * show up in rendering, and clicks show up here.
     */
    private final DayNightConfig config = DayNightConfig.getInstance();
    /**
     * Relative to the working directory, like the config folder FabricLoader.getInstance reports,
     * so this is the file the screen saves to; startMod deletes it so the screen test sees a fresh
     * write.
     */
    private final File configFile = new File("config", "daynightprogressbar.json");
    @TempDir
    Path dir;

    @BeforeEach
    void startMod() {
        new ExampleModClient().onInitializeClient();
        // Closes any screen an earlier test left open on the shared client; with null, method_1507
        // runs no screen init.
        client.method_1507(null);
        client.field_1724 = new class_746();
        // Tick 6000 with neither rain nor thunder: half way through the day in clear weather.
        client.field_1687 = new class_638(6000, false, false);
        client.field_1690.field_1842 = false;
        config.enabled = true;
        config.scale = 1.0f;
        config.position = DayNightConfig.Position.TOP_LEFT;
        config.weatherEffects = true;
        configFile.delete();
    }

    /**
     * A new TYPE_INT_ARGB image at the client's 427 by 240 starts all zero, so any pixel no
     * element touches reads 0; every registered element draws into it once, with a tick counter
     * that returns 0.
     */
    private BufferedImage frame() {
        class_332 context = new class_332(client.width, client.height);
        HudElementRegistry.render(context, ignoreFreeze -> 0f);
        return context.image();
    }

    /**
     * Picks one 8-bit channel: shift 16 is red, 8 green, 0 blue, so 0xFF336699 with shift 16 gives
     * 0x33.
     */
    private static int channel(int argb, int shift) { return (argb >> shift) & 0xFF; }

    /**
     * Each press queues one on every registered binding with code 297, and method_1436 hands them
     * out one per call; zero presses still runs a tick, which shows whether earlier presses were
     * left queued.
     */
    private void pressKeyAndTick(int presses) {
        for (int i = 0; i < presses; i++) class_304.press(297);
        client.method_1574();
        ExampleModClient.tick();
    }

    /**
     * Fails the test if no label starts with word; clicks at fraction at of the width on the
     * vertical middle, so on a slider 0.0 gives value 0 and 1.0 gives 1, and returns the widget so
     * the caller can read the label the click set.
     */
    private class_339 click(String word, double at) {
        class_339 widget = client.field_1755.method_25396().stream()
                .filter(child -> child.method_25369().getString().startsWith(word)).findFirst().orElseThrow();
        client.field_1755.mouseClicked(widget.x + at * widget.width, widget.y + widget.height / 2.0);
        return widget;
    }

    @Test
    void hudDrawsSunAndDayBarByDayAndMoonAndNightBarAtTheConfiguredCorner() {
        // Top left at scale 1: icon at (6, 7), bar from (25, 10), 160 by 8; 6000 is half the day.
        BufferedImage day = frame();
        // Progress 0.5 fills 160 * 0.5 = 80 pixels, x 25 to 104, so 25 + 79 is the last filled
        // pixel and 25 + 80, checked below, the first empty one; y 14 lies inside the bar's rows
        // 10 to 17.
        int sun = day.getRGB(6 + 2, 7 + 7), bar = day.getRGB(25 + 79, 14);
        assertTrue(channel(sun, 16) == 0xFF && channel(sun, 0) < 0x40, Integer.toHexString(sun));
        assertTrue(channel(bar, 16) > 0xC0 && channel(bar, 0) < 0x60, Integer.toHexString(bar));
        assertTrue(channel(day.getRGB(25 + 80, 14), 16) < 0x80);

        // Bottom right: bar from (242, 202), icon at (223, 199); 18000 is half the night.
        config.position = DayNightConfig.Position.BOTTOM_RIGHT;
        // Tick 18000 is 6000 into the night, so the night bar is half full again, starting at x
        // 242 = 427 - 160 - 25.
        client.field_1687 = new class_638(18000, false, false);
        BufferedImage night = frame();
        int moon = night.getRGB(223 + 2, 199 + 7), nightBar = night.getRGB(242 + 79, 206);
        assertTrue(channel(moon, 0) > channel(moon, 16), Integer.toHexString(moon));
        assertTrue(channel(nightBar, 0) > 0xC0 && channel(nightBar, 16) < 0x60, Integer.toHexString(nightBar));
        assertTrue(channel(night.getRGB(242 + 80, 206), 0) < 0x80);
        // The top-left spot is untouched this time, still 0 in the fresh image.
        assertEquals(0, night.getRGB(25 + 79, 14));
    }

    @Test
    void keyOpensTheScreenOnlyWithAPlayerAndNoOtherScreenAndATickDrainsEveryPress() {
        // Three presses, one tick: the screen opens, and the empty tick after closing it shows all
        // three were consumed, since a leftover press would reopen it.
        pressKeyAndTick(3);
        assertInstanceOf(DayNightConfigScreen.class, client.field_1755);
        client.method_1507(null);
        pressKeyAndTick(0);
        assertNull(client.field_1755, "presses left over from the earlier tick");

        class_437 other = new class_437(class_2561.method_43470("Other")) { };
        client.method_1507(other);
        // With another screen already open, a press must not replace it.
        pressKeyAndTick(1);
        assertSame(other, client.field_1755);

        client.method_1507(null);
        client.field_1724 = null;
        // Without a player, a press opens nothing.
        pressKeyAndTick(1);
        assertNull(client.field_1755);
    }

    @Test
    void screenControlsEditTheSharedConfigAndDoneAndClosingSaveAndReturnToTheParent() throws IOException {
        class_437 parent = new class_437(class_2561.method_43470("Parent")) { };
        client.method_1507(new DayNightConfigScreen(parent));

        // The toggle flips enabled from the true set in startMod to false.
        assertEquals("HUD: Disabled", click("HUD", 0.5).method_25369().getString());
        assertFalse(config.enabled);
        // The slider's left edge, value 0, must give scale 0.5, and its right edge, value 1, scale
        // 2.0.
        assertEquals("Scale: 0.5", click("Scale", 0.0).method_25369().getString());
        assertEquals(0.5f, config.scale);
        assertEquals("Scale: 2.0", click("Scale", 1.0).method_25369().getString());
        assertEquals(2.0f, config.scale);
        // Four clicks go from Top Left to Top Right, through two more and back to Top Left, so
        // position cycles through the four corners.
        assertEquals("Position: Top Right", click("Position", 0.5).method_25369().getString());
        click("Position", 0.5);
        click("Position", 0.5);
        assertEquals("Position: Top Left", click("Position", 0.5).method_25369().getString());
        assertEquals(DayNightConfig.Position.TOP_LEFT, config.position);
        assertEquals("Weather Effects: No", click("Weather", 0.5).method_25369().getString());
        assertFalse(config.weatherEffects);

        // Done must bring back the parent and write the file, with a space after each colon.
        click("Done", 0.5);
        assertSame(parent, client.field_1755);
        assertTrue(Files.readString(configFile.toPath()).contains("\"enabled\": false"));

        configFile.delete();
        client.method_1507(new DayNightConfigScreen(parent));
        // class_437's own method_25419 opens no screen, so getting the parent back means the
        // config screen's close runs instead, and the recreated file shows it saves too.
        client.field_1755.method_25419();
        assertSame(parent, client.field_1755);
        assertTrue(configFile.exists());
    }

    @Test
    void savedConfigLoadsBackTheSame() {
        DayNightConfig saved = new DayNightConfig();
        saved.enabled = false;
        saved.scale = 1.5f;
        saved.position = DayNightConfig.Position.BOTTOM_LEFT;
        saved.weatherEffects = false;
        // The sub folder does not exist yet in the fresh temp dir, so save has to create it.
        File file = dir.resolve("sub/daynightprogressbar.json").toFile();
        saved.save(file);
        DayNightConfig loaded = DayNightConfig.load(file);
        // Compares all four fields in one assertion, so a failure shows every loaded value.
        assertEquals(Arrays.asList(false, 1.5f, DayNightConfig.Position.BOTTOM_LEFT, false),
                Arrays.asList(loaded.enabled, loaded.scale, loaded.position, loaded.weatherEffects));
    }

    private DayNightConfig load(String json) throws IOException {
        File file = dir.resolve("config.json").toFile();
        Files.writeString(file.toPath(), json);
        return DayNightConfig.load(file);
    }

    @Test
    void loadingClampsTheScaleAndFallsBackForBadPositionsAndFiles() throws IOException {
        // Scale is clamped into 0.5 to 2.0, while NaN and infinities fall back to 1.0 instead; a
        // null or unknown position becomes TOP_LEFT.
        assertEquals(2.0f, load("{\"scale\": 3.0}").scale);
        assertEquals(0.5f, load("{\"scale\": 0.1}").scale);
        assertEquals(1.0f, load("{\"scale\": NaN}").scale);
        assertEquals(1.0f, load("{\"scale\": -Infinity}").scale);
        assertEquals(DayNightConfig.Position.TOP_LEFT, load("{\"position\": null, \"scale\": 1.5}").position);
        assertEquals(DayNightConfig.Position.TOP_LEFT, load("{\"position\": \"MIDDLE\"}").position);
        // An empty file and cut-off JSON both give the defaults: the truncated text's enabled
        // false is not kept.
        for (String bad : new String[] {"", "{\"enabled\": false, "}) {
            DayNightConfig config = load(bad);
            assertTrue(config.enabled && config.scale == 1.0f, bad);
        }
        assertTrue(DayNightConfig.load(dir.resolve("missing.json").toFile()).enabled);
    }

    @Test
    void progressAndNightAtTheEdgesOfTheDay() {
        // Day and night each last 12000 ticks of a 24000 cycle, and progress is the place within
        // the current half: 11999 gives 11999/12000, and 12000 starts the night at 0.
        assertEquals(0f, DayNightMath.progress(0));
        assertFalse(DayNightMath.night(0));
        assertEquals(11999 / 12000f, DayNightMath.progress(11999));
        assertFalse(DayNightMath.night(11999));
        assertEquals(0f, DayNightMath.progress(12000));
        assertTrue(DayNightMath.night(12000));
        assertEquals(11999 / 12000f, DayNightMath.progress(23999));
        assertTrue(DayNightMath.night(23999));
        // Negative times wrap forward: -6000 lands 18000 into the cycle, half way through the
        // night.
        assertEquals(0.5f, DayNightMath.progress(-6000));
        assertTrue(DayNightMath.night(-6000));
    }

    @Test
    void viewportCapsTheScaleToTheWidthButNotBelowHalf() {
        config.scale = 2.0f;
        // Scale 2.0 holds on a viewport 1000 wide, drops to 1.0 at 218 and never goes below 0.5;
        // the config keeps 2.0, so forViewport leaves it unchanged.
        assertEquals(2.0f, DayNightMath.forViewport(config, 1000).scale);
        assertEquals(1.0f, DayNightMath.forViewport(config, 218).scale);
        assertEquals(0.5f, DayNightMath.forViewport(config, 50).scale);
        assertEquals(2.0f, config.scale);
    }

    @Test
    void positionsOfTheFourCorners() {
        // Screen 400 by 200, bar 160 by 8, icon 14, margin 4, offset 25: icon 19 px left of the bar.
        int[][] expected = {{6, 7, 25, 10}, {196, 7, 215, 10}, {6, 159, 25, 162}, {196, 159, 215, 162}};
        // Each row is iconX, iconY, barX, barY, picked by ordinal, so the constants must stay in
        // the order top left, top right, bottom left, bottom right; on the right, bar x 215 = 400
        // - 160 - 25, and the icon sits 3 above the bar, (14 - 8) / 2, centring it on the bar.
        for (DayNightConfig.Position position : DayNightConfig.Position.values()) {
            assertArrayEquals(expected[position.ordinal()],
                    DayNightMath.positions(400, 200, 160, 8, 14, 4, 25, position), position.name());
        }
    }

    @Test
    void thunderColoursWinOverRainAndWeatherColoursNeedWeatherEffects() {
        // The class_638 arguments are time, raining, thundering; x 65 is inside the filled half of
        // the bar at tick 6000.
        client.field_1687 = new class_638(6000, true, true);
        BufferedImage rainAndThunder = frame();
        client.field_1687 = new class_638(6000, false, true);
        BufferedImage thunder = frame();
        client.field_1687 = new class_638(6000, true, false);
        BufferedImage rain = frame();
        int pixel = thunder.getRGB(25 + 40, 14);
        // Thunder gives the same colour with or without rain, and a different one from rain alone.
        assertEquals(pixel, rainAndThunder.getRGB(25 + 40, 14));
        assertNotEquals(pixel, rain.getRGB(25 + 40, 14));

        client.field_1687 = new class_638(6000, false, false);
        int clear = frame().getRGB(25 + 40, 14);
        assertNotEquals(clear, pixel);
        assertNotEquals(clear, rain.getRGB(25 + 40, 14));
        // With weather effects off, rain and thunder draw the clear colour.
        config.weatherEffects = false;
        client.field_1687 = new class_638(6000, true, true);
        assertEquals(clear, frame().getRGB(25 + 40, 14));
    }

    /**
     * True only when every pixel is 0, fully transparent, meaning nothing was drawn.
     */
    private boolean blank(BufferedImage image) {
        return Arrays.stream(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()))
                .allMatch(argb -> argb == 0);
    }

    @Test
    void nothingIsDrawnWhenDisabledOrHiddenOrWithoutWorldOrPlayer() {
        // The default setup must draw, otherwise the blank checks below would prove nothing.
        assertFalse(blank(frame()));
        config.enabled = false;
        assertTrue(blank(frame()));
        config.enabled = true;
        // With field_1842 true, nothing is drawn either.
        client.field_1690.field_1842 = true;
        assertTrue(blank(frame()));
        client.field_1690.field_1842 = false;
        client.field_1687 = null;
        assertTrue(blank(frame()));
        client.field_1687 = new class_638(6000, false, false);
        client.field_1724 = null;
        assertTrue(blank(frame()));
    }
}
