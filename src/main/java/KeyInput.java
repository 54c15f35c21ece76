import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The game's only Canvas. It paints through ScreenManager, latches key presses as game key codes
 * and holds the device flags, the application links and the demo flags.
 */
public final class KeyInput extends Canvas {

    public static KeyInput instance;

    /**
     * This build is the demo: the pause menu's quit leads to the thank-you screen 93, and
     * DemoController limits the play time.
     */
    public static boolean demoMode = true;

    /**
     * Set by DemoController when the demo's play time is used up; every game screen then goes to
     * screen 93.
     */
    public static boolean ready = false;

    /**
     * Set with ready, and loaded back from the store by ProfileStore.open; the next menu entry
     * goes to screen 93.
     */
    public static boolean quitRequested = false;

    public static boolean vibrationSupported;

    /**
     * True on a display of at least 240x320, which the splash image and the exit entry expect.
     */
    public static boolean largeDisplay;

    /**
     * Links from the application properties, null when absent.
     */
    public static String launchUrl;
    public static String buyUrl;

    private static final Random random = new Random();

    /**
     * One latch per game key code: 0 up, 1 down, 2 left, 3 right, 4 fire, 5 left soft key, 6
     * right soft key, 7 clear, 9 to 18 the keys 0 to 9.
     */
    private static final boolean[] pressed = new boolean[19];

    public KeyInput() {
        instance = this;
        setFullScreenMode(true);
        largeDisplay = getWidth() >= 240 && getHeight() >= 320;
        // vibrate(0) stops any vibration and tells whether the device has a vibrator.
        vibrationSupported = Display.getDisplay(DealOrNoDeal.instance).vibrate(0);
        launchUrl = DealOrNoDeal.instance.getAppProperty("Launch-URL");
        buyUrl = DealOrNoDeal.instance.getAppProperty("Buy-URL");
    }

    /**
     * Fills the canvas with black first, as the missing background art would have covered it.
     */
    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        SpriteDrawer.graphics = g;
        ScreenManager.paint(g);
    }

    protected void keyPressed(int keyCode) {
        int code = -1;
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            code = 9 + keyCode - KEY_NUM0;
        } else if (keyCode == -6) {
            code = 5;
        } else if (keyCode == -7) {
            code = 6;
        } else if (keyCode == -8) {
            code = 7;
        } else {
            switch (getGameAction(keyCode)) {
                case UP:
                    code = 0;
                    break;
                case DOWN:
                    code = 1;
                    break;
                case LEFT:
                    code = 2;
                    break;
                case RIGHT:
                    code = 3;
                    break;
                case FIRE:
                    code = 4;
                    break;
                default:
                    break;
            }
        }
        if (code != -1) {
            pressed[code] = true;
        }
    }

    /**
     * Tells whether the key was pressed since it was last cleared; clear forgets the press, so
     * each press counts once.
     */
    public static boolean isPressed(byte code, boolean clear) {
        boolean wasPressed = pressed[code];
        if (clear) {
            pressed[code] = false;
        }
        return wasPressed;
    }

    public static void resetKeyState() {
        for (int i = 0; i < pressed.length; i++) {
            pressed[i] = false;
        }
    }

    /**
     * A uniform random number from 0 to n - 1.
     */
    public static int randomInt(int n) {
        return random.nextInt(n);
    }

    public static void vibrate(int ms) {
        ScreenManager.display.vibrate(ms);
    }
}
