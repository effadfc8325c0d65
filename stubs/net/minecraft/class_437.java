// Stand-in for the game's screen, for the build, tests and example; not packed into the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public int field_22789, field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected final class_2561 field_22785;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    public class_2561 method_25440() { return field_22785; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    protected void method_25426() { }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        children.add((class_339) child);
        return child;
    }

    public List<class_339> method_25396() { return children; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.render(context);
    }

    public void method_25419() { field_22787.method_1507(null); }

    /** A mouse click, which reaches the child under it. */
    public void mouseClicked(double x, double y) {
        // Takes no button and returns nothing, while the game's screen also takes the button,
        // reports whether a child handled the click and focuses that child.
        for (class_339 child : List.copyOf(children)) {
            if (x >= child.x && x <= child.x + child.width && y >= child.y && y <= child.y + child.height) {
                child.onClick(x);
                return;
            }
        }
    }
}
