/*
 * Checks the game's rules by setting the static fields of DialogBox, GameScreens, KeyInput and
 * ProfileStore directly, calling one rule, and asserting on the fields or drawn text it changes.
 * All the tests share one started game and its static state, so each test first sets every field
 * it reads, and a test that hides text boxes shows them again before it ends. The last two tests
 * drive whole frames through ScreenManager and GameHarness instead of calling a single method.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the game rests on: the offer, the board, the swap, money, placeholders, keys and slots.
 */
public class RulesTest {

    /**
     * Runs once before any test, so every test works on the same started game state.
     */
    @BeforeClass
    public static void start() throws Exception {
        GameHarness.start();
    }

    /**
     * Puts one entry for each index from 0 to 21 on the board, each entry holding its own index.
     */
    static int[] fullBoard() {
        int[] board = new int[22];
        for (int i = 0; i < 22; i++) {
            board[i] = i;
        }
        return board;
    }

    @Test
    public void offerFollowsTheCasesInPlayThePhaseAndTheConfidence() {
        DialogBox.caseOrder = fullBoard();
        DialogBox.selectedCase = -1;
        DialogBox.bankerPhase = 0;
        // With all 22 entries in phase 0 the offer is 770000. Confidence 50 takes 80000 off it,
        // and confidence 0 takes nothing off.
        assertEquals(770000, DialogBox.calcOffer());
        DialogBox.bankerConfidence = 50;
        assertEquals(690000, DialogBox.calcOfferDiscounted());
        // The discounted offer is also stored in currentOffer, which the money placeholder later
        // reads.
        assertEquals(690000, DialogBox.currentOffer);
        DialogBox.bankerConfidence = 0;
        assertEquals(770000, DialogBox.calcOfferDiscounted());
        // The player's own case counts: factors 1 and 50000 in phase 6.
        DialogBox.caseOrder = new int[] { 21 };
        DialogBox.selectedCase = 0;
        DialogBox.bankerPhase = 6;
        assertEquals(5900000, DialogBox.calcOffer());
        DialogBox.caseOrder = new int[] { 1 };
        DialogBox.bankerPhase = 7;
        assertEquals(4, DialogBox.calcOffer());
    }

    @Test
    public void removingACaseShortensBothBoardArrays() {
        DialogBox.caseOrder = new int[] { 4, 9, 2 };
        DialogBox.caseNumbers = new int[] { 5, 10, 3 };
        DialogBox.cursorIndex = 1;
        // The entry under the cursor is removed from both arrays at once, so case values and case
        // numbers stay in step.
        DialogBox.removeCaseFromBoard();
        assertArrayEquals(new int[] { 4, 2 }, DialogBox.caseOrder);
        assertArrayEquals(new int[] { 5, 3 }, DialogBox.caseNumbers);
        // The cursor is past the end of a two-entry board, and the assertions expect the last
        // entry to be removed.
        DialogBox.cursorIndex = 5;
        DialogBox.removeCaseFromBoard();
        assertArrayEquals(new int[] { 4 }, DialogBox.caseOrder);
        assertArrayEquals(new int[] { 5 }, DialogBox.caseNumbers);
    }

    @Test
    public void swapGivesThePlayersContestantThePlayersCase() {
        for (int i = 0; i < 22; i++) {
            DialogBox.caseMap[i] = i;
        }
        // Slot 3 holds contestant 7, so the swap has to find the player's contestant in that slot.
        DialogBox.caseMap[3] = 7;
        DialogBox.caseMap[7] = 3;
        GameScreens.contestantIndex = 7;
        DialogBox.selectedCase = 12;
        // On the computer's turn the swap changes nothing.
        DialogBox.humanTurn = false;
        DialogBox.swapCaseHolders();
        assertEquals(7, DialogBox.caseMap[3]);
        DialogBox.humanTurn = true;
        DialogBox.swapCaseHolders();
        // On the player's turn, slot 3 (which held contestant 7) takes the selected case 12, and
        // slot 12 takes contestant 7.
        assertEquals(12, DialogBox.caseMap[3]);
        assertEquals(7, DialogBox.caseMap[12]);
    }

    static String textBox(String line) {
        GameHarness.Screen g = new GameHarness.Screen();
        // Draws a single line on a fresh screen and returns only the text it produced.
        DialogBox.drawTextBox(g, new short[] { 0 }, new String[] { line });
        return g.text.toString().trim();
    }

