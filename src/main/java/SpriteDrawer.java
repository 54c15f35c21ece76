import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the game's text with the phone's fonts and its sprites from images loaded by id. A sprite
 * id names the image "/id.png"; an id whose image is not loaded draws nothing.
 */
public final class SpriteDrawer {

    /**
     * Sprite ids run from 0 to SPRITE_COUNT - 1: the screens' sprites up to 316, then the 22
     * portraits, smile overlays and frown overlays of the contestants.
     */
    public static final int SPRITE_COUNT = 386;

    /**
     * Sprite ids of each contestant's portrait and the two overlays drawn over it.
     */
    public static final int[] portraits = new int[22];
    public static final int[] smileOverlays = new int[22];
    public static final int[] frownOverlays = new int[22];

    /**
     * The Graphics that KeyInput.paint hands over; sprites are drawn on it.
     */
    public static Graphics graphics;

    public static Image[] images;

    /**
     * True while flush loads a batch; ScreenManager.paint then shows the loading bar with
     * loadedCount of totalCount.
     */
    public static boolean loading = false;
    public static int loadedCount = 0;
    public static int totalCount = 0;

    /**
     * When set, the next flush drops every loaded image before it loads its batch.
     */
    public static boolean clearFirst = false;

    /**
     * While set, the key helpers of GameScreens report no key.
     */
    public static boolean inputLocked = false;

    /**
     * Fonts 0 (small), 1 (small bold) and 2 (large bold), and their heights.
     */
    public static Font[] fonts;
    public static int[] fontHeights;

    private static int[] batch;
    private static int batchSize;

    /**
     * Sets up the sprite table and the fonts, which the loading screen already needs.
     */
    public static void init() {
        loadFonts();
        images = new Image[SPRITE_COUNT];
        batch = new int[SPRITE_COUNT];
        for (int i = 0; i < 22; i++) {
            portraits[i] = 320 + i;
            smileOverlays[i] = 342 + i;
            frownOverlays[i] = 364 + i;
        }
    }

    /**
     * Loads every sprite at start-up.
     */
    public static void loadImages() {
        begin();
        for (int id = 0; id < SPRITE_COUNT; id++) {
            loadSprite(id);
        }
        flush();
    }

