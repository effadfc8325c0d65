// Stand-in for the game's widget, for the build, tests and example; not packed into the mod.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068, class_6379 {
    /**
     * Final here, while the game's widget can be moved and resized after it is built.
     */
    public final int x, y, width, height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }

    public class_2561 method_25369() { return message; }

    protected abstract void onClick(double mouseX);

    void render(class_332 context) {
        context.method_25294(x, y, x + width, y + height, 0xFF6F6F6F);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF3A3A3A);
        context.method_27534(null, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
