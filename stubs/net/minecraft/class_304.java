// Stand-in for the game's key binding, for the build, tests and example; not packed into the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final int keyCode;
    private int presses;

    public class_304(String translationKey, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
        ALL.add(this);
    }

    /** The host presses a key: one press queued on each binding of that code. */
    public static void press(int keyCode) {
        for (class_304 key : ALL) if (key.keyCode == keyCode) key.presses++;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
