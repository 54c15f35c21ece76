/*
 * Drives whole games through GameHarness, one key press and frame at a time, and checks the game's
 * shared static fields in DialogBox, GameScreens and ProfileStore against the text each frame
 * draws. The emulator starts once for the class, so each test goes on from wherever the previous
 * one left the game. Every test begins with newGame, which jumps to hub screen 69 and reuses the
 * profile chosen by the first test. The helpers singleGameToSelection, openRound, toChoiceMenu and
 * decide must run in that order: they lead a single game from the hub through case selection and a
 * round of openings to the deal decision.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A game played as the player plays it, from the hub to the final reveal.
 */
public class GameTest {

    /**
     * Runs once for all tests, so the profile slot taken by the first newGame call stays chosen;
     * toMainMenu leaves the game with sound off.
     */
    @BeforeClass
    public static void start() throws Exception {
        GameHarness.start();
        GameHarness.toMainMenu();
    }

    /**
     * Starts a single game and plays its opening up to the case selection.
     */
    static void singleGameToSelection() {
        // Hub entry 1 is the single game; its opening shows on screen 15, and FIRE goes in every
        // other frame, for up to 400 frames, until the case selection screen 0.
        GameHarness.newGame(1);
        GameHarness.until(15, 5);
        GameHarness.pressUntil(0, GameHarness.FIRE, 400);
    }

    /**
     * From the round summary to the Board / Advice / Ready menu.
     */
    static void toChoiceMenu() {
        // FIRE every other frame through the summary pages until screen 36; pressUntil fails if
        // screen 36 has not come within 300 frames.
        GameHarness.pressUntil(36, GameHarness.FIRE, 300);
    }

    /**
     * From the choice menu to the deal decision, taking the deal or not.
     */
    static void decide(boolean deal) {
        // Presses UP until choiceIndex reads 2, the entry that leads on to the deal decision, with
        // at most three presses; no key is pressed if the index is already 2.
        for (int i = 0; i < 3 && DialogBox.choiceIndex != 2; i++) {
            GameHarness.press(GameHarness.UP);
        }
        GameHarness.press(GameHarness.FIRE);
        GameHarness.pressUntil(37, GameHarness.FIRE, 10);
        // On screen 37 FIRE alone refuses the offer, as swapAndFinalRevealSaveTheHistory finds
        // dealAccepted false; LEFT first gives the deal answer, which
        // dealEndsTheDecisionsAndPlayGoesOn finds as dealAccepted true.
        if (deal) {
            GameHarness.press(GameHarness.LEFT);
        }
        GameHarness.press(GameHarness.FIRE);
        GameHarness.frames(2);
    }

    static void openRound() {
        // The last opening of a round moves the game off screen 0, which ends the loop; the loop
        // has no limit of its own, so a stuck round fails only through openCase's frame limits.
        while (ScreenManager.currentScreen == 0) {
            GameHarness.openCase();
        }
    }

    @Test
    public void gameOpeningGivesThePlayerACase() {
        GameHarness.newGame(1);
        GameHarness.until(15, 5);
        // Only the first 12 characters are matched, since text() joins each drawn string with a
        // space and a longer prefix could run across a line break.
        assertTrue(GameHarness.shows(TextStrings.singleIntroPages[0].substring(0, 12)));
        GameHarness.pressUntil(17, GameHarness.FIRE, 200);
        assertTrue(GameHarness.shows("Contestant Profile"));
        assertTrue(GameHarness.shows(GameScreens.enteredName));
        GameHarness.pressUntil(0, GameHarness.FIRE, 100);
        // The opening leaves 21 cases on the board: caseOrder holds indexes of the same kind as
        // selectedCase, an index into caseValues, and caseNumbers holds labels, which are
        // playerCase plus one; the player's own case is in neither array.
        assertEquals(1, DialogBox.bankerPhase);
        assertEquals(21, DialogBox.caseOrder.length);
        for (int i = 0; i < 21; i++) {
            assertNotEquals(DialogBox.selectedCase, DialogBox.caseOrder[i]);
            assertNotEquals(DialogBox.playerCase + 1, DialogBox.caseNumbers[i]);
        }
    }

