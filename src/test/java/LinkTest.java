/*
 * Opens main menu entry 1, screen 90, twice: FIRE alone returns to the main menu, while LEFT then
 * FIRE makes the emulator report the launch link and sets stopRequested, with screen 90 still
 * current.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The main menu's browser entry, shown when the launch link is set.
 */
public class LinkTest {

    @Test
    public void browserEntryOpensTheLaunchLinkAndQuits() throws Exception {
        GameHarness.start();
        GameHarness.toMainMenu();
        GameHarness.mainMenuEntry(1);
        GameHarness.until(90, 5);
        assertTrue(GameHarness.shows("LAUNCH BROWSER"));
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(62, 5);
        GameHarness.mainMenuEntry(1);
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.FIRE);
        assertTrue(GameHarness.told("http://localhost:8080/more-games"));
        assertTrue(ScreenManager.stopRequested);
        assertEquals(90, ScreenManager.currentScreen);
    }
}
