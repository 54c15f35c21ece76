/*
 * Checks the main menu's entries on one emulator shared by the class: the options screen 63 with
 * its sound and vibration settings, the two help screens, the profile slots on screen 81 and the
 * hub's modes. The tests read static fields of SoundPlayer, GameScreens and DialogBox, and the
 * first record of the profiles record store, whose byte 0 follows the vibration setting. Later
 * tests see screens and slot data as earlier ones left them, so each starts through mainMenuEntry,
 * which jumps to the main menu first.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The menus before a game: options, help, profile slots and the hub's modes.
 */
public class MenuTest {

    @BeforeClass
    public static void start() throws Exception {
        GameHarness.start();
        GameHarness.toMainMenu();
    }

    @Test
    public void soundOptionSwitchesTheSoundPlayer() {
        GameHarness.mainMenuEntry(2);
        assertEquals(63, ScreenManager.currentScreen);
        // FIRE on the first option opens screen 84; RIGHT turns sound on and queues sound 0 to
        // play, LEFT turns it off again.
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(84, 5);
        assertTrue(GameHarness.shows("Sound Off"));
        GameHarness.press(GameHarness.RIGHT);
        assertTrue(SoundPlayer.soundEnabled);
        assertTrue(SoundPlayer.pendingPlay);
        assertEquals(0, SoundPlayer.pendingSound);
        assertTrue(GameHarness.shows("Sound On"));
        GameHarness.press(GameHarness.LEFT);
        assertFalse(SoundPlayer.soundEnabled);
        assertTrue(GameHarness.shows("Sound Off"));
    }

    @Test
    public void vibrationOptionVibratesAndIsStored() throws Exception {
        // Vibration must be supported by the emulated device for the option to be tested.
        assertTrue(KeyInput.vibrationSupported);
        GameHarness.mainMenuEntry(2);
        GameHarness.press(GameHarness.RIGHT);
        assertTrue(GameHarness.shows("Vibration"));
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(85, 5);
        assertTrue(GameHarness.shows("Vibration On"));
        // Vibration requests appear on System.out, so it is captured: turning vibration off prints
        // nothing, turning it on prints a 200 ms vibrate.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Each RIGHT flips the setting, first off, then on, and byte 0 of record 1 follows it
            // as 0, then 1.
            GameHarness.press(GameHarness.RIGHT);
            assertFalse(GameScreens.vibrationEnabled);
            assertEquals(0, RecordStore.openRecordStore("profiles", false).getRecord(1)[0]);
            assertEquals("", printed.toString());
            GameHarness.press(GameHarness.RIGHT);
        } finally {
            // Restored in finally so that a failing assertion does not leave System.out captured
            // for later tests.
            System.setOut(out);
        }
        assertTrue(GameScreens.vibrationEnabled);
        assertEquals(1, RecordStore.openRecordStore("profiles", false).getRecord(1)[0]);
        assertTrue(printed.toString().startsWith("Vibrate 200 ms"));
        // Two SOFT_RIGHT presses step back from 85 to 63 and then to the main menu 62.
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.until(63, 5);
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.until(62, 5);
    }

    @Test
    public void helpPagesTurnBothWays() {
        // Entry 3 opens screen 67 with five pages; LEFT wraps round, so from page 2 two LEFT
        // presses go to page 1 and then page 5.
        GameHarness.mainMenuEntry(3);
        assertEquals(67, ScreenManager.currentScreen);
        assertTrue(GameHarness.shows(TextStrings.helpTitlesB[0]));
        assertTrue(GameHarness.shows("Page 1 of 5"));
        GameHarness.press(GameHarness.RIGHT);
        assertTrue(GameHarness.shows(TextStrings.helpTitlesB[1]));
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.LEFT);
        assertTrue(GameHarness.shows("Page 5 of 5"));
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.until(62, 5);
        // Entry 4 opens the other help screen, 66, with helpTitlesA.
        GameHarness.mainMenuEntry(4);
        assertEquals(66, ScreenManager.currentScreen);
        assertTrue(GameHarness.shows(TextStrings.helpTitlesA[0]));
    }

    @Test
    public void profileSlotsAreCreatedChosenAndDeleted() {
        GameHarness.mainMenuEntry(0);
        GameHarness.until(81, 5);
        // Two DOWN presses reach the third slot, labelled Slot 3 while empty; choosing it goes to
        // the hub with the name Player.
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.DOWN);
        assertTrue(GameHarness.shows("Slot 3"));
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(69, 5);
        assertEquals("Player", GameScreens.enteredName);
        GameHarness.mainMenuEntry(0);
        GameHarness.until(81, 5);
        assertEquals("Player", GameScreens.slotNames[2]);
        assertFalse(GameHarness.shows("Slot 3"));
        // CLEAR on the filled third slot opens screen 82; LEFT then FIRE confirms, which clears
        // the slot's name so Slot 3 shows again.
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.CLEAR);
        GameHarness.until(82, 5);
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(81, 5);
        assertEquals("", GameScreens.slotNames[2]);
        assertTrue(GameHarness.shows("Slot 3"));
    }

    @Test
    public void hubEntriesStartTheirModes() {
        GameHarness.mainMenuEntry(0);
        GameHarness.until(81, 5);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(69, 5);
        // Each hub entry must open its screen and show the last 12 characters of its first page:
        // entry 0 the story on screen 83, entries 1 and 2 their intro pages on screen 15.
        String[] pages = { TextStrings.storyTexts[0], TextStrings.singleIntroPages[0], TextStrings.bankerIntroPages[0] };
        int[] screens = { 83, 15, 15 };
        for (int entry = 0; entry < 3; entry++) {
            ScreenManager.setScreen(69);
            GameHarness.until(69, 5);
            for (int i = 0; i < 4 && GameScreens.hubSelection != entry; i++) {
                GameHarness.press(GameHarness.RIGHT);
            }
            GameHarness.press(GameHarness.FIRE);
            GameHarness.until(screens[entry], 5);
            GameHarness.frames(2);
            assertTrue(GameHarness.text(), GameHarness.shows(pages[entry].substring(pages[entry].length() - 12)));
        }
        // After the loop the hub remembers entry 2, banker mode, with humanTurn false.
        assertTrue(DialogBox.humanTurn == false && GameScreens.hubSelection == 2);
        ScreenManager.setScreen(69);
        GameHarness.until(69, 5);
        // One RIGHT from entry 2 moves to the next hub entry, which opens the history screen 8;
        // SOFT_RIGHT returns to the hub.
        GameHarness.press(GameHarness.RIGHT);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(8, 5);
        assertTrue(GameHarness.shows("PLAYER HISTORY"));
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.until(69, 5);
    }
}
