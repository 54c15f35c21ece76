/*
 * Runs a 22-case cash game on a 240x320 screen as a frame-driven state machine. update() calls the
 * update handler for ScreenManager.currentScreen, which reads keys, advances counters and picks
 * the next screen, and render() calls the matching draw handler. All state sits in public static
 * fields shared by both halves. Several draw handlers also move state on (cursor, intro step,
 * reveal grade), so update must run before render each frame. caseOrder holds the value indices
 * still on the board and caseNumbers their displayed numbers; removeCaseFromBoard shrinks both,
 * and the offer methods average offerFactors over them. startGame begins each session.
 */
import javax.microedition.lcdui.Graphics;

/*
 * DialogBox
 *
 * Game controller and state machine: handles all screen updates and rendering,
 * manages the banker logic, offer calculation and player decisions.
 */
public final class DialogBox {

    /**
     * Width that drawCaseOpen eases toward zero by a third plus one each frame (240, 159, 105,
     * ...). updateSelectCase and updateCaseReveal put it back to 240 before the next opening.
     */
    public static int boardWidth = 240;

    /**
     * Vertical offset of the reaction box in drawCaseOpen. It is set to 600 on the screen's first
     * frame and reduced by a quarter plus one per frame (600, 449, 336, 251, ...). The reaction is
     * drawn only once it reaches 0, about twenty frames later.
     */
    public static int bannerY = 120;

    /**
     * Frames spent on the selection screen since the last slide; updateSlide clears it. The
     * holder's panel and the first-round hints appear once it passes 3, and an automatic pick
     * opens a case only once it passes 10.
     */
    public static int idleTicks = 0;

    /**
     * Text offset that drawCaseAnimation raises by 20 per call, several dialogue draws set to -40
     * and updateSelectCase returns to 0.
     */
    public static int textOffset = 0;

    /**
     * Vertical offset of the holder panel on the selection screen. updateSlide sets it to 40 and
     * drawSelectCase takes 10 off per frame while it is positive, so the panel drops into place
     * over four frames.
     */
    public static int profileSlide = 40;

    /**
     * Tick counter for the side lights; drawSideLights advances blinkFrame once every 4 ticks
     * while animating.
     */
    public static int blinkTicks = 0;

    /**
     * Current lamp position of the side-light chase, 0 to 11; drawSideLights resets both counters
     * when it passes 11.
     */
    public static int blinkFrame = 0;

    /**
     * Countdown that times the holder's comment in drawCaseOpen. While screen 2 is shown and the
     * value is above 10, drawMessageBoxSized takes a tenth plus one off per call (50, 44, 39, 35,
     * 31, 27, 24, 21, 18, 16, 14, 12, 10), so the comment appears after twelve boxes. Other
     * dialogue draws set it straight to 10.
     */
    public static int commentDelay = 50;

    /**
     * Page of the host introduction, advanced by updateIntro on each press. Step 3 switches to the
     * call-wait screen, step 4 assigns the player's case and step 10 opens case selection.
     * drawIntro may also jump it past pages a mode does not show.
     */
    public static int introStep = 0;

    /**
     * Which of two HUD light sprites drawHud shows. It is toggled every 7th frame for poses 0 to 4
     * and held on for poses 5 and above.
     */
    public static boolean flashOn = false;

