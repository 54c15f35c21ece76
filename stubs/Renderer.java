/*
 * Stand-in for the bundled third-party header, layer and bitmap-font library that the game links
 * against. Nothing in the game reads its results (the text is drawn with the phone's fonts by
 * SpriteDrawer), so this replacement only keeps the state it is handed. No /hdr, /moregames or font
 * files ship, so null arguments are normal.
 */
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class Renderer {

    /**
     * A bitmap font: its glyph image and its metrics data.
     */
    static final class BitmapFont {
        final Image image;
        final byte[] metrics;

        BitmapFont(Image image, byte[] metrics) {
            this.image = image;
            this.metrics = metrics;
        }
    }

    static MIDlet midlet;
    static byte[] header;
    static int layerSet;
    static final Vector layers = new Vector();
    static BitmapFont currentFont;

    public static void init(MIDlet app) {
        midlet = app;
    }

    public static void loadHeader(byte[] data) {
        header = data;
    }

    /**
     * The header's first byte, or fallback when there is no header.
     */
    public static int readHeaderValue(int fallback) {
        if (header == null || header.length == 0) {
            return fallback;
        }
        return header[0] & 0xFF;
    }

    public static void selectLayer(int set) {
        layerSet = set;
        layers.removeAllElements();
    }

    public static void addLayer(int layer) {
        layers.addElement(new Integer(layer));
    }

    public static Object createFont(Image image, byte[] metrics) {
        currentFont = new BitmapFont(image, metrics);
        return currentFont;
    }

    /**
     * A font with the current font's metrics drawn from another glyph image.
     */
    public static Object deriveFont(Image image) {
        return new BitmapFont(image, currentFont == null ? null : currentFont.metrics);
    }

    public static void useFont(Object font) {
        currentFont = (BitmapFont) font;
    }
}
