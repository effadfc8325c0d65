// Stand-in for the game's draw context, over an image, for the build, tests and example; not packed into the mod.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class class_332 {
    private final BufferedImage image;

    public class_332(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }

    public BufferedImage image() { return image; }

    public int method_51421() { return image.getWidth(); }

    public int method_51443() { return image.getHeight(); }

    /** Fills the rectangle, blending its alpha over what is there. */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        Graphics2D g = graphics(argb);
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }

    public void method_27534(class_327 font, class_2561 text, int centreX, int y, int argb) {
        Graphics2D g = graphics(argb);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(g.getFont().deriveFont(9f));
        g.drawString(text.getString(), centreX - g.getFontMetrics().stringWidth(text.getString()) / 2, y + 8);
        g.dispose();
    }

    private Graphics2D graphics(int argb) {
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(argb, true));
        return g;
    }
}