    @Test
    public void openingCasesMovesTheCursorAndRemovesTheOpenedCase() {
        singleGameToSelection();
        // RIGHT moves the cursor from 0 to 1, and the extra frames show that it stays on screen 0.
        GameHarness.press(GameHarness.RIGHT);
        GameHarness.frames(3);
        assertEquals(0, ScreenManager.currentScreen);
        assertEquals(1, DialogBox.cursorIndex);
        // From 1, two LEFT presses go to 0 and then wrap round to 20, the last of the 21 places.
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.LEFT);
        assertEquals(20, DialogBox.cursorIndex);
        // Read before opening, because the opened entry leaves both arrays, which shrink from 21
        // to 20.
        int opened = DialogBox.caseOrder[20];
        int number = DialogBox.caseNumbers[20];
        GameHarness.openCase();
        assertEquals(0, ScreenManager.currentScreen);
        assertEquals(20, DialogBox.caseOrder.length);
        for (int i = 0; i < 20; i++) {
            assertNotEquals(opened, DialogBox.caseOrder[i]);
            assertNotEquals(number, DialogBox.caseNumbers[i]);
        }
    }

    @Test
    public void roundEndsWithTheBankersOffer() {
        singleGameToSelection();
        // A full round opens five cases, 21 down to 16, ends on screen 18 and moves bankerPhase
        // from 1 to 2.
        openRound();
        assertEquals(18, ScreenManager.currentScreen);
        assertEquals(16, DialogBox.caseOrder.length);
        assertEquals(2, DialogBox.bankerPhase);
        // currentOffer is in pence and is shown in whole pounds, so 30000 is drawn as £300; the
        // frame's text is the failure message, so a mismatch shows what was drawn.
        GameHarness.pressUntil(33, GameHarness.FIRE, 200);
        assertTrue(DialogBox.currentOffer > 0);
        assertTrue(GameHarness.text(), GameHarness.shows("\u00a3" + DialogBox.currentOffer / 100));
        GameHarness.pressUntil(9, GameHarness.FIRE, 10);
        assertTrue(GameHarness.shows("\u00a3" + DialogBox.currentOffer / 100));
    }

    @Test
    public void adviceComesFromAnotherContestant() {
        singleGameToSelection();
        openRound();
        toChoiceMenu();
        // From screen 36 one DOWN then FIRE opens screen 29; the advisor's name is read through
        // contestantTable, whose column 0 indexes contestantNames.
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(29, 5);
        String advisor = TextStrings.contestantNames[GameScreens.contestantTable[DialogBox.adviceContestant][0]];
        assertNotEquals(GameScreens.contestantIndex, DialogBox.adviceContestant);
        assertTrue(GameHarness.text().length() > 0);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.frames(2);
        // The reply holds the placeholder (aaaa) where the advisor's name goes; only its first
        // eight characters are checked.
        assertTrue(GameHarness.shows(DialogBox.adviceReply.replace("(aaaa)", advisor).substring(0, 8)));
        GameHarness.pressUntil(36, GameHarness.FIRE, 10);
    }

    @Test
    public void dealEndsTheDecisionsAndPlayGoesOn() {
        singleGameToSelection();
        openRound();
        toChoiceMenu();
        decide(true);
        assertTrue(DialogBox.dealAccepted);
        // Screen 34 confirms the deal in pounds; the amount is kept to check that the rounds after
        // it leave the offer unchanged.
        GameHarness.until(34, 5);
        int dealt = DialogBox.currentOffer;
        assertTrue(GameHarness.shows("Deal \u00a3" + dealt / 100));
        GameHarness.pressUntil(0, GameHarness.FIRE, 10);
        // Play goes on after the deal: the next round ends on screen 42, which shows the dealt
        // amount again.
        openRound();
        GameHarness.pressUntil(42, GameHarness.FIRE, 100);
        assertTrue(GameHarness.shows("Dealt \u00a3" + dealt / 100));
        GameHarness.pressUntil(0, GameHarness.FIRE, 10);
        assertEquals(dealt, DialogBox.currentOffer);
    }

    @Test
    public void swapAndFinalRevealSaveTheHistory() {
        // The swap is offered on half of the last refusals, so games are played until it comes.
        for (int game = 0; game < 12 && ScreenManager.currentScreen != 43; game++) {
            singleGameToSelection();
            // Each pass refuses the offer, so rounds go on until one case is left beside the
            // player's own.
            while (DialogBox.caseOrder.length > 1) {
                openRound();
                toChoiceMenu();
                decide(false);
            }
        }
        assertEquals(43, ScreenManager.currentScreen);
        assertFalse(DialogBox.dealAccepted);
        int lastNumber = DialogBox.caseNumbers[0];
        int ownNumber = DialogBox.playerCase + 1;
        int lastValue = DialogBox.caseOrder[0];
        // FIRE takes the swap, and the last case's label and value change places with the
        // player's, checked against the values saved just before.
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(5, 5);
        assertTrue(DialogBox.swapped);
        assertEquals(lastNumber, DialogBox.playerCase + 1);
        assertEquals(ownNumber, DialogBox.caseNumbers[0]);
        assertEquals(lastValue, DialogBox.selectedCase);
        // Expected banker confidence for the game: 5 more if the last offer beat the value in the
        // player's final case, else 3 less, e.g. 50 becomes 55 or 47.
        int confidence = DialogBox.bankerConfidence
                + (DialogBox.currentOffer > DialogBox.caseValues[DialogBox.selectedCase] ? 5 : -3);
        // On screen 54 the field reads 50 while loadHistory brings back the changed value, so the
        // result was written to the stored history.
        GameHarness.pressUntil(54, GameHarness.FIRE, 30);
        assertEquals(50, DialogBox.bankerConfidence);
        ProfileStore.loadHistory();
        assertEquals(confidence, DialogBox.bankerConfidence);
        GameHarness.pressUntil(69, GameHarness.FIRE, 10);
    }

    @Test
    public void pauseMenuShowsTheBoardAndTheHistory() {
        singleGameToSelection();
        // Kept to show that visiting the pause menu's screens leaves the board as it was.
        int cases = DialogBox.caseOrder.length;
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.until(7, 5);
        assertTrue(GameHarness.shows("Resume"));
        // The pause menu keeps its choice between openings: one RIGHT reaches screen 44, one more
        // RIGHT next time reaches the history screen 8, and two LEFT presses go back to the entry
        // that resumes on screen 0.
        GameHarness.press(GameHarness.RIGHT);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(44, 5);
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.until(7, 5);
        GameHarness.press(GameHarness.RIGHT);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(8, 5);
        assertTrue(GameHarness.shows("PLAYER HISTORY"));
        // RIGHT turns from the player history page to the banker history page.
        GameHarness.press(GameHarness.RIGHT);
        assertTrue(GameHarness.shows(TextStrings.bankerHistoryTitle));
        GameHarness.press(GameHarness.SOFT_RIGHT);
        GameHarness.until(7, 5);
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.LEFT);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.until(0, 5);
        assertEquals(cases, DialogBox.caseOrder.length);
    }

    /**
     * Banker mode: the computer plays the first round.
     */
    static void bankerGameFirstRound() {
        // Hub entry 2 is banker mode; after screen 6 the computer contestant plays on its own, and
        // FIRE goes in only while screen 32 waits for it, until screen 18 or 400 frames.
        GameHarness.newGame(2);
        GameHarness.until(15, 5);
        GameHarness.pressUntil(6, GameHarness.FIRE, 400);
        for (int i = 0; i < 400 && ScreenManager.currentScreen != 18; i++) {
            if (ScreenManager.currentScreen == 32) {
                KeyInput.instance.keyPressed(GameHarness.FIRE);
            }
            GameHarness.frame();
        }
    }

    @Test
    public void computerContestantOpensARound() {
        bankerGameFirstRound();
        assertEquals(18, ScreenManager.currentScreen);
        // In banker mode the round's cases are opened with humanTurn false.
        assertFalse(DialogBox.humanTurn);
        assertEquals(16, DialogBox.caseOrder.length);
        assertEquals(2, DialogBox.bankerPhase);
    }

    @Test
    public void bankerTypesTheOfferOnTheKeypad() {
        bankerGameFirstRound();
        // Screen 53 is the keypad for the banker's offer; playerStats entry 11 is read before the
        // offer is made.
        GameHarness.pressUntil(53, GameHarness.FIRE, 200);
        int generosity = DialogBox.playerStats[11];
        // 3, then four zeros, typed as pence: 300.00
        GameHarness.press(GameHarness.RIGHT);
        GameHarness.press(GameHarness.RIGHT);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.DOWN);
        for (int i = 0; i < 4; i++) {
            GameHarness.press(GameHarness.FIRE);
        }
        assertTrue(GameHarness.shows("\u00a3300.00"));
        // DOWN then FIRE submits the typed 30000 pence; entry 11 rises by 10 when the typed amount
        // exceeds calcOffer's offer, else falls by 10.
        GameHarness.press(GameHarness.DOWN);
        GameHarness.press(GameHarness.FIRE);
        assertEquals(30000, DialogBox.currentOffer);
        assertEquals(generosity + (30000 > DialogBox.calcOffer() ? 10 : -10), DialogBox.playerStats[11]);
        // Screen 9 shows the same offer in whole pounds, £300.
        GameHarness.until(9, 5);
        assertTrue(GameHarness.shows("\u00a3300"));
    }

    /**
     * Starts a series game under a typed name: the contestant card, then the letters.
     */
    static void seriesGameAs(String name) {
        // Hub entry 0 starts a series; when screen 80 comes up, RIGHT then FIRE answers it before
        // the contestant card on screen 70.
        GameHarness.newGame(0);
        if (ScreenManager.currentScreen == 80) {
            GameHarness.press(GameHarness.RIGHT);
            GameHarness.press(GameHarness.FIRE);
        }
        GameHarness.pressUntil(70, GameHarness.FIRE, 20);
        GameHarness.press(GameHarness.FIRE);
        // Each letter is picked by pressing UP until letterIndex equals its offset from 'A', e.g.
        // 1 for B; FIRE confirms each letter but the last, and SOFT_LEFT confirms the last one and
        // ends the name.
        for (int i = 0; i < name.length(); i++) {
            while (GameScreens.letterIndex != name.charAt(i) - 'A') {
                GameHarness.press(GameHarness.UP);
            }
            GameHarness.press(i < name.length() - 1 ? GameHarness.FIRE : GameHarness.SOFT_LEFT);
        }
        GameHarness.until(15, 5);
    }

    @Test
    public void seriesStartsWithTheTypedName() {
        seriesGameAs("BOB");
        // The typed name is held in GameScreens and written to the profile store.
        assertEquals("BOB", GameScreens.enteredName);
        assertEquals("BOB", ProfileStore.readName());
        assertTrue(DialogBox.seriesMode);
        // The first series page puts the name in place of (hhhh).
        assertTrue(GameHarness.shows(TextStrings.seriesIntroPages[0].replace("(hhhh)", "BOB").substring(0, 20)));
        GameHarness.frames(25);
        GameHarness.pressUntil(17, GameHarness.FIRE, 200);
        assertFalse(DialogBox.humanTurn);
    }

    @Test
    public void computerContestantAsksThePlayerForAdvice() {
        seriesGameAs("ANN");
        GameHarness.frames(25);
        GameHarness.pressUntil(6, GameHarness.FIRE, 400);
        for (int i = 0; i < 400 && ScreenManager.currentScreen != 18; i++) {
            // FIRE goes in only while screen 32 or 28 waits for a key, until screen 18 or 400
            // frames.
            if (ScreenManager.currentScreen == 32 || ScreenManager.currentScreen == 28) {
                KeyInput.instance.keyPressed(GameHarness.FIRE);
            }
            GameHarness.frame();
        }
        GameHarness.pressUntil(39, GameHarness.FIRE, 200);
        // Read on screen 39, before the player's advice changes it.
        int confidence = DialogBox.bankerConfidence;
        assertTrue(GameHarness.shows("ANN"));
        GameHarness.press(GameHarness.FIRE);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.frames(2);
        assertTrue(GameHarness.shows("asking for your advice"));
        // UP sets adviceAgree; agreeing raises bankerConfidence by one, and zeroing the field
        // before loadHistory shows that the raised value was stored.
        GameHarness.press(GameHarness.UP);
        assertTrue(DialogBox.adviceAgree);
        GameHarness.press(GameHarness.FIRE);
        GameHarness.pressUntil(35, GameHarness.FIRE, 10);
        assertEquals(confidence + 1, DialogBox.bankerConfidence);
        DialogBox.bankerConfidence = 0;
        ProfileStore.loadHistory();
        assertEquals(confidence + 1, DialogBox.bankerConfidence);
    }
}
