import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/**
 * Starts the game in MicroEmulator's headless mode and holds its loop, then plays it frame by
 * frame: each frame is one ScreenManager.tick and one paint of the canvas, as the loop runs them.
 */
final class GameHarness {

    static final int UP = -1;
    static final int DOWN = -2;
    static final int LEFT = -3;
    static final int RIGHT = -4;
    static final int FIRE = -5;
    static final int SOFT_LEFT = -6;
    static final int SOFT_RIGHT = -7;
    static final int CLEAR = -8;

    /**
     * Draws a frame on a 240x320 image and records the text it draws.
     */
    static final class Screen extends Graphics {
        final StringBuffer text = new StringBuffer();
        final Image picture = Image.createImage(240, 320);
        final Graphics image = picture.getGraphics();

        /**
         * Records the white text, not its black shadow.
         */
        public void drawString(String s, int x, int y, int anchor) {
            if (image.getColor() != 0) {
                text.append(s).append(' ');
            }
            image.drawString(s, x, y, anchor);
        }

        public void setFont(Font font) {
            image.setFont(font);
        }

        public void setColor(int rgb) {
            image.setColor(rgb);
        }

        public void setColor(int red, int green, int blue) {
            image.setColor(red, green, blue);
        }

        public void fillRect(int x, int y, int width, int height) {
            image.fillRect(x, y, width, height);
        }

        public void drawRect(int x, int y, int width, int height) {
            image.drawRect(x, y, width, height);
        }

        public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
            image.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
        }

        public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
            image.fillTriangle(x1, y1, x2, y2, x3, y3);
        }

        public void drawImage(Image img, int x, int y, int anchor) {
            image.drawImage(img, x, y, anchor);
        }

        public void drawRegion(Image src, int xSrc, int ySrc, int width, int height, int transform, int x, int y, int anchor) {
            image.drawRegion(src, xSrc, ySrc, width, height, transform, x, y, anchor);
        }
    }

    static Screen screen;

    /**
     * What the emulator told the user, such as the links the game asked the phone to open.
     */
    static final StringBuffer messages = new StringBuffer();

    /**
     * Starts the MIDlet as the emulator does, waits for the intro, then holds the game loop.
     */
    static void start() throws Exception {
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                synchronized (messages) {
                    messages.append(text).append('\n');
                }
            }
        });
        Headless.main(new String[] { "--device", "device/game-240x320.xml", "--appclassloader", "system", "--propertiesjad",
                "game.jad", "DealOrNoDeal" });
        long deadline = System.currentTimeMillis() + 20000;
        while (!(ScreenManager.currentScreen == 59 && GameScreens.screenActive)) {
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("the game did not reach its intro");
            }
            Thread.sleep(10);
        }
        ScreenManager.paused = true;
        Thread.sleep(300);
        frame();
    }

    static void frame() {
        screen = new Screen();
        ScreenManager.frameSteps = 1;
        ScreenManager.tick();
        KeyInput.instance.paint(screen);
    }

    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    static void press(int keyCode) {
        KeyInput.instance.keyPressed(keyCode);
        frame();
    }

    /**
     * Goes through the intro and the sound question, with sound off, to the main menu.
     */
    static void toMainMenu() {
        for (int i = 0; i < 10 && ScreenManager.currentScreen == 59; i++) {
            press(FIRE);
        }
        until(60, 10);
        press(RIGHT);
        press(FIRE);
        until(62, 10);
    }

    /**
     * Chooses a main menu entry, starting from the main menu.
     */
    static void mainMenuEntry(int entry) {
        ScreenManager.setScreen(62);
        frames(2);
        // After a game the menus are entered again through the hub.
        if (ScreenManager.currentScreen == 69) {
            press(SOFT_RIGHT);
        }
        until(62, 5);
        for (int i = 0; i < 6 && GameScreens.menuSelection != entry; i++) {
            press(RIGHT);
        }
        if (GameScreens.menuSelection != entry) {
            throw new AssertionError("main menu entry " + GameScreens.menuSelection + " on screen " + ScreenManager.currentScreen);
        }
        press(FIRE);
        frames(3);
    }

    /**
     * Presses the key every other frame until the game shows the screen.
     */
    static void pressUntil(int screenId, int keyCode, int limit) {
        for (int i = 0; i < limit && ScreenManager.currentScreen != screenId; i++) {
            if (i % 2 == 0) {
                KeyInput.instance.keyPressed(keyCode);
            }
            frame();
        }
        until(screenId, 1);
    }

    /**
     * Presses the key every other frame until the game leaves the screen.
     */
    static void pressToLeave(int screenId, int keyCode, int limit) {
        for (int i = 0; i < limit && ScreenManager.currentScreen == screenId; i++) {
            if (i % 2 == 0) {
                KeyInput.instance.keyPressed(keyCode);
            }
            frame();
        }
        if (ScreenManager.currentScreen == screenId) {
            throw new AssertionError("still on screen " + screenId);
        }
        frames(2);
    }

    /**
     * Chooses a hub entry: 0 series game, 1 single game, 2 banker mode. The first game takes
     * profile slot 1.
     */
    static void newGame(int mode) {
        if (GameScreens.enteredName == null) {
            mainMenuEntry(0);
            until(81, 5);
            press(FIRE);
        }
        ScreenManager.setScreen(69);
        until(69, 5);
        for (int i = 0; i < 4 && GameScreens.hubSelection != mode; i++) {
            press(RIGHT);
        }
        press(FIRE);
        frames(2);
    }

    /**
     * Opens the case under the cursor on the selection screen and plays its reveal.
     */
    static void openCase() {
        press(FIRE);
        until(2, 5);
        pressToLeave(2, FIRE, 100);
        if (ScreenManager.currentScreen == 32) {
            pressToLeave(32, FIRE, 20);
        }
        pressToLeave(3, FIRE, 100);
    }

    /**
     * Waits up to two seconds for the emulator to tell the user the text.
     */
    static boolean told(String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            synchronized (messages) {
                if (messages.toString().indexOf(text) != -1) {
                    return true;
                }
            }
            Thread.sleep(10);
        }
        return false;
    }

    /**
     * The text of the last frame, its lines joined by spaces.
     */
    static String text() {
        return screen.text.toString();
    }

    static boolean shows(String text) {
        return text().indexOf(text) != -1;
    }

    /**
     * Plays frames until the game shows the screen, failing after limit frames.
     */
    static void until(int screenId, int limit) {
        for (int i = 0; i < limit && ScreenManager.currentScreen != screenId; i++) {
            frame();
        }
        if (ScreenManager.currentScreen != screenId) {
            throw new AssertionError("screen " + ScreenManager.currentScreen + " instead of " + screenId);
        }
        frames(2);
    }
}
