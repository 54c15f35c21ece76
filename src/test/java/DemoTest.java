import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/**
 * The demo's clock: it counts play time, stands still in the pause menu, and once used up ends
 * play on the thank-you screen, also at the next start.
 */
public class DemoTest {

    @Test
    public void clockStopsInPauseAndEndsPlayForGood() throws Exception {
        GameHarness.start();
        GameHarness.toMainMenu();
        GameHarness.newGame(1);
        GameHarness.pressUntil(22, GameHarness.FIRE, 20);
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.until(7, 5);
        DemoController.playedMs = DemoController.PLAY_LIMIT_MS - 300;
        Thread.sleep(600);
        assertFalse(KeyInput.ready);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(22, 5);
        for (int i = 0; i < 500 && !KeyInput.ready; i++) {
            Thread.sleep(10);
        }
        assertTrue(KeyInput.ready);
        GameHarness.frames(2);
        GameHarness.until(93, 5);
        assertTrue(GameHarness.shows("BUY"));
        assertEquals(1, RecordStore.openRecordStore("profiles", false).getRecord(1)[1]);

        // A new start reads the used-up demo back: the menus open on the thank-you screen.
        KeyInput.ready = false;
        GameScreens.introDone = false;
        ScreenManager.setScreen(69);
        GameHarness.until(93, 5);
    }
}