    @Test
    public void moneyShowsPenceOrPounds() {
        DialogBox.textBoxHidden = false;
        int[] amounts = { 1, 100, 105, 150, 770000 };
        // Amounts are in pence. Below 100 the amount is shown in pence, whole pounds have no
        // decimals, and other amounts have two decimals: 105 becomes £1.05.
        String[] shown = { "1p", "\u00a31", "\u00a31.05", "\u00a31.50", "\u00a37700" };
        for (int i = 0; i < amounts.length; i++) {
            DialogBox.currentOffer = amounts[i];
            assertEquals(shown[i], textBox("(bo)"));
        }
        // The keypad always shows the pence.
        DialogBox.typedOffer = 100;
        GameHarness.Screen g = new GameHarness.Screen();
        DialogBox.drawOfferKeypad(g);
        assertTrue(g.text.toString().indexOf("\u00a31.00") != -1);
    }

    @Test
    public void placeholdersTakeNamesCaseNumberAndOffers() {
        DialogBox.textBoxHidden = false;
        GameScreens.enteredName = "ZOE";
        DialogBox.humanTurn = true;
        DialogBox.playerCase = 6;
        DialogBox.maxOffer = 150;
        DialogBox.playerName = TextStrings.contestantNames[5];
        // On the player's turn (xxxx) and (hhhh) both give the entered name. (n) adds one to
        // playerCase, so 6 shows as 7. (ho) shows maxOffer as money, and (pppp) shows playerName.
        assertEquals("ZOE ZOE 7 \u00a31.50 " + DialogBox.playerName, textBox("(xxxx) (hhhh) (n) (ho) (pppp)"));
        DialogBox.humanTurn = false;
        DialogBox.contestantIndex = 3;
        // On the computer's turn (xxxx) gives the name in the first column of contestantTable for
        // contestantIndex.
        assertEquals(TextStrings.contestantNames[GameScreens.contestantTable[3][0]], textBox("(xxxx)"));
        // (rrrr) picks a name each time it is drawn, so twenty draws check that it is always one
        // non-empty word and never the player's name.
        for (int i = 0; i < 20; i++) {
            String other = textBox("(rrrr)");
            assertNotEquals(DialogBox.playerName, other);
            assertTrue(other.indexOf(' ') == -1 && other.length() > 0);
        }
        // An empty line hides every later text box until the next game.
        assertEquals("", textBox(""));
        assertEquals("", textBox("(hhhh)"));
        // Shows text boxes again, so later tests are not affected by the hiding.
        DialogBox.textBoxHidden = false;
    }

    @Test
    public void keyPressCountsOnceUntilRead() {
        KeyInput.resetKeyState();
        int[] keys = { GameHarness.UP, GameHarness.FIRE, GameHarness.SOFT_LEFT, GameHarness.SOFT_RIGHT, GameHarness.CLEAR, '0', '5' };
        byte[] codes = { 0, 4, 5, 6, 7, 9, 14 };
        for (int i = 0; i < keys.length; i++) {
            KeyInput.instance.keyPressed(keys[i]);
            // A look with false leaves the press pending. The first look with true reports it and
            // clears it, so the second look with true fails.
            assertTrue(KeyInput.isPressed(codes[i], false));
            assertTrue(KeyInput.isPressed(codes[i], true));
            assertFalse(KeyInput.isPressed(codes[i], true));
        }
        KeyInput.instance.keyPressed(GameHarness.LEFT);
        // Resetting drops a press that has not been read yet, here LEFT under code 2.
        KeyInput.resetKeyState();
        assertFalse(KeyInput.isPressed((byte) 2, true));
    }

