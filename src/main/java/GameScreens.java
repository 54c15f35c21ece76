/*
 * Runs the front-end screens of the game: the intro, sound prompt, main menu, options, help pages,
 * profile slots, contestant and name entry, story, settings, exit and browser prompts, pause and
 * end screens. update() and paint() each switch on the number in ScreenManager.currentScreen and
 * call a matching updateX or paintX method. The update methods read keys through the isXPressed
 * helpers, change static fields and move between screens with ScreenManager.setScreen. The paint
 * methods draw from those same static fields, so a screen shows whatever its update last set, and
 * several of them draw nothing until their update raises a visibility flag. init must run first,
 * because every resource load goes through the stored MIDlet and the fonts are built there once.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class GameScreens {

    /**
     * MIDlet stored by init. loadResource opens resources through its class, so it must be set
     * before loadImages runs.
     */
    private static DealOrNoDeal midlet;

    // font objects built in loadImages(), one per font slot
    private static Object[] fontCache;
    /**
     * Images behind the five font slots. Slots 2..4 hold the same image as slot 0, so only two PNG
     * files are decoded. If createImage throws, the exception is dropped and the remaining slots
     * stay null.
     */
    private static Image[] fontImages;
    /**
     * Set at the end of loadImages. enterScreen calls init again each time, and this flag makes
     * those later calls skip the header, layer and font setup.
     */
    private static boolean assetsLoaded = false;
    /**
     * Scratch buffer shared by every loadResource call. Each call overwrites it from index 0, and
     * the caller receives a copy sized to the bytes read, so the result holds at most 10000 bytes.
     */
    private static final byte[] readBuffer = new byte[10000];

    // divides the final page timer to pace its sprite animation
    public static int frameDivisor = 2;
    /**
     * One row per contestant, 22 rows in all, so contestantIndex must stay in 0..21. Column 0
     * indexes contestantNames and contestantJobs, column 2 (taken mod 12) indexes starSigns, and column 3 is
     * printed as a plain number.
     */
    public static final short[][] contestantTable = {
            { 0, 22, 45, 22 }, { 1, 23, 46, 29 }, { 2, 24, 47, 71 }, { 3, 25, 44, 44 }, { 4, 26, 48, 20 }, { 5, 27, 49, 22 }, { 6, 28, 49, 61 }, { 7, 29, 46, 27 }, { 8,
                    30, 45, 39 }, { 9, 31, 50, 28 }, { 10, 32, 51, 48 }, { 11, 33, 53, 33 }, { 12, 34, 55, 43 }, { 13, 35, 53, 37 }, { 14, 36, 54, 27 }, { 15, 37, 54,
                            19 }, { 16, 38, 55, 25 }, { 17, 39, 52, 32 }, { 18, 40, 52, 56 }, { 19, 41, 47, 40 }, { 20, 42, 51, 29 }, { 21, 43, 50, 22 }, };

    /**
     * Stored as a byte and wrapped within 0..21 by updateNameEntry. paintNameEntry shows it plus
     * one, so index 0 is drawn as contestant 1 and index 21 as 22.
     */
    public static byte contestantIndex;
    /**
     * True while the contestant picker is active in updateNameEntry, and false while letters are
     * typed or the lucky charm is chosen. updateHub and a cancel from the lucky-charm step set it
     * back to true.
     */
    public static boolean editingName;
    /**
     * Raised when key 5 finishes the typed name. The check at the end of updateNameEntry then
     * calls DialogBox.startGame in that same call.
     */
    public static boolean nameConfirmed;
    /**
     * Set to 20 when the name is finished and to 0 on each reset. Any positive value sends
     * updateNameEntry into the lucky-charm branch and makes paintNameEntry draw the lower pair of
     * arrows.
     */
    public static int letterCooldown;
    /**
     * Slide-in offsets in pixels, starting at 240, the screen width. Each frame of updateNameEntry
     * shrinks all three toward 0, and a move in a picker sets its offset back to 240.
     */
    public static int nameOffset = 240;
    /**
     * Wraps within 0..6 in the lucky-charm branch. updateHub and a cancel in that branch both
     * reset it to 5.
     */
    public static byte luckyCharmIndex = 0;
    public static int panelOffset = 240;
    public static int titleOffset = 240;
    /**
     * Filled once by the static block below. letterIndex 0..25 selects the letter that name entry
     * shows and appends.
     */
    public static final String[] alphabet = new String[26];

    /**
     * Name for the current game. Name entry starts it as "", the slot screen sets it to the stored
     * name or "Player", and the name prompt copies playerName into it. updateHub compares it with
     * "Player" to decide whether the story is shown first.
     */
    public static String enteredName;
    /**
     * Horizontal shift of the "_" caret from the screen centre at x 120. paintNameEntry recomputes
     * it from the measured text each frame while letterCooldown is under 20, so the steps of 6 set
     * in updateNameEntry are replaced when it paints.
     */
    public static int nameCaretOffset;

    /**
     * Letter under the cursor, 0..25. Up adds 1 and down adds 25, both mod 26, so down from 0
     * gives (0 + 25) % 26 = 25, which is "Z", and up from 25 gives 0, which is "A".
     */
    public static int letterIndex;
    /**
     * Main menu entry, 0..5, wrapping at both ends. It indexes TextStrings.mainMenuLabels and
     * picks the target screen on select.
     */
    public static int menuSelection;
    /**
     * paint returns at once until update has run at least once and set this, so nothing is drawn
     * from fields that no update has touched yet.
     */
    public static boolean screenActive = false;
    /**
     * Ensures updateNameConfirm reads the stored name only once. enterScreen clears it so the name
     * is read again on the next visit.
     */
    public static boolean nameLoaded = false;

    /**
     * When set, the next update call requests sound 0 as a loop and clears the flag, so the
     * request happens once.
     */
    public static boolean musicPending;

    public static boolean secondOptionEnabled = true;
    /**
     * True only before the first enterScreen. That first call opens the intro (59), and later
     * calls go straight to the hub (69).
     */
    public static boolean firstRun = true;
    public static boolean introDone = false;
    /**
     * Which intro picture paintIntro draws, 0..3. updateIntro adds one per step and leaves for the
     * sound prompt once the value passes 3.
     */
    public static int introStep = 0;
    /**
     * Makes the sprite and image loading in updateIntro happen only once, even though totalTicks
     * returns to 0 at every intro step.
     */
    public static boolean introStarted = false;
    /**
     * Time in milliseconds when the current intro step began. updateIntro moves to the next step
     * once more than 2000 ms have passed, or sooner on select.
     */
    public static long introStartTime = 0;
    /**
     * Loaded only on large displays. Small displays start the intro at step 1 and never reach step
     * 0, which is where this image is drawn.
     */
    public static Image introImage;
    /**
     * Options entry: 0 opens the sound menu (84) and 1 the vibrate menu (85). Without vibration
     * support it is held at 0 and left/right are ignored.
     */
    public static int optionIndex;
    public static int frameCounter = 0;
    /**
     * Choice on the thank-you screen. True highlights BUY on the left and opens KeyInput.buyUrl on
     * select. False highlights EXIT on the right and sets stopRequested. Left or right toggles it.
     */
    public static boolean exitLinkChoice = false;
    /**
     * Game-side sound switch. It starts false until the sound prompt is answered, and it is copied
     * into SoundPlayer.soundEnabled wherever it changes.
     */
    public static boolean soundEnabled = false;
    /**
     * Changed only by the vibrate menu, which saves it through ProfileStore.saveSettings after
     * every change.
     */
    public static boolean vibrationEnabled = true;
    /**
     * Sound prompt choice: 0 is Yes on the left (sound on), 1 is No on the right. It goes back to
     * 0 after select.
     */
    public static int soundChoice = 0;
    /**
     * Current page of each help screen. It wraps within the length of helpBodiesA or helpBodiesB,
     * and it is reset to 0 when that screen is cancelled.
     */
    public static int helpPage = 0;
    public static int helpPageB = 0;
    /**
     * Choice on the name prompt. True is Yes on the left (reuse playerName and start the game).
     * False is No (go through the story to name entry).
     */
    public static boolean useNameChoice = true;
    /**
     * paintNameConfirm draws only while this is true. updateNameConfirm sets it on every frame and
     * clears it on each path that leaves the prompt.
     */
    public static boolean showNamePrompt = false;

    /**
     * Name read once from ProfileStore when the name prompt first runs in a visit. It is compared
     * with "Player" and offered on the prompt.
     */
    public static String playerName = "";
    /**
     * Highlighted profile slot, 0..3. While the names load, it is also set to each slot number
     * before the matching ProfileStore.readName call, then set back to 0.
     */
    public static byte slotSelection = 0;
    /**
     * slotsVisible lets paintSlotSelect draw once the update has run. slotsLoaded makes the four
     * names load once per visit, and it is cleared on select and after a delete so the next visit
     * reads them again.
     */
    public static boolean slotsVisible = false;
    public static boolean slotsLoaded = false;

    /**
     * One stored name per slot. An empty string marks an empty slot, which is drawn as "Slot N"
     * with N = index + 1.
     */
    public static String slotNames[] = { "", "", "", "" };
    /**
     * Delete prompt choice: 0 is Yes (delete) on the left, 1 is No. It starts at 1 and returns to
     * 1 after a delete, so No is always the default.
     */
    public static int deleteSelection = 1;
    public static int storyPage = 0;
    public static boolean storyActive = false;
    /**
     * Counts frames while the story screen runs. Select and cancel reset it to 0.
     */
    public static int storyTimer = 0;
    /**
     * Hub entry, 0..3, wrapping at both ends. It indexes TextStrings.hubLabels.
     */
    public static int hubSelection = 0;
    /**
     * Selections of the sound and vibrate menus: 0 is on and 1 is off. They index yesNoLabels and
     * vibrateLabels respectively.
     */
    public static int soundMenuSelection = 0;
    public static int vibrateMenuSelection = 0;
    /**
     * Random index into TextStrings.quotes. It is drawn when the sound prompt is answered and
     * shown on the final page.
     */
    public static int quoteIndex = 0;
    /**
     * paintFinalPage draws nothing while finalPageShown is false. finalPageTimer picks the
     * animation frame, and finalPageSlide moves the sprites in from the right edge.
     */
    public static boolean finalPageShown = false;
    public static int finalPageTimer = 0;
    public static int finalPageSlide = 0;
    /**
     * Exit prompt choice. True is Yes on the left and sets stopRequested. False is No and returns
     * to the main menu.
     */
    public static boolean exitConfirmChoice = false;

    /**
     * Browser prompt choice. True is Yes on the left: it opens KeyInput.launchUrl and requests a
     * stop. False is No and returns to the main menu.
     */
    public static boolean buyChoice = false;
    public static boolean pauseRequested = false;
    /**
     * Screen the pause menu returns to. It starts at 62, the main menu, and updatePause replaces
     * it with the screen that was paused.
     */
    public static int restoreScreen = 62;

    // fills the alphabet with the single-letter strings "A".."Z"
    static {
        // One char array is reused for all 26 letters. new String copies the chars, so each entry
        // keeps its own letter after the array changes.
        char[] letter = new char[1];
        for (int i = 0; i < 26; i++) {
            // 65 is the character code of 'A', so i = 0..25 gives 'A'..'Z'.
            letter[0] = (char) (65 + i);
            alphabet[i] = new String(letter);
        }
    }

    /**
     * reads a resource into the shared scratch buffer and copies it to a fresh
     * array. returns null when the resource is missing.
     */
    private static byte[] loadResource(String name) {
        byte[] data = null;
        InputStream stream = null;
        try {
            // getResourceAsStream returns null for a missing resource. That skips the read and
            // leaves data null for the caller.
            if ((stream = midlet.getClass().getResourceAsStream(name)) != null) {
                int numRead;
                int totalRead = 0;
                int remaining = readBuffer.length;

                // Reads in chunks until the stream ends with -1. Once the buffer is full,
                // remaining is 0, and read with a length of 0 returns 0, which also ends the loop.
                while ((numRead = stream.read(readBuffer, totalRead, remaining)) > 0) {
                    totalRead += numRead;
                    remaining -= numRead;
                }

                // Copies only the bytes that were read, so the result has the exact length and
                // does not change when the next load reuses the buffer.
                data = new byte[totalRead];
                System.arraycopy(readBuffer, 0, data, 0, totalRead);
            }
        } catch (IOException ignored) {
        } finally {
            // The stream is closed on every path. An IOException from the read or from close is
            // swallowed, and in the read case the method returns null.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException ignored) {
            }
        }
        return data;
    }

    /**
     * stores the MIDlet, initializes the renderer, loads the assets and checks
     * whether a launch link is configured.
     */
    public static final void init(DealOrNoDeal app) {
        // The MIDlet must be stored before loadImages, because loadResource opens resources
        // through it.
        midlet = app;
        Renderer.init(app);
        loadImages();
        // Runs after the asset load on every init call, so the browser entry follows the current
        // KeyInput.launchUrl each time enterScreen runs.
        updateSecondOption();
    }

    /**
     * enables the browser entry of the main menu only when a launch link is set.
     */
    private static void updateSecondOption() {
        // secondOptionEnabled gates main-menu entry 1, which opens the launch-browser screen. Without a
        // link that entry is stepped over in both directions.
        if (KeyInput.launchUrl != null) {
            secondOptionEnabled = true;
        } else {
            secondOptionEnabled = false;
        }
    }

    /**
     * one-time asset load: header, layers and fonts. gated by assetsLoaded so it
     * only runs once.
     */
    private static void loadImages() {
        if (!assetsLoaded) {
            Renderer.init(midlet);
            byte[] header;
            // The header is loaded first because the value read from it chooses the layer set that
            // setupLayers builds.
            header = loadResource("/hdr");
            Renderer.loadHeader(header);
            int flags = Renderer.readHeaderValue(-1);
            setupLayers(flags);
            // Five slots, with slots 2..4 reusing the plain image of slot 0, so only smallfont.png
            // and smallfont_highlight.png are decoded.
            fontImages = new Image[5];
            try {
                fontImages[0] = Image.createImage("/smallfont.png");
                fontImages[1] = Image.createImage("/smallfont_highlight.png");
                fontImages[2] = fontImages[0];
                fontImages[3] = fontImages[0];
                fontImages[4] = fontImages[0];
            } catch (IOException ignored) {
            }
            fontCache = new Object[5];
            // Glyph data for the font, read with the same scratch-buffer load as the header. Only
            // slot 0 is built directly from it.
            byte[] fontData = loadResource("/smallfont.rff");
            // Slot 0 = plain smallfont
            fontCache[0] = Renderer.createFont(fontImages[0], fontData);
            Renderer.useFont(fontCache[0]);
            // Slots 1-4 are built from the highlight image on top of slot 0
            fontCache[1] = Renderer.deriveFont(fontImages[1]);
            // useFont(fontCache[0]) is called before each deriveFont, so every highlight slot is
            // derived from the plain font and not from the highlight slot made just before it.
            Renderer.useFont(fontCache[0]);
            fontCache[2] = Renderer.deriveFont(fontImages[1]);
            Renderer.useFont(fontCache[0]);
            fontCache[3] = Renderer.deriveFont(fontImages[1]);
            Renderer.useFont(fontCache[0]);
            fontCache[4] = Renderer.deriveFont(fontImages[1]);
            loadResource("/moregames");
            // Set last, so an exception thrown earlier in this block would let the next init call
            // try the whole load again.
            assetsLoaded = true;
        }
    }

    /**
     * Called once from loadImages with the header value. It selects that layer set and then adds
     * layers 2, 1 and 3 in that order.
     */
    private static void setupLayers(int flags) {
        Renderer.selectLayer(flags);
        Renderer.addLayer(2);
        Renderer.addLayer(1);
        Renderer.addLayer(3);
    }

    /**
     * constructor calls setTargetFps(30)
     */
    public GameScreens() {
        ScreenManager.setTargetFps(30);
    }


    /**
     * per-frame update — dispatches to the active screen's update method.
     */
    public static final void update() {
        // When the game leaves the pause screen, totalTicks is forced to 1 instead of 0. Screens
        // that run first-frame setup on totalTicks == 0 (intro timer, sound and vibrate menu sync)
        // therefore skip it when resumed from pause.
        if (pauseRequested && ScreenManager.currentScreen != 92) {
            ScreenManager.totalTicks = 1;
            pauseRequested = false;
        }
        if (musicPending) {
            SoundPlayer.requestSound((byte) 0, true);
            musicPending = false;
        }
        // Set before the dispatch, so the first paint call can only happen after at least one
        // update.
        screenActive = true;
        // Screen numbers match the cases in paint below. A number with a case in neither switch is
        // neither updated nor drawn here.
        switch (ScreenManager.currentScreen) {
            case 59:
                updateIntro();
                return;
            // Uses break rather than return, so the sound prompt also falls through to openLink
            // below each frame.
            case 60:
                updateSoundPrompt();
                break;
            case 62:
                updateMainMenu();
                return;
            case 63:
                updateOptions();
                return;
            case 66:
                updateHelpPage();
                return;
            case 67:
                updateHelpPageB();
                return;
            case 69:
                updateHub();
                return;
            case 70:
                updateNameEntry();
                return;
            case 80:
                updateNameConfirm();
                return;
            case 81:
                updateSlotSelect();
                return;
            case 82:
                updateDeleteConfirm();
                return;
            case 83:
                updateStory();
                return;
            case 84:
                updateSoundMenu();
                return;
            case 85:
                updateVibrateMenu();
                return;
            // Screen 86 switches to the main menu on its first update, while paint still has a
            // case for 86 that draws the final page when finalPageShown is set.
            case 86:
                ScreenManager.setScreen(62);
                return;
            case 87:
                updateExitConfirm();
                return;
            case 90:
                updateLaunchBrowser();
                return;
            case 92:
                updatePause();
                return;
            // The thank-you screen has no update of its own. The break hands it to openLink after
            // the switch.
            case 93:
                break;
            // Any other screen number, such as 8 set by the hub, does nothing here.
            default:
                return;
        }
        // the sound prompt and the thank-you screen both run the link handler
        openLink();
    }

    /**
     * per-frame render — dispatches to the active screen's paintX().
     */
    public static final void paint(Graphics g) {
        if (!screenActive) {
            return;
        }
        switch (ScreenManager.currentScreen) {
            case 59:
                paintIntro(g);
                break;
            case 60:
                paintSoundPrompt(g);
                break;
            case 62:
                paintMainMenu(g);
                break;
            case 63:
                paintOptions(g);
                break;
            case 66:
                paintHelpPage(g);
                break;
            case 67:
                paintHelpPageB(g);
                break;
            case 69:
                paintHub(g);
                break;
            case 70:
                paintNameEntry(g);
                break;
            case 80:
                paintNameConfirm(g);
                break;
            case 81:
                paintSlotSelect(g);
                break;
            case 82:
                paintDeleteConfirm(g);
                break;
            case 83:
                paintStory(g);
                break;
            case 84:
                paintSoundMenu(g);
                break;
            case 85:
                paintVibrateMenu(g);
                break;
            case 86:
                paintFinalPage(g);
                break;
            case 87:
                paintExitConfirm(g);
                break;
            case 90:
                paintLaunchBrowser(g);
                break;
            case 92:
                paintPauseMenu(g);
                break;
            case 93:
                paintThankYou(g);
                break;
            default:
                break;
        }
    }

    /**
     * re-initializes the screens and picks the first screen to show.
     */
    public static final void enterScreen() {
        // The profile store is opened first. init then runs again, and after the first time the
        // assetsLoaded flag makes it skip the header and font load.
        ProfileStore.open();
        init(DealOrNoDeal.instance);
        KeyInput.resetKeyState();
        // The first call shows the intro. Later calls return to the hub.
        if (firstRun) {
            ScreenManager.setScreen(59);
        } else {
            ScreenManager.setScreen(69);
        }
        // A pending quit request overrides both choices above and opens the thank-you screen (93).
        if (KeyInput.quitRequested) {
            ScreenManager.setScreen(93);
        }
        firstRun = false;
        introDone = true;
        nameLoaded = false; // re-read persisted name on next visit to the name prompt
    }

    private static void updateIntro() {
        // One-time setup on the first frame of the intro. The first begin/flush pair, with
        // clearFirst set, loads only sprite 5. The second pair adds the sprites the intro pictures
        // use.
        if (ScreenManager.totalTicks == 0 && !introStarted) {
            introStarted = true;
            SpriteDrawer.clearFirst = true;
            SpriteDrawer.begin();
            SpriteDrawer.loadSprite(5);
            SpriteDrawer.flush();
            SpriteDrawer.begin();
            SpriteDrawer.loadSprite(5);
            // o2.png is drawn only at step 0, so it is loaded only on large displays, which are
            // the only ones that show that step.
            if (KeyInput.largeDisplay) {
                try {
                    introImage = Image.createImage("/o2.png");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SpriteDrawer.loadSprite(56);
            SpriteDrawer.loadSprite(57);
            SpriteDrawer.loadSprite(58);
            SpriteDrawer.loadSprite(9);
            SpriteDrawer.loadSprite(64);
            SpriteDrawer.loadSprite(29);
            SpriteDrawer.flush();
            // Small displays have no introImage, so they begin at step 1.
            if (!KeyInput.largeDisplay && introStep == 0) {
                introStep = introStep + 1;
            }
            introStartTime = System.currentTimeMillis();
        }
        // Each restart of the screen (totalTicks back to 0) resets the 2-second timer for the next
        // intro step.
        if (ScreenManager.totalTicks == 0) {
            introStartTime = System.currentTimeMillis();
        }
        // A step advances on select or after 2000 ms. Steps 0..3 are shown, and passing 3 moves on
        // to the sound prompt (60).
        if (isSelectPressed() || introStartTime + 2000 < System.currentTimeMillis()) {
            System.out.println("next screen");
            introStartTime = System.currentTimeMillis();
            // Restarting puts introFrames back to 0, so the next step opens on the black frames that
            // paint draws first.
            ScreenManager.resetIntro();
            introStep = introStep + 1;
            // Example: at step 3, select or the timeout makes introStep 4, which is past 3, so the
            // sound prompt (60) opens and the menu sprites load.
            if (introStep > 3) {
                ScreenManager.setScreen(60);
                loadMenuSprites();
            }
        }
    }

    /**
     * Follows the same two-pass pattern as the intro: a begin/flush with sprite 5 and clearFirst
     * set, then one begin/flush that queues all the sprites the menu screens draw.
     */
    public static final void loadMenuSprites() {
        SpriteDrawer.begin();
        SpriteDrawer.loadSprite(5);
        SpriteDrawer.clearFirst = true;
        SpriteDrawer.flush();
        SpriteDrawer.begin();
        SpriteDrawer.loadSprite(5);
        SpriteDrawer.loadSprite(7);
        SpriteDrawer.loadSprite(9);
        SpriteDrawer.loadSprite(64);
        SpriteDrawer.loadSprite(27);
        SpriteDrawer.loadSprite(19);
        SpriteDrawer.loadSprite(22);
        SpriteDrawer.loadSprite(25);
        SpriteDrawer.loadSprite(26);
        SpriteDrawer.loadSprite(27);
        SpriteDrawer.loadSprite(36);
        SpriteDrawer.loadSprite(29);
        SpriteDrawer.loadSprite(50);
        SpriteDrawer.loadSprite(90);
        SpriteDrawer.loadSprite(65);
        SpriteDrawer.loadSprite(66);
        SpriteDrawer.loadSprite(67);
        SpriteDrawer.loadSprite(68);
        SpriteDrawer.loadSprite(69);
        SpriteDrawer.loadSprite(70);
        SpriteDrawer.loadSprite(71);
        SpriteDrawer.loadSprite(72);
        SpriteDrawer.loadSprite(73);
        SpriteDrawer.loadSprite(74);
        SpriteDrawer.loadSprite(75);
        SpriteDrawer.loadSprite(76);
        SpriteDrawer.loadSprite(77);
        SpriteDrawer.loadSprite(78);
        SpriteDrawer.loadSprite(79);
        SpriteDrawer.loadSprite(80);
        SpriteDrawer.loadSprite(81);
        SpriteDrawer.loadSprite(82);
        SpriteDrawer.loadSprite(83);
        SpriteDrawer.loadSprite(84);
        SpriteDrawer.loadSprite(85);
        SpriteDrawer.loadSprite(86);
        SpriteDrawer.loadSprite(23);
        SpriteDrawer.loadSprite(91);
        SpriteDrawer.loadSprite(92);
        SpriteDrawer.loadSprite(41);
        SpriteDrawer.loadSprite(35);
        SpriteDrawer.loadSprite(54);
        SpriteDrawer.flush();
    }

    private static void updateMainMenu() {
        // Restarts the looping music if player 0 is gone while sound is on. Most menu updates open
        // with this same check.
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        // The skip works in both directions. With no link set, left from 2 lands on 1 and is
        // pushed on to 0, and right from 0 lands on 1 and is pushed on to 2.
        if (isLeftPressed()) {
            menuSelection--;
            if (menuSelection == 1 && !secondOptionEnabled) {
                menuSelection--;
            }
        }
        if (isRightPressed()) {
            menuSelection++;
            // skip the browser entry when no link is configured
            if (menuSelection == 1 && !secondOptionEnabled) {
                menuSelection++;
            }
        }
        // Wraps after the skip. Left from 0 gives -1 and then 5, and right from 5 gives 6 and then
        // 0, so neither wrap can land on the skipped entry 1.
        if (menuSelection <= -1) {
            menuSelection = 5;
        }
        if (menuSelection >= 6) {
            menuSelection = 0;
        }
        if (isSelectPressed()) {
            switch (menuSelection) {
                case 0:
                    ScreenManager.setScreen(81);
                    break;
                case 1:
                    ScreenManager.setScreen(90);
                    break;
                case 2:
                    ScreenManager.setScreen(63);
                    break;
                case 3:
                    ScreenManager.setScreen(67);
                    break;
                case 4:
                    ScreenManager.setScreen(66);
                    break;
                case 5:
                    // Large displays leave through the thank-you screen (93). Other displays get
                    // the exit confirmation (87).
                    if (KeyInput.largeDisplay) {
                        ScreenManager.setScreen(93);
                    } else {
                        ScreenManager.setScreen(87);
                    }
                    break;
            }
        }
    }

    private static void paintMainMenu(Graphics g) {
        drawFrame(g, true);
        g.setColor(0xFFFFFF);
        // totalTicks % 8 > 2 is true on 5 of every 8 frames. This gives the blinking white border
        // used across the menus.
        if (ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(37, 183, 166, 34);
        }
        SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        // The label is chosen by menuSelection, so TextStrings.mainMenuLabels needs six entries,
        // for 0..5.
        SpriteDrawer.drawText(g, 0, TextStrings.mainMenuLabels[menuSelection], 120, 200, 0, 3, -1);
        paintArrows(g);
        ScreenManager.drawHints(12, -1);
    }

    private static void updateOptions() {
        // Cancel resets the choice, so the screen reopens on the sound entry. The rest of this
        // method still runs on the same frame after the screen change.
        if (isCancelPressed()) {
            optionIndex = 0;
            ScreenManager.setScreen(62);
        }
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        // On devices with no vibrator only option 0 exists, and any leftover selection of 1
        // is pulled back to 0.
        if (optionIndex == 1 && KeyInput.vibrationSupported == false) {
            optionIndex = 0;
        }
        if (KeyInput.vibrationSupported) {
            if (isLeftPressed()) {
                optionIndex--;
            }
            if (isRightPressed()) {
                optionIndex++;
            }
        }
        // With vibration support the choice wraps within 0..1: -1 becomes 1 and 2 becomes 0.
        if (optionIndex == -1) {
            optionIndex = 1;
        }
        if (optionIndex == 2) {
            optionIndex = 0;
        }
        if (isSelectPressed()) {
            switch (optionIndex) {
                case 0:
                    ScreenManager.setScreen(84);
                    break;
                case 1:
                    ScreenManager.setScreen(85);
                    break;
            }
        }
    }

    private static void paintOptions(Graphics g) {
        drawFrame(g, true);
        g.setColor(0xFFFFFF);
        if (ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(37, 183, 166, 34);
        }
        SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        // optionLabels is indexed by the selection, so it needs entries for 0 and 1.
        SpriteDrawer.drawText(g, 0, TextStrings.optionLabels[optionIndex], 120, 200, 0, 3, -1);
        if (KeyInput.vibrationSupported) {
            paintArrows(g);
        }

        // Draws the same blinking button as the main menu. The arrows appear only when there is a
        // second option to move to.
        ScreenManager.drawHints(12, 10);
    }

    private static void updateHelpPage() {
        if (isCancelPressed()) {
            helpPage = 0;
            ScreenManager.setScreen(62);
        }
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        // Right past the last page goes back to page 0, and left from page 0 jumps to the last
        // page. With four bodies the pages run 0, 1, 2, 3, 0 and so on.
        if (isRightPressed()) {
            if (helpPage < TextStrings.helpBodiesA.length - 1) {
                helpPage++;
            } else {
                helpPage = 0;
            }
        }
        if (isLeftPressed()) {
            if (helpPage > 0) {
                helpPage--;
            } else {
                helpPage = TextStrings.helpBodiesA.length - 1;
            }
        }
    }

    /**
     * Works the same way as updateHelpPage, over TextStrings.helpBodiesB and helpPageB.
     */
    private static void updateHelpPageB() {
        if (isCancelPressed()) {
            helpPageB = 0;
            ScreenManager.setScreen(62);
        }
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        if (isRightPressed()) {
            if (helpPageB < TextStrings.helpBodiesB.length - 1) {
                helpPageB++;
            } else {
                helpPageB = 0;
            }
        }
        if (isLeftPressed()) {
            if (helpPageB > 0) {
                helpPageB--;
            } else {
                helpPageB = TextStrings.helpBodiesB.length - 1;
            }
        }
    }

    private static void updateNameEntry() {
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        // Each slide-in offset drops by a third plus one per frame and ends at exactly 0. From 240:
        // 159, 105, 69, 45, 29, 19, 12, 7, 4, 2, 1, 0.
        frameCounter++;
        if (titleOffset > 0) {
            titleOffset -= titleOffset / 3 + 1;
        }
        if (nameOffset > 0) {
            nameOffset -= nameOffset / 3 + 1;
        }
        if (panelOffset > 0) {
            panelOffset -= panelOffset / 3 + 1;
        }
        // Three modes. editingName picks contestants; with editingName false and letterCooldown at
        // 0, the name is typed; a positive letterCooldown switches to the lucky-charm branch.
        if (letterCooldown <= 0) {
            if (editingName == true) {
                if (isRightPressed()) {
                    // Cycles through the 22 rows of contestantTable, 0..21, and restarts the name
                    // slide-in on each move.
                    contestantIndex++;
                    nameOffset = 240;
                    if (contestantIndex > 21) {
                        contestantIndex = 0;
                    }
                }
                // Left is a separate if and not an else-if, so right and left on one frame both
                // apply. Select and cancel are checked only on frames where left is not pressed.
                if (isLeftPressed()) {
                    contestantIndex--;
                    nameOffset = 240;
                    if (contestantIndex < 0) {
                        contestantIndex = 21;
                    }
                } else {
                    // Select switches to typing and starts the name as an empty string, so
                    // appending adds to "" and not to a previous name.
                    if (isSelectPressed()) {
                        editingName = false;
                        enteredName = "";
                    } else if (isCancelPressed()) {
                        ScreenManager.setScreen(69);
                    }
                }
            } else {
                // One key acts per frame in typing mode. The else-if chain tries up, down, append,
                // delete, finish and cancel in that order.
                if (isUpPressed()) {
                    letterIndex = (letterIndex + 1) % 26;
                } else if (isDownPressed()) {
                    letterIndex = (letterIndex + 25) % 26;
                } else if (isRightPressed() || KeyInput.isPressed((byte) 4, true) || KeyInput.isPressed((byte) 14, true)) {
                    // A null name gets the cursor letter as its first character, with the caret at
                    // 12.
                    if (enteredName == null) {
                        enteredName = alphabet[letterIndex];
                        nameCaretOffset = 12;
                    } else if (enteredName.length() < 5) {
                        enteredName = enteredName + alphabet[letterIndex];
                        nameCaretOffset = nameCaretOffset + 6;
                    }
                } else if (isLeftPressed()) {
                    if (enteredName.length() <= 1) {
                        enteredName = "";
                        nameCaretOffset = 0;
                    } else {
                        enteredName = enteredName.substring(0, enteredName.length() - 1);
                        nameCaretOffset = nameCaretOffset - 6;
                    }
                } else if (KeyInput.isPressed((byte) 5, true)) {
                    nameConfirmed = true;
                    if (enteredName == null) {
                        enteredName = alphabet[letterIndex];
                    } else {
                        enteredName = enteredName + alphabet[letterIndex];
                    }
                    letterCooldown = 20;
                } else {
                    // Cancel while typing returns to the contestant picker and clears
                    // letterCooldown.
                    if (isCancelPressed()) {
                        editingName = true;
                        letterCooldown = 0;
                    }
                }
            }
        } else {
            if (isRightPressed()) {
                // luckyCharmIndex wraps within 0..6 and restarts the panel slide-in on each move.
                luckyCharmIndex = (byte) (luckyCharmIndex + 1);
                panelOffset = 240;
                if (luckyCharmIndex > 6) {
                    luckyCharmIndex = 0;
                }
            }
            if (isLeftPressed()) {
                luckyCharmIndex = (byte) (luckyCharmIndex - 1);
                panelOffset = 240;
                if (luckyCharmIndex < 0) {
                    luckyCharmIndex = 6;
                }
            } else {
                // Select in the lucky-charm step starts the game with the current contestantIndex
                // and luckyCharmIndex.
                if (isSelectPressed()) {
                    editingName = false;
                    DialogBox.startGame();
                } else if (isCancelPressed()) {
                    ScreenManager.resetIntro();
                    contestantIndex = 0;
                    luckyCharmIndex = 5;
                    editingName = true;
                    nameConfirmed = false;
                    letterCooldown = 0;
                }
            }
        }
        // Checked after every branch, so the frame on which key 5 finishes the name also starts
        // the game.
        if (nameConfirmed) {
            editingName = false;
            DialogBox.startGame();
        }
    }

    public static final void openLink() {
        // Stops the music on every frame the link handler runs. Because the sound prompt falls
        // through to this method, that includes every frame of the sound prompt.
        SoundPlayer.stop();
        if (isSelectPressed()) {
            // True opens KeyInput.buyUrl through platformRequest. Any exception from the platform
            // is dropped, and the screen stays as it is.
            if (exitLinkChoice) {
                try {
                    ((MIDlet) DealOrNoDeal.instance).platformRequest(KeyInput.buyUrl);
                } catch (Exception e) {
                }
            } else {
                // False only sets stopRequested and leaves the actual stop to ScreenManager.
                ScreenManager.stopRequested = true;
            }
        }
        // There are only two choices, so either direction toggles between them.
        if (isLeftPressed() || isRightPressed()) {
            exitLinkChoice = !exitLinkChoice;
        }
    }

    public static final void paintThankYou(Graphics g) {
        drawFrame(g, false);
        String msg = "THANK YOU FOR PLAYING THE DEAL OR NO DEAL DEMO! PRESS BUY TO PURCHASE THE FULL VERSION, OR QUIT TO EXIT THE GAME.";
        DialogBox.drawMessageBoxSized(g, 0, 0, 0, 125, 0x660669);
        String[] msgs = { msg };
        SpriteDrawer.drawWrappedText(g, new short[] { 0 }, msgs, null, 15, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        SpriteDrawer.drawSprite(140, 205, 56, 0, 0);
        // Both buttons start blue. The selected one then gets a 122x34 white border on blink
        // frames and a 120x32 red fill on top of it, so the border shows as a 1 px edge, for
        // example from x -1 to 121 around the fill at 0..120.
        g.setColor(0xFFFFFF);
        if (exitLinkChoice) {
            g.setColor(0x013A7E);
            g.fillRect(120, 184, 120, 32);
        }

        if (exitLinkChoice == false) {
            g.setColor(0x013A7E);
            g.fillRect(0, 184, 120, 32);
        }

        g.setColor(0xFFFFFF);
        if (exitLinkChoice == false) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(119, 183, 122, 34);
            }
            g.setColor(0x950119);
            g.fillRect(120, 184, 120, 32);
        }
        if (exitLinkChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(-1, 183, 122, 34);
            }
            g.setColor(0x950119);
            g.fillRect(0, 184, 120, 32);
        }
        SpriteDrawer.drawText(g, 0, "BUY", 60, 200, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "EXIT", 180, 200, 0, 3, -1);
        ScreenManager.drawHints(9, -1);
    }

    private static void paintIntro(Graphics g) {
        // Steps 0..2 draw on white and step 3 on black. Each step fills the full 240x320 screen
        // first, so nothing from the previous step remains.
        switch (introStep) {
            case 0:
                g.setColor(0xFFFFFF);
                g.fillRect(0, 0, 240, 320);
                g.drawImage(introImage, 0, 0, 0);
                break;
            case 1:
                g.setColor(0xFFFFFF);
                g.fillRect(0, 0, 240, 320);
                SpriteDrawer.drawSprite(247, 120, 160, 0, 0);
                break;
            case 2:
                g.setColor(0xFFFFFF);
                g.fillRect(0, 0, 240, 320);
                SpriteDrawer.drawSprite(248, 120, 160, 0, 0);
                break;
            case 3:
                g.setColor(0x000000);
                g.fillRect(0, 0, 240, 320);
                SpriteDrawer.drawSprite(249, 120, 160, 0, 0);
                break;
        }
    }

    /**
     * Background used by most menu screens: the two halves drawn by paintFrameA, plus the logo
     * sprite at (120, 80) when showLogo is true.
     */
    public static final void drawFrame(Graphics g, boolean showLogo) {
        paintFrameA(g);
        if (showLogo) {
            SpriteDrawer.drawSprite(128, 120, 80, 0, 0);
        }
    }

    private static void updateSoundPrompt() {
        if (isLeftPressed() || isRightPressed()) {
            // Left and right both toggle between 0 (Yes) and 1 (No).
            if (soundChoice == 0) {
                soundChoice = 1;
            } else if (soundChoice == 1) {
                soundChoice = 0;
            }
        }
        if (isSelectPressed()) {
            // Yes turns sound on and starts the music, and No turns it off. Both answers go on to
            // screen 86.
            if (soundChoice == 0) {
                soundEnabled = true;
                SoundPlayer.soundEnabled = soundEnabled;
                SoundPlayer.requestSound((byte) 0, true);
                ScreenManager.setScreen(86);
            } else if (soundChoice == 1) {
                soundEnabled = false;
                ScreenManager.setScreen(86);
            }
            soundChoice = 0;
            // Written again after either answer, so SoundPlayer also gets false when the answer is
            // No.
            SoundPlayer.soundEnabled = soundEnabled;
            // A random quote is picked here, ready for the final page.
            quoteIndex = TextStrings.randomIndex(TextStrings.quotes);
        }
    }

    private static void paintSoundPrompt(Graphics g) {
        drawFrame(g, true);
        g.setColor(0xFFFFFF);
        // Sprite 157 goes under the button that is not selected, and sprite 158 under the selected
        // one, behind its blinking border. The name, delete and exit prompts use the same layout.
        if (soundChoice == 0) {
            SpriteDrawer.drawSprite(157, 180, 200, 0, 0);
        }
        if (soundChoice == 1) {
            SpriteDrawer.drawSprite(157, 60, 200, 0, 0);
        }
        g.setColor(0xFFFFFF);
        if (soundChoice == 1) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(119, 183, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 180, 200, 0, 0);
        }
        if (soundChoice == 0) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(-1, 183, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 60, 200, 0, 0);
        }
        SpriteDrawer.drawText(g, 0, TextStrings.yesNoLabels[0], 60, 200, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, TextStrings.yesNoLabels[1], 180, 200, 0, 3, -1);
        ScreenManager.drawHints(9, -1);
    }

    private static void paintHelpPage(Graphics g) {
        // Help pages have no frame: a near-black fill, a title at the top, the wrapped body, and
        // "Page n of m" at y 302 with n counted from 1.
        g.setColor(0x050505);
        g.fillRect(0, 0, 240, 320);
        String title = TextStrings.helpTitlesA[helpPage];
        String body = TextStrings.helpBodiesA[helpPage];
        SpriteDrawer.drawText(g, 0, title, 120, 20, 1, 33, -1);
        String[] lines = { body };
        SpriteDrawer.drawWrappedText(g, new short[] { 0 }, lines, null, 15, 45, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 2, 0, true);
        SpriteDrawer.drawText(g, 0, "Page " + (helpPage + 1) + " of " + TextStrings.helpBodiesA.length, 120, 302, 1, 33, -1);
        paintArrowsSmall(g);
        ScreenManager.drawHints(-1, 10);
    }

    private static void paintHelpPageB(Graphics g) {
        // Same layout as paintHelpPage, drawn from the B tables and helpPageB.
        g.setColor(0x050505);
        g.fillRect(0, 0, 240, 320);
        String title = TextStrings.helpTitlesB[helpPageB];
        String body = TextStrings.helpBodiesB[helpPageB];
        SpriteDrawer.drawText(g, 0, title, 120, 20, 1, 33, -1);
        String[] lines = { body };
        SpriteDrawer.drawWrappedText(g, new short[] { 0 }, lines, null, 15, 45, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 2, 0, true);
        SpriteDrawer.drawText(g, 0, "Page " + (helpPageB + 1) + " of " + TextStrings.helpBodiesB.length, 120, 302, 1, 33, -1);
        paintArrowsSmall(g);
        ScreenManager.drawHints(-1, 10);
    }

    private static void paintNameEntry(Graphics g) {
        paintFrameC(g);
        int bg = 0x013A7E;
        int white = 0xFFFFFF;

        g.setColor(white);
        // A white 227x27 rectangle with a blue one 1 px inside it, which gives the title bar a 1
        // px white border.
        g.fillRect(6, 7, 227, 27);
        g.setColor(bg);
        g.fillRect(7, 8, 225, 25);

        // titleOffset shifts the title right. At 240 it starts off the 240 px screen and slides
        // to centre as the level falls to 0.
        SpriteDrawer.drawText(g, 0, "Choose Contestant", 120 + titleOffset, 20, 0, 3, -1);

        g.setColor(0x910B0D);
        g.fillRect(140, 80, 80, 40);
        g.setColor(0xFFFFFF);
        g.fillRect(160, 90, 40, 20);
        // The number is shown as 1..22. Up to 9 one digit sprite sits at x 180. From 10 on, two
        // digits sit either side of it: for example 14 gives tens 1 at x 174 and ones 4 at x 186.
        int displayNum = contestantIndex + 1;
        if (displayNum <= 9) {
            SpriteDrawer.drawSprite(DialogBox.digitFrames[displayNum], 180, 100, 0, 0);
        } else {
            int tens = displayNum / 10;
            int ones = displayNum % 10;
            SpriteDrawer.drawSprite(DialogBox.digitFrames[tens], 174, 100, 0, 0);
            SpriteDrawer.drawSprite(DialogBox.digitFrames[ones], 186, 100, 0, 0);
        }
        SpriteDrawer.drawText(g, 0, "Name:", 50, 165, -1, 6, -1);
        SpriteDrawer.drawText(g, 0, "Job:", 50, 185, -1, 6, -1);
        SpriteDrawer.drawText(g, 0, "Age:", 50, 205, -1, 6, -1);
        SpriteDrawer.drawText(g, 0, "Star Sign:", 50, 225, -1, 6, -1);
        SpriteDrawer.drawGradient(g, 27, 75, 66, 54, 95, 71, 183, 54, 28, 170, 5);
        g.setColor(0xFFFFFF);
        g.drawRect(29, 77, 62, 50);
        // The portrait and overlay arrays are indexed by contestantIndex, so each needs 22
        // entries.
        SpriteDrawer.drawSprite(SpriteDrawer.portraits[contestantIndex], 32, 83, 0, 0);
        SpriteDrawer.drawSprite(SpriteDrawer.smileOverlays[contestantIndex], 32, 83, 0, 0);
        // Arrows at y 80 mark the contestant picker, and arrows at y 270 mark the lucky-charm
        // step. The white triangle is larger than the blue one, so on blink frames it shows as an
        // outline.
        if (editingName == true) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.setColor(0xFFFFFF);
                g.fillTriangle(4, 80, 16, 68, 16, 92);
                g.fillTriangle(236, 80, 224, 68, 224, 92);
            }
            g.setColor(bg);
            g.fillTriangle(5, 80, 15, 70, 15, 90);
            g.fillTriangle(235, 80, 225, 70, 225, 90);
        }
        if (letterCooldown > 0) {
            g.setColor(0xFFFFFF);
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillTriangle(4, 270, 16, 258, 16, 282);
                g.fillTriangle(236, 270, 224, 258, 224, 282);
            }
            g.setColor(bg);
            g.fillTriangle(5, 270, 15, 260, 15, 280);
            g.fillTriangle(235, 270, 225, 260, 225, 280);
        }
        if (editingName || nameConfirmed) {
            ScreenManager.drawHints(9, 10);
        }
        if (nameConfirmed) {
            SpriteDrawer.drawText(g, 0, enteredName, 106, 135, -1, 6, -1);
        }
        SpriteDrawer.drawText(g, 0, TextStrings.contestantJobs[contestantTable[contestantIndex][0]], 106, 185, -1, 6, -1);
        SpriteDrawer.drawText(g, 0, Integer.toString(contestantTable[contestantIndex][3]), 106, 205, -1, 6, -1);
        // The star sign index is taken mod 12, so starSigns needs at least 12 entries.
        SpriteDrawer.drawText(g, 0, TextStrings.starSigns[contestantTable[contestantIndex][2] % 12], 106, 225, -1, 6, -1);
        // Typing mode paints the whole screen black over everything drawn above it, then draws its
        // own instruction box and name prompt.
        if (!editingName && !nameConfirmed) {
            g.setColor(0);
            g.fillRect(0, 0, 240, 320);
            String msg = "Use up, down, left, right and fire to input your name, press OK when you're finished";
            DialogBox.drawMessageBox(g, 0, 0, 0, 0x660669);
            String[] lines = { msg };
            SpriteDrawer.drawWrappedText(g, new short[] { 0 }, lines, null, 15, 14, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
            DialogBox.commentDelay = 0;
            DialogBox.drawMessageBox(g, 120, 0, 0, bg);
            SpriteDrawer.drawText(g, 0, "Please enter name:", 120, 148, 0, 3, -1);
            // The name is shown with the cursor letter added, as a preview of the next letter.
            if (enteredName != null) {
                SpriteDrawer.drawText(g, 0, enteredName + alphabet[letterIndex], 120, 167, 0, 3, -1);
            }
            // While letterCooldown is under 20, which includes all of typing, the caret sits under
            // the last character: half the measured width of the name plus cursor letter, less 3
            // px. A 30 px string puts "_" at 120 + 15 - 3 = 132.
            if (letterCooldown < 20) {
                nameCaretOffset = SpriteDrawer.measureText(0, enteredName + alphabet[letterIndex], 0) / 2;
                nameCaretOffset -= 3;
                SpriteDrawer.drawText(g, 0, "_", 120 + nameCaretOffset, 167, 0, 3, -1);
                SpriteDrawer.drawText(g, 0, "OK", 0, 310, 0, 2, -1);
            }
        }
        ScreenManager.drawHints(-1, 10);
    }

    private static void updateNameConfirm() {
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        if (isCancelPressed()) {
            ScreenManager.setScreen(69);
        }
        // Set on every frame, so the prompt draws unless this frame leaves for the story.
        showNamePrompt = true;
        // The stored name is read once per visit. If it is the default "Player", the prompt is
        // skipped and the story (83) opens.
        if (!nameLoaded) {
            playerName = ProfileStore.readName();
            nameLoaded = true;
            if (playerName.compareTo("Player") == 0) {
                showNamePrompt = false;
                ScreenManager.setScreen(83);
            }
        }
        // Left and right both toggle between Yes and No.
        if (isLeftPressed()) {
            useNameChoice = !useNameChoice;
        }
        if (isRightPressed()) {
            useNameChoice = !useNameChoice;
        }
        if (isSelectPressed()) {
            // Yes reuses the stored name and starts the game. No goes to the story, which then
            // leads on to name entry.
            if (useNameChoice) {
                enteredName = playerName;
                showNamePrompt = false;
                DialogBox.startGame();
            } else {
                showNamePrompt = false;
                ScreenManager.setScreen(83);
            }
        }
    }

    private static void paintNameConfirm(Graphics g) {
        if (!showNamePrompt) {
            return;
        }
        drawFrame(g, false);
        String msg = "Would you like to use the name: \n" + playerName + "?";
        DialogBox.drawMessageBox(g, 0, 0, 0, 0x660669);
        String[] lines = { msg };
        SpriteDrawer.drawWrappedText(g, new short[] { 0 }, lines, null, 15, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        SpriteDrawer.drawSprite(140, 205, 56, 0, 0);
        g.setColor(0xFFFFFF);
        // useNameChoice true means Yes, the left button, is the selected one.
        if (useNameChoice) {
            SpriteDrawer.drawSprite(157, 180, 200, 0, 0);
        }
        if (!useNameChoice) {
            SpriteDrawer.drawSprite(157, 60, 200, 0, 0);
        }
        g.setColor(0xFFFFFF);
        if (!useNameChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(119, 183, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 180, 200, 0, 0);
        }
        if (useNameChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(-1, 183, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 60, 200, 0, 0);
        }
        SpriteDrawer.drawText(g, 0, "Yes", 60, 200, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "No", 180, 200, 0, 3, -1);
        ScreenManager.drawHints(9, 10);
    }

    private static void updateSlotSelect() {
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        // The four names are read once per visit. slotSelection is set to each slot number before
        // its readName call, then back to 0 so the list opens on the first slot.
        if (!slotsLoaded) {
            slotSelection = 0;
            slotNames[0] = ProfileStore.readName();
            slotSelection = 1;
            slotNames[1] = ProfileStore.readName();
            slotSelection = 2;
            slotNames[2] = ProfileStore.readName();
            slotSelection = 3;
            slotNames[3] = ProfileStore.readName();
            slotSelection = 0;
            slotsLoaded = true;
        }
        slotsVisible = true;
        // Up and down wrap within 0..3. Only one of down, up, select, cancel and key 7 acts in a
        // frame.
        if (isDownPressed()) {
            slotSelection++;
            if (slotSelection > 3) {
                slotSelection = 0;
            }
        } else if (isUpPressed()) {
            slotSelection--;
            if (slotSelection < 0) {
                slotSelection = 3;
            }
        } else if (isSelectPressed()) {
            slotsVisible = false;
            slotsLoaded = false;
            // A slot that has a stored name keeps that name and loads its saved data.
            if (slotNames[slotSelection].compareTo("") != 0 && slotNames[slotSelection] != null) {
                enteredName = slotNames[slotSelection];
                ProfileStore.loadSlot();
            } else {
                enteredName = "Player";
                ProfileStore.writeName(enteredName);
                for (int i = 0; i < DialogBox.playerStats.length - 1; i++) {
                    DialogBox.playerStats[i] = 0;
                }
                DialogBox.playerStats[11] = 51;
                DialogBox.bankerConfidence = 50;
                ProfileStore.saveSlot();
            }
            // Both paths end at the hub, and the cleared slotsLoaded makes the names reload on the
            // next visit.
            ScreenManager.setScreen(69);
        } else if (isCancelPressed()) {
            ScreenManager.setScreen(62);
        } else if (KeyInput.isPressed((byte) 7, true)) {
            if (slotNames[slotSelection].compareTo("") != 0) {
                ScreenManager.setScreen(82);
            }
        }
    }

    private static void paintSlotSelect(Graphics g) {
        // Draws only while the slot screen's update has slotsVisible set.
        if (!slotsVisible) {
            return;
        }
        drawFrame(g, false);
        String msg = "Please select a profile slot to save your game history!";
        DialogBox.drawMessageBox(g, 0, 0, 0, 0x660669);
        String[] lines = { msg };
        SpriteDrawer.drawWrappedText(g, new short[] { 0 }, lines, null, 15, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        SpriteDrawer.drawSprite(140, 205, 56, 0, 0);
        // Four buttons 40 px apart, at y 120, 160, 200 and 240. The selected one uses sprite 130
        // with a blinking 166x34 border, and the others use sprite 129.
        if (slotSelection == 0) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.setColor(0xFFFFFF);
                g.fillRect(37, 103, 166, 34);
            }
            SpriteDrawer.drawSprite(130, 120, 120, 0, 0);
        } else {
            SpriteDrawer.drawSprite(129, 120, 120, 0, 0);
        }
        if (slotSelection == 1) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.setColor(0xFFFFFF);
                g.fillRect(37, 143, 166, 34);
            }
            SpriteDrawer.drawSprite(130, 120, 160, 0, 0);
        } else {
            SpriteDrawer.drawSprite(129, 120, 160, 0, 0);
        }
        if (slotSelection == 2) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.setColor(0xFFFFFF);
                g.fillRect(37, 183, 166, 34);
            }
            SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        } else {
            SpriteDrawer.drawSprite(129, 120, 200, 0, 0);
        }
        if (slotSelection == 3) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.setColor(0xFFFFFF);
                g.fillRect(37, 223, 166, 34);
            }
            SpriteDrawer.drawSprite(130, 120, 240, 0, 0);
        } else {
            SpriteDrawer.drawSprite(129, 120, 240, 0, 0);
        }

        // An empty name shows "Slot N" instead, where N is the slot index plus 1.
        if (slotNames[0].compareTo("") != 0) {
            SpriteDrawer.drawText(g, 0, slotNames[0], 120, 120, 0, 3, -1);
        } else {
            SpriteDrawer.drawText(g, 0, "Slot 1", 120, 120, 0, 3, -1);
        }
        if (slotNames[1].compareTo("") != 0) {
            SpriteDrawer.drawText(g, 0, slotNames[1], 120, 160, 0, 3, -1);
        } else {
            SpriteDrawer.drawText(g, 0, "Slot 2", 120, 160, 0, 3, -1);
        }
        if (slotNames[2].compareTo("") != 0) {
            SpriteDrawer.drawText(g, 0, slotNames[2], 120, 200, 0, 3, -1);
        } else {
            SpriteDrawer.drawText(g, 0, "Slot 3", 120, 200, 0, 3, -1);
        }
        if (slotNames[3].compareTo("") != 0) {
            SpriteDrawer.drawText(g, 0, slotNames[3], 120, 240, 0, 3, -1);
        } else {
            SpriteDrawer.drawText(g, 0, "Slot 4", 120, 240, 0, 3, -1);
        }
        ScreenManager.drawHints(12, 10);
    }

    private static void updateDeleteConfirm() {
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        if (isSelectPressed()) {
            // 0 is "yes". The name is emptied and every playerStats entry cleared, then entry 11 set
            // to 51 and the limit to 50, the same start values used for a fresh slot.
            if (deleteSelection == 0) {
                ProfileStore.writeName("");
                for (int i = 0; i < DialogBox.playerStats.length; i++) {
                    DialogBox.playerStats[i] = 0;
                }
                DialogBox.playerStats[11] = 51;
                DialogBox.bankerConfidence = 50;
                ProfileStore.saveSlot();
                // Clearing slotsLoaded makes the slot screen read all names again, so the emptied
                // slot shows as "Slot N".
                slotsLoaded = false;
                deleteSelection = 1;
            }
            // Yes and No both return to slot select. Only Yes changes anything.
            ScreenManager.setScreen(81);
        }
        if (isCancelPressed()) {
            ScreenManager.setScreen(81);
        }
        // Left and right both toggle between 0 (Yes) and 1 (No).
        if (isLeftPressed() || isRightPressed()) {
            if (deleteSelection == 0) {
                deleteSelection = 1;
            } else if (deleteSelection == 1) {
                deleteSelection = 0;
            }
        }
    }

    private static void paintDeleteConfirm(Graphics g) {
        drawFrame(g, false);
        String msg = "Do you really want to delete the profile?";
        DialogBox.drawMessageBox(g, 0, 0, 0, 0x660669);
        String[] lines = { msg };
        SpriteDrawer.drawWrappedText(g, new short[] { 0 }, lines, null, 15, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        SpriteDrawer.drawSprite(140, 205, 56, 0, 0);
        g.setColor(0xFFFFFF);
        // deleteSelection 0 is Yes, the left button.
        if (deleteSelection == 0) {
            SpriteDrawer.drawSprite(157, 180, 200, 0, 0);
        }
        if (deleteSelection == 1) {
            SpriteDrawer.drawSprite(157, 60, 200, 0, 0);
        }
        g.setColor(0xFFFFFF);
        if (deleteSelection == 1) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(119, 183, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 180, 200, 0, 0);
        }
        if (deleteSelection == 0) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(-1, 183, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 60, 200, 0, 0);
        }
        SpriteDrawer.drawText(g, 0, "Yes", 60, 200, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "No", 180, 200, 0, 3, -1);
        ScreenManager.drawHints(9, 10);
    }

    private static void updateStory() {
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        // Set on each update, so paintStory draws from the first update on. The leaving paths
        // clear it.
        storyActive = true;
        storyTimer++;
        // Cancel returns to the hub and resets the page, timer and active flag. The select check
        // below still runs on the same frame.
        if (isCancelPressed()) {
            ScreenManager.setScreen(69);
            storyActive = false;
            storyPage = 0;
            storyTimer = 0;
        }
        if (isSelectPressed()) {
            storyTimer = 0;
            // Select steps through storyTexts. The last page leads on to screen 70 with the page
            // reset for next time.
            if (storyPage >= TextStrings.storyTexts.length - 1) {
                storyActive = false;
                storyPage = 0;
                ScreenManager.setScreen(70);
            } else {
                storyPage++;
            }
        }
    }

    private static void paintStory(Graphics g) {
        if (storyActive == false) {
            return;
        }
        drawFrame(g, false);
        SpriteDrawer.drawSprite(206, 155, 90, 0, 0);
        SpriteDrawer.drawSprite(207, 155, 90, 0, 0);
        // The box settings are set before drawHud and drawMessageBox, which read them from DialogBox.
        DialogBox.playerCase = -1;
        DialogBox.pose = 6;
        DialogBox.drawHud(g);
        String msg = TextStrings.storyTexts[storyPage];
        String[] lines = { msg };
        short[] bodyTypes = { 0 };
        DialogBox.commentDelay = 10;
        DialogBox.textOffset = -40;
        DialogBox.drawMessageBox(g, 0, 0, 0, 0x660669);
        SpriteDrawer.drawWrappedText(g, bodyTypes, lines, null, 15, 14, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        ScreenManager.drawHints(12, 13);
    }

    /**
     * Each isXPressed helper returns false while SpriteDrawer.inputLocked is set, so no screen
     * reacts to keys then. Select accepts keys 5, 4 and 14.
     */
    public static final boolean isSelectPressed() {
        if (SpriteDrawer.inputLocked) {
            return false;
        }
        if (KeyInput.isPressed((byte) 5, true) || KeyInput.isPressed((byte) 4, true)) {
            return true;
        }
        if (KeyInput.isPressed((byte) 14, true)) {
            return true;
        }
        return false;
    }

    /**
     * Cancel accepts key 6 only.
     */
    public static final boolean isCancelPressed() {
        if (SpriteDrawer.inputLocked) {
            return false;
        }
        if (KeyInput.isPressed((byte) 6, true)) {
            return true;
        }
        return false;
    }

    /**
     * Left accepts keys 2 and 13.
     */
    public static final boolean isLeftPressed() {
        if (SpriteDrawer.inputLocked) {
            return false;
        }
        if (KeyInput.isPressed((byte) 2, true)) {
            return true;
        }
        if (KeyInput.isPressed((byte) 13, true)) {
            return true;
        }
        return false;
    }

    /**
     * Right accepts keys 3 and 15.
     */
    public static final boolean isRightPressed() {
        if (SpriteDrawer.inputLocked) {
            return false;
        }
        if (KeyInput.isPressed((byte) 3, true)) {
            return true;
        }
        if (KeyInput.isPressed((byte) 15, true)) {
            return true;
        }
        return false;
    }

    /**
     * Up accepts keys 0 and 11.
     */
    public static final boolean isUpPressed() {
        if (SpriteDrawer.inputLocked) {
            return false;
        }
        if (KeyInput.isPressed((byte) 0, true)) {
            return true;
        }
        if (KeyInput.isPressed((byte) 11, true)) {
            return true;
        }
        return false;
    }

    /**
     * Down accepts keys 1 and 17.
     */
    public static final boolean isDownPressed() {
        if (SpriteDrawer.inputLocked) {
            return false;
        }
        if (KeyInput.isPressed((byte) 1, true)) {
            return true;
        }
        if (KeyInput.isPressed((byte) 17, true)) {
            return true;
        }
        return false;
    }

    public static final void paintHub(Graphics g) {
        drawFrame(g, true);
        g.setColor(0xFFFFFF);
        if (ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(37, 183, 166, 34);
        }
        SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        // The label is chosen by hubSelection, so TextStrings.hubLabels needs four entries.
        SpriteDrawer.drawText(g, 0, TextStrings.hubLabels[hubSelection], 120, 200, 0, 3, -1);
        paintArrows(g);
        ScreenManager.drawHints(12, 10);
    }

    public static final void updateHub() {
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        if (isSelectPressed()) {
            // Select is handled before left and right, so a frame with both acts on the entry that
            // was highlighted before the move.
            switch (hubSelection) {
                // Entry 0 resets the contestant flow. The default name "Player" goes through the
                // story first, and any other name goes to the name prompt (80).
                case 0:
                    contestantIndex = 0;
                    luckyCharmIndex = 5;
                    editingName = true;
                    nameConfirmed = false;
                    letterCooldown = 0;
                    if (enteredName.compareTo("Player") == 0) {
                        ScreenManager.setScreen(83);
                    } else {
                        ScreenManager.setScreen(80);
                    }
                    break;
                // Entries 1 and 2 both start the game directly.
                case 1:
                    DialogBox.startGame();
                    break;
                case 2:
                    DialogBox.startGame();
                    break;
                // Entry 3 sets screen 8, which has no case in update or paint here.
                case 3:
                    ScreenManager.setScreen(8);
                    break;
            }
        }
        if (isLeftPressed()) {
            hubSelection--;
        }
        if (isRightPressed()) {
            hubSelection++;
        }
        // Wraps within 0..3: -1 becomes 3 and 4 becomes 0.
        if (hubSelection == -1) {
            hubSelection = 3;
        }
        if (hubSelection == 4) {
            hubSelection = 0;
        }
        if (isCancelPressed()) {
            hubSelection = 0;
            ScreenManager.setScreen(62);
        }
    }

    /**
     * Left and right arrows at y 200. A white triangle is drawn on blink frames with a smaller
     * blue one on top, so the white shows as an edge. paintArrowsSmall is the narrower pair drawn
     * on the help pages.
     */
    public static final void paintArrows(Graphics g) {
        if (ScreenManager.totalTicks % 8 > 2) {
            g.setColor(0xFFFFFF);
            g.fillTriangle(239, 200, 223, 186, 223, 214);
            g.setColor(0xFFFFFF);
            g.fillTriangle(1, 200, 17, 186, 17, 214);
        }
        g.setColor(0x013A7E);
        g.fillTriangle(235, 200, 225, 190, 225, 210);
        g.setColor(0x013A7E);
        g.fillTriangle(5, 200, 15, 190, 15, 210);
    }

    public static final void paintArrowsSmall(Graphics g) {
        if (ScreenManager.totalTicks % 8 > 2) {
            g.setColor(0xFFFFFF);
            g.fillTriangle(239, 200, 229, 186, 229, 214);
            g.setColor(0xFFFFFF);
            g.fillTriangle(1, 200, 11, 186, 11, 214);
        }
        g.setColor(0x013A7E);
        g.fillTriangle(237, 200, 230, 190, 230, 210);
        g.setColor(0x013A7E);
        g.fillTriangle(3, 200, 10, 190, 10, 210);
    }

    private static void updateSoundMenu() {
        // On entry the selection follows soundEnabled: 0 for on, 1 for off.
        if (ScreenManager.totalTicks == 0) {
            if (soundEnabled) {
                soundMenuSelection = 0;
            } else {
                soundMenuSelection = 1;
            }
        }
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        // Leaving only copies the flag to SoundPlayer, because every change below already takes
        // effect at once.
        if (isCancelPressed()) {
            ScreenManager.setScreen(63);
            soundMenuSelection = 0;
            SoundPlayer.soundEnabled = soundEnabled;
        }
        // Each move wraps within 0..1 and applies at once: 0 turns sound on and starts the music,
        // and 1 turns it off and stops the player.
        if (isLeftPressed()) {
            soundMenuSelection--;
            if (soundMenuSelection == -1) {
                soundMenuSelection = 1;
            }
            if (soundMenuSelection == 0) {
                soundEnabled = true;
                SoundPlayer.soundEnabled = soundEnabled;
                SoundPlayer.requestSound((byte) 0, true);
            } else if (soundMenuSelection == 1) {
                soundEnabled = false;
                SoundPlayer.soundEnabled = soundEnabled;
                SoundPlayer.stop();
            }
        }
        if (isRightPressed()) {
            soundMenuSelection++;
            if (soundMenuSelection == 2) {
                soundMenuSelection = 0;
            }
            if (soundMenuSelection == 0) {
                soundEnabled = true;
                SoundPlayer.soundEnabled = soundEnabled;
                SoundPlayer.requestSound((byte) 0, true);
            } else if (soundMenuSelection == 1) {
                soundEnabled = false;
                SoundPlayer.soundEnabled = soundEnabled;
                SoundPlayer.stop();
            }
        }
    }

    private static void paintSoundMenu(Graphics g) {
        drawFrame(g, true);
        g.setColor(0xFFFFFF);
        if (ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(37, 183, 166, 34);
        }
        SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        SpriteDrawer.drawText(g, 0, TextStrings.yesNoLabels[soundMenuSelection], 120, 200, 0, 3, -1);
        paintArrows(g);
        ScreenManager.drawHints(-1, 10);
    }

    private static void updateVibrateMenu() {
        if (isCancelPressed()) {
            ScreenManager.setScreen(63);
            vibrateMenuSelection = 1;
        }
        if (SoundPlayer.players[0] == null && soundEnabled) {
            SoundPlayer.requestSound((byte) 0, true);
        }
        // On entry the selection follows vibrationEnabled: 0 = on, 1 = off. Every change below is
        // saved straight away.
        if (ScreenManager.totalTicks == 0) {
            if (vibrationEnabled) {
                vibrateMenuSelection = 0;
            } else {
                vibrateMenuSelection = 1;
            }
        }
        if (isLeftPressed()) {
            vibrateMenuSelection--;
            if (vibrateMenuSelection == -1) {
                vibrateMenuSelection = 1;
            }
            switch (vibrateMenuSelection) {
                case 0:
                    vibrationEnabled = true;
                    // Switching vibration on also vibrates once, with 200 passed to
                    // KeyInput.vibrate.
                    KeyInput.vibrate(200);
                    break;
                case 1:
                    vibrationEnabled = false;
                    break;
            }
            // The setting is saved after every move, whichever way it goes.
            ProfileStore.saveSettings();
        }
        if (isRightPressed()) {
            vibrateMenuSelection++;
            if (vibrateMenuSelection == 2) {
                vibrateMenuSelection = 0;
            }
            switch (vibrateMenuSelection) {
                case 0:
                    vibrationEnabled = true;
                    KeyInput.vibrate(200);
                    break;
                case 1:
                    vibrationEnabled = false;
                    break;
            }
            ProfileStore.saveSettings();
        }
    }

    private static void paintVibrateMenu(Graphics g) {
        drawFrame(g, true);
        g.setColor(0xFFFFFF);
        if (ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(37, 183, 166, 34);
        }
        SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        SpriteDrawer.drawText(g, 0, TextStrings.vibrateLabels[vibrateMenuSelection], 120, 200, 0, 3, -1);
        paintArrows(g);
        ScreenManager.drawHints(-1, 10);
    }

    private static void paintFinalPage(Graphics g) {
        if (finalPageShown == false) {
            return;
        }
        g.setColor(0x000000);
        g.fillRect(0, 0, 240, 320);
        SpriteDrawer.drawSprite(198, 120, 160, 0, 0);
        // Example with frameDivisor 2: a finalPageTimer of 7 gives 7 / 2 = 3, which is phase 3, so
        // sprite 205 is drawn. Phases 0 and 1 draw sprite 204, and phases 2 and 5 draw neither.
        int phase = (finalPageTimer / frameDivisor) % 6;
        // After the timer passes 40, only sprite 200 is drawn, and only while the timer is below
        // 60.
        if (finalPageTimer > 40) {
            if (finalPageTimer < 60) {
                SpriteDrawer.drawSprite(200, 0, 0, 0, 0);
            }
        } else {
            switch (phase) {
                case 0:
                case 1:
                    SpriteDrawer.drawSprite(204, 240 - finalPageSlide, 0, 0, 0);
                    break;
                case 3:
                case 4:
                    SpriteDrawer.drawSprite(205, 240 - finalPageSlide, 0, 0, 0);
                    break;
            }
        }
        // Sprite 201 flashes on ticks 1..3 of every 100.
        if (ScreenManager.totalTicks % 100 >= 1 && ScreenManager.totalTicks % 100 <= 3) {
            SpriteDrawer.drawSprite(201, 240 - finalPageSlide, 0, 0, 0);
        }
        String msg = TextStrings.quotes[quoteIndex];
        String[] lines = { msg };
        short[] bodyTypes = { 0 };
        DialogBox.commentDelay = 10;
        DialogBox.textOffset = -40;
        // The quote box and its text sit 240 px lower than on the other screens: the text is at y
        // 254 instead of 14.
        DialogBox.drawMessageBox(g, 240, 0, 0, 0x660669);
        SpriteDrawer.drawWrappedText(g, bodyTypes, lines, null, 15, 254, 210, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        // The hints appear only once the slide has passed 230.
        if (finalPageSlide > 230) {
            ScreenManager.drawHints(12, -1);
        }
    }

    private static void updateExitConfirm() {
        // Stops the music on every frame of the exit prompt.
        SoundPlayer.stop();
        if (isSelectPressed()) {
            // Yes requests a stop. No or cancel returns to the main menu.
            if (exitConfirmChoice) {
                ScreenManager.stopRequested = true;
            } else {
                ScreenManager.setScreen(62);
            }
        }
        if (isCancelPressed()) {
            ScreenManager.setScreen(62);
        }
        if (isLeftPressed() || isRightPressed()) {
            exitConfirmChoice = !exitConfirmChoice;
        }
    }

    private static void paintExitConfirm(Graphics g) {
        drawFrame(g, false);
        String msg = "Are you sure you want to exit?";
        DialogBox.drawMessageBox(g, 0, 0, 0, 0x660669);
        String[] lines = { msg };
        SpriteDrawer.drawWrappedText(g, new short[] { 0 }, lines, null, 15, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        SpriteDrawer.drawSprite(140, 205, 56, 0, 0);
        g.setColor(0xFFFFFF);
        if (exitConfirmChoice) {
            SpriteDrawer.drawSprite(157, 180, 200, 0, 0);
        }
        if (exitConfirmChoice == false) {
            SpriteDrawer.drawSprite(157, 60, 200, 0, 0);
        }
        g.setColor(0xFFFFFF);
        if (exitConfirmChoice == false) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(119, 183, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 180, 200, 0, 0);
        }
        if (exitConfirmChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(-1, 183, 122, 34);
            }
            SpriteDrawer.drawSprite(158, 60, 200, 0, 0);
        }
        SpriteDrawer.drawText(g, 0, "Yes", 60, 200, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "No", 180, 200, 0, 3, -1);
        ScreenManager.drawHints(9, 10);
    }

    public static final void updateLaunchBrowser() {
        SoundPlayer.stop();
        if (isSelectPressed()) {
            // Yes opens launchUrl and then requests a stop, even if platformRequest throws. No or
            // cancel returns to the main menu.
            if (buyChoice) {
                try {
                    ((MIDlet) DealOrNoDeal.instance).platformRequest(KeyInput.launchUrl);
                } catch (Exception e) {
                }
                ScreenManager.stopRequested = true;
            } else {
                ScreenManager.setScreen(62);
            }
        }
        if (isCancelPressed()) {
            ScreenManager.setScreen(62);
        }
        if (isLeftPressed() || isRightPressed()) {
            buyChoice = !buyChoice;
        }
    }

    public static final void paintLaunchBrowser(Graphics g) {
        drawFrame(g, false);
        String msg = "ARE YOU SURE YOU WANT TO QUIT AND LAUNCH BROWSER?";
        DialogBox.drawMessageBox(g, 0, 0, 0, 0x660669);
        String[] lines = { msg };
        SpriteDrawer.drawWrappedText(g, new short[] { 0 }, lines, null, 15, 14, 150, 0, 0, SpriteDrawer.fontHeights[0] + 3, 16, 0, true);
        SpriteDrawer.drawSprite(140, 205, 56, 0, 0);
        g.setColor(0xFFFFFF);
        // Same button layout as paintThankYou. The selected button ends up red with a blinking
        // white edge, and the other stays blue.
        if (buyChoice) {
            g.setColor(0x013A7E);
            g.fillRect(120, 184, 120, 32);
        }
        if (buyChoice == false) {
            g.setColor(0x013A7E);
            g.fillRect(0, 184, 120, 32);
        }
        g.setColor(0xFFFFFF);
        if (buyChoice == false) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(119, 183, 122, 34);
            }
            g.setColor(0x950119);
            g.fillRect(120, 184, 120, 32);
        }
        if (buyChoice) {
            if (ScreenManager.totalTicks % 8 > 2) {
                g.fillRect(-1, 183, 122, 34);
            }
            g.setColor(0x950119);
            g.fillRect(0, 184, 120, 32);
        }
        SpriteDrawer.drawText(g, 0, "Yes", 60, 200, 0, 3, -1);
        SpriteDrawer.drawText(g, 0, "No", 180, 200, 0, 3, -1);
        ScreenManager.drawHints(9, 10);
    }

    public static final void updatePause() {
        SoundPlayer.stop();
        // Keeps the flag set while paused. update then sets totalTicks to 1 once the screen changes
        // away from 92.
        pauseRequested = true;
        // Records the paused screen on the first frame of the pause. previousScreen 92 is
        // excluded, so coming back into the pause from itself keeps the earlier screen.
        if (ScreenManager.totalTicks == 0 && ScreenManager.previousScreen != 92) {
            restoreScreen = ScreenManager.previousScreen;
        }
        // Select returns to the recorded screen, and update then sets totalTicks to 1 for it.
        if (isSelectPressed()) {
            ScreenManager.setScreen(restoreScreen);
        }
    }

    public static final void paintPauseMenu(Graphics g) {
        // Shows a single RESUME button with the same blink as the other menus.
        drawFrame(g, true);
        g.setColor(0xFFFFFF);
        if (ScreenManager.totalTicks % 8 > 2) {
            g.fillRect(37, 183, 166, 34);
        }
        SpriteDrawer.drawSprite(130, 120, 200, 0, 0);
        SpriteDrawer.drawText(g, 0, "RESUME", 120, 200, 0, 3, -1);
        ScreenManager.drawHints(12, -1);
    }

    /**
     * The same sprite is drawn twice, once for each 120 px half of the screen (centres 60 and
     * 180), with a different final argument on each copy.
     */
    public static final void paintFrameA(Graphics g) {
        SpriteDrawer.drawSprite(311, 60, 160, 0, 2);
        SpriteDrawer.drawSprite(311, 180, 160, 0, 0);
    }

    /**
     * Four copies of sprite 313, one at each quarter centre (x 60 or 180, y 80 or 240), each with
     * its own final argument from 0 to 3.
     */
    public static final void paintFrameB(Graphics g) {
        SpriteDrawer.drawSprite(313, 60, 80, 0, 2);
        SpriteDrawer.drawSprite(313, 180, 80, 0, 0);
        SpriteDrawer.drawSprite(313, 60, 240, 0, 3);
        SpriteDrawer.drawSprite(313, 180, 240, 0, 1);
    }

    /**
     * Same four-copy layout as paintFrameB, using sprite 312. paintNameEntry draws it as its
     * background.
     */
    public static final void paintFrameC(Graphics g) {
        SpriteDrawer.drawSprite(312, 60, 80, 0, 2);
        SpriteDrawer.drawSprite(312, 180, 80, 0, 0);
        SpriteDrawer.drawSprite(312, 60, 240, 0, 3);
        SpriteDrawer.drawSprite(312, 180, 240, 0, 1);
    }
}
