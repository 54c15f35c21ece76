import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * From the start of the MIDlet to the main menu.
 */
public class StartTest {

    @Test
    public void startLoadsThenAsksForSoundThenShowsTheMainMenu() throws Exception {
        GameHarness.start();
        assertFalse(SpriteDrawer.loading);
        assertEquals(SpriteDrawer.totalCount, SpriteDrawer.loadedCount);
        assertTrue(KeyInput.largeDisplay);
        for (int i = 0; i < 10 && ScreenManager.currentScreen == 59; i++) {
            GameHarness.press(GameHarness.FIRE);
        }
        GameHarness.until(60, 5);
        assertTrue(GameHarness.shows("Sound On"));
        assertTrue(GameHarness.shows("Sound Off"));
        // Each frame starts on a black canvas, so nothing of the last frame stays.
        GameHarness.Screen screen = new GameHarness.Screen();
        screen.image.setColor(0xFFFFFF);
        screen.image.fillRect(0, 0, 240, 320);
        KeyInput.instance.paint(screen);
        int[] pixel = new int[1];
        screen.picture.getRGB(pixel, 0, 1, 120, 100, 1, 1);
        assertEquals(0, pixel[0] & 0xFFFFFF);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(62, 5);
        assertTrue(GameScreens.soundEnabled);
        assertTrue(SoundPlayer.soundEnabled);
        assertTrue(GameHarness.shows("Play"));
        // The launch link is set, so the browser entry follows Play; without it, it is skipped.
        GameHarness.press(GameHarness.RIGHT);
        assertTrue(GameHarness.shows("More Games"));
        KeyInput.launchUrl = null;
        GameScreens.init(DealOrNoDeal.instance);
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.RIGHT);
        assertEquals(2, GameScreens.menuSelection);
    }
}