    @Test
    public void slotsKeepTheirNamesAndHistoriesApart() {
        ProfileStore.open();
        GameScreens.slotSelection = 2;
        // Slot 2 is given an empty name before slot 1 is filled, so the last assertion can show
        // that the two names are kept apart.
        ProfileStore.writeName("");
        assertEquals("", ProfileStore.readName());
        GameScreens.slotSelection = 1;
        ProfileStore.selectProfile("AMY");
        assertEquals("AMY", ProfileStore.readName());
        DialogBox.playerStats[0] = 9;
        DialogBox.bankerConfidence = 77;
        ProfileStore.saveHistory();
        GameScreens.slotSelection = 2;
        DialogBox.playerStats[0] = 0;
        DialogBox.bankerConfidence = 50;
        // Slot 2 is saved with other values, so each load below can only succeed by bringing back
        // its own copy: history gives 9 and 77, and the slot gives 0 and 50.
        ProfileStore.saveSlot();
        ProfileStore.loadHistory();
        assertEquals(9, DialogBox.playerStats[0]);
        assertEquals(77, DialogBox.bankerConfidence);
        ProfileStore.loadSlot();
        assertEquals(0, DialogBox.playerStats[0]);
        assertEquals(50, DialogBox.bankerConfidence);
        assertEquals("", ProfileStore.readName());
    }

    /**
     * The last choice of a game, case 7 (the top value) against case 15 (1p), taken with fire.
     */
    static void swapChoice(boolean human, boolean swap) {
        KeyInput.resetKeyState();
        DialogBox.humanTurn = human;
        // Case 21 and playerCase 6 are the player's. The only entry left on the board is case 0,
        // numbered 15.
        DialogBox.swapChoice = !swap;
        DialogBox.swapTimer = 30;
        DialogBox.selectedCase = 21;
        DialogBox.playerCase = 6;
        DialogBox.caseOrder = new int[] { 0 };
        DialogBox.caseNumbers = new int[] { 15 };
        KeyInput.instance.keyPressed(GameHarness.FIRE);
        DialogBox.updateSwapChoice();
    }

    @Test
    public void noSwapKeepsTheCaseAndAComputerSwapTakesTheLastOne() {
        swapChoice(true, false);
        assertEquals(21, DialogBox.selectedCase);
        assertEquals(6, DialogBox.playerCase);
        assertArrayEquals(new int[] { 15 }, DialogBox.caseNumbers);
        swapChoice(false, true);
        assertEquals(0, DialogBox.selectedCase);
        // After the exchange, the player's 0-based case becomes 14 (number 15 minus one). The
        // board takes case 21 and number 7 (playerCase 6 plus one).
        assertEquals(14, DialogBox.playerCase);
        assertArrayEquals(new int[] { 21 }, DialogBox.caseOrder);
        assertArrayEquals(new int[] { 7 }, DialogBox.caseNumbers);
    }

    /**
     * The computer's last pick of round 1 is the top value, with or without a deal taken.
     */
    static void computerEndsRoundOnTheTopCase(boolean dealt) {
        DialogBox.bankerMode = true;
        DialogBox.humanTurn = false;
        DialogBox.caseOrder = new int[] { 21, 21 };
        DialogBox.caseNumbers = new int[] { 1, 2 };
        DialogBox.selectedCase = 0;
        DialogBox.bankerPhase = 1;
        // Phase 1 and five choices made set up the last pick of the round. Both entries hold case
        // 21, so whichever one the computer picks is the top value.
        DialogBox.choiceCount = 5;
        DialogBox.computerCaseChosen = false;
        DialogBox.stageTicks = 0;
        DialogBox.topCaseGone = false;
        DialogBox.dealAccepted = dealt;
        ScreenManager.setScreen(6);
        GameHarness.until(6, 2);
        // At most 40 frames run, so if the game never reaches screen 18 or 32 the assertions fail
        // instead of the test hanging.
        for (int i = 0; i < 40 && ScreenManager.currentScreen != 18 && ScreenManager.currentScreen != 32; i++) {
            GameHarness.frame();
        }
    }

    @Test
    public void roundEndingOnTheTopCaseKeepsItsQuota() {
        computerEndsRoundOnTheTopCase(false);
        GameHarness.until(32, 1);
        GameHarness.pressToLeave(32, GameHarness.FIRE, 20);
        assertEquals(18, ScreenManager.currentScreen);
        // Leaving the announcement removes the picked entry and moves the banker from phase 1 to
        // 2.
        assertEquals(1, DialogBox.caseOrder.length);
        assertEquals(2, DialogBox.bankerPhase);
        // After a deal there is no announcement, and nothing is left waiting for one.
        computerEndsRoundOnTheTopCase(true);
        assertEquals(18, ScreenManager.currentScreen);
        assertFalse(DialogBox.roundEnded);
    }
}