    /**
     * Once drawTextBox meets an empty line this stays true and hides every later drawTextBox text
     * until startGame or resetRound clears it.
     */
    public static boolean textBoxHidden = false;
    /**
     * Number of cases opened in each banker phase, indexed by bankerPhase; phase 0 is the setup
     * before the player's case is assigned. A first round of 5 and five rounds of 3 open 20 cases,
     * which with the player's own case leaves one of the 22 on the board.
     */
    public static final int[] roundCaseCounts = {0, 5, 3, 3, 3, 3, 3};
    /**
     * Displayed case number for each board position, kept parallel to caseOrder;
     * removeCaseFromBoard removes the same position from both arrays.
     */
    public static int[] caseNumbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22};
    /**
     * Reference to the original 1..22 numbering. removeCaseFromBoard always replaces caseNumbers
     * with a new array, so pointing caseNumbers back here at a new game restores the full
     * numbering.
     */
    public static int[] initialCaseNumbers = caseNumbers;

    /**
     * Prize of each value index in pence, ascending, so formatMoney shows index 0 as 1p and index
     * 21 as £250000. hoveredCase and selectedCase index this table. Many checks split it into a
     * lower half (below 11) and an upper half.
     */
    public static int[] caseValues = new int[]{1, 10, 50, 100, 500, 1000, 5000, 10000, 25000, 50000, 75000, 100000, 300000, 500000,
            1000000, 1500000, 2000000, 3500000, 5000000, 7500000, 10000000, 25000000};
    /**
     * Weight of each value index in the banker's offer, also ascending; calcOffer averages these
     * over the cases still in play rather than the prizes themselves.
     */
    public static int[] offerFactors = new int[]{1, 3, 70, 100, 200, 300, 700, 1000, 1500, 2200, 2700, 3100, 5400, 7000, 10000, 12200,
            14100, 18700, 22300, 27300, 31600, 50000};
    /**
     * Value indices of the cases still on the board, in board order. shuffleCaseOrder fills all 22
     * slots with a permutation of 0..21, and each removeCaseFromBoard returns a copy one shorter.
     */
    public static int[] caseOrder = new int[22];
    /**
     * For each value index, the contestant index holding that case; it picks the portrait shown
     * when a case is hovered or opened.
     */
    public static int[] caseMap = new int[22];
    /**
     * Round counter: 0 until the player's case is assigned, then raised by one after each round's
     * quota of cases. It selects the calcOffer discount and the roundCaseCounts quota.
     * updateNoDeal treats 7 as the end of all rounds.
     */
    public static int bankerPhase = 0;
    /**
     * Value index of the player's own case, or -1 before it is assigned; the offer methods include
     * it in their average.
     */
    public static int selectedCase = -1;
    /**
     * Zero-based displayed number of the player's case, or -1 before assignment; the HUD and the
     * (n) placeholder show playerCase + 1.
     */
    public static int playerCase;
    /**
     * Value index of the case currently being opened; the sounds, reactions, overlays and round
     * tallies read it.
     */
    public static int hoveredCase;
    /**
     * Position in caseOrder and caseNumbers that the selection, opening and removal code works on.
     */
    public static int cursorIndex;
    /**
     * Direction of the current slide; true moves the cursor up by one when the slide finishes.
     */
    public static boolean slideRight;
    /**
     * These four values are set by updateSlideStage and passed as offsetX, offsetY, depthX and depthY
     * to drawCaseAnimation.
     */
    public static int sliderTarget = 80;
    public static int slideStart = 0;
    public static int slideLength = 0;
    public static int slideStep = 0;
    /**
     * Slide frame counter: updateSlide raises it and drawSlide finishes the slide at 2.
     * updateCaseOpen reuses it as a two-frame timer for stepping openGrade.
     */
    public static int animStage = 0;
    /**
     * Frame counter shared by several screens: the reveal delay, the computer's pick timing and
     * the name roll in drawCallWait.
     */
    public static int stageTicks = 0;
    /**
     * Cases opened in the current round; compared with roundCaseCounts[bankerPhase] to end the
     * round.
     */
    public static int choiceCount = 0;
    /**
     * HUD mode read by drawHud. Poses 0 to 4 flash the lights and pick a face sprite at random, 5
     * shows the phone layout, and 6 and above a steady look.
     */
    public static int pose = 0;
    /**
     * Offer on the table in pence, written by calcOfferDiscounted or by the keypad when the player
     * is the banker.
     */
    public static int currentOffer;
    /**
     * Highest offer seen this game, raised on the first frame of each deal decision; the (ho)
     * placeholder and the no-deal result use it.
     */
    public static int maxOffer = 0;
    /**
     * Games finished in the current series; updateCallWait makes the player the contestant
     * whenever it is above zero.
     */
    public static int gamesPlayed = 0;
    /**
     * Series mode, set from menu selection 0; it enables stat tracking, the own-case screen and
     * the return-game intro.
     */
    public static boolean seriesMode = false;
    /**
     * Banker mode, set from menu selection 2: the player types the offers and the computer plays
     * the cases.
     */
    public static boolean bankerMode = false;
    /**
     * True while the player, not the computer, is the contestant.
     */
    public static boolean humanTurn = true;
    /**
     * True once the automatic pick in updateSelectCase has chosen randomTarget, the board position
     * it will open; cleared when that case opens.
     */
    public static boolean targetPicked = false;
    public static int randomTarget;
    /**
     * Frame counter of the automatic pick, cleared after each step it takes.
     */
    public static int idleCounter = 0;
    /**
     * Set once selection has been handed to updateComputerPick; it stops the automatic pick path
     * until the next reset.
     */
    public static boolean forcedPick = false;
    /**
     * Two-step flag for updateComputerPick: false means a new case is chosen on the next frame,
     * true means the chosen case is being opened.
     */
    public static boolean computerCaseChosen = false;
    /**
     * drawCaseReveal draws the board from the first frame when this equals 3.
     */
    public static int replyTimer = 0;

    /**
     * True once the contestant has taken a deal; it reverses the sounds, overlays and lines used
     * for later openings.
     */
    public static boolean dealAccepted;

    /**
     * Row of GameScreens.contestantTable for the current contestant; updateProfile sets it to the
     * player's own row when humanTurn is set.
     */
    public static int contestantIndex = 0;

    /**
     * When set, drawCaseReveal draws the board from the first frame.
     */
    public static boolean skipIntro = false;

    /**
     * Horizontal offset of the case being opened in drawCases. It grows by 10 per frame during the
     * reveal and pushes the case out of its column.
     */
    public static int caseShake = 0;

    /**
     * Reveal grade passed to drawCaseSlots while a case opens. It climbs from 1 to 4, and the
     * value shows from 3.
     */
    public static int openGrade = 1;

    /**
     * Highlighted key on the offer keypad: 0 to 8 append digits 1 to 9, 10 appends a zero, 11
     * clears and 13 confirms.
     */
    public static int menuIndex = 0;

    /**
     * Offer being typed on the keypad in pence; updateOfferKeypad never lets it pass 25000000.
     */
    public static int typedOffer = 0;

    /**
     * Set when the keypad offer is confirmed; updateBankerKeypad then moves on to the offer
     * screen.
     */
    public static boolean offerConfirmed = false;
    /**
     * Percentage from 0 to 100 that lowers calcOfferDiscounted by a fifth of its value in percent,
     * so 50 takes 10% off. Deal choices, results and advice answers move it.
     */
    public static int bankerConfidence = 50;
    /**
     * Frame counter of the final reveal.
     */
    public static int animTick = 0;

    /**
     * Twelve byte counters persisted through ProfileStore and shown on the history screen: indices
     * 0 to 8 on page one, 9 and 10 on page two, and 11 as the offer-generosity bar.
     */
    public static byte[] playerStats = new byte[12];

    /**
     * Page of the history screen, 0 or 1.
     */
    public static int historyPage = 0;

    /**
     * Set to -1 on entry to the selection and opening screens and by the resets.
     */
    public static int lastCase;
    /**
     * Confetti particle positions, 200 each, drawn from randomInt(640) for y and randomInt(240)
     * for x by resetRound; drawFinalReveal adds confettiY to every y.
     */
    public static final int[] sparkleY = new int[200];
    public static final int[] sparkleX = new int[200];

    /**
     * True when the contestant took the final swap.
     */
    public static boolean swapped = false;

    /**
     * True once the swap screen has been shown this game; drawFinalReveal uses it to choose
     * between the kept and swapped result lines.
     */
    public static boolean swapScreenActive = false;

    /**
     * Sprites for the case row as drawCaseSlots uses them: index 0 is drawn under every centre
     * case, 1 to 4 are the reveal grades, 5 marks the neighbours one step away and 6 those two
     * steps away.
     */
    public final static byte[] caseRowFrames = new byte[]{37, 38, 39, 40, 41, 42, 43};

    /**
     * Board sprite for each value index, used by drawCases.
     */
    public final static byte[] caseFrames = new byte[]{44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63,
            64, 65};

    /**
     * Value label sprite for each value index, drawn over an opened case.
     */
    public final static byte[] valueFrames = new byte[]{71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92};

    /**
     * Large digit sprites 0 to 9 for the centre case number.
     */
    public final static byte[] caseNumberFrames = new byte[]{97, 98, 99, 100, 101, 102, 103, 104, 105, 106};

    /**
     * Digit sprites 0 to 9 for the HUD and the near neighbours.
     */
    public final static byte[] digitFrames = new byte[]{107, 108, 109, 110, 111, 112, 113, 114, 115, 116};

    /**
     * Smaller digit sprites 0 to 9 for the far neighbours.
     */
    public final static byte[] smallDigitFrames = new byte[]{117, 118, 119, 120, 121, 122, 123, 124, 125, 126};

    /**
     * Name of the last contestant, captured before resetRound clears contestantIndex. It fills
     * (pppp) and is excluded from (rrrr).
     */
    public static String playerName = "";

    /**
     * One holder comment per value index, picked by resetRound and shown by drawCaseOpen while no
     * deal has been taken.
     */
    public static String caseComment0 = "";
    public static String caseComment1 = "";
    public static String caseComment2 = "";
    public static String caseComment3 = "";
    public static String caseComment4 = "";
    public static String caseComment5 = "";
    public static String caseComment6 = "";
    public static String caseComment7 = "";
    public static String caseComment8 = "";
    public static String caseComment9 = "";
    public static String caseComment10 = "";
    public static String caseComment11 = "";
    public static String caseComment12 = "";
    public static String caseComment13 = "";
    public static String caseComment14 = "";
    public static String caseComment15 = "";
    public static String caseComment16 = "";
    public static String caseComment17 = "";
    public static String caseComment18 = "";
    public static String caseComment19 = "";
    public static String caseComment20 = "";
    public static String caseComment21 = "";
    /**
     * Reaction line per value index, shown in the bottom box of drawCaseOpen after a press; in the
     * first round indices 0 and 21 use special lines instead.
     */
    public static String caseReaction0 = "";
    public static String caseReaction1 = "";
    public static String caseReaction2 = "";
    public static String caseReaction3 = "";
    public static String caseReaction4 = "";
    public static String caseReaction5 = "";
    public static String caseReaction6 = "";
    public static String caseReaction7 = "";
    public static String caseReaction8 = "";
    public static String caseReaction9 = "";
    public static String caseReaction10 = "";
    public static String caseReaction11 = "";
    public static String caseReaction12 = "";
    public static String caseReaction13 = "";
    public static String caseReaction14 = "";
    public static String caseReaction15 = "";
    public static String caseReaction16 = "";
    public static String caseReaction17 = "";
    public static String caseReaction18 = "";
    public static String caseReaction19 = "";
    public static String caseReaction20 = "";
    public static String caseReaction21 = "";
    /**
     * Comment per value index used in place of caseComment once a deal has been taken, and by the
     * own-case reveal after a deal.
     */
    public static String dealtComment0 = "";
    public static String dealtComment1 = "";
    public static String dealtComment2 = "";
    public static String dealtComment3 = "";
    public static String dealtComment4 = "";
    public static String dealtComment5 = "";
    public static String dealtComment6 = "";
    public static String dealtComment7 = "";
    public static String dealtComment8 = "";
    public static String dealtComment9 = "";
    public static String dealtComment10 = "";
    public static String dealtComment11 = "";
    public static String dealtComment12 = "";
    public static String dealtComment13 = "";
    public static String dealtComment14 = "";
    public static String dealtComment15 = "";
    public static String dealtComment16 = "";
    public static String dealtComment17 = "";
    public static String dealtComment18 = "";
    public static String dealtComment19 = "";
    public static String dealtComment20 = "";
    public static String dealtComment21 = "";
    /**
     * Reaction per value index used in place of caseReaction once a deal has been taken.
     */
    public static String dealtReaction0 = "";
    public static String dealtReaction1 = "";
    public static String dealtReaction2 = "";
    public static String dealtReaction3 = "";
    public static String dealtReaction4 = "";
    public static String dealtReaction5 = "";
    public static String dealtReaction6 = "";
    public static String dealtReaction7 = "";
    public static String dealtReaction8 = "";
    public static String dealtReaction9 = "";
    public static String dealtReaction10 = "";
    public static String dealtReaction11 = "";
    public static String dealtReaction12 = "";
    public static String dealtReaction13 = "";
    public static String dealtReaction14 = "";
    public static String dealtReaction15 = "";
    public static String dealtReaction16 = "";
    public static String dealtReaction17 = "";
    public static String dealtReaction18 = "";
    public static String dealtReaction19 = "";
    public static String dealtReaction20 = "";
    public static String dealtReaction21 = "";
    /**
     * Host lines for intro steps 3, 4, 5, 8 and 9, drawn afresh each game.
     */
    public static String introLine3 = "";
    public static String introLine4 = "";
    public static String introLine5 = "";
    public static String introLine8 = "";
    public static String introLine9 = "";
    /**
     * Text of the final offer screen, shown when a deal leaves cases on the board.
     */
    public static String finalOfferText = "";
    /**
     * Round summary lines. drawRoundSummary chooses among them by whether a deal was taken,
     * whether the offer beat the plain calculation, and which halves of the board were opened.
     */
    public static String summaryDealtLow = "";
    public static String summaryDealtHigh = "";
    public static String summaryLow = "";
    public static String summaryHigh = "";
    public static String summaryDealtNoLower = "";
    public static String summaryDealtNoUpper = "";
    public static String summaryNoLower = "";
    public static String summaryNoUpper = "";
    public static String summaryTopGone = "";
    /**
     * Contestant's remark before the deal decision.
     */
    public static String contestantTalk = "";
    public static String pastOffersText = "";
    public static String ownCaseIntro = "";
    public static String adviceAsk = "";
    public static String adviceYes = "";
    public static String adviceNo = "";
    /**
     * Contestant who gives or asks for advice. It is drawn at class load and redrawn until it
     * differs from the player's contestant index.
     */
    public static int adviceContestant = KeyInput.randomInt(21);
    public static String adviceThanks = "";
    public static String roundEndBanker = "";
    public static String phoneCall0 = "";
    public static String phoneCall1 = "";
    public static String phoneCall2 = "";
    public static String topCaseGone0 = "";
    public static String topCaseGone1 = "";
    public static String topCaseGone2 = "";
    public static String bankerOfferLine = "";
    public static String dealPrompt = "";
    public static String dealtStatus = "";
    public static String swapPrompt = "";
    public static String ownCaseReaction = "";
    public static String revealIntro = "";
    public static String revealOpening = "";
    public static String revealIntroDealt = "";
    public static String resultBetter = "";
    public static String resultWorse = "";
    public static String resultWorseBanker = "";
    public static String resultBetterBanker = "";
    public static String firstRoundLowest = "";
    public static String firstRoundHighest = "";
    public static String returnIntro0 = "";
    public static String returnIntro1 = "";
    public static String returnIntro2 = "";
    public static String noDealText = "";
    public static String returnIntro3 = "";
    public static String menuPrompt = "";
    /**
     * Summary lines for one, two or three values above 16 opened in the first round, and for a
     * first round that opened no upper-half case.
     */
    public static String bigCasesGone1 = "";
    public static String bigCasesGone2 = "";
    public static String bigCasesGone3 = "";
    public static String noUpperCasesGone = "";
    /**
     * Closing line of the game-end screen.
     */
    public static String endMessage = "";

    /**
     * Scroll position of the board background, 0 to 158. drawCases places two copies 158 pixels
     * apart so the image repeats without a gap.
     */
    public static int scrollOffset = 0;

    /**
     * Gate for drawIntro; updateIntro sets it each frame and clears it when leaving for another
     * screen.
     */
    public static boolean introVisible = true;

    /**
     * Gate for drawSlide; set by updateSlide and cleared when the slide finishes.
     */
    public static boolean slideVisible = false;

    /**
     * Frames of ringing before the call is answered: 20 plus a random amount from randomInt(22).
     */
    public static int callDelay;

    /**
     * Frames rung so far on the call-wait screen.
     */
    public static int callTicks = 0;

    /**
     * Set when the final reveal is reached with cases still on the board; cleared when the next
     * call-wait screen starts.
     */
    public static boolean finalOfferPending = false;

    /**
     * True until drawFinalReveal has chosen the result line for this game.
     */
    public static boolean resultPending = true;

    /**
     * Last six offers in pence, oldest first; zero marks an empty slot.
     */
    public static int[] pastOffers = new int[]{0, 0, 0, 0, 0, 0};

    /**
     * Number of filled pastOffers slots, up to 6.
     */
    public static int pastOfferCount = 0;

    /**
     * 1 makes drawIntro use the return-game lines for the next series game.
     */
    public static int alternateIntro = 0;

    /**
     * Page of the final reveal, 0 to 4; updateFinalReveal scores the game when it reaches 5.
     */
    public static int dealStage = 0;

    /**
     * Screen the pause menu resumes.
     */
    public static int returnScreen = 0;

    /**
     * True while a submenu of the pause menu is open, so returnScreen keeps the screen from before
     * the pause.
     */
    public static boolean menuOpen = false;

    /**
     * Gate for drawSelectCase, cleared whenever selection hands over to another screen.
     */
    public static boolean selectVisible = false;

    /**
     * Frames since the last intro page change.
     */
    public static int introCounter = 0;

    /**
     * True while the reaction box of an opened case is showing; the next press then moves on to
     * the reveal.
     */
    public static boolean messageShown = false;

    /**
     * Frames the host has been talking in the phone call; the mouth moves for the first 40.
     */
    public static int talkTicks = 0;

    /**
     * Result text chosen once per game by drawFinalReveal.
     */
    public static String resultLine = "";

    /**
     * True when the outcome favours the player's side: a better deal or case for a contestant, the
     * reverse for the banker.
     */
    public static boolean resultImproved = false;

    /**
     * Vertical offset of the confetti: -300 at the start of the reveal, then raised by 10 per
     * frame while it falls.
     */
    public static int confettiY = 1000;

    /**
     * Shift of the six-sprite confetti cycle, one step per falling frame.
     */
    public static int confettiPhase = 0;

    /**
     * Gate for drawFinalReveal, true only while the last case is being revealed.
     */
    public static boolean finalRevealOpen = false;

    /**
     * Item of the pause menu, 0 to 5.
     */
    public static int pauseMenuIndex = 0;

    /**
     * Page of the mode introduction.
     */
    public static int introPage = 0;

    /**
     * Gate for drawIntroPages.
     */
    public static boolean introPagesOpen = false;

    /**
     * Frames on the current intro page; the banker's mouth moves for the first 40.
     */
    public static int introPageTicks = 0;

    /**
     * Slide-in distance of the banker on the intro pages, 0 to 240.
     */
    public static int panelSlide = 0;

    /**
     * Cases above index 16 opened this round.
     */
    public static int veryHighCount = 0;

    /**
     * Upper-half cases (index 11 and up) opened this round.
     */
    public static int upperCaseCount = 0;

    /**
     * Lower-half cases (below 11) opened this round.
     */
    public static int lowerCaseCount = 0;

    /**
     * True once the top value (index 21) has been opened, so its announcement is shown only once.
     */
    public static boolean topCaseGone = false;

    /**
     * Gate for drawRoundSummary; summaryStep is its page.
     */
    public static boolean summaryOpen = false;

    public static int summaryStep = 0;

    /**
     * Gate shared by drawPastOffers and drawDealtStatus; pastOffersStep and pastOffersTicks are
     * their counters.
     */
    public static boolean pastOffersOpen = false;

    public static int pastOffersStep = 0;

    public static int pastOffersTicks = 0;

    /**
     * True once the player's contestant has opened a case this game, so the own-case screen
     * appears at most once.
     */
    public static boolean ownCaseShown = false;

    /**
     * Gate for drawOwnCase; ownCaseStep is its page.
     */
    public static boolean ownCaseOpen = false;

    public static int ownCaseStep = 0;

    /**
     * Reveal grade 1 to 4 passed to drawCaseSelect and drawCaseSlots; each drawn frame of a reveal
     * page raises it by one.
     */
    public static int revealGrade = 1;

    /**
     * Own-case result lines for value indices 0-4, 5-10, 11-16 and 17-21.
     */
    public static String ownCaseBand0 = "";
    public static String ownCaseBand1 = "";
    public static String ownCaseBand2 = "";
    public static String ownCaseBand3 = "";

    /**
     * Page of the advice screens; adviceOpen gates drawAdvice.
     */
    public static int adviceStep = 0;

    public static boolean adviceOpen = false;

    /**
     * Yes or no reply chosen once when the advice screen starts.
     */
    public static String adviceReply = "";

    /**
     * Page of the top-value screens; topCaseOpen gates drawTopCaseGone.
     */
    public static int topCaseStep = 0;

    public static boolean topCaseOpen = false;

    /**
     * Set when the case that ends a computer round is the top value, so updateTopCaseGone finishes
     * the round after its announcement.
     */
    public static boolean roundEnded = false;

    /**
     * Page of the offer announcement; offerOpen gates drawBankerOffer.
     */
    public static int offerStep = 0;

    public static boolean offerOpen = false;

    /**
     * Set by the first press on the final offer screen; the second press resumes play.
     */
    public static boolean resultAcknowledged = false;

    /**
     * Item of the Board / Advice / Ready menu, 0 to 2.
     */
    public static int choiceIndex = 0;

    /**
     * Reply the player highlights when asked for advice: true for the yes line.
     */
    public static boolean adviceAgree = false;

    /**
     * Highlighted deal option: true for DEAL.
     */
    public static boolean dealChoice = false;

    /**
     * Frames on the deal screen; the computer decides at 15 and commits after 30.
     */
    public static int dealTimer = 0;

    /**
     * Frames since the phone call started; it drives the pickup animation.
     */
    public static int phoneTicks = 0;

    /**
     * Page of the phone call, 0 to 2.
     */
    public static int phoneStep = 0;

    /**
     * Highlighted swap option: true for NO SWAP, as drawSwapChoice shows it.
     */
    public static boolean swapChoice = false;

    /**
     * Frames on the swap screen; the computer decides at 15 and commits after 30.
     */
    public static int swapTimer = 0;

    /**
     * Highlighted quit option: true for Yes.
     */
    public static boolean quitChoice = false;

    /**
     * Frames the host has talked on the no-deal screen; noDealOpen gates drawNoDeal.
     */
    public static int noDealTicks = 0;

    public static boolean noDealOpen = false;

    /**
     * Page of the help screen.
     */
    public static int helpPage = 0;

    /**
     * Item on the settings, sound and vibration screens; each screen reads it in its own way.
     */
    public static int settingsIndex = 0;

    /**
     * True while the banker keypad screen shows the board instead.
     */
    public static boolean keypadBoardView = false;

    /**
     * Resets the case game state for a new round.
     */
    private static void resetRound() {
        // Draws a fresh line for every dialogue slot so each game reads differently. startGame
        // calls this after the board is shuffled, and updateFinalReveal calls it before the next
        // game or the end screen.
        finalOfferPending = false;
        endMessage = TextStrings.pickRandom(TextStrings.endMessages);
        menuOpen = false;
        returnScreen = 0;
        noUpperCasesGone = TextStrings.pickRandom(TextStrings.noUpperCasesGoneLines);
        bigCasesGone3 = TextStrings.pickRandom(TextStrings.bigCasesGone3Lines);
        bigCasesGone2 = TextStrings.pickRandom(TextStrings.bigCasesGone2Lines);
        bigCasesGone1 = TextStrings.pickRandom(TextStrings.bigCasesGone1Lines);
        menuPrompt = TextStrings.pickRandom(TextStrings.menuPromptLines);
        returnIntro3 = TextStrings.pickRandom(TextStrings.returnIntro3Lines);
        noDealText = TextStrings.pickRandom(TextStrings.noDealLines);
        returnIntro0 = TextStrings.pickRandom(TextStrings.returnIntro0Lines);
        returnIntro1 = TextStrings.pickRandom(TextStrings.returnIntro1Lines);
        returnIntro2 = TextStrings.pickRandom(TextStrings.returnIntro2Lines);
        firstRoundLowest = TextStrings.pickRandom(TextStrings.firstRoundLowestLines);
        firstRoundHighest = TextStrings.pickRandom(TextStrings.firstRoundHighestLines);
        ownCaseBand0 = TextStrings.pickRandom(TextStrings.ownCaseBand0Lines);
        ownCaseBand1 = TextStrings.pickRandom(TextStrings.ownCaseBand1Lines);
        ownCaseBand2 = TextStrings.pickRandom(TextStrings.ownCaseBand2Lines);
        ownCaseBand3 = TextStrings.pickRandom(TextStrings.ownCaseBand3Lines);
        resultWorseBanker = TextStrings.pickRandom(TextStrings.resultWorseBankerLines);
        resultBetterBanker = TextStrings.pickRandom(TextStrings.resultBetterBankerLines);
        resultBetter = TextStrings.pickRandom(TextStrings.resultBetterLines);
        resultWorse = TextStrings.pickRandom(TextStrings.resultWorseLines);
        revealIntroDealt = TextStrings.pickRandom(TextStrings.revealIntroDealtLines);
        revealOpening = TextStrings.pickRandom(TextStrings.revealOpeningLines);
        revealIntro = TextStrings.pickRandom(TextStrings.revealIntroLines);
        ownCaseReaction = TextStrings.pickRandom(TextStrings.ownCaseReactionLines);
        swapPrompt = TextStrings.pickRandom(TextStrings.swapPromptLines);
        dealtStatus = TextStrings.pickRandom(TextStrings.dealtStatusLines);
        dealPrompt = TextStrings.pickRandom(TextStrings.dealPromptLines);
        // Computes the opening currentOffer from caseOrder, selectedCase and bankerPhase as they
        // stand, before the resets below; from startGame that is the full 22-case board in phase
        // 0.
        calcOfferDiscounted();
        maxOffer = 0;
        resultAcknowledged = false;
        panelSlide = 0;
        offerStep = 0;
        // Same effect as pickRandom, drawn through the index.
        int lineIndex = TextStrings.randomIndex(TextStrings.bankerOfferLines);
        bankerOfferLine = TextStrings.bankerOfferLines[lineIndex];
        topCaseGone0 = TextStrings.pickRandom(TextStrings.topCaseGone0Lines);
        topCaseGone1 = TextStrings.pickRandom(TextStrings.topCaseGone1Lines);
        topCaseGone2 = TextStrings.pickRandom(TextStrings.topCaseGone2Lines);
        phoneCall0 = TextStrings.pickRandom(TextStrings.phoneCall0Lines);
        phoneCall1 = TextStrings.pickRandom(TextStrings.phoneCall1Lines);
        phoneCall2 = TextStrings.pickRandom(TextStrings.phoneCall2Lines);
        roundEndBanker = TextStrings.pickRandom(TextStrings.roundEndBankerLines);
        adviceThanks = TextStrings.pickRandom(TextStrings.adviceThanksLines);
        adviceAsk = TextStrings.pickRandom(TextStrings.adviceAskLines);
        adviceYes = TextStrings.pickRandom(TextStrings.adviceYesLines);
        adviceNo = TextStrings.pickRandom(TextStrings.adviceNoLines);
        TextStrings.pickRandom(TextStrings.bankerQuipLines);
        ownCaseIntro = TextStrings.pickRandom(TextStrings.ownCaseIntroLines);
        ownCaseShown = false;
        contestantTalk = TextStrings.pickRandom(TextStrings.contestantTalkLines);
        pastOffersText = TextStrings.pickRandom(TextStrings.pastOffersLines);
        summaryTopGone = TextStrings.pickRandom(TextStrings.summaryTopGoneLines);
        summaryDealtNoLower = TextStrings.pickRandom(TextStrings.summaryDealtNoLowerLines);
        summaryDealtNoUpper = TextStrings.pickRandom(TextStrings.summaryDealtNoUpperLines);
        summaryNoLower = TextStrings.pickRandom(TextStrings.summaryNoLowerLines);
        summaryNoUpper = TextStrings.pickRandom(TextStrings.summaryNoUpperLines);
        summaryDealtLow = TextStrings.pickRandom(TextStrings.summaryDealtLowLines);
        summaryDealtHigh = TextStrings.pickRandom(TextStrings.summaryDealtHighLines);
        summaryLow = TextStrings.pickRandom(TextStrings.summaryLowLines);
        summaryHigh = TextStrings.pickRandom(TextStrings.summaryHighLines);
        fillPlaceholders(TextStrings.pickRandom(TextStrings.welcomeLines));
        confettiY = 1000;
        confettiPhase = 0;
        // Scatters the 200 confetti particles; confettiY, reset just above, offsets them all at
        // draw time.
        for (int i = 0; i < 200; i++) {
            sparkleY[i] = KeyInput.randomInt(640);
            sparkleX[i] = KeyInput.randomInt(240);
        }
        TextStrings.pickRandom(TextStrings.hostLines);
        finalOfferText = TextStrings.pickRandom(TextStrings.finalOfferLines);
        TextStrings.pickRandom(TextStrings.swapPromptLines);
        TextStrings.pickRandom(TextStrings.hostAsideLines);
        TextStrings.pickRandom(TextStrings.hostQuipLines);
        introLine3 = TextStrings.pickRandom(TextStrings.introLine3Lines);
        introLine4 = TextStrings.pickRandom(TextStrings.introLine4Lines);
        introLine5 = TextStrings.pickRandom(TextStrings.introLine5Lines);
        introLine8 = TextStrings.pickRandom(TextStrings.introLine8Lines);
        introLine9 = TextStrings.pickRandom(TextStrings.introLine9Lines);
        caseComment0 = TextStrings.pickRandom(TextStrings.caseComments0);
        caseComment1 = TextStrings.pickRandom(TextStrings.caseComments1);
        caseComment2 = TextStrings.pickRandom(TextStrings.caseComments2);
        caseComment3 = TextStrings.pickRandom(TextStrings.caseComments3);
        caseComment4 = TextStrings.pickRandom(TextStrings.caseComments4);
        caseComment5 = TextStrings.pickRandom(TextStrings.caseComments5);
        caseComment6 = TextStrings.pickRandom(TextStrings.caseComments6);
        caseComment7 = TextStrings.pickRandom(TextStrings.caseComments7);
        caseComment8 = TextStrings.pickRandom(TextStrings.caseComments8);
        caseComment9 = TextStrings.pickRandom(TextStrings.caseComments9);
        caseComment10 = TextStrings.pickRandom(TextStrings.caseComments10);
        caseComment11 = TextStrings.pickRandom(TextStrings.caseComments11);
        caseComment12 = TextStrings.pickRandom(TextStrings.caseComments12);
        caseComment13 = TextStrings.pickRandom(TextStrings.caseComments13);
        caseComment14 = TextStrings.pickRandom(TextStrings.caseComments14);
        caseComment15 = TextStrings.pickRandom(TextStrings.caseComments15);
        caseComment16 = TextStrings.pickRandom(TextStrings.caseComments16);
        caseComment17 = TextStrings.pickRandom(TextStrings.caseComments17);
        caseComment18 = TextStrings.pickRandom(TextStrings.caseComments18);
        caseComment19 = TextStrings.pickRandom(TextStrings.caseComments19);
        caseComment20 = TextStrings.pickRandom(TextStrings.caseComments20);
        caseComment21 = TextStrings.pickRandom(TextStrings.caseComments21);
        caseReaction0 = TextStrings.pickRandom(TextStrings.caseReactions0);
        caseReaction1 = TextStrings.pickRandom(TextStrings.caseReactions1);
        caseReaction2 = TextStrings.pickRandom(TextStrings.caseReactions2);
        caseReaction3 = TextStrings.pickRandom(TextStrings.caseReactions3);
        caseReaction4 = TextStrings.pickRandom(TextStrings.caseReactions4);
        caseReaction5 = TextStrings.pickRandom(TextStrings.caseReactions5);
        caseReaction6 = TextStrings.pickRandom(TextStrings.caseReactions6);
        caseReaction7 = TextStrings.pickRandom(TextStrings.caseReactions7);
        caseReaction8 = TextStrings.pickRandom(TextStrings.caseReactions8);
        caseReaction9 = TextStrings.pickRandom(TextStrings.caseReactions9);
        caseReaction10 = TextStrings.pickRandom(TextStrings.caseReactions10);
        caseReaction11 = TextStrings.pickRandom(TextStrings.caseReactions11);
        caseReaction12 = TextStrings.pickRandom(TextStrings.caseReactions12);
        caseReaction13 = TextStrings.pickRandom(TextStrings.caseReactions13);
        caseReaction14 = TextStrings.pickRandom(TextStrings.caseReactions14);
        caseReaction15 = TextStrings.pickRandom(TextStrings.caseReactions15);
        caseReaction16 = TextStrings.pickRandom(TextStrings.caseReactions16);
        caseReaction17 = TextStrings.pickRandom(TextStrings.caseReactions17);
        caseReaction18 = TextStrings.pickRandom(TextStrings.caseReactions18);
        caseReaction19 = TextStrings.pickRandom(TextStrings.caseReactions19);
        caseReaction20 = TextStrings.pickRandom(TextStrings.caseReactions20);
        caseReaction21 = TextStrings.pickRandom(TextStrings.caseReactions21);
        dealtComment0 = TextStrings.pickRandom(TextStrings.dealtComments0);
        dealtComment1 = TextStrings.pickRandom(TextStrings.dealtComments1);
        dealtComment2 = TextStrings.pickRandom(TextStrings.dealtComments2);
        dealtComment3 = TextStrings.pickRandom(TextStrings.dealtComments3);
        dealtComment4 = TextStrings.pickRandom(TextStrings.dealtComments4);
        dealtComment5 = TextStrings.pickRandom(TextStrings.dealtComments5);
        dealtComment6 = TextStrings.pickRandom(TextStrings.dealtComments6);
        dealtComment7 = TextStrings.pickRandom(TextStrings.dealtComments7);
        dealtComment8 = TextStrings.pickRandom(TextStrings.dealtComments8);
        dealtComment9 = TextStrings.pickRandom(TextStrings.dealtComments9);
        dealtComment10 = TextStrings.pickRandom(TextStrings.dealtComments10);
        dealtComment11 = TextStrings.pickRandom(TextStrings.dealtComments11);
        dealtComment12 = TextStrings.pickRandom(TextStrings.dealtComments12);
        dealtComment13 = TextStrings.pickRandom(TextStrings.dealtComments13);
        dealtComment14 = TextStrings.pickRandom(TextStrings.dealtComments14);
        dealtComment15 = TextStrings.pickRandom(TextStrings.dealtComments15);
        dealtComment16 = TextStrings.pickRandom(TextStrings.dealtComments16);
        dealtComment17 = TextStrings.pickRandom(TextStrings.dealtComments17);
        dealtComment18 = TextStrings.pickRandom(TextStrings.dealtComments18);
        dealtComment19 = TextStrings.pickRandom(TextStrings.dealtComments19);
        dealtComment20 = TextStrings.pickRandom(TextStrings.dealtComments20);
        dealtComment21 = TextStrings.pickRandom(TextStrings.dealtComments21);
        dealtReaction0 = TextStrings.pickRandom(TextStrings.dealtReactions0);
        dealtReaction1 = TextStrings.pickRandom(TextStrings.dealtReactions1);
        dealtReaction2 = TextStrings.pickRandom(TextStrings.dealtReactions2);
        dealtReaction3 = TextStrings.pickRandom(TextStrings.dealtReactions3);
        dealtReaction4 = TextStrings.pickRandom(TextStrings.dealtReactions4);
        dealtReaction5 = TextStrings.pickRandom(TextStrings.dealtReactions5);
        dealtReaction6 = TextStrings.pickRandom(TextStrings.dealtReactions6);
        dealtReaction7 = TextStrings.pickRandom(TextStrings.dealtReactions7);
        dealtReaction8 = TextStrings.pickRandom(TextStrings.dealtReactions8);
        dealtReaction9 = TextStrings.pickRandom(TextStrings.dealtReactions9);
        dealtReaction10 = TextStrings.pickRandom(TextStrings.dealtReactions10);
        dealtReaction11 = TextStrings.pickRandom(TextStrings.dealtReactions11);
        dealtReaction12 = TextStrings.pickRandom(TextStrings.dealtReactions12);
        dealtReaction13 = TextStrings.pickRandom(TextStrings.dealtReactions13);
        dealtReaction14 = TextStrings.pickRandom(TextStrings.dealtReactions14);
        dealtReaction15 = TextStrings.pickRandom(TextStrings.dealtReactions15);
        dealtReaction16 = TextStrings.pickRandom(TextStrings.dealtReactions16);
        dealtReaction17 = TextStrings.pickRandom(TextStrings.dealtReactions17);
        dealtReaction18 = TextStrings.pickRandom(TextStrings.dealtReactions18);
        dealtReaction19 = TextStrings.pickRandom(TextStrings.dealtReactions19);
        dealtReaction20 = TextStrings.pickRandom(TextStrings.dealtReactions20);
        dealtReaction21 = TextStrings.pickRandom(TextStrings.dealtReactions21);
        // Clears the per-round tallies and per-game flags.
        topCaseStep = 0;
        upperCaseCount = 0;
        lowerCaseCount = 0;
        topCaseGone = false;
        summaryStep = 0;
        pastOffersStep = 0;
        ownCaseStep = 0;
        adviceStep = 0;
        ownCaseStep = 0;
        introPage = 0;
        introPageTicks = 0;
        swapScreenActive = false;
        resultImproved = false;
        swapped = false;
        bankerPhase = 0;
        choiceCount = 0;
        stageTicks = 0;
        // A fresh 22-slot array is needed because removals have shortened caseOrder and
        // shuffleCaseOrder writes all 22 slots.
        caseOrder = new int[22];
        selectedCase = -1;
        playerCase = -1;
        shuffleCaseOrder();
        cursorIndex = 0;
        // Restores the full numbering to match the new board.
        caseNumbers = initialCaseNumbers;
        contestantIndex = 0;
        introStep = 0;
        dealAccepted = false;
        // Empties the past offers list.
        for (int i = 0; i < pastOffers.length; i++) {
            pastOffers[i] = 0;
        }
        pastOfferCount = 0;
        resultPending = true;
        bankerPhase = 0;
        sliderTarget = 80;
        slideStart = 0;
        slideLength = 0;
        slideStep = 0;
        animStage = 0;
        stageTicks = 0;
        choiceCount = 0;
        pose = 0;
        bankerMode = false;
        targetPicked = false;
        idleCounter = 0;
        forcedPick = false;
        computerCaseChosen = false;
        replyTimer = 0;
        contestantIndex = 0;
        caseShake = 0;
        openGrade = 1;
        menuIndex = 0;
        typedOffer = 0;
        offerConfirmed = false;
        bankerConfidence = 50;
        animTick = 0;
        historyPage = 0;
        // lastCase, selectedCase and playerCase return to -1, the 'not chosen' value that the
        // selection and intro code test for.
        lastCase = -1;
        bankerPhase = 0;
        idleTicks = 0;
        blinkTicks = 0;
        blinkFrame = 0;
        selectedCase = -1;
        textBoxHidden = false;
        callTicks = 0;
        // New ring length for the next call-wait screen.
        callDelay = KeyInput.randomInt(22) + 20;
    }

    /**
     * Formats a sterling pence value for display,
     * drops the pence fraction for whole pounds unless forced.
     */
    private static String formatMoney(int amount, boolean forcePence) {
        // Splits pence into whole pounds and a remainder: 150 gives 1 and 50, and 1 gives 0 and 1.
        int pounds = amount / 100;
        int pence = amount % 100;
        String result;
        // Below one pound only pence are shown: 1 becomes '1p' and 0 becomes '0p'.
        if (pounds <= 0) {
            result = "" + pence + "p";
        } else {
            result = "\u00a3" + pounds;
            // Pounds alone when the pence are zero, unless forced: 100 gives '£1', or '£1.00' when
            // forced. 105 gives '£1.05' after the single pence digit is padded.
            if (pence != 0 || forcePence) {
                String withPoint = result + ".";
                if (pence < 10) {
                    withPoint = withPoint + "0";
                }
                result = withPoint + pence;
            }
        }
        return result;
    }

    /**
     * Returns banker offer quality: 0 low, 1 meh, 2 okay, 3 good, 4 high.
     */
    private static int getOfferLevel() {
        // Grades currentOffer against the plain calcOffer figure in bands one fifth of that figure
        // wide.
        int target = calcOffer();
        int offer = currentOffer;
        // Example: target 10000 gives step 2000, so offers below 6000 grade 0, 6000-7999 grade 1,
        // 8000-12000 grade 2, 12001-14000 grade 3 and above 14000 grade 4. Targets below 5 give a
        // step of 0, so only 0 and 4 remain apart from an exact match.
        int step = target / 5;
        if (offer < target - step * 2) { return 0; }
        if (offer < target - step) { return 1; }
        if (offer > target + step * 2) { return 4; }
        if (offer > target + step) { return 3; }
        if (offer < target + step && offer > target - step) { return 2; }
        return 2;
    }

    /**
     * Sets the game loop to 20 frames per second.
     */
    public DialogBox() {
        ScreenManager.setTargetFps(20);
    }

    /**
     * Begins a new game session with the current contestant and mode.
     */
    public static final void startGame() {
        // The profile for the entered name is selected first so that loadHistory below reads that
        // player's stats.
        ProfileStore.selectProfile(GameScreens.enteredName);
        GameScreens.introDone = false;
        alternateIntro = 0;
        gamesPlayed = 0;
        for (int i = 0; i < pastOffers.length; i++) {
            pastOffers[i] = 0;
        }
        pastOfferCount = 0;
        caseNumbers = initialCaseNumbers;
        playerCase = -1;
        finalOfferPending = false;
        callDelay = KeyInput.randomInt(22) + 20;
        callTicks = 0;
        introStep = 0;
        caseOrder = new int[22];
        bankerPhase = 0;
        sliderTarget = 80;
        slideStart = 0;
        slideLength = 0;
        slideStep = 0;
        animStage = 0;
        stageTicks = 0;
        choiceCount = 0;
        pose = 0;
        gamesPlayed = 0;
        seriesMode = false;
        bankerMode = false;
        // Menu selection 0 is the series mode; selection 1 makes the player the contestant from
        // the start.
        if (GameScreens.hubSelection == 0) {
            seriesMode = true;
        }
        humanTurn = false;
        if (GameScreens.hubSelection == 1) {
            humanTurn = true;
        }
        targetPicked = false;
        idleCounter = 0;
        forcedPick = false;
        computerCaseChosen = false;
        replyTimer = 0;
        contestantIndex = 0;
        caseShake = 0;
        openGrade = 1;
        menuIndex = 0;
        typedOffer = 0;
        offerConfirmed = false;
        bankerConfidence = 50;
        animTick = 0;
        historyPage = 0;
        lastCase = -1;
        bankerPhase = 0;
        idleTicks = 0;
        blinkTicks = 0;
        blinkFrame = 0;
        selectedCase = -1;
        textBoxHidden = false;
        // Shuffles the fresh 22-slot caseOrder; resetRound below shuffles again and draws the
        // dialogue.
        shuffleCaseOrder();
        ProfileStore.loadHistory();
        cursorIndex = 0;
        // Opens the mode introduction and runs one update frame on it before resetRound picks the
        // game's lines.
        ScreenManager.setScreen(15);
        update();
        resetRound();
    }

    /**
     * Dispatches update to the active screen handler.
     */
    public static final void update() {
        // While KeyInput.ready is set the screen becomes 93, which has no case below, so no
        // handler runs this frame.
        if (KeyInput.ready) {
            ScreenManager.setScreen(93);
        }
        // Screen numbers without a case here get no handling from this class.
        switch (ScreenManager.currentScreen) {
            case 0:
                updateSelectCase();
                break;
            case 1:
                updateSlide();
                break;
            case 2:
                updateCaseOpen();
                break;
            case 3:
                updateCaseReveal();
                break;
            case 5:
                updateFinalReveal();
                break;
            case 6:
                updateComputerPick();
                break;
            case 7:
                updatePauseMenu();
                break;
            case 8:
                updatePlayerHistory();
                break;
            case 9:
                updatePastOffers();
                break;
            case 15:
                updateIntroPages();
                break;
            case 17:
                updateProfile();
                break;
            case 18:
                updateRoundSummary();
                break;
            case 21:
                updateIntro();
                break;
            case 22:
                updateCallWait();
                break;
            case 28:
                updateOwnCase();
                break;
            case 29:
                updateAdvice();
                break;
            case 32:
                updateTopCaseGone();
                break;
            case 33:
                updateBankerOffer();
                break;
            case 34:
                updateFinalOffer();
                break;
            case 35:
                updateContestantTalk();
                break;
            case 36:
                updateChoiceMenu();
                break;
            case 37:
                updateDealDecision();
                break;
            case 38:
                updateBoard();
                break;
            case 39:
                updateAdviceRequest();
                break;
            case 40:
                updatePhoneRing();
                break;
            case 41:
                updatePhoneCall();
                break;
            case 42:
                updateDealtStatus();
                break;
            case 43:
                updateSwapChoice();
                break;
            case 44:
                updateBoardView();
                break;
            case 45:
                updateNoDeal();
                break;
            case 46:
                updateQuitConfirm();
                break;
            case 47:
                updateHelp();
                break;
            case 48:
                updateSettings();
                break;
            case 49:
                updateSoundSetting();
                break;
            case 50:
                updateVibrateSetting();
                break;
            case 51:
                updateBankerPhoneRing();
                break;
            case 52:
                updateBankerPhoneCall();
                break;
            case 53:
                updateBankerKeypad();
                break;
            case 54:
                updateGameEnd();
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches draw to the active screen handler.
     */
    public static final void render(Graphics g) {
        // Draw side of the same screen numbers. Screen 6 has no draw method of its own and shows
        // the board grid with hints.
        switch (ScreenManager.currentScreen) {
            case 0:
                drawSelectCase(g);
                break;
            case 1:
                drawSlide(g);
                break;
            case 2:
                drawCaseOpen(g);
                break;
            case 3:
                drawCaseReveal(g);
                break;
            case 5:
                drawFinalReveal(g);
                break;
            case 6:
                drawCases(g);
                ScreenManager.drawHints(12, 13);
                break;
            case 7:
                drawPauseMenu(g);
                break;
            case 8:
                drawPlayerHistory(g);
                break;
            case 9:
                drawPastOffers(g);
                break;
            case 15:
                drawIntroPages(g);
                break;
            case 17:
                drawProfile(g);
                break;
            case 18:
                drawRoundSummary(g);
                break;
            case 21:
                drawIntro(g);
                break;
            case 22:
                drawCallWait(g);
                break;
            case 28:
                drawOwnCase(g);
                break;
            case 29:
                drawAdvice(g);
                break;
            case 32:
                drawTopCaseGone(g);
                break;
            case 33:
                drawBankerOffer(g);
                break;
            case 34:
                drawFinalOffer(g);
                break;
            case 35:
                drawContestantTalk(g);
                break;
            case 36:
                drawChoiceMenu(g);
                break;
            case 37:
                drawDealDecision(g);
                break;
            case 38:
                drawBoard(g);
                break;
            case 39:
                drawAdviceRequest(g);
                break;
            case 40:
                drawPhoneRing(g);
                break;
            case 41:
                drawPhoneCall(g);
                break;
            case 42:
                drawDealtStatus(g);
                break;
            case 43:
                drawSwapChoice(g);
                break;
            case 44:
                drawBoardView(g);
                break;
            case 45:
                drawNoDeal(g);
                break;
            case 46:
                drawQuitConfirm(g);
                break;
            case 47:
                drawHelp(g);
                break;
            case 48:
                drawSettings(g);
                break;
            case 49:
                drawSoundSetting(g);
                break;
            case 50:
                drawVibrateSetting(g);
                break;
            case 51:
                drawBankerPhoneRing(g);
                break;
            case 52:
                drawBankerPhoneCall(g);
                break;
            case 53:
                drawBankerKeypad(g);
                break;
            case 54:
                drawGameEnd(g);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the studio background with the banker and HUD.
     */
    public static final void renderBackground(Graphics g) {
        GameScreens.drawFrame(g, false);
        // Host sprites at a fixed position; pose 6 then gives drawHud its steady layout.
        SpriteDrawer.drawSprite(206, 155, 90, 0, 0);
        SpriteDrawer.drawSprite(207, 155, 90, 0, 0);
        pose = 6;
        drawHud(g);
    }

    /**
     * Draws on screen case HUD box.
     */
    public static final void drawHud(Graphics g) {
        // Poses 0 to 4 flip the light every seventh frame; poses 5 and up hold it on.
        if (pose >= 0 && pose < 5) {
            if (ScreenManager.frameCount % 7 == 0) {
                flashOn = !flashOn;
            }
        }
        if (pose >= 5) {
            flashOn = true;
        }
        if (!flashOn) {
            SpriteDrawer.drawSprite(221, 0, 320, 0, 0);
        } else {
            SpriteDrawer.drawSprite(222, 0, 320, 0, 0);
        }
        // Pose 5 shows only one panel sprite. Other poses add a second and a face: for poses 0 to
        // 4 one of three sprites chosen at random every frame, otherwise always 305.
        if (pose == 5) {
            SpriteDrawer.drawSprite(219, 130, 223, 0, 0);
        } else {
            SpriteDrawer.drawSprite(223, 180, 246, 0, 0);
            SpriteDrawer.drawSprite(219, 130, 223, 0, 0);
            if (pose >= 0 && pose < 5) {
                int face = 0;
                if ((face = KeyInput.randomInt(3)) == 0) {
                    SpriteDrawer.drawSprite(304, 130, 223, 0, 0);
                }
                if (face == 1) {
                    SpriteDrawer.drawSprite(305, 130, 223, 0, 0);
                }
                if (face == 2) {
                    SpriteDrawer.drawSprite(306, 130, 223, 0, 0);
                }
            } else {
                SpriteDrawer.drawSprite(305, 130, 223, 0, 0);
            }
        }

        // The player's case marker and number appear only once a case has been assigned.
        if (playerCase >= 0) {
            SpriteDrawer.drawSprite(217, 15, 220, 0, 0);
        }
        SpriteDrawer.drawSprite(225, 85, 270, 0, 0);
        SpriteDrawer.drawSprite(227, 120, 300, 0, 0);

        if (playerCase >= 0) {
            int number = 0;
            // Shows playerCase + 1: 7 is one digit at x 56, while 14 is split into 1 and 4 at x 50
            // and 62.
            if ((number = playerCase + 1) <= 9) {
                SpriteDrawer.drawSprite(digitFrames[number], 56, 251, 0, 0);
            } else {
                int tens = number / 10;
                int ones = number % 10;
                SpriteDrawer.drawSprite(digitFrames[tens], 50, 251, 0, 0);
                SpriteDrawer.drawSprite(digitFrames[ones], 62, 251, 0, 0);
            }
        }
    }

    /**
     * Draws the scrolling background with the grid of remaining cases.
     */
    public static final void drawCases(Graphics target) {
        target.setColor(0x000000);
        target.fillRect(0, 0, 240, 320);
        // Scrolls the background one pixel per frame and wraps at 158.
        scrollOffset++;
        if (scrollOffset > 158) {
            scrollOffset = 0;
        }
        SpriteDrawer.drawSprite(250, 120 - scrollOffset, 160, 0, 0);
        SpriteDrawer.drawSprite(250, 278 - scrollOffset, 160, 0, 0);
        // For each value index i the inner loop searches caseOrder, so values no longer on the
        // board are not drawn unless they are the player's or the one being opened. Values 0-10
        // stack in the left column at x 80 and 11-21 in the right column at x 160, 24 pixels apart
        // from y 60.
        for (int i = 0; i < 22; i++) {
            for (int x = 0; x < caseOrder.length; x++) {
                if (i < 11) {
                    if (i == selectedCase) {
                        SpriteDrawer.drawSprite(caseFrames[i], 80, 60 + i * 24, 0, 0);
                    } else {
                        if (i == hoveredCase) {
                            // The case being opened moves outward by caseShake: left in the left
                            // column, right in the right.
                            SpriteDrawer.drawSprite(caseFrames[i], 80 - caseShake, 60 + i * 24, 0, 0);
                        } else if (caseOrder[x] == i && i != hoveredCase) {
                            SpriteDrawer.drawSprite(caseFrames[caseOrder[x]], 80, 60 + i * 24, 0, 0);
                        }
                    }
                } else {
                    if (i == selectedCase) {
                        // Subtracting 264 (11 rows of 24) starts the right column at y 60 for
                        // value 11.
                        SpriteDrawer.drawSprite(caseFrames[i], 160, 60 + i * 24 - 264, 0, 0);
                    } else {
                        if (i == hoveredCase) {
                            SpriteDrawer.drawSprite(caseFrames[i], 160 + caseShake, 60 + i * 24 - 264, 0, 0);
                        } else if (caseOrder[x] == i && i != hoveredCase) {
                            SpriteDrawer.drawSprite(caseFrames[caseOrder[x]], 160, 60 + i * 24 - 264, 0, 0);
                        }
                    }
                }
            }
        }
        // Side lights drawn without animation.
        drawSideLights(false, false, false, target);
    }

    /**
     * Draws the current case with its neighbours and their numbers.
     */
    public static final void drawCaseSlots(Graphics g, int idx, int grade) {
        // The far right neighbour (two positions on) is drawn only when the cursor is not among
        // the last two positions.
        if (cursorIndex < caseNumbers.length - 2 && idx + 2 < caseNumbers.length) {
            SpriteDrawer.drawSprite(caseRowFrames[6], 240, 120, 0, 0);
            // Two-digit numbers are split into tens and units, so 17 becomes 1 and 7.
            if (caseNumbers[idx + 2] > 9) {
                int tens = 0;
                int ones = 0;
                tens = caseNumbers[idx + 2] / 10;
                ones = caseNumbers[idx + 2] % 10;
                SpriteDrawer.drawSprite(smallDigitFrames[tens], 230, 126, 0, 0);
                SpriteDrawer.drawSprite(smallDigitFrames[ones], 242, 126, 0, 0);
            } else {
                SpriteDrawer.drawSprite(smallDigitFrames[caseNumbers[idx + 2]], 236, 126, 0, 0);
            }
        }
        // The far left neighbour is drawn only once the cursor is past position 1.
        if (cursorIndex > 1 && idx - 2 < caseNumbers.length) {
            SpriteDrawer.drawSprite(caseRowFrames[6], 0, 120, 0, 0);
            if (caseNumbers[idx - 2] > 9) {
                int tens = 0;
                int ones = 0;
                tens = caseNumbers[idx - 2] / 10;
                ones = caseNumbers[idx - 2] % 10;
                SpriteDrawer.drawSprite(smallDigitFrames[tens], -2, 126, 0, 0);
                SpriteDrawer.drawSprite(smallDigitFrames[ones], 10, 126, 0, 0);
            } else {
                SpriteDrawer.drawSprite(smallDigitFrames[caseNumbers[idx - 2]], 4, 126, 0, 0);
            }
        }
        // Near neighbours sit at x 35 and 205 and are drawn when one exists on that side.
        if (idx > 0 && idx - 1 < caseNumbers.length) {
            SpriteDrawer.drawSprite(caseRowFrames[5], 35, 145, 0, 0);
            if (caseNumbers[idx - 1] > 9) {
                int tens = 0;
                int ones = 0;
                tens = caseNumbers[idx - 1] / 10;
                ones = caseNumbers[idx - 1] % 10;
                SpriteDrawer.drawSprite(digitFrames[tens], 27, 156, 0, 0);
                SpriteDrawer.drawSprite(digitFrames[ones], 41, 156, 0, 0);
            } else {
                SpriteDrawer.drawSprite(digitFrames[caseNumbers[idx - 1]], 34, 156, 0, 0);
            }
        }
        if (idx < caseNumbers.length - 1 && idx + 1 < caseNumbers.length) {
            SpriteDrawer.drawSprite(caseRowFrames[5], 205, 145, 0, 0);
            if (caseNumbers[idx + 1] > 9) {
                int tens = 0;
                int ones = 0;
                tens = caseNumbers[idx + 1] / 10;
                ones = caseNumbers[idx + 1] % 10;
                SpriteDrawer.drawSprite(digitFrames[tens], 199, 156, 0, 0);
                SpriteDrawer.drawSprite(digitFrames[ones], 213, 156, 0, 0);
            } else {
                SpriteDrawer.drawSprite(digitFrames[caseNumbers[idx + 1]], 206, 156, 0, 0);
            }
        }
        // Centre case: the body sprite, the grade sprite, then its number in large digits.
        SpriteDrawer.drawSprite(caseRowFrames[0], 120, 200, 0, 0);
        SpriteDrawer.drawSprite(caseRowFrames[grade], 120, 160, 0, 0);
        if (caseNumbers[idx] > 9) {
            int tens = 0;
            int ones = 0;
            tens = caseNumbers[idx] / 10;
            ones = caseNumbers[idx] % 10;
            SpriteDrawer.drawSprite(caseNumberFrames[tens], 110, 213, 0, 0);
            SpriteDrawer.drawSprite(caseNumberFrames[ones], 130, 213, 0, 0);
        } else {
            SpriteDrawer.drawSprite(caseNumberFrames[caseNumbers[idx]], 120, 213, 0, 0);
        }
    }

    /**
     * Draws a single case with the given zero-based number.
     */
    public static final void drawCaseSelect(Graphics g, int idx, int grade) {
        SpriteDrawer.drawSprite(caseRowFrames[0], 120, 200, 0, 0);
        SpriteDrawer.drawSprite(caseRowFrames[grade], 120, 160, 0, 0);
        // Uses the zero-based number directly rather than caseNumbers, so idx 13 shows 1 and 4.
        int val = idx + 1;
        if (val <= 9) {
            SpriteDrawer.drawSprite(caseNumberFrames[val], 120, 212, 0, 0);
        } else {
            int tens = val / 10;
            int ones = val % 10;
            SpriteDrawer.drawSprite(caseNumberFrames[tens], 110, 212, 0, 0);
            SpriteDrawer.drawSprite(caseNumberFrames[ones], 130, 212, 0, 0);
        }
    }

    /**
     * Generates a random case order and a separate case map.
     */
    public static final void shuffleCaseOrder() {
        int counter = 0;
        int pick = 0;
        // Draws without replacement: pool holds the values not yet placed, one is chosen at random
        // each pass, and the rest are compacted to the front. caseOrder must have at least 22
        // slots.
        int[] pool = new int[22];
        int[] compacted = new int[22];
        for (int i = 0; i < 22; i++) {
            pool[i] = i;
        }
        // count is the highest valid index into pool, so the pool shrinks from 22 entries to 1.
        for (int count = 21; count >= 0; count--) {
            pick = KeyInput.randomInt(count + 1);
            caseOrder[counter] = pool[pick];
            int kept = 0;
            // After the first pass pool and compacted are the same array. Compacting in place is
            // sound because kept never passes x, so no entry is overwritten before it is read. The
            // values are distinct, so exactly the chosen one is skipped.
            for (int x = 0; x <= count; x++) {
                if (pool[x] != pool[pick]) {
                    compacted[kept] = pool[x];
                    kept++;
                }
            }
            pool = compacted;
            counter++;
        }
        // The case holders are reshuffled with every new board.
        shuffleCaseMap();
    }

    /**
     * Shuffles the board case map.
     */
    public static final void shuffleCaseMap() {
        // Starts from the identity and applies 22 random swaps, so caseMap stays a permutation of
        // 0..21; a swap with a equal to b changes nothing.
        for (int i = 0; i < 22; i++) {
            caseMap[i] = i;
        }
        for (int i = 0; i < 22; i++) {
            int a = KeyInput.randomInt(22);
            int b = KeyInput.randomInt(22);
            int held = caseMap[a];
            caseMap[a] = caseMap[b];
            caseMap[b] = held;
        }
    }

    /**
     * Swaps the case map entry of the player's contestant with the player's own case.
     */
    public static final void swapCaseHolders() {
        // Only the player's own contestant takes part in the exchange.
        if (!humanTurn) {
            return;
        }
        int playerValue = selectedCase;
        int holder = contestantIndex;
        if (humanTurn) {
            holder = GameScreens.contestantIndex;
        }
        // Finds the value index whose holder is the player's contestant. caseMap is a permutation
        // of 0..21, so the loop stops for any holder index in that range.
        int heldValue;
        for (heldValue = 0; caseMap[heldValue] != holder; heldValue++) {
        }
        // Exchanges holders so the player's contestant holds the player's case (playerValue) and
        // that case's former holder takes the one the player's contestant had. Example: with
        // caseMap[3] = 7 as the player and playerValue = 12 where caseMap[12] = 5, afterwards
        // caseMap[3] = 5 and caseMap[12] = 7.
        int playerHolder = caseMap[heldValue];
        caseMap[heldValue] = caseMap[playerValue];
        caseMap[playerValue] = playerHolder;
    }

    /**
     * Removes the current case index from the board arrays.
     */
    public static final void removeCaseFromBoard() {
        System.gc();
        int orderCount = 0;
        int numberCount = 0;
        // Copies both parallel arrays, skipping position cursorIndex: caseOrder [4, 9, 2] with
        // cursorIndex 1 becomes [4, 2], and caseNumbers loses the same slot. caseOrder must not be
        // empty, or the new length is negative. If cursorIndex is past the end the last entry is
        // dropped, because copying stops at the new length.
        int[] newOrder = new int[caseOrder.length - 1];
        int[] newNumbers = new int[caseOrder.length - 1];
        for (int i = 0; i <= caseOrder.length - 1; i++) {
            if (i == cursorIndex) {
                continue;
            }
            if (newOrder.length > orderCount && caseOrder.length > i) {
                newOrder[orderCount] = caseOrder[i];
                orderCount++;
            }
        }
        for (int i = 0; i <= caseOrder.length - 1; i++) {
            if (cursorIndex == i) {
                continue;
            }
            // caseNumbers is expected to be as long as caseOrder; the length check only keeps a
            // shorter one from being overrun.
            if (newNumbers.length > numberCount && caseNumbers.length > i) {
                newNumbers[numberCount] = caseNumbers[i];
                numberCount++;
            }
        }
        caseOrder = newOrder;
        caseNumbers = newNumbers;
        System.gc();
    }

    /**
     * Calculates the weighted banker cash offer.
     */
    public static final int calcOffer() {
        int total = 0;
        // Averages offerFactors over the cases on the board plus the player's own once it is
        // assigned. With selectedCase at -1 and an empty board the divisor is 0, so callers must
        // not reach that state.
        int casesInPlay = caseOrder.length;
        if (selectedCase != -1) {
            total = offerFactors[selectedCase];
            casesInPlay = caseOrder.length + 1;
        }
        for (int i = 0; i < caseOrder.length; i++) {
            total += offerFactors[caseOrder[i]];
        }
        // The offer grows with the square of the average: t = average x (average / 100). On the
        // full board the factors sum to 210474, the average is 9567, the scale 95 and t 908865.
        int average = total / casesInPlay;
        int scale = average / 100;
        int t = average * scale;
        // The offer never falls below 4 pence.
        if (t < 4) {
            t = 4;
        }
        // Early phases take 15% off and later ones less; in phase 0, 908865 becomes 772536.
        switch (bankerPhase) {
            case 0:
            case 1:
            case 2:
                t -= t * 15 / 100;
                break;
            case 3:
                t -= t * 12 / 100;
                break;
            case 4:
                t -= t * 10 / 100;
                break;
            case 5:
                t -= t * 8 / 100;
                break;
            case 6:
                t -= t * 5 / 100;
                break;
            default:
                break;
        }
        // Rounds down to a coarser step the larger the offer: 772536 becomes 770000 (£7700) and
        // 4567 becomes 4500. Near the end, factors 1 and 50000 in phase 6 average 25000 and give
        // 6250000, then 5937500 after 5%, then 5900000 after rounding.
        if (t > 1000000) t -= t % 100000;
        else if (t > 100000) t -= t % 10000;
        else if (t > 10000) t -= t % 1000;
        else if (t > 1000) t -= t % 100;
        else if (t > 100) t -= t % 10;
        return t;
    }

    /**
     * Same as calcOffer but lowered by the banker's confidence; stores the result as the current offer.
     */
    public static final int calcOfferDiscounted() {
        int total = 0;
        int casesInPlay = caseOrder.length;
        if (selectedCase != -1) {
            total = offerFactors[selectedCase];
            casesInPlay = caseOrder.length + 1;
        }
        for (int i = 0; i < caseOrder.length; i++) {
            total += offerFactors[caseOrder[i]];
        }
        // Returns 0 without touching currentOffer when nothing is in play.
        if (casesInPlay == 0) {
            return 0;
        }
        int average = total / casesInPlay;
        int scale = average / 100;
        int t = average * scale;
        if (t < 4) {
            t = 4;
        }
        switch (bankerPhase) {
            case 0:
            case 1:
            case 2:
                t -= t * 15 / 100;
                break;
            case 3:
                t -= t * 12 / 100;
                break;
            case 4:
                t -= t * 10 / 100;
                break;
            case 5:
                t -= t * 8 / 100;
                break;
            case 6:
                t -= t * 5 / 100;
                break;
            default:
                break;
        }
        // Extra discount of bankerConfidence / 5 percent with integer division. At 50 the
        // full-board figure 772536 loses 10% to 695283, which rounds to 690000; 0 gives no extra
        // discount and 100 gives 20%.
        t = t - t * (bankerConfidence / 5) / 100;
        if (t > 1000000) t -= t % 100000;
        else if (t > 100000) t -= t % 10000;
        else if (t > 10000) t -= t % 1000;
        else if (t > 1000) t -= t % 100;
        else if (t > 100) t -= t % 10;
        // Stored so the offer, deal and summary screens all read the same figure.
        currentOffer = t;
        return t;
    }

    /**
     * Draws the contestant name roll before the banker calls.
     */
    public static final void drawNameRoll(Graphics target) {
        target.fillRect(0, 0, 240, 320);
        scrollOffset++;
        if (scrollOffset > 158)
            scrollOffset = 0;
        SpriteDrawer.drawSprite(250, 120 - scrollOffset, 160, 0, 0);
        SpriteDrawer.drawSprite(250, 278 - scrollOffset, 160, 0, 0);
        // Name roll: until stageTicks reaches 102, every frame picks a random contestant other
        // than the player's and shows that name, so the names flicker. The last pick stays in
        // contestantIndex and becomes the computer contestant. drawCallWait raises stageTicks, and
        // updateCallWait jumps it to 100 when the call comes.
        if (stageTicks < 102) {
            do
                contestantIndex = KeyInput.randomInt(21);
            while (GameScreens.contestantIndex == contestantIndex);
            // Index 0 shows the entered name outside banker mode.
            if (contestantIndex == 0 && !bankerMode) {
                SpriteDrawer.drawText(target, 2, GameScreens.enteredName.toUpperCase(), 120, 160, 0, 3, -1);
            } else {
                String name = TextStrings.contestantNames[GameScreens.contestantTable[contestantIndex][0]];
                SpriteDrawer.drawText(target, 2, name.toUpperCase(), 120, 160, 0, 3, -1);
            }
            drawSideLights(true, false, false, target);
        } else {
            // After the roll the chosen contestant's name shows, or the player's when the player
            // is the contestant, with dimmed lights and the continue hint.
            if (humanTurn) {
                SpriteDrawer.drawText(target, 2, GameScreens.enteredName.toUpperCase(), 120, 160, 0, 3, -1);
            } else {
                String name = TextStrings.contestantNames[GameScreens.contestantTable[contestantIndex][0]];
                SpriteDrawer.drawText(target, 2, name.toUpperCase(), 120, 160, 0, 3, -1);
            }
            drawSideLights(true, true, false, target);
            ScreenManager.drawHints(9, -1);
        }
        ScreenManager.drawHints(-1, 13);
    }

    /**
     * Draws the keypad on which the banker types an offer.
     */
    public static final void drawOfferKeypad(Graphics target) {
        // Always shown with pence, so the typed amount reads as pounds and pence.
        String str = formatMoney(typedOffer, true);
        int textLength = str.length();
        // Centres the characters 18 pixels apart and draws them right to left: '£12.50' has 6
        // characters, so xOffset is 45 and they span x 75 to 165.
        int xOffset = ((textLength - 1) * 18) >> 1;

        int counter = 0;
        for (int i = textLength - 1; i >= 0; i--) {
            SpriteDrawer.drawSprite(197, 120 + xOffset - counter * 18, 60, 0, 0);
            SpriteDrawer.drawText(target, 0, str.substring(i, i + 1), 120 + xOffset - counter * 18, 60, 0, 3, -1);
            counter++;
        }
        SpriteDrawer.drawSprite(34, 120, 160, 0, 0);
        SpriteDrawer.drawText(target, 0, str, 165, 123, 0, 10, -1);

        target.setColor(0, 255, 0);

        // Highlight position for each menuIndex: 0-4 form the top row, 5-8 the second, 10 and 11
        // the third, and 13 is the confirm key.
        if (menuIndex == 0) {
            SpriteDrawer.drawSprite(156, 48, 170, 0, 0);
        }
        if (menuIndex == 1) {
            SpriteDrawer.drawSprite(156, 84, 170, 0, 0);
        }
        if (menuIndex == 2) {
            SpriteDrawer.drawSprite(156, 120, 170, 0, 0);
        }
        if (menuIndex == 3) {
            SpriteDrawer.drawSprite(156, 158, 170, 0, 0);
        }
        if (menuIndex == 4) {
            SpriteDrawer.drawSprite(156, 196, 170, 0, 0);
        }
        if (menuIndex == 5) {
            SpriteDrawer.drawSprite(156, 64, 187, 0, 0);
        }
        if (menuIndex == 6) {
            SpriteDrawer.drawSprite(156, 101, 187, 0, 0);
        }
        if (menuIndex == 7) {
            SpriteDrawer.drawSprite(156, 139, 187, 0, 0);
        }
        if (menuIndex == 8) {
            SpriteDrawer.drawSprite(156, 180, 187, 0, 0);
        }
        if (menuIndex == 10) {
            SpriteDrawer.drawSprite(156, 120, 202, 0, 0);
        }
        if (menuIndex == 11) {
            SpriteDrawer.drawSprite(156, 160, 202, 0, 0);
        }
        if (menuIndex == 13) {
            SpriteDrawer.drawSprite(155, 120, 219, 0, 0);
        }
        SpriteDrawer.drawText(target, 0, "Board", 30, 310, 0, 3, -1);
        ScreenManager.drawHints(-1, 13);
    }

    /**
     * Draws animated side neon lights and edge borders.
     */
    public static final void drawSideLights(boolean animate, boolean dim, boolean vertical, Graphics target) {
        // Frames the screen with a band 41 pixels wide, then paints the outer 22 pixels (20 at the
        // top) in a second colour so the lamps sit in a strip.
        target.setColor(10112808);
        target.fillRect(0, 0, 41, 320);
        target.fillRect(199, 0, 41, 320);
        target.fillRect(0, 0, 240, 41);
        target.setColor(0);
        target.fillRect(0, 0, 22, 320);
        target.fillRect(218, 0, 22, 320);
        target.fillRect(0, 0, 240, 20);
        // The chase advances one lamp every 4 ticks, and only when animate is set; otherwise it
        // holds its position.
        if (animate) {
            blinkTicks++;
            if (blinkTicks % 4 == 0) {
                blinkFrame++;
            }
        }
        if (blinkFrame > 11) {
            blinkFrame = 0;
            blinkTicks = 0;
        }
        // Frames 1 to 3 dim the top lamp pairs from the centre outward (x 100/139, then 61/178,
        // then 22/218). Frames 4 to 10 dim the side lamps from y 60 down to y 300. dim shows every
        // lamp with the dimmed sprite.
        if (!(blinkFrame == 3 || dim)) {
            SpriteDrawer.drawSprite(316, 22, 20, 0, 0);
            SpriteDrawer.drawSprite(316, 218, 20, 0, 0);
        } else {
            SpriteDrawer.drawSprite(315, 22, 20, 0, 0);
            SpriteDrawer.drawSprite(315, 218, 20, 0, 0);
        }
        if (!(blinkFrame == 2 || dim)) {
            SpriteDrawer.drawSprite(316, 61, 20, 0, 0);
            SpriteDrawer.drawSprite(316, 178, 20, 0, 0);
        } else {
            SpriteDrawer.drawSprite(315, 61, 20, 0, 0);
            SpriteDrawer.drawSprite(315, 178, 20, 0, 0);
        }
        if (!(blinkFrame == 1 || dim)) {
            SpriteDrawer.drawSprite(316, 100, 20, 0, 0);
            SpriteDrawer.drawSprite(316, 139, 20, 0, 0);
        } else {
            SpriteDrawer.drawSprite(315, 100, 20, 0, 0);
            SpriteDrawer.drawSprite(315, 139, 20, 0, 0);
        }
        for (int i = 1; i < 8; i++) {
            if (blinkFrame - 3 == i || dim) {
                SpriteDrawer.drawSprite(315, 22, i * 40 + 20, 0, 0);
                continue;
            }
            SpriteDrawer.drawSprite(316, 22, i * 40 + 20, 0, 0);
        }
        for (int i = 1; i < 8; i++) {
            if (blinkFrame - 3 == i || dim) {
                SpriteDrawer.drawSprite(315, 218, i * 40 + 20, 0, 0);
                continue;
            }
            SpriteDrawer.drawSprite(316, 218, i * 40 + 20, 0, 0);
        }
    }

    /**
     * Draws the scaled cases while the row slides to the next case.
     */
    public static final void drawCaseAnimation(Graphics g, int index, int offsetX, int offsetY, int depthX, int depthY, int grade) {
        // offsetY doubles as the scale step: it is added to or subtracted from 256, twice over for
        // most cases, so each case's scale changes with its move. The far neighbours are drawn
        // only when they exist on that side.
        textOffset += 20;
        if (cursorIndex < caseOrder.length - 2) {
            if (slideRight) {
                SpriteDrawer.drawScaledSprite(caseRowFrames[6], 120 - depthY + 120, 120 + depthX, 256 + offsetY, 256 + offsetY, 255, 0, 0);
            } else {
                SpriteDrawer.drawScaledSprite(caseRowFrames[6], 120 + depthX + 120, 120 - depthY, 256 - offsetY, 256 - offsetY, 255, 0, 0);
            }
        }
        if (cursorIndex > 1) {
            if (slideRight) {
                SpriteDrawer.drawScaledSprite(caseRowFrames[6], 120 - depthX - 120, 120 - depthY, 256 - 2 * offsetY, 256 - 2 * offsetY, 255, 0, 0);
            } else {
                SpriteDrawer.drawScaledSprite(caseRowFrames[6], 120 + depthY - 120, 120 + depthX, 256 + 2 * offsetY, 256 + 2 * offsetY, 255, 0, 0);
            }
        }
        if (index >= 1) {
            if (slideRight) {
                SpriteDrawer.drawScaledSprite(caseRowFrames[5], 120 + offsetX - 85, 145 - offsetY, 256 - 2 * offsetY, 256 - 2 * offsetY, 255, 0, 0);
            } else {
                SpriteDrawer.drawScaledSprite(caseRowFrames[5], 120 + offsetY - 85, 145 + offsetX, 256 + 2 * offsetY, 256 + 2 * offsetY, 255, 0, 0);
            }
        }
        if (index < caseOrder.length - 1) {
            if (slideRight) {
                SpriteDrawer.drawScaledSprite(caseRowFrames[5], 120 - offsetY + 85, 145 - offsetX, 256 + 2 * offsetY, 256 + 2 * offsetY, 255, 0, 0);
            } else {
                SpriteDrawer.drawScaledSprite(caseRowFrames[5], 120 + offsetX + 85, 145 - offsetY, 256 - 2 * offsetY, 256 - 2 * offsetY, 255, 0, 0);
            }
        }
        if (slideRight) {
            SpriteDrawer.drawScaledSprite(caseRowFrames[0], 120 + offsetX, 200 - offsetY, 256 - 2 * offsetY, 256 - 2 * offsetY, 255, 0, 0);
            SpriteDrawer.drawScaledSprite(caseRowFrames[grade], 120 + offsetX, 160 - offsetY, 256 - 2 * offsetY, 256 - 2 * offsetY, 255, 0, 0);
            return;
        }
        SpriteDrawer.drawScaledSprite(caseRowFrames[0], 120 + offsetX, 200 - offsetY, 256 - 2 * offsetY, 256 - 2 * offsetY, 255, 0, 0);
        SpriteDrawer.drawScaledSprite(caseRowFrames[grade], 120 + offsetX, 160 - offsetY, 256 - 2 * offsetY, 256 - 2 * offsetY, 255, 0, 0);
    }

    /**
     * Sets up the case slide animation for the current stage.
     */
    public static final void updateSlideStage() {
        // Stage 1 sets a short move of 36 pixels and stage 2 a longer one of 56 pixels with larger
        // depth values; the sign of sliderTarget follows the direction.
        if (animStage == 1) {
            if (slideRight) {
                sliderTarget = -36;
                slideStart = 5;
                slideLength = 11;
                slideStep = 8;
            } else {
                sliderTarget = 36;
                slideStart = 5;
                slideLength = 11;
                slideStep = 8;
            }
        }
        if (animStage == 2) {
            if (slideRight) {
                sliderTarget = -56;
                slideStart = 28;
                slideLength = 22;
                slideStep = 16;
                return;
            }
            sliderTarget = 56;
            slideStart = 28;
            slideLength = 22;
            slideStep = 16;
        }
    }

    /**
     * Handles keypad navigation and digit entry when the player makes the banker's offer.
     */
    public static final void updateOfferKeypad() {
        // Drains key 5 so it has no effect here; updateBankerKeypad reads it first to open the
        // board view.
        KeyInput.isPressed((byte) 5, true);
        // Down moves from the top row (0-4) to the second (5-8), from there to the third row (10,
        // 11), and from 5, 10 or 11 to confirm (13). Up reverses those moves.
        if (GameScreens.isDownPressed()) {
            switch (menuIndex) {
                case 0:
                case 1:
                case 2:
                case 3:
                    menuIndex += 5;
                    break;
                case 4:
                    menuIndex = 8;
                    break;
                case 5:
                    menuIndex = 13;
                    break;
                case 6:
                case 7:
                    menuIndex = 10;
                    break;
                case 8:
                case 9:
                    menuIndex = 11;
                    break;
                case 10:
                case 11:
                    menuIndex = 13;
                    break;
                default:
                    break;
            }
        }
        if (GameScreens.isUpPressed()) {
            switch (menuIndex) {
                case 5:
                case 6:
                case 7:
                case 8:
                    menuIndex -= 5;
                    break;
                case 9:
                    menuIndex = 11;
                    break;
                case 10:
                    menuIndex = 6;
                    break;
                case 11:
                    menuIndex = 7;
                    break;
                case 13:
                    menuIndex = 10;
                    break;
                default:
                    break;
            }
        }
        if (GameScreens.isRightPressed()) {
            // Left and right move along a row but stop at its ends: 0-4, 5-8 and 10-11. Confirm
            // has no neighbours.
            if (!(menuIndex == 13 || menuIndex == 4 || menuIndex == 8 || menuIndex == 11)) {
                menuIndex++;
            }
        }
        if (GameScreens.isLeftPressed()) {
            if (!(menuIndex == 13 || menuIndex == 0 || menuIndex == 5 || menuIndex == 10)) {
                menuIndex--;
            }
        }
        // Index 9 has no key and snaps back to 0.
        if (menuIndex == 9) {
            menuIndex = 0;
        }
        // Keys 4 and 14 both act as the press.
        if (KeyInput.isPressed((byte) 4, true) || KeyInput.isPressed((byte) 14, true)) {
            int oldOffer = typedOffer;
            if (menuIndex == 11) {
                typedOffer = 0;
            } else if (menuIndex == 10) {
                // Appends a zero: 125 becomes 1250.
                typedOffer *= 10;
            } else if (menuIndex == 13) {
                // Confirms: the typed amount becomes the offer and the field clears. An offer
                // above the plain calcOffer raises the generosity stat by 10 and a lower one cuts
                // it by 10; the stat is kept between 0 and 97.
                currentOffer = typedOffer;
                menuIndex = 0;
                pose = 15;
                offerConfirmed = true;
                typedOffer = 0;
                int plainOffer = calcOffer();
                if (currentOffer > plainOffer) {
                    playerStats[11] += 10;
                } else if (currentOffer < plainOffer) {
                    playerStats[11] -= 10;
                }
                if (playerStats[11] < 0) {
                    playerStats[11] = 0;
                }
                if (playerStats[11] > 97) {
                    playerStats[11] = 97;
                }
                ProfileStore.saveHistory();
            } else {
                // Digit keys 0-8 append the digits 1-9, so with 12 typed, index 2 gives 123.
                typedOffer *= 10;
                typedOffer += menuIndex + 1;
            }
            // A key that would pass 25000000 pence (£250000) is undone. Even 25000000 x 10 + 9
            // fits in an int, so the check runs before any overflow.
            if (typedOffer > 25000000) {
                typedOffer = oldOffer;
            }
        }
    }

    /**
     * Draws the black side panels around the case area.
     */
    public static final void drawBlackBars(Graphics g) {
        g.setColor(0, 0, 0);
        // Leaves a window between the bars that is 60 pixels wide at y 0 and 120 wide at y 200,
        // narrowing toward the top.
        g.fillRect(0, 0, 60, 200);
        g.fillRect(180, 0, 60, 200);
        g.fillTriangle(60, 200, 60, 0, 90, 0);
        g.fillTriangle(150, 0, 180, 0, 180, 200);
    }

    /**
     * Draws a message box of the default height.
     */
    public static final void drawMessageBox(Graphics g, int y, int unusedX, int offsetY, int color) {
        // Default box height of 62.
        drawMessageBoxSized(g, y, unusedX, offsetY, 62, color);
    }

    /**
     * Draws a white-bordered blue message box; the highlight colour makes the border blink.
     */
    public static final void drawMessageBoxSized(Graphics g, int y, int unusedX, int offsetY, int height, int color) {
        // Side effect: while the case-opening screen is shown, each call lowers commentDelay toward
        // 10, which is how drawCaseOpen times the holder's comment.
        if (ScreenManager.currentScreen == 2 && commentDelay > 10) {
            commentDelay -= commentDelay / 10 + 1;
        }
        // y 0 places the box at rows 10 to 72, and y 240 at rows 250 to 312.
        int top = 10 + offsetY + y;
        g.setColor(16777215);
        // The highlight colour adds an outer frame on 5 of every 8 ticks, so a selected reply
        // blinks.
        if (color == 9765145 && ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(8, top - 2, 223, height + 4);
        }
        g.setColor(16777215);
        g.fillRect(9, top - 1, 221, height + 2);
        g.setColor(80510);
        g.fillRect(10, top, 219, height);
    }

    /**
     * Draws a slim panel with white border and dark blue fill.
     */
    public static final void drawPanel(Graphics g, int y, int offsetY, int color) {
        int top = 10 + offsetY + y;
        g.setColor(16777215);
        g.fillRect(50, top - 1, 141, 56);
        g.setColor(80510);
        g.fillRect(51, top, 139, 54);
    }

    /**
     * Draws a wrapped text line unless the text is empty.
     */
    public static final void drawTextBox(Graphics g, short[] indices, String[] lines) {
        // Only the first indexed line is shown. An empty line sets textBoxHidden, which stays set,
        // so every later call draws nothing until a reset.
        if (lines[indices[0]].length() == 0) {
            textBoxHidden = true;
        }
        if (!textBoxHidden) {
            String str = lines[indices[0]];
            String filled = fillPlaceholders(str);
            String[] text = {filled};
            SpriteDrawer.drawWrappedText(g, new short[]{0}, text, null, 15, 14, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        }
    }

    /**
     * Handles the case selection screen for the player and computer contestants.
     */
    private static void updateSelectCase() {
        if (lastCase != -1) {
            lastCase = -1;
        }
        selectVisible = true;
        if (!humanTurn) {
            selectVisible = false;
        }
        if (playerCase == -1) {
            selectVisible = false;
        }
        // Fewer than two cases left means the board is done, so the round summary follows.
        if (caseOrder.length < 2) {
            selectVisible = false;
            ScreenManager.setScreen(18);
            return;
        }
        // A computer contestant, or banker mode, hands every pick after the player's case
        // assignment to updateComputerPick.
        if (!humanTurn && playerCase != -1) {
            selectVisible = false;
            ScreenManager.setScreen(6);
            return;
        }
        if (bankerMode && playerCase != -1) {
            selectVisible = false;
            ScreenManager.setScreen(6);
            return;
        }
        // Resets the animation values used by the opening and reveal screens, so each opening
        // starts from the same state.
        caseShake = 0;
        animStage = 0;
        sliderTarget = 0;
        slideStart = 0;
        textOffset = 0;
        boardWidth = 240;
        commentDelay = 50;
        flashOn = false;
        idleTicks++;
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // Player's own pick: left and right move one position and wrap at the ends, so right from
        // the last position goes to 0.
        if (humanTurn && bankerPhase != 0) {
            if (GameScreens.isLeftPressed()) {
                if (cursorIndex >= 1) {
                    slideRight = false;
                    if (slideRight) {
                        cursorIndex++;
                    } else {
                        cursorIndex--;
                    }
                    ScreenManager.introFrames = 5;
                } else {
                    cursorIndex = caseOrder.length - 1;
                }
            }
            if (GameScreens.isRightPressed()) {
                if (cursorIndex < caseOrder.length - 1) {
                    slideRight = true;
                    if (slideRight) {
                        cursorIndex++;
                    } else {
                        cursorIndex--;
                    }
                    ScreenManager.introFrames = 5;
                } else {
                    cursorIndex = 0;
                }
            }
            // Records the value under the cursor and opens it. In series and banker modes the
            // stats count lower-half picks, the lowest and highest values and upper picks above
            // 16, plus a balance that rises for values below 7 and falls for those above 14.
            if (GameScreens.isSelectPressed()) {
                choiceCount++;
                hoveredCase = caseOrder[cursorIndex];
                if (seriesMode || bankerMode) {
                    if (hoveredCase < 7) {
                        playerStats[8]++;
                    }
                    if (hoveredCase > 14) {
                        playerStats[8]--;
                    }
                    if (hoveredCase < 11) {
                        playerStats[4]++;
                        if (hoveredCase == 0) {
                            playerStats[5]++;
                        }
                    }
                    if (hoveredCase > 16) {
                        playerStats[3]++;
                        if (hoveredCase == 21) {
                            playerStats[6]++;
                        }
                    }
                }
                ProfileStore.saveHistory();
                selectVisible = false;
                SoundPlayer.requestSound((byte) 10, false);
                ScreenManager.setScreen(2);
                return;
            }
        } else {
            // Automatic pick, used for the computer or before the player's case is assigned: key 5
            // or 10 skips straight to the computer pick.
            if ((KeyInput.isPressed((byte) 5, true) || KeyInput.isPressed((byte) 10, true)) && bankerPhase != 0) {
                forcedPick = true;
                choiceCount++;
                selectVisible = false;
                ScreenManager.setScreen(6);
            }
            if (!forcedPick) {
                if (!targetPicked) {
                    // The first frame chooses a target position. With the cursor past 14 on a
                    // board of more than 14 it is one of the last eight positions; otherwise it
                    // comes from randomInt(length - 1). The method then waits a frame.
                    if (cursorIndex > 14 && caseOrder.length > 14) {
                        randomTarget = caseOrder.length - KeyInput.randomInt(8) - 1;
                    } else if (caseOrder.length <= 1) {
                        randomTarget = 0;
                    } else {
                        randomTarget = KeyInput.randomInt(caseOrder.length - 1);
                    }
                    targetPicked = true;
                    return;
                }
                idleCounter++;
                if (idleCounter >= 0) {
                    // For the computer, or outside series mode before the player has a case, the
                    // cursor jumps straight to the target; otherwise it moves toward the target
                    // through the slide screen.
                    if (!humanTurn || !seriesMode && playerCase == -1) {
                        cursorIndex = randomTarget;
                    }
                    if (randomTarget > cursorIndex && randomTarget < caseOrder.length) {
                        sliderTarget = 0;
                        slideRight = true;
                        ScreenManager.setScreen(1);
                        ScreenManager.introFrames = 5;
                        idleCounter = 0;
                        return;
                    }
                    if (randomTarget < cursorIndex) {
                        sliderTarget = 0;
                        slideRight = false;
                        ScreenManager.setScreen(1);
                        ScreenManager.introFrames = 5;
                        idleCounter = 0;
                        return;
                    }
                    // On target, the case opens once the phase has begun and the screen has shown
                    // for more than 10 frames.
                    if (bankerPhase != 0 && idleTicks > 10) {
                        choiceCount++;
                        hoveredCase = caseOrder[cursorIndex];
                        targetPicked = false;
                        selectVisible = false;
                        ScreenManager.setScreen(2);
                    }
                    idleCounter = 0;
                }
            }
        }
    }

    /**
     * Handles the host's introduction pages and assigns the player's case.
     */
    private static void updateIntro() {
        // On step 4 of the first setup the player's case is assigned at random. All 22 cases are
        // still on the board, so the position equals the case number minus one and playerCase
        // serves as both. swapCaseHolders gives the case to the player's contestant, bankerPhase 1
        // stops this block from running again, and the case leaves the board.
        if (introStep == 4 && bankerPhase == 0 && selectedCase == -1) {
            cursorIndex = KeyInput.randomInt(21);
            selectedCase = caseOrder[cursorIndex];
            playerCase = cursorIndex;
            swapCaseHolders();
            stageTicks = 0;
            choiceCount = 0;
            bankerPhase++;
            removeCaseFromBoard();
        }
        introVisible = true;
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        if (GameScreens.isSelectPressed()) {
            introCounter = 0;
            introStep++;
            // The mode flags are set again on every press.
            if (GameScreens.hubSelection == 0) {
                seriesMode = true;
            }
            if (GameScreens.hubSelection == 2) {
                bankerMode = true;
            }
            // Step 3 hands over to the call-wait screen and step 10 to case selection; the profile
            // screen later returns here for the remaining steps.
            if (GameScreens.hubSelection == 0) {
                if (introStep == 3) {
                    seriesMode = true;
                    introVisible = false;
                    introCounter = 0;
                    if (KeyInput.demoMode) {
                        DemoController.stop();
                        DemoController.start(false);
                    }
                    ScreenManager.setScreen(22);
                }
                if (introStep == 10) {
                    cursorIndex = 0;
                    introVisible = false;
                    introCounter = 0;
                    ScreenManager.setScreen(0);
                    return;
                }
            } else if (GameScreens.hubSelection == 1) {
                if (introStep == 3) {
                    // The single-game mode makes the player the contestant from the first game.
                    gamesPlayed = 1;
                    humanTurn = true;
                    introVisible = false;
                    introCounter = 0;
                    if (KeyInput.demoMode) {
                        DemoController.stop();
                        DemoController.start(false);
                    }
                    ScreenManager.setScreen(22);
                }
                if (introStep == 10) {
                    cursorIndex = 0;
                    introVisible = false;
                    introCounter = 0;
                    ScreenManager.setScreen(0);
                    return;
                }
            } else if (GameScreens.hubSelection == 2) {
                if (introStep == 3) {
                    introVisible = false;
                    introCounter = 0;
                    if (KeyInput.demoMode) {
                        DemoController.stop();
                        DemoController.start(false);
                    }
                    ScreenManager.setScreen(22);
                }
                if (introStep == 10) {
                    cursorIndex = 0;
                    // Banker mode: the computer plays the cases.
                    humanTurn = false;
                    bankerMode = true;
                    introVisible = false;
                    introCounter = 0;
                    ScreenManager.setScreen(0);
                }
            }
        }
    }

    /**
     * Advances the slide animation between cases.
     */
    private static void updateSlide() {
        idleTicks = 0;
        profileSlide = 40;
        slideVisible = true;
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // A computer contestant that has a case skips the slide and goes straight to the computer
        // pick.
        if (!humanTurn && playerCase != -1) {
            forcedPick = true;
            choiceCount++;
            slideVisible = false;
            ScreenManager.setScreen(6);
        }
        // Each frame raises animStage and loads its slide values; drawSlide ends the slide when
        // the stage reaches 2.
        if (!forcedPick || !humanTurn) {
            animStage++;
            updateSlideStage();
        }
    }

    /**
     * Handles the opening of a chosen case: sounds, reactions and the move to the reveal.
     */
    private static void updateCaseOpen() {
        if (bankerMode) {
            ScreenManager.setScreen(6);
            return;
        }
        if (!humanTurn) {
            forcedPick = true;
        }
        if (lastCase != -1) {
            lastCase = -1;
        }
        // On the twentieth tick the sounds are chosen by value band: without a deal, 13 up to
        // value 11 and 14 above, with extras below 6, above 17 and for the top value; after a deal
        // the pairs swap. Vibration is gated by vibrationEnabled, which the vibration setting
        // switches.
        if (ScreenManager.totalTicks == 20) {
            if (dealAccepted) {
                if (hoveredCase > 11) {
                    SoundPlayer.requestSound((byte) 13, false);
                } else {
                    SoundPlayer.requestSound((byte) 14, false);
                }
                if (hoveredCase < 6) {
                    SoundPlayer.requestSound((byte) 15, false);
                    if (GameScreens.vibrationEnabled) {
                        KeyInput.vibrate(500);
                    }
                }
                if (hoveredCase > 17) {
                    SoundPlayer.requestSound((byte) 11, false);
                }
            } else {
                if (hoveredCase > 11) {
                    SoundPlayer.requestSound((byte) 14, false);
                } else {
                    SoundPlayer.requestSound((byte) 13, false);
                }
                if (hoveredCase > 17) {
                    SoundPlayer.requestSound((byte) 15, false);
                    if (GameScreens.vibrationEnabled) {
                        KeyInput.vibrate(500);
                    }
                }
                if (hoveredCase < 6) {
                    SoundPlayer.requestSound((byte) 11, false);
                }
                if (hoveredCase > 20) {
                    SoundPlayer.requestSound((byte) 6, false);
                    if (GameScreens.vibrationEnabled) {
                        KeyInput.vibrate(1000);
                    }
                }
            }
        }
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // A computer contestant hands the opening to updateComputerPick.
        if (!humanTurn) {
            forcedPick = true;
            computerCaseChosen = true;
            choiceCount++;
            ScreenManager.setScreen(6);
        }
        if (!forcedPick) {
            // Raises openGrade by one every two frames, up to 4, which animates the reveal
            // grade in drawCaseOpen.
            animStage++;
            if (animStage >= 2) {
                if (openGrade < 4) {
                    openGrade++;
                }
                animStage = 0;
            }
            // At grade 4 a press first opens the holder's reaction box when a reaction line is set
            // for this value. The next press, or the first one when there is no line, moves on to
            // the reveal.
            if (openGrade == 4 && GameScreens.isSelectPressed()) {
                String message = "";
                if (dealAccepted) {
                    switch (hoveredCase) {
                        case 0:
                            message = dealtReaction0;
                            break;
                        case 1:
                            message = dealtReaction1;
                            break;
                        case 2:
                            message = dealtReaction2;
                            break;
                        case 3:
                            message = dealtReaction3;
                            break;
                        case 4:
                            message = dealtReaction4;
                            break;
                        case 5:
                            message = dealtReaction5;
                            break;
                        case 6:
                            message = dealtReaction6;
                            break;
                        case 7:
                            message = dealtReaction7;
                            break;
                        case 8:
                            message = dealtReaction8;
                            break;
                        case 9:
                            message = dealtReaction9;
                            break;
                        case 10:
                            message = dealtReaction10;
                            break;
                        case 11:
                            message = dealtReaction11;
                            break;
                        case 12:
                            message = dealtReaction12;
                            break;
                        case 13:
                            message = dealtReaction13;
                            break;
                        case 14:
                            message = dealtReaction14;
                            break;
                        case 15:
                            message = dealtReaction15;
                            break;
                        case 16:
                            message = dealtReaction16;
                            break;
                        case 17:
                            message = dealtReaction17;
                            break;
                        case 18:
                            message = dealtReaction18;
                            break;
                        case 19:
                            message = dealtReaction19;
                            break;
                        case 20:
                            message = dealtReaction20;
                            break;
                        case 21:
                            message = dealtReaction21;
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (hoveredCase) {
                        case 0:
                            message = caseReaction0;
                            break;
                        case 1:
                            message = caseReaction1;
                            break;
                        case 2:
                            message = caseReaction2;
                            break;
                        case 3:
                            message = caseReaction3;
                            break;
                        case 4:
                            message = caseReaction4;
                            break;
                        case 5:
                            message = caseReaction5;
                            break;
                        case 6:
                            message = caseReaction6;
                            break;
                        case 7:
                            message = caseReaction7;
                            break;
                        case 8:
                            message = caseReaction8;
                            break;
                        case 9:
                            message = caseReaction9;
                            break;
                        case 10:
                            message = caseReaction10;
                            break;
                        case 11:
                            message = caseReaction11;
                            break;
                        case 12:
                            message = caseReaction12;
                            break;
                        case 13:
                            message = caseReaction13;
                            break;
                        case 14:
                            message = caseReaction14;
                            break;
                        case 15:
                            message = caseReaction15;
                            break;
                        case 16:
                            message = caseReaction16;
                            break;
                        case 17:
                            message = caseReaction17;
                            break;
                        case 18:
                            message = caseReaction18;
                            break;
                        case 19:
                            message = caseReaction19;
                            break;
                        case 20:
                            message = caseReaction20;
                            break;
                        case 21:
                            message = caseReaction21;
                            break;
                        default:
                            break;
                    }
                }
                if (message != "" && !messageShown) {
                    messageShown = true;
                } else {
                    messageShown = false;
                    ScreenManager.setScreen(3);
                }
            }
        }
        // On the screen's first frame this draws fresh summary lines and tallies the opened value
        // by half of the board, plus a separate count for values above 16, for the round summary.
        if (ScreenManager.frameCount == 0) {
            summaryTopGone = TextStrings.pickRandom(TextStrings.summaryTopGoneLines);
            summaryDealtNoLower = TextStrings.pickRandom(TextStrings.summaryDealtNoLowerLines);
            summaryDealtNoUpper = TextStrings.pickRandom(TextStrings.summaryDealtNoUpperLines);
            summaryNoLower = TextStrings.pickRandom(TextStrings.summaryNoLowerLines);
            summaryNoUpper = TextStrings.pickRandom(TextStrings.summaryNoUpperLines);
            summaryDealtLow = TextStrings.pickRandom(TextStrings.summaryDealtLowLines);
            summaryDealtHigh = TextStrings.pickRandom(TextStrings.summaryDealtHighLines);
            summaryLow = TextStrings.pickRandom(TextStrings.summaryLowLines);
            summaryHigh = TextStrings.pickRandom(TextStrings.summaryHighLines);
            if (hoveredCase < 11) {
                lowerCaseCount++;
            } else {
                upperCaseCount++;
            }
            if (hoveredCase > 16) {
                veryHighCount++;
            }
        }
    }

    /**
     * Handles the reveal of an opened case and decides whether the round ends.
     */
    private static void updateCaseReveal() {
        // Plays the reveal sound once on entry.
        if (ScreenManager.totalTicks == 0) {
            SoundPlayer.requestSound((byte) 9, false);
        }
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // Opening the top value before any deal diverts once to its announcement.
        // updateTopCaseGone sets topCaseGone, so coming back here does not divert again.
        if (hoveredCase == 21 && !topCaseGone && !dealAccepted) {
            ScreenManager.setScreen(32);
            SoundPlayer.requestSound((byte) 15, false);
            return;
        }
        stageTicks++;
        openGrade = 1;
        boardWidth = 240;
        bannerY = 120;
        commentDelay = 50;
        if (stageTicks > 0) {
            // The opened case moves 10 pixels further out of its column each frame.
            caseShake += 5;
            caseShake += 5;
        }
        // After 30 frames a press removes the case. If it was the round's last pick, such as the
        // fifth in phase 1, the phase advances and the summary follows; otherwise selection
        // resumes.
        if (stageTicks >= 30 && GameScreens.isSelectPressed()) {
            pose = 0;
            if (finalOfferPending) {
                ScreenManager.setScreen(5);
            }
            if (roundCaseCounts[bankerPhase] == choiceCount) {
                removeCaseFromBoard();
                stageTicks = 0;
                choiceCount = 0;
                bankerPhase++;
                ScreenManager.setScreen(18);
            } else {
                removeCaseFromBoard();
                stageTicks = 0;
                ScreenManager.setScreen(0);
            }
            // Steps the cursor back so it stays on the shortened board.
            cursorIndex--;
            if (cursorIndex < 0) {
                cursorIndex = 0;
            }
        }
    }

    /**
     * Waits for the banker's phone call before the contestant is chosen.
     */
    private static void updateCallWait() {
        finalOfferPending = false;
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // Loops sound 1 when it is not already playing.
        if (SoundPlayer.players[1] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 1, true);
        }
        callTicks++;
        // Once the ring is over, the first frame settles humanTurn: true whenever gamesPlayed is
        // above zero, false otherwise. stageTicks jumps to 100 so the name roll in
        // drawNameRoll stops on the second frame drawn after this, fixing the chosen name.
        if (callTicks > callDelay) {
            if (stageTicks <= 100) {
                humanTurn = false;
                if (gamesPlayed == 1) {
                    if (KeyInput.randomInt(2) == 0) {
                        humanTurn = false;
                    } else {
                        humanTurn = true;
                    }
                }
                if (gamesPlayed > 0) {
                    humanTurn = true;
                }
                stageTicks = 100;
                return;
            }
            blinkFrame = 0;
            blinkTicks = 0;
            // A press opens the contestant profile.
            if (GameScreens.isSelectPressed()) {
                introVisible = true;
                ScreenManager.setScreen(17);
                return;
            }
        } else {
            // While ringing, the phone vibrates on every frame of the first 50 ticks in each 400.
            if (ScreenManager.totalTicks / 50 % 8 == 0 && GameScreens.vibrationEnabled) {
                KeyInput.vibrate(200);
            }
        }
    }

    /**
     * Handles the final reveal of the player's case and scores the game.
     */
    private static void updateFinalReveal() {
        // With more than one case still on the board the game is not over: the final offer page
        // shows, and play then continues.
        if (caseOrder.length > 1) {
            ScreenManager.setScreen(34);
            finalOfferPending = true;
            finalRevealOpen = false;
            return;
        }
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        finalRevealOpen = true;
        if (GameScreens.isSelectPressed()) {
            // Each press advances the reveal page; page 3 plays the result and page 5 scores the
            // game.
            dealStage++;
            if (dealStage == 3) {
                if (GameScreens.vibrationEnabled) {
                    KeyInput.vibrate(2000);
                }
                if (resultImproved) {
                    SoundPlayer.requestSound((byte) 7, false);
                } else {
                    SoundPlayer.requestSound((byte) 14, false);
                }
            }
            if (dealStage == 5) {
                dealStage = 0;
                // Only the player's own games move confidence and stats. The banker gains when the
                // outcome favours it and loses otherwise: a deal at 500000 with the case holding
                // 300000 costs 3. A win is counted when the deal beat the case or the case beat
                // the offer, and a big win above 2000000.
                if (humanTurn) {
                    if (dealAccepted) {
                        if (currentOffer > caseValues[selectedCase]) {
                            bankerConfidence -= 3;
                            if (seriesMode || bankerMode) {
                                playerStats[2]++;
                                if (currentOffer > 2000000) {
                                    playerStats[7]++;
                                }
                            }
                        } else {
                            bankerConfidence += 5;
                        }
                    } else if (currentOffer > caseValues[selectedCase]) {
                        bankerConfidence += 5;
                    } else {
                        bankerConfidence -= 3;
                        if (seriesMode || bankerMode) {
                            playerStats[2]++;
                            if (caseValues[selectedCase] > 2000000) {
                                playerStats[7]++;
                            }
                        }
                    }
                    // Clamped to 0..100.
                    if (bankerConfidence < 0) {
                        bankerConfidence = 0;
                    }
                    if (bankerConfidence > 100) {
                        bankerConfidence = 100;
                    }
                    ProfileStore.saveHistory();
                }
                // Read before resetRound, which sets contestantIndex back to 0.
                playerName = TextStrings.contestantNames[GameScreens.contestantTable[contestantIndex][0]];
                resetRound();
                // In series mode a computer game is followed by the player's: the return intro
                // runs with gamesPlayed raised. Otherwise the game-end screen follows.
                if (seriesMode) {
                    if (!humanTurn) {
                        alternateIntro = 1;
                        gamesPlayed++;
                        finalRevealOpen = false;
                        ScreenManager.setScreen(21);
                        return;
                    }
                    alternateIntro = 0;
                    SpriteDrawer.releaseImages();
                    finalRevealOpen = false;
                    ScreenManager.setScreen(54);
                    return;
                }
                humanTurn = true;
                SpriteDrawer.releaseImages();
                finalRevealOpen = false;
                ScreenManager.setScreen(54);
            }
        }
    }

    /**
     * Lets the computer contestant pick and open a case.
     */
    private static void updateComputerPick() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // An empty board goes to the summary.
        if (caseOrder.length <= 0) {
            ScreenManager.setScreen(18);
            return;
        }
        openGrade = 1;
        // First step: pick a random position whose value is not the player's, then wait a frame
        // with computerCaseChosen set.
        if (!computerCaseChosen) {
            cursorIndex = KeyInput.randomInt(caseOrder.length);
            while (caseOrder[cursorIndex] == selectedCase) {
                cursorIndex = KeyInput.randomInt(caseOrder.length);
            }
            computerCaseChosen = true;
            caseShake = 0;
            hoveredCase = caseOrder[cursorIndex];
            SoundPlayer.requestSound((byte) 9, false);
            return;
        }
        // If the chosen case belongs to the player's contestant in series mode, that contestant
        // opens it on the own-case screen, once per game.
        if (caseMap[hoveredCase] == GameScreens.contestantIndex && !bankerMode && !ownCaseShown) {
            SoundPlayer.stop();
            ScreenManager.setScreen(28);
        }
        stageTicks++;
        if (stageTicks > 0) {
            caseShake += 5;
            caseShake += 5;
        }
        // On the 20th frame the case leaves the board; the same frame tallies it for the summary
        // and resets stageTicks.
        if (stageTicks == 20) {
            removeCaseFromBoard();
        }
        if (stageTicks >= 20) {
            summaryTopGone = TextStrings.pickRandom(TextStrings.summaryTopGoneLines);
            summaryDealtNoLower = TextStrings.pickRandom(TextStrings.summaryDealtNoLowerLines);
            summaryDealtNoUpper = TextStrings.pickRandom(TextStrings.summaryDealtNoUpperLines);
            summaryNoLower = TextStrings.pickRandom(TextStrings.summaryNoLowerLines);
            summaryNoUpper = TextStrings.pickRandom(TextStrings.summaryNoUpperLines);
            summaryDealtLow = TextStrings.pickRandom(TextStrings.summaryDealtLowLines);
            summaryDealtHigh = TextStrings.pickRandom(TextStrings.summaryDealtHighLines);
            summaryLow = TextStrings.pickRandom(TextStrings.summaryLowLines);
            summaryHigh = TextStrings.pickRandom(TextStrings.summaryHighLines);
            if (hoveredCase < 11) {
                lowerCaseCount++;
            } else {
                upperCaseCount++;
            }
            if (hoveredCase > 16) {
                veryHighCount++;
            }
            stageTicks = 0;
            if (caseOrder.length <= 0) {
                ScreenManager.setScreen(5);
            }
            if (bankerPhase == 0) {
                bankerPhase = 1;
            }
            // The pick that starts a phase counts as the first.
            if (choiceCount == 0) {
                choiceCount = 1;
            }
            // Quota met: the phase advances and the summary follows, with the cursor stepped back
            // onto the shortened board. roundEnded records whether the last case was the top
            // value and its announcement follows.
            if (choiceCount >= roundCaseCounts[bankerPhase]) {
                computerCaseChosen = false;
                choiceCount = 0;
                bankerPhase++;
                cursorIndex--;
                if (cursorIndex < 0) {
                    cursorIndex = 0;
                }
                pose = 0;
                ScreenManager.setScreen(18);
                if (hoveredCase == 21 && !topCaseGone && !dealAccepted) {
                    roundEnded = true;
                } else {
                    roundEnded = false;
                }
            } else {
                choiceCount++;
                computerCaseChosen = false;
            }
            // The top value, if no deal has been taken and it was not yet announced, is announced
            // first.
            if (hoveredCase == 21) {
                if (!topCaseGone && !dealAccepted) {
                    ScreenManager.setScreen(32);
                }
                topCaseGone = true;
            }
        }
    }

    /**
     * Handles the pause menu.
     */
    private static void updatePauseMenu() {
        // On entry sound stops, except when coming back from the board, history, help, settings or
        // quit screens.
        if (ScreenManager.totalTicks == 0 && ScreenManager.previousScreen != 47 && ScreenManager.previousScreen != 48
                && ScreenManager.previousScreen != 44 && ScreenManager.previousScreen != 8 && ScreenManager.previousScreen != 46) {
            SoundPlayer.stop();
        }
        if (GameScreens.isLeftPressed()) {
            pauseMenuIndex--;
        }
        if (GameScreens.isRightPressed()) {
            pauseMenuIndex++;
        }
        // Six items that wrap at both ends.
        if (pauseMenuIndex == -1) {
            pauseMenuIndex = 5;
        }
        if (pauseMenuIndex == 6) {
            pauseMenuIndex = 0;
        }
        // On the first frame of a fresh pause, remember where to return; a slide in progress
        // returns to plain selection.
        if (ScreenManager.frameCount == 0 && !menuOpen) {
            returnScreen = ScreenManager.previousScreen;
            if (returnScreen == 1) {
                returnScreen = 0;
            }
            pauseMenuIndex = 0;
        }
        if (GameScreens.isSelectPressed()) {
            switch (pauseMenuIndex) {
                // 0 resumes, 1 shows the board, 2 the history, 3 help, 4 settings and 5 quit.
                // menuOpen keeps the return screen while a submenu is open; in demo mode quit goes
                // straight to screen 93.
                case 0:
                    if (KeyInput.demoMode) {
                        DemoController.start(false);
                    }
                    menuOpen = false;
                    ScreenManager.setScreen(returnScreen);
                    break;
                case 1:
                    menuOpen = true;
                    ScreenManager.setScreen(44);
                    break;
                case 2:
                    menuOpen = true;
                    ScreenManager.setScreen(8);
                    break;
                case 3:
                    menuOpen = true;
                    ScreenManager.setScreen(47);
                    break;
                case 4:
                    menuOpen = true;
                    ScreenManager.setScreen(48);
                    break;
                case 5:
                    menuOpen = true;
                    if (KeyInput.demoMode) {
                        KeyInput.quitRequested = true;
                        ScreenManager.setScreen(93);
                        break;
                    }
                    ScreenManager.setScreen(46);
                    break;
                default:
                    break;
            }
        }
        if (GameScreens.isCancelPressed()) {
            if (KeyInput.demoMode) {
                DemoController.start(false);
            }
            menuOpen = false;
            ScreenManager.setScreen(returnScreen);
        }
    }

    /**
     * Handles paging of the player history screen.
     */
    private static void updatePlayerHistory() {
        if (ScreenManager.frameCount == 0) {
            historyPage = 0;
        }
        // Menu selection 3 means the history was opened outside a game, so cancel leaves to screen
        // 69 instead of the pause menu.
        if (GameScreens.isCancelPressed()) {
            if (GameScreens.hubSelection == 3) {
                ScreenManager.setScreen(69);
            } else {
                ScreenManager.setScreen(7);
            }
        }
        if (GameScreens.isRightPressed()) {
            historyPage++;
            if (historyPage > 1) {
                historyPage = 0;
            }
        }
        if (GameScreens.isLeftPressed()) {
            historyPage--;
            if (historyPage < 0) {
                historyPage = 1;
            }
        }
    }

    /**
     * Draws the case selection screen with the holder's panel.
     */
    private static void drawSelectCase(Graphics g) {
        // Draws only when the player is choosing; the same conditions send the other cases
        // elsewhere in updateSelectCase.
        if (!humanTurn && playerCase != -1) {
            return;
        }
        if (playerCase == -1) {
            return;
        }
        if (bankerMode && playerCase != -1) {
            return;
        }
        if (!selectVisible) {
            return;
        }
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawGradient(g, 0, 200, 240, 40, 255, 191, 176, 212, 73, 65, 10);
        g.setColor(6688267);
        g.fillRect(0, 240, 240, 20);
        g.setColor(0);
        g.fillRect(0, 260, 240, 20);
        g.setColor(9869975);
        g.fillRect(0, 280, 240, 20);
        g.setColor(0);
        g.fillRect(0, 300, 240, 40);
        // Centre case with grade 1, plus its neighbours.
        drawCaseSlots(g, cursorIndex, 1);
        // Arrows on both sides whose outer outline blinks every four frames.
        if (humanTurn && bankerPhase != 0) {
            if (ScreenManager.frameCount / 4 % 2 == 1) {
                g.setColor(16777215);
                g.fillTriangle(237, 200, 223, 187, 223, 213);
            }
            g.setColor(80510);
            g.fillTriangle(235, 200, 225, 190, 225, 210);
            if (ScreenManager.frameCount / 4 % 2 == 1) {
                g.setColor(16777215);
                g.fillTriangle(3, 200, 17, 187, 17, 213);
            }
            g.setColor(80510);
            g.fillTriangle(5, 200, 15, 190, 15, 210);
        }
        // Once the screen has shown for over three frames, the panel of the case holder slides
        // down with their portrait and name.
        if (bankerPhase > 0) {
            if (idleTicks > 3) {
                drawPanel(g, 0, -profileSlide, 6686313);
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[caseMap[caseOrder[cursorIndex]]], 56, 19 - profileSlide, 0, 0);
                SpriteDrawer.drawText(g, 0, TextStrings.contestantNames[caseMap[caseOrder[cursorIndex]]], 145, 40 - profileSlide - 5, -1, 3, -1);
            }
            if (profileSlide > 0) {
                profileSlide -= 10;
            }
        }
        if (!humanTurn) {
            if (bankerPhase != 0) {
                SpriteDrawer.drawText(g, 0, "Skip", 15, 313, 0, 3, -1);
            } else if (idleTicks > 3) {
                ScreenManager.drawHints(9, -1);
            }
        } else if (bankerPhase != 0) {
            ScreenManager.drawHints(9, -1);
        } else if (idleTicks > 3) {
            ScreenManager.drawHints(9, -1);
        }
        ScreenManager.drawHints(-1, 13);
    }

    /**
     * Replaces the text placeholders with names, case number and money amounts.
     */
    private static String fillPlaceholders(String text) {
        // Replaces the first occurrence of each token in turn: (xxxx) the speaker (the entered
        // name for the player), (rrrr) another contestant's first name, (pppp) playerName, (hhhh)
        // the entered name, (n) playerCase + 1, and (bo) and (ho) as money from currentOffer and
        // maxOffer. With playerCase 6 and currentOffer 150, '(n) for (bo)' becomes '7 for £1.50'.
        int caseNumber = playerCase + 1;
        String speaker = TextStrings.contestantNames[GameScreens.contestantTable[contestantIndex][0]];
        if (humanTurn) {
            speaker = GameScreens.enteredName;
        }
        int indexOf;
        if ((indexOf = text.indexOf("(xxxx)")) != -1) {
            String head = text.substring(0, indexOf);
            int tail = indexOf + "(xxxx)".length();
            text = head + speaker + text.substring(tail);
        }
        int indexOf1;
        if ((indexOf1 = text.indexOf("(rrrr)")) != -1) {
            String head = text.substring(0, indexOf1);
            int tail = indexOf1 + "(rrrr)".length();
            String other;
            // Redraws until the name differs from playerName, then keeps the part before the first
            // space.
            while ((other = TextStrings.contestantNames[GameScreens.contestantTable[KeyInput.randomInt(21)][0]]).compareTo(playerName) == 0) {
            }
            int space;
            if ((space = other.indexOf(" ")) != -1) {
                other = other.substring(0, space);
            }
            text = head + other + text.substring(tail);
            text.indexOf("(rrrr)");
        }
        int indexOf2;
        if ((indexOf2 = text.indexOf("(pppp)")) != -1) {
            String head = text.substring(0, indexOf2);
            int tail = indexOf2 + "(pppp)".length();
            text = head + playerName + text.substring(tail);
        }
        int indexOf3;
        if ((indexOf3 = text.indexOf("(hhhh)")) != -1) {
            String head = text.substring(0, indexOf3);
            int tail = indexOf3 + "(hhhh)".length();
            text = head + GameScreens.enteredName + text.substring(tail);
        }
        int indexOf4;
        if ((indexOf4 = text.indexOf("(n)")) != -1) {
            String head = text.substring(0, indexOf4);
            int tail = indexOf4 + "(n)".length();
            text = head + caseNumber + text.substring(tail);
        }
        int indexOf5;
        if ((indexOf5 = text.indexOf("(bo)")) != -1) {
            String head = text.substring(0, indexOf5);
            int tail = indexOf5 + "(bo)".length();
            text = head + formatMoney(currentOffer, false) + text.substring(tail);
        }
        int indexOf6;
        if ((indexOf6 = text.indexOf("(ho)")) != -1) {
            String head = text.substring(0, indexOf6);
            int tail = indexOf6 + "(ho)".length();
            text = head + formatMoney(maxOffer, false) + text.substring(tail);
        }
        return text;
    }

    /**
     * Draws the host's introduction pages.
     */
    private static void drawIntro(Graphics g) {
        if (!introVisible) {
            return;
        }
        // Waits while updateIntro assigns the player's case.
        if (introStep == 4 && playerCase == -1) {
            return;
        }
        // Early pages show the host over the plain background, later ones the full HUD.
        if (introStep < 3) {
            GameScreens.drawFrame(g, false);
            SpriteDrawer.drawSprite(206, 155, 90, 0, 0);
            SpriteDrawer.drawSprite(207, 155, 90, 0, 0);
            pose = 6;
            drawHud(g);
        } else {
            renderBackground(g);
        }
        if (introStep < 12) {
            String line = "";
            if (seriesMode) {
                // alternateIntro selects the return-game script for series games after the first.
                if (alternateIntro == 0) {
                    switch (introStep) {
                        case 0:
                            line = "Meanwhile, you must help and advise your fellow contestants";
                            break;
                        case 1:
                            line = "But Beware! the Banker will be following every move!";
                            break;
                        case 2:
                            line = "Ok! Let's see who is playing Deal or No Deal today. Here come the names!";
                            break;
                        case 3:
                            line = introLine3;
                            break;
                        case 4:
                            line = introLine4;
                            break;
                        case 5:
                            line = introLine5;
                            break;
                        case 6:
                            // Steps this mode does not show are skipped by moving introStep on
                            // during the draw, so the next page appears on the following frame.
                            introStep = 7;
                            break;
                        case 7:
                            line = "The adjudicator is the only person who knows where the money is.";
                            break;
                        case 8:
                            line = introLine8;
                            break;
                        case 9:
                            line = introLine9;
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (introStep) {
                        case 0:
                            line = returnIntro0;
                            break;
                        case 1:
                            line = returnIntro1;
                            break;
                        case 2:
                            line = returnIntro2;
                            break;
                        case 3:
                            line = introLine3;
                            break;
                        case 4:
                            line = introLine4;
                            break;
                        case 5:
                            line = introLine5;
                            break;
                        case 6:
                            line = "The adjudicator is the only person who knows where the money is.";
                            break;
                        case 7:
                            line = introLine8;
                            break;
                        case 8:
                            line = returnIntro3;
                            break;
                        case 9:
                            line = introLine9;
                            break;
                        default:
                            break;
                    }
                }
            } else if (bankerMode) {
                // Banker mode and the single game start at step 2.
                switch (introStep) {
                    case 0:
                        introStep = 2;
                        break;
                    case 1:
                        introStep = 2;
                        break;
                    case 2:
                        line = "Ok! Let's see who is playing Deal or No Deal today. Here come the names!";
                        break;
                    case 3:
                        line = introLine3;
                        break;
                    case 4:
                        line = introLine4;
                        break;
                    case 5:
                        line = introLine5;
                        break;
                    case 6:
                        introStep = 7;
                        break;
                    case 7:
                        line = "The adjudicator is the only person who knows where the money is.";
                        break;
                    case 8:
                        line = introLine8;
                        break;
                    case 9:
                        line = introLine9;
                        break;
                    default:
                        break;
                }
            } else {
                switch (introStep) {
                    case 0:
                        introStep = 2;
                        break;
                    case 1:
                        introStep = 2;
                        break;
                    case 2:
                        line = "Ok! Let's see who is playing Deal or No Deal today. Here come the names!";
                        break;
                    case 3:
                        line = introLine3;
                        break;
                    case 4:
                        line = introLine4;
                        break;
                    case 5:
                        line = introLine5;
                        break;
                    case 6:
                        introStep = 7;
                        break;
                    case 7:
                        line = "The adjudicator is the only person who knows where the money is.";
                        break;
                    case 8:
                        line = introLine8;
                        break;
                    case 9:
                        line = introLine9;
                        break;
                    default:
                        break;
                }
            }
            String filled = fillPlaceholders(line);
            String[] lines = {filled};
            short[] indices = {0};
            // Early pages use the bottom box, later ones the top box.
            if (introStep < 3) {
                drawMessageBox(g, 240, 0, 0, 6686313);
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 254, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
            } else {
                drawMessageBox(g, 0, 0, 0, 6686313);
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 14, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
            }
        }
        introCounter++;
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Draws the cases sliding along the row.
     */
    private static void drawSlide(Graphics g) {
        if (!humanTurn && playerCase != -1) {
            return;
        }
        if (bankerMode && playerCase != -1) {
            return;
        }
        if (playerCase == -1) {
            return;
        }
        if (!slideVisible) {
            return;
        }
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawGradient(g, 0, 200, 240, 40, 255, 191, 176, 212, 73, 65, 10);
        g.setColor(6688267);
        g.fillRect(0, 240, 240, 20);
        g.setColor(0);
        g.fillRect(0, 260, 240, 20);
        g.setColor(9869975);
        g.fillRect(0, 280, 240, 20);
        g.setColor(0);
        g.fillRect(0, 300, 240, 40);
        if (!humanTurn && bankerPhase != 0) {
            SpriteDrawer.drawText(g, 0, "Skip", 15, 313, 0, 3, -1);
        }
        drawCaseAnimation(g, cursorIndex, sliderTarget, slideStart, slideLength, slideStep, 1);
        // When the slide ends the cursor moves one position and selection resumes; the move
        // happens here in the draw, after the second slide frame.
        if (animStage == 2) {
            if (slideRight) {
                cursorIndex++;
            } else {
                cursorIndex--;
            }
            slideVisible = false;
            selectVisible = true;
            ScreenManager.setScreen(0);
            ScreenManager.introFrames = 5;
        }
        ScreenManager.drawHints(-1, 13);
    }

    /**
     * Draws the opening of the chosen case with the holder's comment and reaction.
     */
    private static void drawCaseOpen(Graphics g) {
        if (!humanTurn && playerCase != -1) {
            return;
        }
        GameScreens.paintFrameB(g);
        if (!humanTurn) {
            SpriteDrawer.drawText(g, 0, "Skip", 15, 313, 0, 3, -1);
        }
        SpriteDrawer.drawGradient(g, 0, 200, 240, 40, 255, 191, 176, 212, 73, 65, 10);
        g.setColor(6688267);
        g.fillRect(0, 240, 240, 20);
        g.setColor(0);
        g.fillRect(0, 260, 240, 20);
        g.setColor(9869975);
        g.fillRect(0, 280, 240, 20);
        g.setColor(0);
        g.fillRect(0, 300, 240, 40);
        // The centre case uses openGrade as its grade.
        drawCaseSlots(g, cursorIndex, openGrade);
        drawBlackBars(g);
        // The value appears from grade 3, on a background chosen by board half.
        if (openGrade == 3 && animStage == 0) {
            if (caseOrder[cursorIndex] < 11) {
                SpriteDrawer.drawSprite(70, 120, 145, 0, 0);
            } else {
                SpriteDrawer.drawSprite(69, 120, 145, 0, 0);
            }
            SpriteDrawer.drawSprite(valueFrames[caseOrder[cursorIndex]], 120, 145, 0, 0);
        }
        if (openGrade == 3 && animStage == 1) {
            if (caseOrder[cursorIndex] < 11) {
                SpriteDrawer.drawSprite(70, 120, 145, 0, 0);
            } else {
                SpriteDrawer.drawSprite(69, 120, 145, 0, 0);
            }
            SpriteDrawer.drawSprite(valueFrames[caseOrder[cursorIndex]], 120, 145, 0, 0);
        }
        if (openGrade == 4) {
            if (caseOrder[cursorIndex] < 11) {
                SpriteDrawer.drawSprite(70, 120, 145, 0, 0);
            } else {
                SpriteDrawer.drawSprite(69, 120, 145, 0, 0);
            }
            SpriteDrawer.drawSprite(valueFrames[caseOrder[cursorIndex]], 120, 145, 0, 0);
            if (ScreenManager.frameCount > 15) {
                if (humanTurn) {
                    ScreenManager.drawHints(9, 13);
                }
                ScreenManager.drawHints(-1, 13);
            }
        }
        // boardWidth eases toward 0, and bannerY restarts at 600 on the first frame.
        if (boardWidth > 0) {
            boardWidth -= boardWidth / 3 + 1;
        }
        if (ScreenManager.frameCount == 0) {
            bannerY = 600;
        }
        drawMessageBox(g, 0, 0, 0, 6686313);
        profileSlide = 0;
        // Holder's portrait with an expression: without a deal a lower-half value gets the smile
        // overlay and values above 14 the frown; a deal swaps them.
        SpriteDrawer.drawSprite(SpriteDrawer.portraits[caseMap[caseOrder[cursorIndex]]], 16, 27 - profileSlide, 0, 0);
        if (!dealAccepted) {
            if (hoveredCase < 11) {
                SpriteDrawer.drawSprite(SpriteDrawer.smileOverlays[caseMap[caseOrder[cursorIndex]]], 16, 27 - profileSlide, 0, 0);
            }
            if (hoveredCase > 14) {
                SpriteDrawer.drawSprite(SpriteDrawer.frownOverlays[caseMap[caseOrder[cursorIndex]]], 16, 27 - profileSlide, 0, 0);
            }
        } else {
            if (hoveredCase < 11) {
                SpriteDrawer.drawSprite(SpriteDrawer.frownOverlays[caseMap[caseOrder[cursorIndex]]], 16, 27 - profileSlide, 0, 0);
            }
            if (hoveredCase > 14) {
                SpriteDrawer.drawSprite(SpriteDrawer.smileOverlays[caseMap[caseOrder[cursorIndex]]], 16, 27 - profileSlide, 0, 0);
            }
        }
        String reaction = "";
        String comment = "";
        if (dealAccepted) {
            switch (hoveredCase) {
                case 0:
                    reaction = dealtReaction0;
                    comment = dealtComment0;
                    break;
                case 1:
                    reaction = dealtReaction1;
                    comment = dealtComment1;
                    break;
                case 2:
                    reaction = dealtReaction2;
                    comment = dealtComment2;
                    break;
                case 3:
                    reaction = dealtReaction3;
                    comment = dealtComment3;
                    break;
                case 4:
                    reaction = dealtReaction4;
                    comment = dealtComment4;
                    break;
                case 5:
                    reaction = dealtReaction5;
                    comment = dealtComment5;
                    break;
                case 6:
                    reaction = dealtReaction6;
                    comment = dealtComment6;
                    break;
                case 7:
                    reaction = dealtReaction7;
                    comment = dealtComment7;
                    break;
                case 8:
                    reaction = dealtReaction8;
                    comment = dealtComment8;
                    break;
                case 9:
                    reaction = dealtReaction9;
                    comment = dealtComment9;
                    break;
                case 10:
                    reaction = dealtReaction10;
                    comment = dealtComment10;
                    break;
                case 11:
                    reaction = dealtReaction11;
                    comment = dealtComment11;
                    break;
                case 12:
                    reaction = dealtReaction12;
                    comment = dealtComment12;
                    break;
                case 13:
                    reaction = dealtReaction13;
                    comment = dealtComment13;
                    break;
                case 14:
                    reaction = dealtReaction14;
                    comment = dealtComment14;
                    break;
                case 15:
                    reaction = dealtReaction15;
                    comment = dealtComment15;
                    break;
                case 16:
                    reaction = dealtReaction16;
                    comment = dealtComment16;
                    break;
                case 17:
                    reaction = dealtReaction17;
                    comment = dealtComment17;
                    break;
                case 18:
                    reaction = dealtReaction18;
                    comment = dealtComment18;
                    break;
                case 19:
                    reaction = dealtReaction19;
                    comment = dealtComment19;
                    break;
                case 20:
                    reaction = dealtReaction20;
                    comment = dealtComment20;
                    break;
                case 21:
                    reaction = dealtReaction21;
                    comment = dealtComment21;
                    break;
                default:
                    break;
            }
        } else {
            switch (hoveredCase) {
                case 0:
                    reaction = caseReaction0;
                    comment = caseComment0;
                    break;
                case 1:
                    reaction = caseReaction1;
                    comment = caseComment1;
                    break;
                case 2:
                    reaction = caseReaction2;
                    comment = caseComment2;
                    break;
                case 3:
                    reaction = caseReaction3;
                    comment = caseComment3;
                    break;
                case 4:
                    reaction = caseReaction4;
                    comment = caseComment4;
                    break;
                case 5:
                    reaction = caseReaction5;
                    comment = caseComment5;
                    break;
                case 6:
                    reaction = caseReaction6;
                    comment = caseComment6;
                    break;
                case 7:
                    reaction = caseReaction7;
                    comment = caseComment7;
                    break;
                case 8:
                    reaction = caseReaction8;
                    comment = caseComment8;
                    break;
                case 9:
                    reaction = caseReaction9;
                    comment = caseComment9;
                    break;
                case 10:
                    reaction = caseReaction10;
                    comment = caseComment10;
                    break;
                case 11:
                    reaction = caseReaction11;
                    comment = caseComment11;
                    break;
                case 12:
                    reaction = caseReaction12;
                    comment = caseComment12;
                    break;
                case 13:
                    reaction = caseReaction13;
                    comment = caseComment13;
                    break;
                case 14:
                    reaction = caseReaction14;
                    comment = caseComment14;
                    break;
                case 15:
                    reaction = caseReaction15;
                    comment = caseComment15;
                    break;
                case 16:
                    reaction = caseReaction16;
                    comment = caseComment16;
                    break;
                case 17:
                    reaction = caseReaction17;
                    comment = caseComment17;
                    break;
                case 18:
                    reaction = caseReaction18;
                    comment = caseComment18;
                    break;
                case 19:
                    reaction = caseReaction19;
                    comment = caseComment19;
                    break;
                case 20:
                    reaction = caseReaction20;
                    comment = caseComment20;
                    break;
                case 21:
                    reaction = caseReaction21;
                    comment = caseComment21;
                    break;
                default:
                    break;
            }
        }
        // The holder's comment shows once commentDelay has fallen to 10, about twelve frames in.
        if (commentDelay <= 10) {
            if (contestantIndex >= 22) {
                contestantIndex = 0;
            }
            String filled = fillPlaceholders(comment);
            String[] lines = {filled};
            SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 75, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        }
        if (bannerY > 0) {
            bannerY -= bannerY / 4 + 1;
        }
        // The reaction box shows once bannerY has eased to 0, the player has pressed and 10 frames
        // have passed. In the first round the lowest and highest values use their special lines.
        if (reaction != "" && bannerY <= 0 && messageShown && ScreenManager.frameCount > 10) {
            drawMessageBox(g, 240, 0, 0, 6686313);
            if (hoveredCase == 0 && bankerPhase <= 1) {
                reaction = firstRoundLowest;
            }
            if (hoveredCase == 21 && bankerPhase <= 1) {
                reaction = firstRoundHighest;
            }
            String filled = fillPlaceholders(reaction);
            String[] lines = {filled};
            SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 15, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
            SpriteDrawer.drawSprite(140, 205, 295, 0, 0);
            ScreenManager.drawHints(9, 13);
        }
    }

    /**
     * Draws the case grid while an opened case is revealed.
     */
    private static void drawCaseReveal(Graphics g) {
        // Normally the board appears after the first update tick and the continue hint after 30,
        // matching the delay in updateCaseReveal.
        if (replyTimer != 3 && !skipIntro) {
            if (stageTicks > 0) {
                drawCases(g);
                if (stageTicks > 30) {
                    ScreenManager.drawHints(9, -1);
                }
            }
        } else {
            drawCases(g);
        }
        ScreenManager.drawHints(-1, 13);
    }

    /**
     * Draws the name roll while waiting for the banker's call.
     */
    private static void drawCallWait(Graphics g) {
        // The name roll is timed here in the draw: stageTicks counts drawn frames.
        stageTicks++;
        if (stageTicks >= 0) {
            drawNameRoll(g);
        }
        // The continue hint appears only after the roll has stopped.
        if (stageTicks <= 100) {
            ScreenManager.drawHints(12, 13);
            return;
        }
        ScreenManager.drawHints(9, 13);
    }

    /**
     * Draws the final reveal of the player's case and the result text.
     */
    private static void drawFinalReveal(Graphics g) {
        if (!finalRevealOpen) {
            return;
        }
        // Without a deal the label shows maxOffer, the best offer turned down.
        String moneyText = formatMoney(maxOffer, false);
        GameScreens.drawFrame(g, false);
        animTick++;
        // Chooses the result once per game. For a contestant the result is better when a deal beat
        // the case value or the case beat the best offer. The line then depends on deal, swap
        // offered and swap taken; combinations not listed leave resultLine as it was.
        if (resultPending) {
            if (!bankerMode) {
                boolean dealt = dealAccepted;
                boolean didSwap = swapped;
                boolean swapOffered = swapScreenActive;
                boolean better = false;
                if (dealAccepted) {
                    if (caseValues[selectedCase] < currentOffer) {
                        better = true;
                    }
                } else if (caseValues[selectedCase] > maxOffer) {
                    better = true;
                }
                resultImproved = better;
                if (!dealt && !didSwap && better && !swapOffered) {
                    resultLine = TextStrings.pickRandom(TextStrings.noDealWinLines);
                } else if (dealt && !didSwap && better && !swapOffered) {
                    resultLine = TextStrings.pickRandom(TextStrings.dealWinLines);
                } else if (dealt && !didSwap && !better && !swapOffered) {
                    resultLine = TextStrings.pickRandom(TextStrings.dealLoseLines);
                } else if (!dealt && !didSwap && !better && !swapOffered) {
                    resultLine = TextStrings.pickRandom(TextStrings.noDealLoseLines);
                } else if (!dealt && !didSwap && better && swapOffered) {
                    resultLine = TextStrings.pickRandom(TextStrings.keptWinLines);
                } else if (!dealt && didSwap && better && swapOffered) {
                    resultLine = TextStrings.pickRandom(TextStrings.swappedWinLines);
                } else if (!dealt && !didSwap && !better && swapOffered) {
                    resultLine = TextStrings.pickRandom(TextStrings.keptLoseLines);
                } else if (!dealt && didSwap && !better && swapOffered) {
                    resultLine = TextStrings.pickRandom(TextStrings.swappedLoseLines);
                }
            } else if (dealAccepted) {
                if (caseValues[selectedCase] <= currentOffer) {
                    resultImproved = false;
                    resultLine = TextStrings.pickRandom(TextStrings.bankerDealtHighLines);
                } else {
                    resultImproved = true;
                    resultLine = TextStrings.pickRandom(TextStrings.bankerDealtLowLines);
                }
            } else if (caseValues[selectedCase] >= maxOffer) {
                resultImproved = false;
                resultLine = TextStrings.pickRandom(TextStrings.bankerKeptHighLines);
            } else {
                resultImproved = true;
                resultLine = TextStrings.pickRandom(TextStrings.bankerKeptLowLines);
            }
            resultPending = false;
        }
        String[] lines = {""};
        short[] indices = {0};
        switch (dealStage) {
            // Page 0: closed case and intro line; the confetti is reset above the screen.
            case 0: {
                confettiY = -300;
                revealGrade = 1;
                drawCaseSelect(g, playerCase, revealGrade);
                String text = fillPlaceholders(revealIntro);
                if (dealAccepted) {
                    text = fillPlaceholders(revealIntroDealt);
                }
                lines[0] = text;
                drawMessageBox(g, 240, 0, 0, 6686313);
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                SpriteDrawer.drawSprite(140, 205, 295, 0, 0);
                break;
            }
            // Page 1: the amount won or dealt.
            case 1: {
                String text;
                if (!dealAccepted) {
                    SpriteDrawer.drawSprite(303, 120, 40, 0, 0);
                    text = fillPlaceholders(revealOpening);
                    SpriteDrawer.drawText(g, 0, moneyText, 120, 40, 0, 3, -1);
                } else {
                    SpriteDrawer.drawSprite(158, 120, 40, 0, 0);
                    text = fillPlaceholders(revealOpening);
                    SpriteDrawer.drawText(g, 0, "Dealt " + formatMoney(currentOffer, false), 120, 40, 0, 3, -1);
                }
                drawCaseSelect(g, playerCase, revealGrade);
                lines[0] = text;
                drawMessageBox(g, 240, 0, 0, 6686313);
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                SpriteDrawer.drawSprite(140, 205, 295, 0, 0);
                break;
            }
            // Page 2: each frame raises the reveal grade; at 4 the draw moves itself to page 3 and
            // shows the value.
            case 2:
                if (!dealAccepted) {
                    SpriteDrawer.drawSprite(303, 120, 40, 0, 0);
                    fillPlaceholders(revealOpening);
                    SpriteDrawer.drawText(g, 0, moneyText, 120, 40, 0, 3, -1);
                } else {
                    SpriteDrawer.drawSprite(158, 120, 40, 0, 0);
                    fillPlaceholders(revealOpening);
                    SpriteDrawer.drawText(g, 0, "Dealt " + formatMoney(currentOffer, false), 120, 40, 0, 3, -1);
                }
                if (revealGrade < 4) {
                    revealGrade++;
                    drawCaseSelect(g, playerCase, revealGrade);
                    break;
                }
                dealStage = 3;
                drawCaseSelect(g, playerCase, revealGrade);
                if (selectedCase < 11) {
                    SpriteDrawer.drawSprite(70, 120, 145, 0, 0);
                } else {
                    SpriteDrawer.drawSprite(69, 120, 145, 0, 0);
                }
                SpriteDrawer.drawSprite(valueFrames[selectedCase], 120, 145, 0, 0);
                break;
            // Page 3: the value and the result line.
            case 3:
                if (!dealAccepted) {
                    SpriteDrawer.drawSprite(303, 120, 40, 0, 0);
                    fillPlaceholders(revealOpening);
                    SpriteDrawer.drawText(g, 0, moneyText, 120, 40, 0, 3, -1);
                } else {
                    SpriteDrawer.drawSprite(158, 120, 40, 0, 0);
                    fillPlaceholders(revealOpening);
                    SpriteDrawer.drawText(g, 0, "Dealt " + formatMoney(currentOffer, false), 120, 40, 0, 3, -1);
                }
                if (revealGrade < 4) {
                    revealGrade = 4;
                }
                drawCaseSelect(g, playerCase, revealGrade);
                if (selectedCase < 11) {
                    SpriteDrawer.drawSprite(70, 120, 145, 0, 0);
                } else {
                    SpriteDrawer.drawSprite(69, 120, 145, 0, 0);
                }
                SpriteDrawer.drawSprite(valueFrames[selectedCase], 120, 145, 0, 0);
                lines[0] = fillPlaceholders(resultLine);
                drawMessageBox(g, 240, 0, 0, 6686313);
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                SpriteDrawer.drawSprite(140, 205, 295, 0, 0);
                break;
            // Page 4: the closing line, with (wa) replaced by the dealt amount or the case value.
            case 4: {
                if (!dealAccepted) {
                    SpriteDrawer.drawSprite(303, 120, 40, 0, 0);
                    SpriteDrawer.drawText(g, 0, moneyText, 120, 40, 0, 3, -1);
                } else {
                    SpriteDrawer.drawSprite(158, 120, 40, 0, 0);
                    SpriteDrawer.drawText(g, 0, "Dealt " + formatMoney(currentOffer, false), 120, 40, 0, 3, -1);
                }
                drawCaseSelect(g, playerCase, revealGrade);
                if (selectedCase < 11) {
                    SpriteDrawer.drawSprite(70, 120, 145, 0, 0);
                } else {
                    SpriteDrawer.drawSprite(69, 120, 145, 0, 0);
                }
                SpriteDrawer.drawSprite(valueFrames[selectedCase], 120, 145, 0, 0);
                String closing = resultWorse;
                if (bankerMode) {
                    closing = resultWorseBanker;
                }
                if (resultImproved) {
                    closing = resultBetter;
                    if (bankerMode) {
                        closing = resultBetterBanker;
                    }
                }
                String text = fillPlaceholders(closing);
                if (dealAccepted) {
                    int indexOf;
                    if ((indexOf = text.indexOf("(wa)")) != -1) {
                        String head = text.substring(0, indexOf);
                        int tail = indexOf + "(wa)".length();
                        text = head + formatMoney(currentOffer, false) + text.substring(tail);
                    }
                } else {
                    int indexOf;
                    if ((indexOf = text.indexOf("(wa)")) != -1) {
                        String head = text.substring(0, indexOf);
                        int tail = indexOf + "(wa)".length();
                        text = head + formatMoney(caseValues[selectedCase], false) + text.substring(tail);
                    }
                }
                lines[0] = text;
                drawMessageBox(g, 240, 0, 0, 6686313);
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                SpriteDrawer.drawSprite(140, 205, 295, 0, 0);
                break;
            }
            default:
                break;
        }
        // On page 3 the confetti offset moves down 10 pixels a frame when no deal was taken. Each
        // particle cycles six sprites, shifted by its index and confettiPhase.
        if (dealStage == 3) {
            if (!dealAccepted) {
                confettiY += 10;
                confettiPhase++;
            }
            // confetti falls only when the top prize was kept
            if (resultImproved && selectedCase == 21) {
                for (int i = 0; i < 200; i++) {
                    switch ((i + confettiPhase) % 6) {
                        case 0:
                            SpriteDrawer.drawSprite(234, sparkleX[i], sparkleY[i] + confettiY, 0, 0);
                            break;
                        case 1:
                            SpriteDrawer.drawSprite(235, sparkleX[i], sparkleY[i] + confettiY, 0, 0);
                            break;
                        case 2:
                            SpriteDrawer.drawSprite(236, sparkleX[i], sparkleY[i] + confettiY, 0, 0);
                            break;
                        case 3:
                            SpriteDrawer.drawSprite(231, sparkleX[i], sparkleY[i] + confettiY, 0, 0);
                            break;
                        case 4:
                            SpriteDrawer.drawSprite(232, sparkleX[i], sparkleY[i] + confettiY, 0, 0);
                            break;
                        case 5:
                            SpriteDrawer.drawSprite(233, sparkleX[i], sparkleY[i] + confettiY, 0, 0);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        ScreenManager.drawHints(9, 13);
    }

    /**
     * Draws the pause menu.
     */
    private static void drawPauseMenu(Graphics g) {
        GameScreens.drawFrame(g, true);
        g.setColor(16777215);
        // The highlight frame blinks on 5 of every 8 ticks.
        if (ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(37, 183, 166, 34);
        }
        SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        SpriteDrawer.drawText(g, 0, TextStrings.pauseMenuItems[pauseMenuIndex], 120, 200, 0, 3, -1);
        GameScreens.paintArrows(g);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Draws the player history statistics.
     */
    private static void drawPlayerHistory(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        SpriteDrawer.drawText(g, 0, "PLAYER HISTORY", 120, 20, 0, 3, -1);
        if (historyPage == 0) {
            SpriteDrawer.drawText(g, 0, TextStrings.historyLabels[0], 120, 60, 0, 3, -1);
            // Stats 0 to 8 with labels 1 to 9, one row every 20 pixels from y 80.
            for (int i = 0; i < 9; i++) {
                byte stat = playerStats[i];
                SpriteDrawer.drawText(g, 0, TextStrings.historyLabels[i + 1], 15, 80 + 20 * i, 0, 2, -1);
                SpriteDrawer.drawText(g, 0, Integer.toString(stat), 220, 80 + 20 * i, 0, 3, -1);
            }
            SpriteDrawer.drawText(g, 0, "Banker Confidence:", 120, 260, 0, 3, -1);
            SpriteDrawer.drawText(g, 0, "0", 63, 290, 0, 10, -1);
            SpriteDrawer.drawText(g, 0, "100", 177, 290, 0, 6, -1);
            // Confidence is clamped to 97 here, then scaled to the 106-pixel bar, so 50 fills 53
            // pixels.
            if (bankerConfidence > 97) {
                bankerConfidence = 97;
            }
            int barWidth = 106 * bankerConfidence / 100;
            g.setColor(16777215);
            g.drawRoundRect(67, 277, 106, 26, 5, 5);
            g.setColor(255, 0, 255);
            g.fillRect(69, 279, barWidth, 23);
        } else {
            SpriteDrawer.drawText(g, 0, TextStrings.bankerHistoryTitle, 120, 60, 0, 3, -1);
            for (int i = 9; i < 11; i++) {
                byte stat = playerStats[i];
                SpriteDrawer.drawText(g, 0, TextStrings.historyLabels[i + 1], 15, 80 + 20 * (i - 9), 0, 2, -1);
                SpriteDrawer.drawText(g, 0, Integer.toString(stat), 220, 80 + 20 * (i - 9), 0, 3, -1);
            }
            SpriteDrawer.drawText(g, 0, "Generosity of your offers:", 120, 140, 0, 3, -1);
            // The generosity stat is scaled the same way after the same clamp.
            if (playerStats[11] > 97) {
                playerStats[11] = 97;
            }
            int barWidth = 106 * playerStats[11] / 100;
            g.setColor(16777215);
            g.drawRoundRect(67, 150, 106, 26, 5, 5);
            g.setColor(255, 0, 255);
            g.fillRect(69, 152, barWidth, 23);
            SpriteDrawer.drawText(g, 0, "0", 63, 163, 0, 10, -1);
            SpriteDrawer.drawText(g, 0, "100", 177, 163, 0, 6, -1);
        }
        g.setColor(80510);
        g.fillTriangle(5, 270, 15, 260, 15, 280);
        g.fillTriangle(235, 270, 225, 260, 225, 280);
        ScreenManager.drawHints(-1, 10);
    }

    /**
     * Handles the mode introduction pages.
     */
    private static void updateIntroPages() {
        // Loops sound 0.
        if (SoundPlayer.players[0] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        introPagesOpen = true;
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        introPageTicks++;
        // The banker slides in 10 pixels a frame in series mode and is in place at once otherwise.
        panelSlide += 10;
        if (panelSlide > 240 || !seriesMode) {
            panelSlide = 240;
        }
        String[] pages = null;
        // The page set follows the menu selection, which must be 0, 1 or 2 here.
        switch (GameScreens.hubSelection) {
            case 0:
                pages = TextStrings.seriesIntroPages;
                break;
            case 1:
                pages = TextStrings.singleIntroPages;
                break;
            case 2:
                pages = TextStrings.bankerIntroPages;
                break;
            default:
                break;
        }
        // Presses count only once the banker is almost in place; after the last page the host
        // intro starts.
        if (GameScreens.isSelectPressed() && panelSlide > 230) {
            introPageTicks = 0;
            if (introPage >= pages.length - 1) {
                introPage = 0;
                introPagesOpen = false;
                introPageTicks = 0;
                ScreenManager.setScreen(21);
                ScreenManager.introFrames = 3;
                return;
            }
            introPage++;
            introPageTicks = 0;
        }
    }

    /**
     * Draws the mode introduction pages with the talking banker.
     */
    private static void drawIntroPages(Graphics g) {
        if (!introPagesOpen) {
            return;
        }
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawSprite(206, 155, 90, 0, 0);
        SpriteDrawer.drawSprite(207, 155, 90, 0, 0);
        pose = 6;
        drawHud(g);
        if (ScreenManager.totalTicks % 100 >= 1 && ScreenManager.totalTicks % 100 <= 3) {
            // The banker sprites are drawn at x 240 - panelSlide, so they slide in from the right;
            // a blink sprite appears on a few ticks of every 100.
            SpriteDrawer.drawSprite(201, 240 - panelSlide, 0, 0, 0);
        }
        // Mouth cycle for the first 40 ticks of a page: six frames of frameDivisor ticks each,
        // with sprite 204 on frames 0-1, 205 on frames 3-4 and none on 2 and 5.
        int mouthFrame = introPageTicks / GameScreens.frameDivisor % 6;
        if (introPageTicks > 40) {
            if (introPageTicks < 60) {
            }
        } else {
            switch (mouthFrame) {
                case 0:
                case 1:
                    SpriteDrawer.drawSprite(204, 240 - panelSlide, 0, 0, 0);
                    break;
                case 3:
                case 4:
                    SpriteDrawer.drawSprite(205, 240 - panelSlide, 0, 0, 0);
                    break;
                default:
                    break;
            }
        }
        if (ScreenManager.totalTicks % 100 <= 1 && ScreenManager.totalTicks % 100 <= 3) {
            SpriteDrawer.drawSprite(201, 240 - panelSlide, 0, 0, 0);
        }
        String page = "";
        switch (GameScreens.hubSelection) {
            case 0:
                page = TextStrings.seriesIntroPages[introPage];
                break;
            case 1:
                page = TextStrings.singleIntroPages[introPage];
                break;
            case 2:
                page = TextStrings.bankerIntroPages[introPage];
                break;
            default:
                break;
        }
        String filled = fillPlaceholders(page);
        String[] lines = {filled};
        short[] indices = {0};
        commentDelay = 10;
        textOffset = -40;
        drawMessageBox(g, 240, 0, 0, 6686313);
        SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 254, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the contestant profile screen.
     */
    private static void updateProfile() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        if (SoundPlayer.players[1] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 1, true);
        }
        // When the player is the contestant, their own table row replaces the rolled one.
        if (humanTurn) {
            contestantIndex = GameScreens.contestantIndex;
        }
        if (GameScreens.isSelectPressed()) {
            introVisible = true;
            SoundPlayer.stop();
            ScreenManager.setScreen(21);
        }
    }

    /**
     * Draws the contestant profile card.
     */
    private static void drawProfile(Graphics g) {
        ScreenManager.drawHints(12, 13);
        GameScreens.paintFrameC(g);
        int fillColor = 80510;
        g.setColor(16777215);
        g.fillRect(6, 7, 227, 27);
        g.setColor(fillColor);
        g.fillRect(7, 8, 225, 25);
        SpriteDrawer.drawSprite(251, 120, 100, 0, 0);
        SpriteDrawer.drawText(g, 0, "Contestant Profile", 120, 20, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "Name:", 50, 165, -1, 6, -1);
        SpriteDrawer.drawText(g, 0, "Job:", 50, 185, -1, 6, -1);
        SpriteDrawer.drawText(g, 0, "Age:", 50, 205, -1, 6, -1);
        SpriteDrawer.drawText(g, 0, "Star Sign:", 50, 225, -1, 6, -1);
        SpriteDrawer.drawGradient(g, 90, 75, 66, 54, 95, 71, 183, 54, 28, 170, 5);
        g.setColor(16777215);
        g.drawRect(92, 77, 62, 50);
        // The contestant table row supplies the name and job index (column 0), the age shown
        // (column 3) and the star sign (column 2 modulo 12).
        SpriteDrawer.drawSprite(SpriteDrawer.portraits[contestantIndex], 95, 83, 0, 0);
        SpriteDrawer.drawSprite(SpriteDrawer.smileOverlays[contestantIndex], 95, 83, 0, 0);
        if (humanTurn) {
            SpriteDrawer.drawText(g, 0, GameScreens.enteredName, 106, 165, -1, 6, -1);
        } else {
            SpriteDrawer.drawText(g, 0, TextStrings.contestantNames[GameScreens.contestantTable[contestantIndex][0]], 106, 165, -1, 6, -1);
        }
        SpriteDrawer.drawText(g, 0, TextStrings.contestantJobs[GameScreens.contestantTable[contestantIndex][0]], 106, 185, -1, 6, -1);
        SpriteDrawer.drawText(g, 0, Integer.toString(GameScreens.contestantTable[contestantIndex][3]), 106, 205, -1, 6, -1);
        SpriteDrawer.drawText(g, 0, TextStrings.starSigns[GameScreens.contestantTable[contestantIndex][2] % 12], 106, 225, -1, 6, -1);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the end-of-round summary before the banker calls.
     */
    public static final void updateRoundSummary() {
        // Loops sound 2.
        if (SoundPlayer.players[2] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 2, true);
        }
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // Fresh phone lines for this call.
        if (ScreenManager.totalTicks == 0) {
            phoneCall0 = TextStrings.pickRandom(TextStrings.phoneCall0Lines);
            phoneCall1 = TextStrings.pickRandom(TextStrings.phoneCall1Lines);
            phoneCall2 = TextStrings.pickRandom(TextStrings.phoneCall2Lines);
            roundEndBanker = TextStrings.pickRandom(TextStrings.roundEndBankerLines);
        }
        summaryOpen = true;
        if (GameScreens.isSelectPressed()) {
            summaryStep++;
            ScreenManager.resetIntro();
            // After the second page the tallies reset. A contestant who has dealt hears the new
            // offer through the dealt-status call; otherwise the offer is computed and the
            // banker's phone rings.
            if (summaryStep == 2) {
                introVisible = true;
                upperCaseCount = 0;
                lowerCaseCount = 0;
                veryHighCount = 0;
                summaryOpen = false;
                topCaseGone = false;
                summaryStep = 0;
                topCaseGone = false;
                if (dealAccepted) {
                    ScreenManager.setScreen(40);
                    return;
                }
                calcOfferDiscounted();
                ScreenManager.setScreen(51);
            }
        }
    }

    /**
     * Draws the end-of-round summary text.
     */
    public static final void drawRoundSummary(Graphics g) {
        if (!summaryOpen) {
            return;
        }
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawSprite(206, 155, 90, 0, 0);
        SpriteDrawer.drawSprite(207, 155, 90, 0, 0);
        pose = 6;
        drawHud(g);
        // lowOffer is 1 unless the stored offer beats the plain calculation for the current board.
        int lowOffer = 1;
        if (currentOffer > calcOffer()) {
            lowOffer = 0;
        }
        String line = "";
        switch (summaryStep) {
            case 0:
                // Later checks override earlier ones: no upper-half case opened, then no
                // lower-half case, then, without a deal, the top value gone.
                if (dealAccepted) {
                    if (lowOffer != 0) {
                        line = summaryDealtLow;
                    } else {
                        line = summaryDealtHigh;
                    }
                    if (upperCaseCount == 0) {
                        line = summaryDealtNoUpper;
                    }
                    if (lowerCaseCount == 0) {
                        line = summaryDealtNoLower;
                    }
                } else {
                    if (lowOffer != 0) {
                        line = summaryLow;
                    } else {
                        line = summaryHigh;
                    }
                    if (upperCaseCount == 0) {
                        line = summaryNoUpper;
                    }
                    if (lowerCaseCount == 0) {
                        line = summaryNoLower;
                    }
                    if (topCaseGone) {
                        line = summaryTopGone;
                    }
                }
                // Phase 2 means the first round has just ended. One to three values above 16
                // opened, with the top value still in, choose their own line, and a round with no
                // upper-half case overrides everything.
                if (bankerPhase == 2) {
                    if (veryHighCount == 1 && !topCaseGone) {
                        line = bigCasesGone1;
                    }
                    if (veryHighCount == 2 && !topCaseGone) {
                        line = bigCasesGone2;
                    }
                    if (veryHighCount == 3 && !topCaseGone) {
                        line = bigCasesGone3;
                    }
                    if (upperCaseCount == 0) {
                        line = noUpperCasesGone;
                    }
                }
                break;
            case 1:
                SpriteDrawer.drawGradient(g, 0, 0, 240, 320, 0, 0, 150, 0, 0, 20, 25);
                renderBackground(g);
                line = roundEndBanker;
                break;
            default:
                break;
        }
        String filled = fillPlaceholders(line);
        String[] lines = {filled};
        short[] indices = {0};
        commentDelay = 10;
        textOffset = -40;
        drawMessageBox(g, 0, 0, 0, 6686313);
        SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 14, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the past offers screen.
     */
    public static final void updatePastOffers() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        if (SoundPlayer.players[4] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 4, true);
        }
        pastOffersOpen = true;
        // Resets the page and draws fresh lines. The player then goes to the choice menu, and a
        // computer contestant asks the player for advice.
        if (GameScreens.isSelectPressed()) {
            pastOffersStep++;
            introVisible = true;
            pastOffersOpen = false;
            pastOffersStep = 0;
            contestantTalk = TextStrings.pickRandom(TextStrings.contestantTalkLines);
            pastOffersText = TextStrings.pickRandom(TextStrings.pastOffersLines);
            if (humanTurn) {
                ScreenManager.setScreen(36);
                return;
            }
            ScreenManager.setScreen(39);
        }
    }

    /**
     * Draws the list of past offers with the current one.
     */
    public static final void drawPastOffers(Graphics g) {
        if (!pastOffersOpen) {
            return;
        }
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawSprite(206, 155, 90, 0, 0);
        SpriteDrawer.drawSprite(207, 155, 90, 0, 0);
        pose = 6;
        drawHud(g);
        // The list appears only once an offer has been recorded; each slot sits 32 pixels below
        // the last.
        if (pastOffers[0] != 0) {
            SpriteDrawer.drawSprite(158, 60, 16, 0, 0);
            SpriteDrawer.drawText(g, 0, "Past Offers", 60, 16, 0, 3, -1);
            for (int i = 0; i < 6; i++) {
                if (pastOffers[i] != 0) {
                    SpriteDrawer.drawSprite(158, 60, 48 + 32 * i, 0, 0);
                    SpriteDrawer.drawText(g, 0, formatMoney(pastOffers[i], false), 60, 48 + 32 * i, 0, 3, -1);
                }
            }
        }
        pastOffersTicks++;
        String filled = fillPlaceholders(pastOffersText);
        String[] lines = {filled};
        short[] indices = {0};
        commentDelay = 10;
        textOffset = -40;
        drawMessageBox(g, 240, 0, 0, 6686313);
        SpriteDrawer.drawSprite(140, 205, 295, 0, 0);
        SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        SpriteDrawer.drawSprite(302, 120, 216, 0, 0);
        SpriteDrawer.drawText(g, 0, formatMoney(currentOffer, false), 120, 216, 0, 3, -1);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the opening of a case held by the player's own contestant.
     */
    public static final void updateOwnCase() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // Only series mode has this screen.
        if (!seriesMode) {
            ScreenManager.setScreen(6);
            return;
        }
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        ownCaseShown = true;
        ownCaseOpen = true;
        // Plays the sound for the revealed value 20 ticks after page 2 starts, using the same
        // bands as updateCaseOpen.
        if (ScreenManager.totalTicks == 20 && ownCaseStep == 2) {
            if (dealAccepted) {
                if (hoveredCase > 11) {
                    SoundPlayer.requestSound((byte) 13, false);
                } else {
                    SoundPlayer.requestSound((byte) 14, false);
                }
                if (hoveredCase < 6) {
                    SoundPlayer.requestSound((byte) 15, false);
                }
                if (hoveredCase > 17) {
                    SoundPlayer.requestSound((byte) 11, false);
                }
            } else {
                if (hoveredCase > 11) {
                    SoundPlayer.requestSound((byte) 14, false);
                } else {
                    SoundPlayer.requestSound((byte) 13, false);
                }
                if (hoveredCase > 17) {
                    SoundPlayer.requestSound((byte) 15, false);
                }
                if (hoveredCase < 6) {
                    SoundPlayer.requestSound((byte) 11, false);
                }
                if (hoveredCase > 20) {
                    SoundPlayer.requestSound((byte) 6, false);
                }
            }
        }
        if (GameScreens.isSelectPressed()) {
            ownCaseStep++;
            // Page 2 restarts the tick count so the sound timing above starts from the reveal.
            if (ownCaseStep == 2) {
                ScreenManager.totalTicks = 0;
                SoundPlayer.requestSound((byte) 10, false);
                if (GameScreens.vibrationEnabled) {
                    KeyInput.vibrate(500);
                }
            }
            // After page 2 the computer pick continues with the case.
            if (ownCaseStep == 3) {
                ownCaseStep = 0;
                revealGrade = 1;
                ownCaseOpen = false;
                ScreenManager.setScreen(6);
            }
        }
    }

    /**
     * Draws the player's contestant opening its own case.
     */
    public static final void drawOwnCase(Graphics g) {
        if (!ownCaseOpen) {
            return;
        }
        GameScreens.paintFrameB(g);
        SpriteDrawer.drawGradient(g, 0, 200, 240, 40, 255, 191, 176, 212, 73, 65, 10);
        g.setColor(6688267);
        g.fillRect(0, 240, 240, 20);
        g.setColor(0);
        g.fillRect(0, 260, 240, 20);
        g.setColor(9869975);
        g.fillRect(0, 280, 240, 20);
        g.setColor(0);
        g.fillRect(0, 300, 240, 40);
        String line = "";
        switch (ownCaseStep) {
            case 0: {
                revealGrade = 1;
                drawCaseSlots(g, cursorIndex, revealGrade);
                commentDelay = 10;
                drawMessageBox(g, 240, 0, 0, 6686313);
                String intro = ownCaseIntro;
                int indexOf;
                // (n) is replaced with the number at the cursor first, because fillPlaceholders
                // would insert the player's own case number.
                if ((indexOf = intro.indexOf("(n)")) != -1) {
                    String head = intro.substring(0, indexOf);
                    int tail = indexOf + "(n)".length();
                    intro = head + caseNumbers[cursorIndex] + intro.substring(tail);
                }
                String filled = fillPlaceholders(intro);
                String[] lines = {filled};
                SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 15, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[contestantIndex], 165, 267, 0, 0);
                break;
            }
            case 1: {
                revealGrade = 1;
                drawCaseSlots(g, cursorIndex, revealGrade);
                commentDelay = 10;
                drawMessageBox(g, 0, 0, 0, 6686313);
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[caseMap[caseOrder[cursorIndex]]], 16, 27, 0, 0);
                String filled = fillPlaceholders(ownCaseReaction);
                String[] lines = {filled};
                SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 75, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                break;
            }
            // Page 2 raises the grade each frame, and once it reaches 4 shows the value, the
            // holder's expression and a line.
            case 2: {
                SpriteDrawer.drawSprite(136, 0, 320, 0, 0);
                drawBlackBars(g);
                drawCaseSlots(g, cursorIndex, revealGrade);
                if (revealGrade < 4) {
                    revealGrade++;
                    break;
                }
                drawCaseSlots(g, cursorIndex, revealGrade);
                if (caseOrder[cursorIndex] < 11) {
                    SpriteDrawer.drawSprite(70, 120, 145, 0, 0);
                } else {
                    SpriteDrawer.drawSprite(69, 120, 145, 0, 0);
                }
                SpriteDrawer.drawSprite(valueFrames[caseOrder[cursorIndex]], 120, 145, 0, 0);
                commentDelay = 10;
                drawMessageBox(g, 0, 0, 0, 6686313);
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[caseMap[caseOrder[cursorIndex]]], 16, 27, 0, 0);
                if (!dealAccepted) {
                    if (hoveredCase < 11) {
                        SpriteDrawer.drawSprite(SpriteDrawer.smileOverlays[caseMap[caseOrder[cursorIndex]]], 16, 27, 0, 0);
                    }
                    if (hoveredCase > 14) {
                        SpriteDrawer.drawSprite(SpriteDrawer.frownOverlays[caseMap[caseOrder[cursorIndex]]], 16, 27, 0, 0);
                    }
                } else {
                    if (hoveredCase < 11) {
                        SpriteDrawer.drawSprite(SpriteDrawer.frownOverlays[caseMap[caseOrder[cursorIndex]]], 16, 27, 0, 0);
                    }
                    if (hoveredCase > 14) {
                        SpriteDrawer.drawSprite(SpriteDrawer.smileOverlays[caseMap[caseOrder[cursorIndex]]], 16, 27, 0, 0);
                    }
                }
                // Without a deal the line comes from four bands of value index: 0-4, 5-10, 11-16
                // and 17-21.
                if (!dealAccepted) {
                    switch (hoveredCase) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            line = ownCaseBand0;
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                            line = ownCaseBand1;
                            break;
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                            line = ownCaseBand2;
                            break;
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                            line = ownCaseBand3;
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (hoveredCase) {
                        case 0:
                            line = dealtComment0;
                            break;
                        case 1:
                            line = dealtComment1;
                            break;
                        case 2:
                            line = dealtComment2;
                            break;
                        case 3:
                            line = dealtComment3;
                            break;
                        case 4:
                            line = dealtComment4;
                            break;
                        case 5:
                            line = dealtComment5;
                            break;
                        case 6:
                            line = dealtComment6;
                            break;
                        case 7:
                            line = dealtComment7;
                            break;
                        case 8:
                            line = dealtComment8;
                            break;
                        case 9:
                            line = dealtComment9;
                            break;
                        case 10:
                            line = dealtComment10;
                            break;
                        case 11:
                            line = dealtComment11;
                            break;
                        case 12:
                            line = dealtComment12;
                            break;
                        case 13:
                            line = dealtComment13;
                            break;
                        case 14:
                            line = dealtComment14;
                            break;
                        case 15:
                            line = dealtComment15;
                            break;
                        case 16:
                            line = dealtComment16;
                            break;
                        case 17:
                            line = dealtComment17;
                            break;
                        case 18:
                            line = dealtComment18;
                            break;
                        case 19:
                            line = dealtComment19;
                            break;
                        case 20:
                            line = dealtComment20;
                            break;
                        case 21:
                            line = dealtComment21;
                            break;
                        default:
                            break;
                    }
                }
                String filled = fillPlaceholders(line);
                String[] lines = {filled};
                SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 75, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                break;
            }
            default:
                break;
        }
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the screen where a contestant asks the player for advice.
     */
    public static final void updateAdvice() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // On entry the reply is a coin flip from randomInt(200). getOfferLevel overrides it to yes
        // for an offer graded 4 and to no for one graded 0.
        if (ScreenManager.totalTicks == 0) {
            if (KeyInput.randomInt(200) < 100) {
                adviceReply = adviceYes;
            } else {
                adviceReply = adviceNo;
            }
            int level;
            if ((level = getOfferLevel()) > 3) {
                adviceReply = adviceYes;
            }
            if (level < 1) {
                adviceReply = adviceNo;
            }
        }
        adviceOpen = true;
        if (GameScreens.isSelectPressed()) {
            adviceStep++;
            // After three pages, new lines and a new advisor are drawn and the choice menu
            // returns.
            if (adviceStep == 3) {
                adviceOpen = false;
                adviceStep = 0;
                adviceThanks = TextStrings.pickRandom(TextStrings.adviceThanksLines);
                adviceAsk = TextStrings.pickRandom(TextStrings.adviceAskLines);
                adviceYes = TextStrings.pickRandom(TextStrings.adviceYesLines);
                adviceNo = TextStrings.pickRandom(TextStrings.adviceNoLines);
                adviceContestant = KeyInput.randomInt(21);
                ScreenManager.setScreen(36);
            }
        }
    }

    /**
     * Draws the advice conversation between the player and another contestant.
     */
    public static final void drawAdvice(Graphics g) {
        if (!adviceOpen) {
            return;
        }
        commentDelay = 10;
        GameScreens.drawFrame(g, false);
        // The advisor is redrawn here until it is not the player's contestant.
        while (adviceContestant == GameScreens.contestantIndex) {
            adviceContestant = KeyInput.randomInt(21);
        }
        String advisorName = TextStrings.contestantNames[GameScreens.contestantTable[adviceContestant][0]];
        // On page 0 the player asks, on page 1 the advisor replies in the bottom box, and on page
        // 2 the player thanks them; (aaaa) becomes the advisor's name.
        switch (adviceStep) {
            case 0: {
                String ask = adviceAsk;
                int indexOf;
                if ((indexOf = ask.indexOf("(aaaa)")) != -1) {
                    String head = ask.substring(0, indexOf);
                    int tail = indexOf + "(aaaa)".length();
                    ask = head + advisorName + ask.substring(tail);
                }
                drawMessageBox(g, 0, 0, 0, 6686313);
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[GameScreens.contestantIndex], 16, 27, 0, 0);
                String filled = fillPlaceholders(ask);
                String[] lines = {filled};
                SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 75, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                break;
            }
            case 1: {
                String reply = adviceReply;
                int indexOf;
                if ((indexOf = reply.indexOf("(aaaa)")) != -1) {
                    String head = reply.substring(0, indexOf);
                    int tail = indexOf + "(aaaa)".length();
                    reply = head + advisorName + reply.substring(tail);
                }
                drawMessageBox(g, 240, 0, 0, 6686313);
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[adviceContestant], 16, 267, 0, 0);
                String filled = fillPlaceholders(reply);
                String[] lines = {filled};
                SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 75, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                break;
            }
            case 2: {
                String thanks = adviceThanks;
                int indexOf;
                if ((indexOf = thanks.indexOf("(aaaa)")) != -1) {
                    String head = thanks.substring(0, indexOf);
                    int tail = indexOf + "(aaaa)".length();
                    thanks = head + advisorName + thanks.substring(tail);
                }
                drawMessageBox(g, 0, 0, 0, 6686313);
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[GameScreens.contestantIndex], 16, 27, 0, 0);
                String filled = fillPlaceholders(thanks);
                String[] lines = {filled};
                SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 75, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                break;
            }
            default:
                break;
        }
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the screen shown when the top prize case is opened.
     */
    public static final void updateTopCaseGone() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // topCaseGone is set here so the reveal does not divert again.
        topCaseOpen = true;
        topCaseGone = true;
        if (GameScreens.isSelectPressed()) {
            topCaseStep++;
            if (topCaseStep == 3) {
                topCaseOpen = false;
                topCaseGone0 = TextStrings.pickRandom(TextStrings.topCaseGone0Lines);
                topCaseGone1 = TextStrings.pickRandom(TextStrings.topCaseGone1Lines);
                topCaseGone2 = TextStrings.pickRandom(TextStrings.topCaseGone2Lines);
                topCaseStep = 0;
                pose = 0;
                // A computer round that ended on the top value was finished by updateComputerPick,
                // which removed the case and advanced the phase: the summary follows. Otherwise
                // play returns to the reveal or the computer pick.
                if (roundEnded) {
                    stageTicks = 0;
                    choiceCount = 0;
                    roundEnded = false;
                    ScreenManager.setScreen(18);
                } else {
                    if (humanTurn) {
                        ScreenManager.setScreen(3);
                        return;
                    }
                    ScreenManager.setScreen(6);
                }
            }
        }
    }

    /**
     * Draws the conversation after the top prize case is opened.
     */
    public static final void drawTopCaseGone(Graphics g) {
        if (!topCaseOpen) {
            return;
        }
        commentDelay = 10;
        GameScreens.drawFrame(g, false);
        String[] lines = {""};
        short[] indices = {0};
        // Pages 0 and 2 are the host's, in the bottom box; page 1 is the contestant's, with
        // portrait, in the top box.
        switch (topCaseStep) {
            case 0: {
                String text = topCaseGone0;
                drawMessageBox(g, 240, 0, 0, 6686313);
                lines[0] = fillPlaceholders(text);
                indices[0] = 0;
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                SpriteDrawer.drawSprite(140, 205, 295, 0, 0);
                break;
            }
            case 1: {
                String text = topCaseGone1;
                drawMessageBox(g, 0, 0, 0, 6686313);
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[contestantIndex], 16, 27, 0, 0);
                lines[0] = fillPlaceholders(text);
                indices[0] = 0;
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 75, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                break;
            }
            case 2: {
                String text = topCaseGone2;
                drawMessageBox(g, 240, 0, 0, 6686313);
                lines[0] = fillPlaceholders(text);
                indices[0] = 0;
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                SpriteDrawer.drawSprite(140, 205, 295, 0, 0);
                break;
            }
            default:
                break;
        }
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the banker's offer announcement.
     */
    public static final void updateBankerOffer() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        if (SoundPlayer.players[4] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 4, true);
        }
        // In banker mode the player set the offer, so the announcement gives way to the past
        // offers screen.
        if (bankerMode) {
            ScreenManager.setScreen(9);
        }
        offerOpen = true;
        if (GameScreens.isSelectPressed()) {
            // drawBankerOffer moves page 0 to 1 on its first frame, so one press normally reaches
            // page 2 and leaves; a fresh line is drawn for next time.
            offerStep++;
            if (offerStep == 2) {
                offerStep = 0;
                offerOpen = false;
                int lineIndex = TextStrings.randomIndex(TextStrings.bankerOfferLines);
                bankerOfferLine = TextStrings.bankerOfferLines[lineIndex];
                offerOpen = false;
                ScreenManager.setScreen(9);
            }
        }
    }

    /**
     * Draws the banker's offer announcement.
     */
    public static final void drawBankerOffer(Graphics g) {
        if (!offerOpen) {
            return;
        }
        commentDelay = 10;
        GameScreens.drawFrame(g, false);
        renderBackground(g);
        String line = "";
        String[] lines = {""};
        short[] indices = {0};
        // Page 0 shows an empty box for one frame and moves on to the offer line.
        switch (offerStep) {
            case 0:
                offerStep = 1;
                break;
            case 1:
                line = bankerOfferLine;
                break;
            default:
                break;
        }
        drawMessageBox(g, 0, 0, 0, 6686313);
        lines[0] = fillPlaceholders(line);
        indices[0] = 0;
        SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 14, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the last offer when the game was already decided.
     */
    public static final void updateFinalOffer() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        if (GameScreens.isSelectPressed()) {
            // The first press switches the text to the carry-on line; the second resumes case
            // selection with the deal already taken.
            if (resultAcknowledged) {
                ScreenManager.setScreen(0);
                resultAcknowledged = false;
                return;
            }
            resultAcknowledged = true;
        }
    }

    /**
     * Draws the last offer text with the deal amount.
     */
    public static final void drawFinalOffer(Graphics g) {
        String moneyText = formatMoney(currentOffer, false);
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawSprite(206, 155, 90, 0, 0);
        SpriteDrawer.drawSprite(207, 155, 90, 0, 0);
        pose = 6;
        drawHud(g);
        String text = finalOfferText;
        if (resultAcknowledged) {
            text = "Ok carry on! Let's see how you would have played!";
        }
        String[] lines = {text};
        short[] indices = {0};
        commentDelay = 10;
        drawMessageBox(g, 0, 0, 0, 6686313);
        // drawTextBox draws the text; an empty final-offer line hides it and every later text box.
        drawTextBox(g, indices, lines);
        SpriteDrawer.drawSprite(158, 120, 280, 0, 0);
        SpriteDrawer.drawText(g, 0, "Deal " + moneyText, 120, 280, 0, 3, -1);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the contestant's remark before the deal decision.
     */
    public static final void updateContestantTalk() {
        if (SoundPlayer.players[4] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 4, true);
        }
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // A press leads to the deal decision.
        if (GameScreens.isSelectPressed()) {
            ScreenManager.setScreen(37);
        }
    }

    /**
     * Draws the contestant's remark before the deal decision.
     */
    public static final void drawContestantTalk(Graphics g) {
        String filled = fillPlaceholders(contestantTalk);
        GameScreens.drawFrame(g, false);
        drawHud(g);
        String[] lines = {filled};
        short[] indices = {0};
        commentDelay = 10;
        textOffset = -40;
        drawMessageBox(g, 0, 0, 0, 6686313);
        if (humanTurn) {
            SpriteDrawer.drawSprite(SpriteDrawer.portraits[GameScreens.contestantIndex], 16, 27, 0, 0);
        } else {
            SpriteDrawer.drawSprite(SpriteDrawer.portraits[contestantIndex], 16, 27, 0, 0);
        }
        SpriteDrawer.drawWrappedText(g, indices, lines, null, 75, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the Board / Advice / Ready menu.
     */
    public static final void updateChoiceMenu() {
        if (SoundPlayer.players[4] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 4, true);
        }
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // The press acts before the arrows move, so it takes the item drawn on the previous frame.
        // Board shows the grid, Advice the advice talk, and Ready the contestant's remark,
        // resetting the menu.
        if (GameScreens.isSelectPressed()) {
            switch (choiceIndex) {
                case 0:
                    ScreenManager.setScreen(38);
                    break;
                case 1:
                    ScreenManager.setScreen(29);
                    break;
                case 2:
                    ScreenManager.setScreen(35);
                    choiceIndex = 0;
                    break;
                default:
                    break;
            }
        }
        if (GameScreens.isDownPressed()) {
            choiceIndex++;
        }
        if (GameScreens.isUpPressed()) {
            choiceIndex--;
        }
        // Three items that wrap at both ends.
        if (choiceIndex > 2) {
            choiceIndex = 0;
        }
        if (choiceIndex < 0) {
            choiceIndex = 2;
        }
    }

    /**
     * Draws the Board / Advice / Ready menu.
     */
    public static final void drawChoiceMenu(Graphics g) {
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawSprite(206, 155, 90, 0, 0);
        SpriteDrawer.drawSprite(207, 155, 90, 0, 0);
        pose = 6;
        drawHud(g);
        commentDelay = 10;
        String prompt = menuPrompt;
        drawMessageBox(g, 0, 0, 0, 6686313);
        String filled = fillPlaceholders(prompt);
        String[] lines = {filled};
        SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 15, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        SpriteDrawer.drawSprite(140, 205, 56, 0, 0);
        // The selected item gets sprite 130 and a blinking frame; the others get sprite 129.
        if (choiceIndex == 0) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.setColor(16777215);
                g.fillRect(37, 103, 166, 34);
            }
            SpriteDrawer.drawSprite(130, 120, 120, 0, 0);
        } else {
            SpriteDrawer.drawSprite(129, 120, 120, 0, 0);
        }
        if (choiceIndex == 1) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.setColor(16777215);
                g.fillRect(37, 143, 166, 34);
            }
            SpriteDrawer.drawSprite(130, 120, 160, 0, 0);
        } else {
            SpriteDrawer.drawSprite(129, 120, 160, 0, 0);
        }
        if (choiceIndex == 2) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.setColor(16777215);
                g.fillRect(37, 183, 166, 34);
            }
            SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        } else {
            SpriteDrawer.drawSprite(129, 120, 200, 0, 0);
        }
        SpriteDrawer.drawText(g, 0, "Board", 120, 120, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "Advice", 120, 160, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "Ready", 120, 200, 0, 3, -1);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the board view opened from the choice menu.
     */
    public static final void updateBoard() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // Any press returns to the choice menu.
        if (GameScreens.isSelectPressed() || GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(36);
        }
    }

    /**
     * Draws the board view opened from the choice menu.
     */
    public static final void drawBoard(Graphics g) {
        drawCases(g);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles a computer contestant asking the player for advice.
     */
    public static final void updateAdviceRequest() {
        if (SoundPlayer.players[4] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 4, true);
        }
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // Banker mode skips the request.
        if (bankerMode) {
            ScreenManager.setScreen(35);
        }
        if (GameScreens.isSelectPressed()) {
            adviceStep++;
            // After the fourth page, agreement raises banker confidence by one and disagreement
            // lowers it. The change is saved, and the lines and advisor are drawn afresh.
            if (adviceStep == 4) {
                if (adviceAgree) {
                    bankerConfidence++;
                } else {
                    bankerConfidence--;
                }
                ProfileStore.saveHistory();
                adviceOpen = false;
                adviceStep = 0;
                adviceThanks = TextStrings.pickRandom(TextStrings.adviceThanksLines);
                adviceAsk = TextStrings.pickRandom(TextStrings.adviceAskLines);
                adviceYes = TextStrings.pickRandom(TextStrings.adviceYesLines);
                adviceNo = TextStrings.pickRandom(TextStrings.adviceNoLines);
                adviceContestant = KeyInput.randomInt(21);
                adviceAgree = false;
                ScreenManager.setScreen(35);
            }
        }
        // Up or down switches the highlighted reply; this runs after the press, so a press uses
        // the previous frame's choice.
        if (GameScreens.isUpPressed() || GameScreens.isDownPressed()) {
            adviceAgree = !adviceAgree;
        }
    }

    /**
     * Draws the advice request and the player's possible replies.
     */
    public static final void drawAdviceRequest(Graphics g) {
        commentDelay = 10;
        GameScreens.drawFrame(g, false);
        drawHud(g);
        // Same advisor redraw as drawAdvice.
        while (adviceContestant == GameScreens.contestantIndex) {
            adviceContestant = KeyInput.randomInt(21);
        }
        // On page 0 the contestant asks, with the entered name for (aaaa); page 1 shows the board,
        // page 2 offers the two replies and page 3 thanks the player.
        switch (adviceStep) {
            case 0: {
                String ask = adviceAsk;
                int indexOf;
                if ((indexOf = ask.indexOf("(aaaa)")) != -1) {
                    String head = ask.substring(0, indexOf);
                    int tail = indexOf + "(aaaa)".length();
                    ask = head + GameScreens.enteredName + ask.substring(tail);
                }
                drawMessageBox(g, 0, 0, 0, 6686313);
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[contestantIndex], 16, 27, 0, 0);
                String filled = fillPlaceholders(ask);
                String[] lines = {filled};
                SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 75, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                break;
            }
            case 1:
                drawCases(g);
                break;
            case 2: {
                String yes = adviceYes;
                // The highlighted reply's box uses the blinking colour: the yes line in the upper
                // box when adviceAgree is true, the no line in the lower box otherwise.
                if (adviceAgree) {
                    drawMessageBox(g, 160, 0, 0, 9765145);
                } else {
                    drawMessageBox(g, 160, 0, 0, 6686313);
                }
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[GameScreens.contestantIndex], 16, 187, 0, 0);
                String filled = fillPlaceholders(yes);
                String[] lines = {filled};
                short[] indices = {0};
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 75, 174, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                String no = adviceNo;
                if (!adviceAgree) {
                    drawMessageBox(g, 240, 0, 0, 9765145);
                } else {
                    drawMessageBox(g, 240, 0, 0, 6686313);
                }
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[GameScreens.contestantIndex], 16, 267, 0, 0);
                lines[0] = fillPlaceholders(no);
                indices[0] = 0;
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 75, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                lines[0] = fillPlaceholders("(xxxx) is asking for your advice. \nPress up or down to select your reply");
                indices[0] = 0;
                drawMessageBox(g, 0, 0, 0, 6686313);
                SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 14, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                break;
            }
            case 3: {
                String thanks = adviceThanks;
                int indexOf;
                if ((indexOf = thanks.indexOf("(aaaa)")) != -1) {
                    String head = thanks.substring(0, indexOf);
                    int tail = indexOf + "(aaaa)".length();
                    thanks = head + GameScreens.enteredName + thanks.substring(tail);
                }
                drawMessageBox(g, 0, 0, 0, 6686313);
                SpriteDrawer.drawSprite(SpriteDrawer.portraits[contestantIndex], 16, 27, 0, 0);
                String filled = fillPlaceholders(thanks);
                String[] lines = {filled};
                SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 75, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
                break;
            }
            default:
                break;
        }
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the Deal / No Deal decision for the player or the computer.
     */
    public static final void updateDealDecision() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // Each visit starts with NO DEAL highlighted.
        if (ScreenManager.totalTicks == 0) {
            dealChoice = false;
        }
        if (SoundPlayer.players[4] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 4, true);
        }
        // Raises the best offer seen at the start of each decision.
        if (dealTimer == 0 && currentOffer > maxOffer) {
            maxOffer = currentOffer;
        }
        dealTimer++;
        if (humanTurn) {
            // The player's press commits the highlighted choice. Confidence moves by 2, series
            // mode counts deals and refusals, and the offer joins the list.
            if (GameScreens.isSelectPressed()) {
                dealPrompt = TextStrings.pickRandom(TextStrings.dealPromptLines);
                pose = 5;
                dealAccepted = dealChoice;
                dealTimer = 0;
                if (dealAccepted) {
                    bankerConfidence += 2;
                } else {
                    bankerConfidence -= 2;
                }
                if (seriesMode) {
                    if (dealAccepted) {
                        playerStats[0] = (byte) (playerStats[0] + 1);
                    } else {
                        playerStats[1] = (byte) (playerStats[1] + 1);
                    }
                }
                ProfileStore.saveHistory();
                // Keeps the last six offers. When the list is full the oldest drops off, so
                // [a,b,c,d,e,f] plus g gives [b,c,d,e,f,g].
                if (pastOfferCount < pastOffers.length) {
                    pastOffers[pastOfferCount] = currentOffer;
                    pastOfferCount++;
                } else {
                    for (int i = 0; i < pastOffers.length - 1; i++) {
                        pastOffers[i] = pastOffers[i + 1];
                    }
                    pastOffers[pastOffers.length - 1] = currentOffer;
                }
                // With one case left and no deal, a swap is offered half the time. A deal goes to
                // the final reveal, which first shows the final offer if cases remain. Otherwise
                // the banker remarks on the refusal.
                if (caseOrder.length < 2 && !dealAccepted && KeyInput.randomInt(2) == 1) {
                    ScreenManager.setScreen(43);
                } else if (caseOrder.length <= 0) {
                    ScreenManager.setScreen(5);
                } else if (dealAccepted) {
                    ScreenManager.setScreen(5);
                } else {
                    ScreenManager.setScreen(45);
                }
            }
            if (GameScreens.isLeftPressed() || GameScreens.isRightPressed()) {
                dealChoice = !dealChoice;
                return;
            }
        } else {
            // The computer commits after 30 frames; banker mode counts its deals and refusals.
            if (dealTimer > 30) {
                pose = 5;
                dealPrompt = TextStrings.pickRandom(TextStrings.dealPromptLines);
                dealAccepted = dealChoice;
                if (bankerMode) {
                    if (dealAccepted) {
                        playerStats[9]++;
                    } else {
                        playerStats[10]++;
                    }
                    ProfileStore.saveHistory();
                }
                dealTimer = 0;
                if (dealAccepted) {
                    bankerConfidence += 2;
                } else {
                    bankerConfidence -= 2;
                }
                if (pastOfferCount < pastOffers.length) {
                    pastOffers[pastOfferCount] = currentOffer;
                    pastOfferCount++;
                } else {
                    for (int i = 0; i < pastOffers.length - 1; i++) {
                        pastOffers[i] = pastOffers[i + 1];
                    }
                    pastOffers[pastOffers.length - 1] = currentOffer;
                }
                if (caseOrder.length < 2 && !dealAccepted && KeyInput.randomInt(2) == 1) {
                    ScreenManager.setScreen(43);
                } else if (caseOrder.length <= 0) {
                    ScreenManager.setScreen(5);
                } else if (dealAccepted) {
                    ScreenManager.setScreen(5);
                } else {
                    ScreenManager.setScreen(45);
                }
            }
            // the computer contestant makes its choice halfway through the wait
            if (dealTimer == 15) {
                switch (getOfferLevel()) {
                    case 0:
                        dealChoice = false;
                        offerConfirmed = false;
                        return;
                    case 1:
                    case 2:
                    case 3:
                        if (KeyInput.randomInt(6) == 1) {
                            dealChoice = true;
                            return;
                        }
                        dealChoice = false;
                        offerConfirmed = false;
                        return;
                    case 4:
                        dealChoice = true;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Draws the Deal / No Deal choice with the current offer.
     */
    public static final void drawDealDecision(Graphics g) {
        commentDelay = 10;
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawSprite(302, 120, 80, 0, 0);
        SpriteDrawer.drawText(g, 0, formatMoney(currentOffer, false), 120, 80, 0, 3, -1);
        String prompt = dealPrompt;
        drawMessageBox(g, 240, 0, 0, 6686313);
        SpriteDrawer.drawSprite(140, 40, 295, 0, 0);
        String filled = fillPlaceholders(prompt);
        String[] lines = {filled};
        SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 75, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        // Sprite 158 and the blinking frame mark the highlighted option: DEAL on the left when
        // dealChoice is true, NO DEAL on the right otherwise.
        if (dealChoice) {
            SpriteDrawer.drawSprite(157, 180, 160, 0, 0);
        }
        if (!dealChoice) {
            SpriteDrawer.drawSprite(157, 60, 160, 0, 0);
        }
        g.setColor(16777215);
        if (!dealChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(119, 143, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 180, 160, 0, 0);
        }
        if (dealChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(-1, 143, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 60, 160, 0, 0);
        }
        SpriteDrawer.drawText(g, 0, "DEAL", 60, 160, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "NO DEAL", 180, 160, 0, 3, -1);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the ringing banker phone.
     */
    public static final void updatePhoneRing() {
        // Vibrates on alternating ten-tick halves while ringing.
        if (ScreenManager.totalTicks / 10 % 2 == 0 && GameScreens.vibrationEnabled) {
            KeyInput.vibrate(200);
        }
        if (SoundPlayer.players[3] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 3, true);
        }
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // Answering opens the call.
        if (GameScreens.isSelectPressed()) {
            ScreenManager.setScreen(41);
        }
    }

    /**
     * Draws the host next to the ringing phone.
     */
    public static final void drawPhoneRing(Graphics g) {
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawSprite(206, 155, 75, 0, 0);
        SpriteDrawer.drawSprite(207, 155, 75, 0, 0);
        if (ScreenManager.totalTicks % 100 >= 1 && ScreenManager.totalTicks % 100 <= 3) {
            SpriteDrawer.drawSprite(210, 155, 75, 0, 0);
        }
        // Pose 4 keeps the HUD lights flashing.
        pose = 4;
        drawHud(g);
        SpriteDrawer.drawSprite(207, 155, 75, 0, 0);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the pages of the banker's phone call.
     */
    public static final void updatePhoneCall() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        if (SoundPlayer.players[4] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 4, true);
        }
        if (GameScreens.isSelectPressed()) {
            talkTicks = 0;
            phoneStep++;
            // After three pages the dealt-status screen follows, and phoneTicks restarts for the
            // next call.
            if (phoneStep > 2) {
                phoneStep = 0;
                ScreenManager.setScreen(42);
                phoneTicks = 0;
            }
        }
        phoneTicks++;
    }

    /**
     * Draws the host picking up the phone and the banker's words.
     */
    public static final void drawPhoneCall(Graphics g) {
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawSprite(206, 155, 75, 0, 0);
        pose = 5;
        drawHud(g);
        if (ScreenManager.frameCount == 0) {
            talkTicks = 0;
        }
        // Pickup animation: a new sprite every two ticks for three frames, then the talking pose.
        switch (phoneTicks / 2) {
            case 0:
                SpriteDrawer.drawSprite(255, 155, 75, 0, 0);
                break;
            case 1:
                SpriteDrawer.drawSprite(208, 155, 75, 0, 0);
                break;
            case 2:
                SpriteDrawer.drawSprite(256, 155, 75, 0, 0);
                break;
            default: {
                SpriteDrawer.drawSprite(209, 155, 75, 0, 0);
                SpriteDrawer.drawSprite(224, 184, 197, 0, 0);
                SpriteDrawer.drawSprite(219, 130, 223, 0, 0);
                // The mouth moves for the first 40 talk ticks; presses reset talkTicks, so each
                // page restarts it.
                int mouthFrame = talkTicks / GameScreens.frameDivisor % 6;
                if (talkTicks <= 40) {
                    switch (mouthFrame) {
                        case 0:
                        case 1:
                            SpriteDrawer.drawSprite(214, 155, 75, 0, 0);
                            break;
                        case 3:
                        case 4:
                            SpriteDrawer.drawSprite(215, 155, 75, 0, 0);
                            break;
                        default:
                            break;
                    }
                }
                talkTicks++;
                break;
            }
        }
        drawMessageBox(g, 0, 0, 0, 6686313);
        String[] lines = {phoneCall0};
        short[] indices = {0};
        // Page 0 keeps phoneCall0, set as the default above.
        switch (phoneStep) {
            case 1:
                lines[0] = phoneCall1;
                break;
            case 2:
                lines[0] = phoneCall2;
                break;
            default:
                break;
        }
        commentDelay = 10;
        drawTextBox(g, indices, lines);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the status screen after a deal was already taken.
     */
    public static final void updateDealtStatus() {
        pastOffersOpen = true;
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        if (GameScreens.isSelectPressed()) {
            pastOffersStep++;
            introVisible = true;
            pastOffersOpen = false;
            pastOffersStep = 0;
            dealtStatus = TextStrings.pickRandom(TextStrings.dealtStatusLines);
            // With fewer than two cases left the game goes to the final reveal; otherwise
            // selection resumes.
            if (caseOrder.length < 2) {
                ScreenManager.setScreen(5);
                return;
            }
            talkTicks = 60;
            ScreenManager.setScreen(0);
        }
    }

    /**
     * Draws the new offer next to the amount already dealt.
     */
    public static final void drawDealtStatus(Graphics g) {
        if (!pastOffersOpen) {
            return;
        }
        GameScreens.drawFrame(g, false);
        renderBackground(g);
        pastOffersTicks++;
        SpriteDrawer.drawSprite(303, 60, 280, 0, 0);
        // Left: what the banker would offer now, from the undiscounted calcOffer. Right: the
        // amount dealt.
        SpriteDrawer.drawText(g, 0, formatMoney(calcOffer(), false), 60, 280, 0, 3, -1);
        SpriteDrawer.drawSprite(158, 180, 280, 0, 0);
        SpriteDrawer.drawText(g, 0, "Dealt " + formatMoney(currentOffer, false), 180, 280, 0, 3, -1);
        String status;
        int indexOf;
        // (bo) is replaced here with the new figure before fillPlaceholders runs, which would
        // otherwise insert currentOffer, the dealt amount.
        if ((indexOf = (status = dealtStatus).indexOf("(bo)")) != -1) {
            String head = status.substring(0, indexOf);
            int tail = indexOf + "(bo)".length();
            status = head + formatMoney(calcOffer(), false) + status.substring(tail);
        }
        String filled = fillPlaceholders(status);
        String[] lines = {filled};
        short[] indices = {0};
        commentDelay = 10;
        textOffset = -40;
        drawMessageBox(g, 0, 0, 0, 6686313);
        SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 14, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Exchanges the player's case with the last one on the board, number and value: playerCase 6
     * with caseNumbers[0] 15 becomes playerCase 14 and caseNumbers[0] 7, and selectedCase takes
     * caseOrder[0] for the reveal and the scoring.
     */
    private static void swapWithLastCase() {
        int oldCase = playerCase + 1;
        playerCase = caseNumbers[0] - 1;
        caseNumbers[0] = oldCase;
        int oldValue = selectedCase;
        selectedCase = caseOrder[0];
        caseOrder[0] = oldValue;
    }

    /**
     * Handles the offer to swap the player's case with the last one.
     */
    public static final void updateSwapChoice() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        swapTimer++;
        // Marks the swap as offered, for the result lines.
        swapScreenActive = true;
        if (humanTurn) {
            if (GameScreens.isSelectPressed()) {
                // swapChoice true means NO SWAP is highlighted, so swapped is its opposite.
                swapped = !swapChoice;
                swapTimer = 0;
                if (swapped) {
                    swapWithLastCase();
                }
                ScreenManager.setScreen(5);
                swapChoice = false;
            }
            if (GameScreens.isLeftPressed() || GameScreens.isRightPressed()) {
                swapChoice = !swapChoice;
                return;
            }
        } else {
            // The computer decides by coin flip at 15 frames and commits after 30.
            if (swapTimer > 30) {
                swapped = !swapChoice;
                swapTimer = 0;
                if (swapped) {
                    swapWithLastCase();
                }
                ScreenManager.setScreen(5);
            }
            if (swapTimer == 15) {
                if (KeyInput.randomInt(2) == 1) {
                    swapChoice = true;
                    return;
                }
                swapChoice = false;
            }
        }
    }

    /**
     * Draws the Swap / No Swap choice.
     */
    public static final void drawSwapChoice(Graphics g) {
        commentDelay = 10;
        GameScreens.drawFrame(g, false);
        String prompt = swapPrompt;
        drawMessageBox(g, 240, 0, 0, 6686313);
        SpriteDrawer.drawSprite(140, 40, 295, 0, 0);
        String filled = fillPlaceholders(prompt);
        String[] lines = {filled};
        SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 75, 254, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        g.setColor(16777215);
        // SWAP is on the left and NO SWAP on the right; sprite 158 and the blinking frame mark the
        // highlighted one.
        if (!swapChoice) {
            SpriteDrawer.drawSprite(157, 180, 160, 0, 0);
        }
        if (swapChoice) {
            SpriteDrawer.drawSprite(157, 60, 160, 0, 0);
        }
        if (swapChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.setColor(16777215);
                g.fillRect(119, 143, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 180, 160, 0, 0);
        }
        if (!swapChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.setColor(16777215);
                g.fillRect(-1, 143, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 60, 160, 0, 0);
        }
        SpriteDrawer.drawText(g, 0, "SWAP", 60, 160, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "NO SWAP", 180, 160, 0, 3, -1);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles the board view opened from the pause menu.
     */
    public static final void updateBoardView() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
        }
    }

    /**
     * Draws the board view opened from the pause menu.
     */
    public static final void drawBoardView(Graphics g) {
        drawCases(g);
        ScreenManager.drawHints(-1, 10);
    }

    /**
     * Handles the quit confirmation.
     */
    public static final void updateQuitConfirm() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
        }
        if (GameScreens.isSelectPressed()) {
            // Yes leaves to screen 69 and No returns to the pause menu; quitChoice resets either
            // way.
            if (quitChoice) {
                quitChoice = false;
                ScreenManager.setScreen(69);
            } else {
                quitChoice = false;
                ScreenManager.setScreen(7);
            }
        }
        if (GameScreens.isLeftPressed() || GameScreens.isRightPressed()) {
            quitChoice = !quitChoice;
        }
    }

    /**
     * Draws the quit confirmation.
     */
    public static final void drawQuitConfirm(Graphics g) {
        GameScreens.drawFrame(g, false);
        String question = "Are you sure you want to quit the game?";
        drawMessageBox(g, 0, 0, 0, 6686313);
        String[] lines = {question};
        SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 15, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        SpriteDrawer.drawSprite(140, 205, 56, 0, 0);
        // Yes is on the left and is highlighted when quitChoice is true.
        if (quitChoice) {
            SpriteDrawer.drawSprite(157, 180, 200, 0, 0);
        }
        if (!quitChoice) {
            SpriteDrawer.drawSprite(157, 60, 200, 0, 0);
        }
        g.setColor(16777215);
        if (!quitChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(119, 183, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 180, 200, 0, 0);
        }
        if (quitChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(-1, 183, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 60, 200, 0, 0);
        }
        SpriteDrawer.drawText(g, 0, "Yes", 60, 200, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "No", 180, 200, 0, 3, -1);
        ScreenManager.drawHints(9, 10);
    }

    /**
     * Handles the banker's remark after an offer was turned down.
     */
    public static final void updateNoDeal() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        if (SoundPlayer.players[4] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 4, true);
        }
        noDealOpen = true;
        if (GameScreens.isSelectPressed()) {
            noDealTicks = 0;
            noDealOpen = false;
            noDealText = TextStrings.pickRandom(TextStrings.noDealLines);
            noDealOpen = false;
            // Phase 7 follows the last round, so the game goes to the final reveal.
            if (bankerPhase == 7) {
                ScreenManager.setScreen(5);
                return;
            }
            ScreenManager.setScreen(0);
        }
    }

    /**
     * Draws the host on the phone after an offer was turned down.
     */
    public static final void drawNoDeal(Graphics g) {
        if (!noDealOpen) {
            return;
        }
        commentDelay = 10;
        GameScreens.drawFrame(g, false);
        renderBackground(g);
        // Host mouth cycle for the first 40 ticks, as in drawPhoneCall.
        int mouthFrame = noDealTicks / GameScreens.frameDivisor % 6;
        if (noDealTicks <= 40) {
            switch (mouthFrame) {
                case 0:
                case 1:
                    SpriteDrawer.drawSprite(214, 155, 75, 0, 0);
                    break;
                case 3:
                case 4:
                    SpriteDrawer.drawSprite(215, 155, 75, 0, 0);
                    break;
                default:
                    break;
            }
        }
        noDealTicks++;
        String[] lines = {""};
        short[] indices = {0};
        String text = noDealText;
        drawMessageBox(g, 0, 0, 0, 6686313);
        lines[0] = fillPlaceholders(text);
        indices[0] = 0;
        SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 14, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Handles paging through the help screens.
     */
    private static void updateHelp() {
        if (GameScreens.isCancelPressed()) {
            helpPage = 0;
            ScreenManager.setScreen(7);
        }
        // Pages wrap in both directions.
        if (GameScreens.isRightPressed()) {
            if (helpPage < TextStrings.helpPages.length - 1) {
                helpPage++;
            } else {
                helpPage = 0;
            }
        }
        if (GameScreens.isLeftPressed()) {
            if (helpPage > 0) {
                helpPage--;
                return;
            }
            helpPage = TextStrings.helpPages.length - 1;
        }
    }

    /**
     * Draws the current help page.
     */
    private static void drawHelp(Graphics g) {
        g.setColor(328965);
        g.fillRect(0, 0, 240, 320);
        String title = TextStrings.helpTitles[helpPage];
        String page = TextStrings.helpPages[helpPage];
        SpriteDrawer.drawText(g, 0, title, 120, 20, 1, 33, -1);
        String[] lines = {page};
        SpriteDrawer.drawWrappedText(g, new short[]{0}, lines, null, 15, 45, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 2, 0, true);
        // Shows 'Page n of m' with n counted from one.
        SpriteDrawer.drawText(g, 0, "Page " + (helpPage + 1) + " of " + TextStrings.helpPages.length, 120, 302, 1, 33, -1);
        GameScreens.paintArrowsSmall(g);
        ScreenManager.drawHints(-1, 10);
    }

    /**
     * Handles the settings menu.
     */
    private static void updateSettings() {
        if (GameScreens.isCancelPressed()) {
            settingsIndex = 0;
            ScreenManager.setScreen(7);
        }
        // Without vibration support only item 0 (sound) exists and the arrows do nothing.
        if (settingsIndex == 1 && !KeyInput.vibrationSupported) {
            settingsIndex = 0;
        }
        if (KeyInput.vibrationSupported) {
            if (GameScreens.isLeftPressed()) {
                settingsIndex--;
            }
            if (GameScreens.isRightPressed()) {
                settingsIndex++;
            }
        }
        if (settingsIndex == -1) {
            settingsIndex = 1;
        }
        if (settingsIndex == 2) {
            settingsIndex = 0;
        }
        // Opens the sound or vibration screen and resets the index for it.
        if (GameScreens.isSelectPressed()) {
            switch (settingsIndex) {
                case 0:
                    ScreenManager.setScreen(49);
                    break;
                case 1:
                    ScreenManager.setScreen(50);
                    break;
                default:
                    break;
            }
            settingsIndex = 0;
        }
    }

    /**
     * Draws the settings menu.
     */
    private static void drawSettings(Graphics g) {
        GameScreens.drawFrame(g, true);
        g.setColor(16777215);
        if (ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(37, 183, 166, 34);
        }
        SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        SpriteDrawer.drawText(g, 0, TextStrings.settingsItems[settingsIndex], 120, 200, 0, 3, -1);
        // Arrows appear only when there is a second item.
        if (KeyInput.vibrationSupported) {
            GameScreens.paintArrows(g);
        }
        ScreenManager.drawHints(12, 10);
    }

    /**
     * Handles switching sound on and off.
     */
    private static void updateSoundSetting() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(48);
            settingsIndex = 0;
        }
        // On entry the index mirrors the current setting: 0 on, 1 off.
        if (ScreenManager.totalTicks == 0) {
            if (GameScreens.soundEnabled) {
                settingsIndex = 0;
            } else {
                settingsIndex = 1;
            }
        }
        // Each arrow toggles the setting and applies it at once. Switching on plays sound 12 and
        // switching off stops all sound; the right arrow also calls SoundPlayer.prepare before
        // playing.
        if (GameScreens.isLeftPressed()) {
            settingsIndex--;
            if (settingsIndex == -1) {
                settingsIndex = 1;
            }
            switch (settingsIndex) {
                case 0:
                    GameScreens.soundEnabled = true;
                    SoundPlayer.soundEnabled = GameScreens.soundEnabled;
                    SoundPlayer.requestSound((byte) 12, false);
                    break;
                case 1:
                    GameScreens.soundEnabled = false;
                    SoundPlayer.soundEnabled = GameScreens.soundEnabled;
                    SoundPlayer.stop();
                    break;
                default:
                    break;
            }
        }
        if (GameScreens.isRightPressed()) {
            settingsIndex++;
            if (settingsIndex == 2) {
                settingsIndex = 0;
            }
            switch (settingsIndex) {
                case 0:
                    GameScreens.soundEnabled = true;
                    SoundPlayer.soundEnabled = GameScreens.soundEnabled;
                    SoundPlayer.preload();
                    SoundPlayer.requestSound((byte) 12, false);
                    return;
                case 1:
                    GameScreens.soundEnabled = false;
                    SoundPlayer.soundEnabled = GameScreens.soundEnabled;
                    SoundPlayer.stop();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Draws the sound setting.
     */
    private static void drawSoundSetting(Graphics g) {
        GameScreens.drawFrame(g, true);
        g.setColor(16777215);
        if (ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(37, 183, 166, 34);
        }
        SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        SpriteDrawer.drawText(g, 0, TextStrings.soundItems[settingsIndex], 120, 200, 0, 3, -1);
        GameScreens.paintArrows(g);
        ScreenManager.drawHints(-1, 10);
    }

    /**
     * Handles switching vibration on and off.
     */
    private static void updateVibrateSetting() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(48);
            settingsIndex = 0;
        }
        if (ScreenManager.totalTicks == 0) {
            // vibrationEnabled is the flag that gates every vibration in this class; index 0 means on.
            if (GameScreens.vibrationEnabled) {
                settingsIndex = 0;
            } else {
                settingsIndex = 1;
            }
        }
        if (GameScreens.isLeftPressed()) {
            settingsIndex--;
            if (settingsIndex == -1) {
                settingsIndex = 1;
            }
            switch (settingsIndex) {
                case 0:
                    // Switching on vibrates once as a sample, and every change is saved.
                    GameScreens.vibrationEnabled = true;
                    KeyInput.vibrate(200);
                    break;
                case 1:
                    GameScreens.vibrationEnabled = false;
                    break;
                default:
                    break;
            }
            ProfileStore.saveSettings();
        }
        if (GameScreens.isRightPressed()) {
            settingsIndex++;
            if (settingsIndex == 2) {
                settingsIndex = 0;
            }
            switch (settingsIndex) {
                case 0:
                    GameScreens.vibrationEnabled = true;
                    KeyInput.vibrate(200);
                    break;
                case 1:
                    GameScreens.vibrationEnabled = false;
                    break;
                default:
                    break;
            }
            ProfileStore.saveSettings();
        }
    }

    /**
     * Draws the vibration setting.
     */
    private static void drawVibrateSetting(Graphics g) {
        GameScreens.drawFrame(g, true);
        g.setColor(16777215);
        if (ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(37, 183, 166, 34);
        }
        SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        SpriteDrawer.drawText(g, 0, TextStrings.vibrateItems[settingsIndex], 120, 200, 0, 3, -1);
        GameScreens.paintArrows(g);
        ScreenManager.drawHints(-1, 10);
    }

    /**
     * Same picture as the ordinary ring; only the update handling differs.
     */
    private static void drawBankerPhoneRing(Graphics g) {
        drawPhoneRing(g);
    }

    /**
     * Handles the ringing phone when the player is the banker.
     */
    private static void updateBankerPhoneRing() {
        if (ScreenManager.totalTicks / 10 % 2 == 0 && GameScreens.vibrationEnabled) {
            KeyInput.vibrate(200);
        }
        // Sound 3 is requested once on entry, rather than whenever it is missing.
        if (ScreenManager.totalTicks == 0) {
            SoundPlayer.requestSound((byte) 3, true);
        }
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        // Answering opens the banker's call.
        if (GameScreens.isSelectPressed()) {
            ScreenManager.setScreen(52);
        }
    }

    /**
     * Same picture as the ordinary call; only the update handling differs.
     */
    private static void drawBankerPhoneCall(Graphics g) {
        drawPhoneCall(g);
    }

    /**
     * Handles the phone call pages when the player is the banker.
     */
    private static void updateBankerPhoneCall() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        if (SoundPlayer.players[4] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 4, true);
        }
        if (GameScreens.isSelectPressed()) {
            talkTicks = 0;
            phoneStep++;
            // After three pages banker mode opens the keypad for the player's offer; otherwise the
            // announcement shows the offer computed in updateRoundSummary.
            if (phoneStep > 2) {
                phoneStep = 0;
                if (bankerMode) {
                    ScreenManager.setScreen(53);
                } else {
                    ScreenManager.setScreen(33);
                }
                phoneTicks = 0;
            }
        }
        phoneTicks++;
    }

    /**
     * Draws the offer keypad, or the board when it is toggled on.
     */
    private static void drawBankerKeypad(Graphics g) {
        // Key 5 in updateBankerKeypad switches between this keypad and the board.
        if (!keypadBoardView) {
            g.fillRect(0, 0, 240, 320);
            drawOfferKeypad(g);
            return;
        }
        drawCases(g);
        ScreenManager.drawHints(-1, 10);
    }

    /**
     * Handles the offer keypad when the player is the banker.
     */
    private static void updateBankerKeypad() {
        if (SoundPlayer.players[4] == null && GameScreens.soundEnabled) {
            SoundPlayer.requestSound((byte) 4, true);
        }
        if (!keypadBoardView) {
            if (GameScreens.isCancelPressed()) {
                ScreenManager.setScreen(7);
                return;
            }
            // Key 5 is checked before updateOfferKeypad drains it, so here it toggles the board
            // view.
            if (KeyInput.isPressed((byte) 5, true)) {
                keypadBoardView = true;
            }
            updateOfferKeypad();
            // Once the offer is confirmed the offer screen follows, which in banker mode forwards
            // to the past offers list.
            if (offerConfirmed) {
                keypadBoardView = false;
                ScreenManager.setScreen(33);
                return;
            }
        } else {
            // In the board view key 5 is drained and cancel returns to the keypad.
            KeyInput.isPressed((byte) 5, true);
            if (GameScreens.isCancelPressed()) {
                keypadBoardView = false;
            }
        }
    }

    /**
     * Handles the closing screen of a game.
     */
    public static final void updateGameEnd() {
        if (GameScreens.isCancelPressed()) {
            ScreenManager.setScreen(7);
            return;
        }
        if (GameScreens.isSelectPressed()) {
            // Queues screen 59 and switches to screen 69.
            ScreenManager.setScreen(59);
            ScreenManager.setScreen(69);
        }
    }

    /**
     * Draws the closing message of a game.
     */
    private static void drawGameEnd(Graphics g) {
        GameScreens.drawFrame(g, false);
        SpriteDrawer.drawSprite(206, 155, 90, 0, 0);
        SpriteDrawer.drawSprite(207, 155, 90, 0, 0);
        pose = 6;
        drawHud(g);
        // Fills the placeholders in the closing line chosen by resetRound.
        String filled = fillPlaceholders(endMessage);
        String[] lines = {filled};
        short[] indices = {0};
        commentDelay = 10;
        textOffset = -40;
        drawMessageBox(g, 0, 0, 0, 6686313);
        SpriteDrawer.drawWrappedText(g, indices, lines, null, 15, 14, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        ScreenManager.drawHints(12, 13);
    }
}
