import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The demo's way out: the pause menu's quit and the main menu's exit lead to the thank-you
 * screen, whose BUY asks the phone to open the buy link and whose EXIT ends the program.
 */
public class ExitTest {

    @Test
    public void quitAndExitGoThroughTheThankYouScreen() throws Exception {
        GameHarness.start();
        GameHarness.toMainMenu();
        GameHarness.newGame(1);
        GameHarness.pressUntil(21, GameHarness.FIRE, 20);
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.until(7, 5);
        GameHarness.press(GameHarness.LEFT);
        assertTrue(GameHarness.shows(TextStrings.pauseMenuItems[5]));
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(93, 5);
        assertTrue(GameHarness.shows("BUY"));
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.FIRE);
        assertTrue(GameHarness.told("http://localhost:8080/buy"));
        assertEquals(93, ScreenManager.currentScreen);
        assertFalse(ScreenManager.stopRequested);

        GameHarness.mainMenuEntry(5);
        GameHarness.until(93, 5);
        GameHarness.press(GameHarness.RIGHT);
        GameHarness.press(GameHarness.FIRE);
        assertTrue(ScreenManager.stopRequested);
        for (int i = 0; i < 200 && DealOrNoDeal.game != null; i++) {
            Thread.sleep(10);
        }
        assertNull(DealOrNoDeal.game);
    }
}