    public static void loadFonts() {
        fonts = new Font[] { Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL),
                Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL),
                Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE) };
        fontHeights = new int[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            fontHeights[i] = fonts[i].getHeight();
        }
    }

    /**
     * Starts a new batch of sprites for flush to load.
     */
    public static void begin() {
        batchSize = 0;
    }

    public static void loadSprite(int id) {
        batch[batchSize++] = id;
    }

    /**
     * Loads the batch, repainting the loading bar as the percentage grows.
     */
    public static void flush() {
        if (clearFirst) {
            releaseImages();
            clearFirst = false;
        }
        totalCount = batchSize;
        loadedCount = 0;
        loading = true;
        int shownPercent = -1;
        for (int i = 0; i < batchSize; i++) {
            int id = batch[i];
            if (images[id] == null) {
                try {
                    images[id] = Image.createImage("/" + id + ".png");
                } catch (Exception missing) {
                }
            }
            loadedCount++;
            if (KeyInput.instance != null && loadedCount * 100 / totalCount != shownPercent) {
                shownPercent = loadedCount * 100 / totalCount;
                KeyInput.instance.repaint();
                KeyInput.instance.serviceRepaints();
            }
        }
        loading = false;
        batchSize = 0;
    }

    public static void releaseImages() {
        for (int i = 0; i < images.length; i++) {
            images[i] = null;
        }
    }

    /**
     * Draws a sprite centred on x, y with a Sprite.TRANS_* transform.
     */
    public static void drawSprite(int id, int x, int y, int frame, int transform) {
        Image image = images[id];
        if (image == null || graphics == null) {
            return;
        }
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Draws a sprite scaled by scaleX / 256 and scaleY / 256, with alpha from 0 to 255.
     */
    public static void drawScaledSprite(int id, int x, int y, int scaleX, int scaleY, int alpha, int frame, int transform) {
        Image image = images[id];
        if (image == null || graphics == null) {
            return;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        int scaledW = w * scaleX / 256;
        int scaledH = h * scaleY / 256;
        if (scaledW <= 0 || scaledH <= 0) {
            return;
        }
        int[] source = new int[w * h];
        image.getRGB(source, 0, w, 0, 0, w, h);
        int[] scaled = new int[scaledW * scaledH];
        for (int row = 0; row < scaledH; row++) {
            for (int col = 0; col < scaledW; col++) {
                int pixel = source[row * h / scaledH * w + col * w / scaledW];
                scaled[row * scaledW + col] = (pixel & 0xFFFFFF) | ((pixel >>> 24) * alpha / 255 << 24);
            }
        }
        Image result = Image.createRGBImage(scaled, scaledW, scaledH, true);
        graphics.drawRegion(result, 0, 0, scaledW, scaledH, transform, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Fills a rectangle with bands that run from the first colour at the top to the second at
     * the bottom.
     */
    public static void drawGradient(Graphics g, int x, int y, int width, int height, int r1, int g1, int b1, int r2, int g2,
            int b2, int bands) {
        for (int i = 0; i < bands; i++) {
            int top = y + height * i / bands;
            int bottom = y + height * (i + 1) / bands;
            int last = Math.max(bands - 1, 1);
            g.setColor(r1 + (r2 - r1) * i / last, g1 + (g2 - g1) * i / last, b1 + (b2 - b1) * i / last);
            g.fillRect(x, top, width, bottom - top);
        }
    }

    /**
     * Draws one line of white text with a black shadow, readable on light and dark boxes alike.
     * The spacing and limit arguments belong to bitmap fonts; the phone's fonts keep their own
     * spacing.
     */
    public static void drawText(Graphics g, int font, String text, int x, int y, int spacing, int anchor, int limit) {
        Font f = fonts[font];
        g.setFont(f);
        // MIDP's drawString refuses VCENTER, so the text is moved up by half its height instead.
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= f.getHeight() / 2;
        }
        int horizontal = anchor & (Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT);
        int vertical = anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE);
        anchor = (horizontal == 0 ? Graphics.LEFT : horizontal) | (vertical == 0 ? Graphics.TOP : vertical);
        g.setColor(0x000000);
        g.drawString(text, x + 1, y + 1, anchor);
        g.setColor(0xFFFFFF);
        g.drawString(text, x, y, anchor);
    }

    public static int measureText(int font, String text, int spacing) {
        return fonts[font].stringWidth(text);
    }

    /**
     * Draws lines[indices[i]] in font 0, broken at "\n" and wherever a line would pass width,
     * one line every lineHeight pixels from y, each placed by anchor. The other arguments belong to
     * bitmap fonts and are not used with the phone's fonts.
     */
    public static void drawWrappedText(Graphics g, short[] indices, String[] lines, int[] colors, int x, int y, int width,
            int scrollX, int scrollY, int lineHeight, int anchor, int firstLine, boolean wrap) {
        int row = 0;
        for (int i = 0; i < indices.length; i++) {
            Vector wrapped = wrap(fonts[0], lines[indices[i]], width);
            for (int j = 0; j < wrapped.size(); j++) {
                drawText(g, 0, (String) wrapped.elementAt(j), x, y + row * lineHeight, 0, anchor, -1);
                row++;
            }
        }
    }

    private static Vector wrap(Font font, String text, int width) {
        Vector result = new Vector();
        int start = 0;
        while (true) {
            int end = text.indexOf('\n', start);
            String paragraph = end == -1 ? text.substring(start) : text.substring(start, end);
            String line = "";
            int wordStart = 0;
            while (wordStart <= paragraph.length()) {
                int wordEnd = paragraph.indexOf(' ', wordStart);
                if (wordEnd == -1) {
                    wordEnd = paragraph.length();
                }
                String word = paragraph.substring(wordStart, wordEnd);
                String longer = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && font.stringWidth(longer) > width) {
                    result.addElement(line);
                    line = word;
                } else {
                    line = longer;
                }
                wordStart = wordEnd + 1;
            }
            result.addElement(line);
            if (end == -1) {
                return result;
            }
            start = end + 1;
        }
    }
}
