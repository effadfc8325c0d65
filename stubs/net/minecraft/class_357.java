// Stand-in for the game's slider, for the build, tests and example; not packed into the mod.
package net.minecraft;

public abstract class class_357 extends class_339 {
    /** The value, 0..1. */
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    protected void onClick(double mouseX) {
        field_22753 = Math.max(0.0, Math.min(1.0, (mouseX - x) / width));
        method_25344();
        method_25346();
    }
}
