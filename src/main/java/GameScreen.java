/*
 * Runs a MIDlet's front-end screens (intro, menus, options, profile slots, contestant setup, story
 * and confirmation dialogs) from one static class. Each frame, update() reads keys through the
 * is*Pressed helpers and lets the current screen's handler change shared static fields or pass a
 * new screen id to Navigator.goTo. paint() then draws that same screen from those fields with
 * Painter, Font and the Graphics context. init() or newGame() must run first: init stores the
 * MIDlet that loadResource uses to find resources, and newGame also preloads sprites and picks the
 * first screen. paint() draws nothing until update() has run once, because it waits for the
 * started flag.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * All members are static, so the screen state lives in class fields and is shared across every
 * call. The constructor only sets the frame rate.
 */
public final class GameScreen {

    /**
     * loadResource fills this shared scratch array before copying out the exact length. A resource
     * therefore yields at most 10000 bytes, and two loads must not overlap because each one writes
     * the same array.
     */
    private static final byte[] buffer = new byte[10000];
    /**
     * Five image slots. Slots 0 and 1 are loaded from PNG files, and slots 2 to 4 point at the
     * same Image as slot 0.
     */
    private static Image[] images;
    /**
     * Font handles from Resources.createFont, indexed the same way as images. Font 0 is the one
     * built with glyph data.
     */
    private static Object[] fonts;
    /**
     * Set only at the end of loadAssets, so later init calls skip reloading.
     */
    private static boolean initialized = false;
    /**
     * Set by init. loadResource resolves resource names through this object's class, so init must
     * run before any load.
     */
    private static DealOrNoDeal app;

    /**
     * Returns a resource's bytes, or null if the resource is missing or an IOException occurs
     * before the copy. Example: a 3000-byte resource read as 1024, 1024 and 952 bytes gives total
     * 3000 and remaining 7000. The next read returns -1, which ends the loop, and a 3000-byte
     * array is returned.
     */
    private static byte[] loadResource(String name) {
        byte[] data = null;
        InputStream stream = null;
        try {
            // getResourceAsStream returns null for a missing name, and then data stays null.
            stream = app.getClass().getResourceAsStream(name);
            if (stream != null) {
                // The first read starts at offset 0. Each later read appends at offset total into
                // the space still left, so the chunks end up contiguous.
                int count = stream.read(buffer);
                int total = 0;
                int remaining = buffer.length;
                // The loop stops when read returns -1 at end of stream. It also stops on 0, which
                // happens once remaining reaches 0.
                while (count > 0) {
                    total += count;
                    remaining -= count;
                    count = stream.read(buffer, total, remaining);
                }
                // Copies only the bytes read, so the caller never sees stale data from an earlier,
                // longer resource left in the shared buffer.
                data = new byte[total];
                System.arraycopy(buffer, 0, data, 0, total);
            }
        } catch (IOException e) {
        } finally {
            // Closing happens in finally so the stream is released on success and on error alike.
            // Errors from close are ignored.
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
            }
        }
        return data;
    }

    /**
     * Called by newGame on every new game. loadAssets returns at once after the first successful
     * run, but updateSecondOption is evaluated again each time.
     */
    public static final void init(DealOrNoDeal midlet) {
        app = midlet;
        // Resources receives the app before loadAssets runs; loadAssets sets it again before
        // parsing the header.
        Resources.setApp(app);
        loadAssets();
        updateSecondOption();
    }

    /**
     * The main menu's second entry (index 1) leads to the browser-confirm screen, which opens
     * Input.exitUrl. This flag enables that entry only when the URL is non-null.
     */
    private static void updateSecondOption() {
        int hasExitUrl = Input.exitUrl != null ? 1 : 0;
        if (hasExitUrl != 0) {
            secondOptionEnabled = true;
        } else {
            secondOptionEnabled = false;
        }
    }

    /**
     * Order matters here: the header is parsed before Resources.readFlags is asked for the mode,
     * and configure runs before any image or font is created.
     */
    private static void loadAssets() {
        if (initialized) return;
        Resources.setApp(app);
        byte[] hdr = loadResource("/hdr");
        Resources.parseHeader(hdr);
        // The value from readFlags(-1) becomes the mode passed to configure.
        int screenMode = Resources.readFlags(-1);
        configure(screenMode);
        images = new Image[5];
        // If createImage throws, the catch leaves the remaining slots null. Those nulls are then
        // handed to createFont below.
        try {
            images[0] = Image.createImage("/smallfont.png");
            images[1] = Image.createImage("/smallfont_highlight.png");
            // Slots 2 to 4 reuse slot 0's Image object instead of loading more files.
            images[2] = images[0];
            images[3] = images[0];
            images[4] = images[0];
        } catch (IOException e) {
        }
        fonts = new Object[5];
        byte[] fontData = loadResource("/smallfont.rff");
        // Only font 0 is built from image 0 plus the glyph data in /smallfont.rff. Fonts 1 to 4
        // are built from image 1 alone.
        fonts[0] = Resources.createFont(images[0], fontData);
        // selectFont(fonts[0]) is called before each single-argument createFont, so font 0 is the
        // selected font whenever fonts 1 to 4 are created.
        Resources.selectFont(fonts[0]);
        fonts[1] = Resources.createFont(images[1]);
        Resources.selectFont(fonts[0]);
        fonts[2] = Resources.createFont(images[1]);
        Resources.selectFont(fonts[0]);
        fonts[3] = Resources.createFont(images[1]);
        Resources.selectFont(fonts[0]);
        fonts[4] = Resources.createFont(images[1]);
        loadResource("/moregames");
        initialized = true;
    }

    /**
     * Sets the mode first, then calls setLayer with 2, 1 and 3 in that order.
     */
    private static void configure(int mode) {
        Resources.setMode(mode);
        Resources.setLayer(2);
        Resources.setLayer(1);
        Resources.setLayer(3);
    }

    /**
     * Sets the navigator to 30 frames per second. All other state is static and is not touched
     * here.
     */
    public GameScreen() {
        Navigator.setFps(30);
    }

    /**
     * Two cross-screen checks run before the screen dispatch: the end of a pause, and a deferred
     * start of track 0. After that, exactly one handler runs for Navigator.screen.
     */
    public static final void update() {
        // updatePause sets pauseRequested while screen 92 is active. On the first update after
        // leaving it, blinkTimer becomes 1 rather than 0, so the blinkTimer == 0 checks in the
        // intro, sound-option and vibrate-option handlers do not fire on that frame.
        if (pauseRequested && Navigator.screen != 92) {
            Navigator.blinkTimer = 1;
            pauseRequested = false;
        }
        // The one-shot musicPending flag starts looping track 0 once and is then cleared.
        if (musicPending) {
            Sound.playTrack((byte) 0, true);
            musicPending = false;
        }
        // paint() waits for this flag, so no frame is drawn before the first update.
        started = true;
        // Screen 60 runs both updateSound and handleBuy. Screen 93 runs only handleBuy. Any id not
        // listed does nothing.
        switch (Navigator.screen) {
            case 59:
                updateIntro();
                return;
            case 60:
                updateSound();
                handleBuy();
                return;
            case 62:
                updateMenu();
                return;
            case 63:
                updateOptions();
                return;
            case 66:
                updateInfo();
                return;
            case 67:
                updateRules();
                return;
            case 69:
                updateMainMenu();
                return;
            case 70:
                updateGame();
                return;
            case 80:
                updateNameConfirm();
                return;
            case 81:
                updateSlots();
                return;
            case 82:
                updateDelete();
                return;
            case 83:
                updateStory();
                return;
            case 84:
                updateSoundOption();
                return;
            case 85:
                updateVibrateOption();
                return;
            case 86:
                updateCurtain();
                return;
            case 87:
                updateExitConfirm();
                return;
            case 90:
                updateBrowserConfirm();
                return;
            case 92:
                updatePause();
                return;
            case 93:
                handleBuy();
                return;
            default:
                return;
        }
    }

    /**
     * Uses the same screen ids as update(). Screen 69 is drawn by paintAbout, 92 by paintResume
     * and 93 by paintDemoEnd.
     */
    public static final void paint(Graphics g) {
        if (!started) return;
        switch (Navigator.screen) {
            case 59:
                paintIntro(g);
                return;
            case 60:
                paintSound(g);
                return;
            case 62:
                paintMenu(g);
                return;
            case 63:
                paintOptions(g);
                return;
            case 66:
                paintInfo(g);
                return;
            case 67:
                paintRules(g);
                return;
            case 69:
                paintAbout(g);
                return;
            case 70:
                paintGame(g);
                return;
            case 80:
                paintNameConfirm(g);
                return;
            case 81:
                paintSlots(g);
                return;
            case 82:
                paintDelete(g);
                return;
            case 83:
                paintStory(g);
                return;
            case 84:
                paintSoundOption(g);
                return;
            case 85:
                paintVibrateOption(g);
                return;
            case 86:
                paintCurtain(g);
                return;
            case 87:
                paintExitConfirm(g);
                return;
            case 90:
                paintBrowserConfirm(g);
                return;
            case 92:
                paintResume(g);
                return;
            case 93:
                paintDemoEnd(g);
                return;
            default:
                return;
        }
    }

    /**
     * Resets storage, initialises assets, preloads sprites in two Painter batches, clears input
     * and chooses the first screen. The first batch holds only sprite 6 and is flushed after
     * Painter.cacheEnabled is set. The second batch starts after another reset and is flushed
     * after the last loadSprite.
     */
    public static final void newGame() {
        Storage.reset();
        init(DealOrNoDeal.midlet);
        Painter.load();
        Painter.reset();
        Painter.loadSprite(6);
        Painter.cacheEnabled = true;
        Painter.flush();
        Painter.reset();
        Painter.loadSprite(56);
        Painter.loadSprite(57);
        Painter.loadSprite(58);
        Painter.loadSprite(5);
        Painter.loadSprite(6);
        Painter.loadSprite(7);
        Painter.loadSprite(9);
        Painter.loadSprite(29);
        Painter.loadSprite(88);
        Painter.loadSprite(54);
        Painter.loadSprite(65);
        Painter.loadSprite(66);
        Painter.loadSprite(67);
        Painter.loadSprite(68);
        Painter.loadSprite(69);
        Painter.loadSprite(70);
        Painter.loadSprite(71);
        Painter.loadSprite(72);
        Painter.loadSprite(73);
        Painter.loadSprite(74);
        Painter.loadSprite(75);
        Painter.loadSprite(76);
        Painter.loadSprite(77);
        Painter.loadSprite(78);
        Painter.loadSprite(79);
        Painter.loadSprite(80);
        Painter.loadSprite(81);
        Painter.loadSprite(82);
        Painter.loadSprite(83);
        Painter.loadSprite(84);
        Painter.loadSprite(85);
        Painter.loadSprite(86);
        Painter.loadSprite(46);
        Painter.loadSprite(41);
        Painter.loadSprite(60);
        Painter.loadSprite(61);
        Painter.loadSprite(55);
        Painter.loadSprite(27);
        Painter.loadSprite(20);
        Painter.loadSprite(63);
        Painter.loadSprite(50);
        Painter.loadSprite(35);
        Painter.loadSprite(36);
        Painter.loadSprite(49);
        Painter.loadSprite(48);
        Painter.loadSprite(63);
        Painter.loadSprite(64);
        Painter.loadSprite(26);
        Painter.loadSprite(87);
        Painter.loadSprite(59);
        Painter.loadSprite(89);
        Painter.flush();
        // Starting introTimer here means the intro's 2-second auto-advance counts from the moment
        // the game is set up.
        introTimer = System.currentTimeMillis();
        Input.clear();
        // The first call goes to the intro (59) and later calls go to screen 69. When
        // Input.hasDemo is set, the later goTo(93) is the last call, so the demo screen wins.
        if (firstRun) {
            Navigator.goTo(59);
        } else {
            Navigator.goTo(69);
        }
        if (Input.hasDemo) {
            Navigator.goTo(93);
        }
        // firstRun is cleared so a second newGame skips the intro. profileLoaded is cleared so the
        // name-confirm screen reads the stored name again.
        firstRun = false;
        gameStarted = true;
        Navigator.introDone = false;
        profileLoaded = false;
    }

    /**
     * Walks introStep through 0 to 3; a step ends on a select press or after 2 seconds, and
     * leaving step 3 goes to screen 60. Example: with no intro image, step 0 is bumped to 1 on the
     * first frame, then pages at steps 1, 2 and 3 each last up to 2000 ms before the step reaches
     * 4.
     */
    private static void updateIntro() {
        if (Input.hasIntroImage) {
            try {
                introImage = Image.createImage("/o2.png");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Without an intro image, step 0 (which draws that image) is skipped.
        if (!Input.hasIntroImage && introStep == 0) {
            introStep++;
        }
        // While blinkTimer is 0, the timer is restarted each frame, so the 2-second wait counts
        // from the frame after that.
        if (Navigator.blinkTimer == 0) {
            introTimer = System.currentTimeMillis();
        }
        // Example: introTimer at 10000 ms means the step auto-advances once the clock passes 12000
        // ms, and the timer then restarts for the next step.
        if (isSelectPressed() || introTimer + 2000 < System.currentTimeMillis()) {
            introTimer = System.currentTimeMillis();
            Navigator.advance();
            introStep++;
            // Reaching 4 leaves the intro; paintIntro draws nothing for steps above 3.
            if (introStep > 3) {
                Navigator.goTo(60);
            }
        }
    }

    /**
     * Six entries, indexed 0 to 5. Up and down move and wrap, skipping entry 1 when
     * secondOptionEnabled is false, and select opens the chosen entry's screen.
     */
    private static void updateMenu() {
        // Restarts track 0 whenever its player slot is empty and sound is on. Most handlers repeat
        // this check, so music resumes on whichever screen is active.
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        if (isUpPressed()) {
            menuIndex--;
            // The skip is applied before wrapping. Pressing up from 2 goes 2 to 1 to 0. Pressing
            // down from 0 goes 0 to 1 to 2.
            if (menuIndex == 1 && !secondOptionEnabled) {
                menuIndex--;
            }
        }
        if (isDownPressed()) {
            menuIndex++;
            if (menuIndex == 1 && !secondOptionEnabled) {
                menuIndex++;
            }
        }
        // Wraps both ways: -1 becomes 5 and 6 becomes 0.
        if (menuIndex <= -1) {
            menuIndex = 5;
        }
        if (menuIndex >= 6) {
            menuIndex = 0;
        }
        if (isSelectPressed()) {
            // Entry 0 leads to slots (81), 1 to browser confirm (90), 2 to options (63), 3 to
            // rules (67) and 4 to info (66).
            switch (menuIndex) {
                case 0:
                    Navigator.goTo(81);
                    return;
                case 1:
                    Navigator.goTo(90);
                    return;
                case 2:
                    Navigator.goTo(63);
                    return;
                case 3:
                    Navigator.goTo(67);
                    return;
                case 4:
                    Navigator.goTo(66);
                    return;
                case 5:
                    // The last entry goes to screen 93 when Input.hasIntroImage is set, otherwise
                    // to the exit confirmation (87).
                    if (Input.hasIntroImage) {
                        Navigator.goTo(93);
                    } else {
                        Navigator.goTo(87);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Draws only the selected label, inside one button with flashing side arrows.
     */
    private static void paintMenu(Graphics g) {
        paintBackground(g, true);
        g.setColor(16777215);
        // The white frame shows when blinkTimer % 8 is 3 to 7, which is 5 frames out of every 8.
        // Example: at 10 the remainder is 2 and the frame is hidden; at 11 the remainder is 3 and
        // it shows.
        int blink = Navigator.blinkTimer % 8;
        if (blink > 2) {
            g.fillRect(37, 253, 166, 34);
        }
        Painter.drawSprite(130, 120, 270, 0, 0);
        Painter.drawText(g, 1, Strings.mainLabels[menuIndex], 120, 270, 0, 3, -1);
        paintArrows(g);
        Navigator.setSoftKeys(12, -1);
    }

    /**
     * Two entries: 0 leads to sound (84) and 1 to vibration (85). Entry 1 and up/down movement are
     * available only when Input.hasOptions is set.
     */
    private static void updateOptions() {
        if (isBackPressed()) {
            optionIndex = 0;
            Navigator.goTo(62);
        }
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        // With no options, index 1 is forced back to 0, so select can only open the sound setting.
        if (optionIndex == 1 && !Input.hasOptions) {
            optionIndex = 0;
        }
        if (Input.hasOptions) {
            if (isUpPressed()) {
                optionIndex--;
            }
            if (isDownPressed()) {
                optionIndex++;
            }
        }
        // Wraps in the range 0 to 1: -1 becomes 1 and 2 becomes 0.
        if (optionIndex == -1) {
            optionIndex = 1;
        }
        if (optionIndex == 2) {
            optionIndex = 0;
        }
        if (isSelectPressed()) {
            switch (optionIndex) {
                case 0:
                    Navigator.goTo(84);
                    return;
                case 1:
                    Navigator.goTo(85);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * The arrows are drawn only when Input.hasOptions is set, because only then can the index
     * change.
     */
    private static void paintOptions(Graphics g) {
        paintBackground(g, true);
        g.setColor(16777215);
        int blink = Navigator.blinkTimer % 8;
        if (blink > 2) {
            g.fillRect(37, 253, 166, 34);
        }
        Painter.drawSprite(130, 120, 270, 0, 0);
        Painter.drawText(g, 1, Strings.optionLabels[optionIndex], 120, 270, 0, 3, -1);
        if (Input.hasOptions) {
            paintArrows(g);
        }
        Navigator.setSoftKeys(12, 10);
    }

    /**
     * Pages through Strings.ruleBodies with wrap-around. Back resets the page to 0 before going to
     * menu 62.
     */
    private static void updateRules() {
        if (isBackPressed()) {
            rulesPage = 0;
            Navigator.goTo(62);
        }
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        // Example with 4 pages: down from page 3 goes to 0, and up from page 0 goes to 3.
        if (isDownPressed()) {
            if (rulesPage < Strings.ruleBodies.length - 1) {
                rulesPage++;
            } else {
                rulesPage = 0;
            }
        }
        if (isUpPressed()) {
            if (rulesPage > 0) {
                rulesPage--;
            } else {
                rulesPage = Strings.ruleBodies.length - 1;
            }
        }
    }

    /**
     * Works like updateRules, but over Strings.infoBodies with its own page counter.
     */
    private static void updateInfo() {
        if (isBackPressed()) {
            infoPage = 0;
            Navigator.goTo(62);
        }
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        if (isDownPressed()) {
            if (infoPage < Strings.infoBodies.length - 1) {
                infoPage++;
            } else {
                infoPage = 0;
            }
        }
        if (isUpPressed()) {
            if (infoPage > 0) {
                infoPage--;
            } else {
                infoPage = Strings.infoBodies.length - 1;
            }
        }
    }

    /**
     * Contestant setup in three phases. nameEditing picks one of 22 contestants. The name-entry
     * phase (nameEditing false and nameCooldown 0) builds typedName letter by letter. nameCooldown
     * above 0 picks one of 7 lucky charms, and select there calls Font.finish.
     */
    private static void updateGame() {
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        // Slide-in offsets shrink by a third plus 1 each frame and never go below 0. Example: 240
        // becomes 159, 105, 69, 45, 29, 19, 12, 7, 4, 2, 1 and then 0, which takes 13 frames.
        frameCount++;
        if (titleOffset > 0) {
            titleOffset -= (titleOffset / 3) + 1;
        }
        if (nameOffset > 0) {
            nameOffset -= (nameOffset / 3) + 1;
        }
        if (panelOffset > 0) {
            panelOffset -= (panelOffset / 3) + 1;
        }
        // Charm phase. Down and up cycle luckyCharmIndex from 0 to 6 and set panelOffset to 240.
        if (nameCooldown > 0) {
            if (isDownPressed()) {
                luckyCharmIndex++;
                panelOffset = 240;
                if (luckyCharmIndex > 6) {
                    luckyCharmIndex = 0;
                }
            }
            if (isUpPressed()) {
                luckyCharmIndex--;
                panelOffset = 240;
                if (luckyCharmIndex < 0) {
                    luckyCharmIndex = 6;
                }
                return;
            }
            // Select ends setup through Font.finish.
            if (isSelectPressed()) {
                nameEditing = false;
                Font.finish();
                return;
            } else if (isBackPressed()) {
                Navigator.advance();
                contestantIndex = 0;
                luckyCharmIndex = 5;
                nameEditing = true;
                nameConfirmed = false;
                nameCooldown = 0;
                return;
            } else {
                return;
            }
        }
        // Contestant phase. The index wraps from 0 to 21, and each move sets nameOffset to 240.
        if (nameEditing) {
            if (isDownPressed()) {
                contestantIndex++;
                nameOffset = 240;
                if (contestantIndex > 21) {
                    contestantIndex = 0;
                }
            }
            if (isUpPressed()) {
                contestantIndex--;
                nameOffset = 240;
                if (contestantIndex < 0) {
                    contestantIndex = 21;
                    return;
                }
                return;
            } else if (isSelectPressed()) {
                nameEditing = false;
                typedName = "";
                return;
            } else if (isBackPressed()) {
                // Back here leaves setup for screen 69.
                Navigator.goTo(69);
                return;
            } else {
                return;
            }
        }
        // Left adds 1 and right subtracts 1, using +25 modulo 26. Example: right from 0 gives 25
        // ('Z'), and left from 25 gives 0 ('A').
        if (isLeftPressed()) {
            letterIndex = (letterIndex + 1) % 26;
            return;
        }
        if (isRightPressed()) {
            letterIndex = (letterIndex + 25) % 26;
            return;
        }
        // Keys 4 and 14 also append the current letter here. Key 5 is checked later and confirms
        // instead.
        if (isDownPressed() || Input.isPressed((byte) 4, true) || Input.isPressed((byte) 14, true)) {
            if (typedName == null) {
                typedName = letters[letterIndex];
                cursorOffset = 12;
                return;
            } else if (typedName.length() < 5) {
                typedName = new StringBuffer().append(typedName).append(letters[letterIndex]).toString();
                cursorOffset += 6;
                return;
            } else {
                return;
            }
        }
        // Deletes the last character. A name of length 0 or 1 becomes empty and the cursor offset
        // resets to 0.
        if (isUpPressed()) {
            if (typedName.length() <= 1) {
                typedName = "";
                cursorOffset = 0;
                return;
            } else {
                typedName = typedName.substring(0, typedName.length() - 1);
                cursorOffset -= 6;
                return;
            }
        }
        // Key 5 confirms the name. The letter under the cursor is appended first, so "AB" with 'C'
        // selected becomes "ABC".
        if (Input.isPressed((byte) 5, true)) {
            nameConfirmed = true;
            if (typedName == null) {
                typedName = letters[letterIndex];
            } else {
                typedName = new StringBuffer().append(typedName).append(letters[letterIndex]).toString();
            }
            // A nonzero cooldown moves the next frames into the charm phase.
            nameCooldown = 20;
            return;
        }
        // Back in name entry returns to the contestant picker.
        if (isBackPressed()) {
            nameEditing = true;
            nameCooldown = 0;
        }
    }

    /**
     * Used on screens 60 and 93. Sound is stopped every frame. Select with BUY focused opens
     * Input.buyUrl, ignoring any exception; with EXIT focused it sets Navigator.exitRequested. Up
     * or down swaps the focus.
     */
    public static final void handleBuy() {
        Sound.stop();
        if (isSelectPressed()) {
            if (buyFocused) {
                try {
                    ((MIDlet) DealOrNoDeal.midlet).platformRequest(Input.buyUrl);
                } catch (Exception e) {
                }
            } else {
                Navigator.exitRequested = true;
            }
        }
        if (isUpPressed() || isDownPressed()) {
            buyFocused = !buyFocused;
        }
    }

    /**
     * buyFocused true means the left half (BUY) is focused. The focused half gets a flashing white
     * frame and its own fill colour, and the other half keeps the default fill.
     */
    public static final void paintDemoEnd(Graphics g) {
        short[] styles;
        paintBackground(g, false);
        String text = "THANK YOU FOR PLAYING THE DEAL OR NO DEAL DEMO! PRESS BUY TO PURCHASE THE FULL VERSION, OR QUIT TO EXIT THE GAME.";
        Font.prepareTextBox(g, 0, 0, 0, 270, 6686313);
        styles = new short[]{0};
        Painter.drawParagraph(g, styles, new String[]{text}, null, 15, 14, 150, 0, 0, Painter.lineSpacing[0] + 3, 16, 0, true);
        Painter.drawSprite(140, 205, 56, 0, 0);
        int width = 0;
        g.setColor(16777215);
        // Both halves are first filled with the unfocused colour; the focused half is painted over
        // below.
        if (buyFocused) {
            g.setColor(80510);
            g.fillRect(120, 254, 120, 32);
        }
        if (!buyFocused) {
            g.setColor(80510);
            g.fillRect(0, 254, 120, 32);
        }
        g.setColor(16777215);
        if (!buyFocused) {
            int blink = Navigator.blinkTimer % 8;
            if (blink > 2) {
                g.fillRect(119, 253, 122, 34);
            }
            g.setColor(9765145);
            g.fillRect(120, 254, 120, 32);
        }
        if (buyFocused) {
            int blink2 = Navigator.blinkTimer % 8;
            if (blink2 > 2) {
                g.fillRect(-1, 253, 122, 34);
            }
            g.setColor(9765145);
            g.fillRect(0, 254, 120, 32);
        }
        Painter.drawText(g, 1, "BUY", 60, 270, 0, 3, -1);
        Painter.drawText(g, 1, "EXIT", 180, 270, 0, 3, -1);
        // The BUY and EXIT labels are centred in the left (x 60) and right (x 180) halves of the
        // 240-pixel-wide screen.
        Navigator.setSoftKeys(9, -1);
    }

    /**
     * Step 0 draws the loaded intro image and steps 1 to 3 draw fixed sprites, all centred at
     * (120, 216) on a 240 by 432 screen. Step 3 clears to black and the others to white.
     */
    private static void paintIntro(Graphics g) {
        switch (introStep) {
            case 0:
                g.setColor(16777215);
                g.fillRect(0, 0, 240, 432);
                g.drawImage(introImage, 120, 216, 3);
                return;
            case 1:
                g.setColor(16777215);
                g.fillRect(0, 0, 240, 432);
                Painter.drawSprite(247, 120, 216, 0, 0);
                return;
            case 2:
                g.setColor(16777215);
                g.fillRect(0, 0, 240, 432);
                Painter.drawSprite(248, 120, 216, 0, 0);
                return;
            case 3:
                g.setColor(0);
                g.fillRect(0, 0, 240, 432);
                Painter.drawSprite(249, 120, 216, 0, 0);
                return;
            default:
                return;
        }
    }

    /**
     * Draws the backdrop sprite and a sprite that drifts left. Because the drift happens here, its
     * speed follows the paint rate. border adds the framed panel at (120, 108).
     */
    public static final void paintBackground(Graphics g, boolean border) {
        Painter.drawSprite(253, 120, 216, 0, 0);
        // x falls by 1 per paint and y rises by 1 until it reaches 334. Once x drops below -30
        // both reset to (245, 301), so a full pass from 245 to -31 takes 277 paints.
        creditsX--;
        if (creditsY < 334) {
            creditsY++;
        }
        if (creditsX < -30) {
            creditsX = 245;
            creditsY = 301;
        }
        // The glow sprite depends on x. Above 232 it uses glowIds[0], raised 20 pixels. From 201
        // to 232 it uses glowIds[1], raised 10. Otherwise it uses glowIds[2] at creditsY + 46.
        if (creditsX > 232) {
            Painter.drawSprite(Painter.glowIds[0], creditsX, (creditsY + 46) - 20, 0, 0);
        } else if (creditsX > 200) {
            Painter.drawSprite(Painter.glowIds[1], creditsX, (creditsY + 46) - 10, 0, 0);
        } else {
            Painter.drawSprite(Painter.glowIds[2], creditsX, creditsY + 46, 0, 0);
        }
        if (border) {
            Painter.drawSprite(128, 120, 108, 0, 0);
        }
    }

    /**
     * First-run sound prompt. Up or down toggles soundChoice between 0 and 1. Select applies the
     * choice, then goes to the curtain screen (86).
     */
    private static void updateSound() {
        if (isUpPressed() || isDownPressed()) {
            if (soundChoice == 0) {
                soundChoice = 1;
            } else if (soundChoice == 1) {
                soundChoice = 0;
            }
        }
        if (isSelectPressed()) {
            // Choice 0 turns sound on and starts track 0 at once. Choice 1 turns it off. Both lead
            // to screen 86.
            if (soundChoice == 0) {
                soundEnabled = true;
                Sound.soundOn = soundEnabled;
                Sound.playTrack((byte) 0, true);
                Navigator.goTo(86);
            } else if (soundChoice == 1) {
                soundEnabled = false;
                Navigator.goTo(86);
            }
            // soundChoice resets to 0 for the next visit, and Strings.indexOf chooses which
            // contestant text the curtain screen shows.
            soundChoice = 0;
            Sound.soundOn = soundEnabled;
            contestantTextIndex = Strings.indexOf(Strings.contestantTexts);
        }
    }

    /**
     * soundChoice 0 focuses the left button (onOff[0] at x 60) and 1 the right (onOff[1] at x
     * 180). The focused button gets sprite 158 and a flashing frame; the other gets sprite 157.
     */
    private static void paintSound(Graphics g) {
        paintBackground(g, true);
        g.setColor(16777215);
        if (soundChoice == 0) {
            Painter.drawSprite(157, 180, 270, 0, 0);
        }
        if (soundChoice == 1) {
            Painter.drawSprite(157, 60, 270, 0, 0);
        }
        g.setColor(16777215);
        if (soundChoice == 1) {
            int blink = Navigator.blinkTimer % 8;
            if (blink > 2) {
                g.fillRect(119, 253, 122, 34);
            }
            Painter.drawSprite(158, 180, 270, 0, 0);
        }
        if (soundChoice == 0) {
            int blink2 = Navigator.blinkTimer % 8;
            if (blink2 > 2) {
                g.fillRect(-1, 253, 122, 34);
            }
            Painter.drawSprite(158, 60, 270, 0, 0);
        }
        Painter.drawText(g, 1, Strings.onOff[0], 60, 270, 0, 3, -1);
        Painter.drawText(g, 1, Strings.onOff[1], 180, 270, 0, 3, -1);
        Navigator.setSoftKeys(9, -1);
    }

    /**
     * Clears to a dark fill, tiles the background and draws the title, the wrapped body and a page
     * footer.
     */
    private static void paintInfo(Graphics g) {
        g.setColor(328965);
        g.fillRect(0, 0, 240, 432);
        paintTiles(g);
        String title = Strings.infoTitles[infoPage];
        String body = Strings.infoBodies[infoPage];
        Painter.drawText(g, 1, title, 120, 27, 1, 33, -1);
        short[] styles = {0};
        Painter.drawParagraph(g, styles, new String[]{body}, null, 15, 59, 210, 0, 0, Painter.lineSpacing[0] + 3, 2, 0, true);
        // infoPage is 0-based but the footer is 1-based: page index 1 of 5 shows "Page 2 of 5".
        Painter.drawText(g, 0, new StringBuffer().append("Page ").append(infoPage + 1).append(" of ").append(Strings.infoBodies.length).toString(), 120, 414, 1, 33, -1);
        paintPageArrows(g);
        Navigator.setSoftKeys(-1, 10);
    }

    /**
     * Same layout as paintInfo, but the title uses text style 0 instead of 1.
     */
    private static void paintRules(Graphics g) {
        g.setColor(328965);
        g.fillRect(0, 0, 240, 432);
        paintTiles(g);
        String title = Strings.ruleTitles[rulesPage];
        String body = Strings.ruleBodies[rulesPage];
        Painter.drawText(g, 0, title, 120, 27, 1, 33, -1);
        short[] styles = {0};
        Painter.drawParagraph(g, styles, new String[]{body}, null, 15, 59, 210, 0, 0, Painter.lineSpacing[0] + 3, 2, 0, true);
        Painter.drawText(g, 0, new StringBuffer().append("Page ").append(rulesPage + 1).append(" of ").append(Strings.ruleBodies.length).toString(), 120, 414, 1, 33, -1);
        paintPageArrows(g);
        Navigator.setSoftKeys(-1, 10);
    }

    /**
     * Draws the contestant card for contestantIndex: portrait, number, profile fields and the
     * charm panel. Blinking arrows show which phase is active. During name entry it adds a dimming
     * overlay with instructions and the name typed so far.
     */
    private static void paintGame(Graphics g) {
        Painter.drawSprite(257, 120, 216, 0, 0);
        int boxColor = 80510;
        int color = 16777215;
        g.setColor(color);
        g.fillRect(6, 8, 227, 35);
        g.setColor(boxColor);
        g.fillRect(7, 9, 225, 33);
        // titleOffset pushes the title right by up to 240 pixels while it eases toward 0 in
        // updateGame.
        Painter.drawText(g, 1, "Choose Contestant", 120 + titleOffset, 27, 0, 3, -1);
        Painter.drawSprite(251, 80, 118, 0, 0);
        Painter.drawSprite(252, 180, 117, 0, 0);
        // The shown number is 1 to 22. Single digits are centred at x 180. Example: contestant
        // index 14 shows 15, drawing digit 1 at x 174 and digit 5 at x 186.
        int number = contestantIndex + 1;
        if (number <= 9) {
            Painter.drawSprite(Font.digits[number], 180, 121, 0, 0);
        } else {
            int tens = number / 10;
            int ones = number % 10;
            Painter.drawSprite(Font.digits[tens], 174, 121, 0, 0);
            Painter.drawSprite(Font.digits[ones], 186, 121, 0, 0);
        }
        Painter.drawText(g, 0, "Name:", 90, 191, -1, 6, -1);
        Painter.drawText(g, 0, "Job:", 90, 206, -1, 6, -1);
        Painter.drawText(g, 0, "Age:", 90, 221, -1, 6, -1);
        Painter.drawText(g, 0, "Star Sign:", 90, 236, -1, 6, -1);
        Painter.drawSprite(Painter.faceIds[contestantIndex], 51, 97, 0, 0);
        Painter.drawSprite(Painter.bodyIds[contestantIndex], 51, 97, 0, 0);
        // Arrows at y 108 mark the contestant picker, and arrows at y 368 mark the charm picker.
        if (nameEditing) {
            int blink = Navigator.blinkTimer % 8;
            if (blink > 2) {
                g.setColor(16777215);
                g.fillTriangle(4, 108, 16, 96, 16, 120);
                g.fillTriangle(236, 108, 224, 96, 224, 120);
            }
            g.setColor(boxColor);
            g.fillTriangle(5, 108, 15, 98, 15, 118);
            g.fillTriangle(235, 108, 225, 98, 225, 118);
        }
        if (nameCooldown > 0) {
            g.setColor(16777215);
            int blink2 = Navigator.blinkTimer % 8;
            if (blink2 > 2) {
                g.fillTriangle(4, 368, 16, 356, 16, 380);
                g.fillTriangle(236, 368, 224, 356, 224, 380);
            }
            g.setColor(boxColor);
            g.fillTriangle(5, 368, 15, 358, 15, 378);
            g.fillTriangle(235, 368, 225, 358, 225, 378);
        }
        // Charm 6 shows "No Lucky" / "Charm" as text. For contestants whose luckyFlags entry is
        // true, charm 5 draws charmIds[6] instead of charmIds[5].
        if (luckyCharmIndex == 6) {
            Painter.drawText(g, 1, "No Lucky", 120, 358, 0, 1, -1);
            Painter.drawText(g, 1, "Charm", 120, 376, 0, 1, -1);
        } else if (luckyCharmIndex == 5 && luckyFlags[contestantIndex]) {
            Painter.drawSprite(Painter.charmIds[6], 120, 368, 0, 0);
        } else {
            Painter.drawSprite(Painter.charmIds[luckyCharmIndex], 120, 368, 0, 0);
        }
        if (nameEditing || nameConfirmed) {
            Navigator.setSoftKeys(9, 10);
        }
        g.setColor(boxColor);
        g.fillRect(60, 415, 120, 15);
        g.setColor(boxColor);
        g.fillRect(60, 287, 120, 20);
        Painter.drawText(g, 1, "Lucky Charm", 120, 297, -1, 3, -1);
        Painter.drawText(g, 0, Strings.charmNames[luckyCharmIndex], 120, 422, -1, 3, -1);
        if (nameConfirmed) {
            Painter.drawText(g, 0, typedName, 156, 191, -1, 6, -1);
        }
        // Reads contestantData columns 0 (index into Strings.jobs), 3 (printed under Age) and 2
        // (index into Strings.starSigns).
        Painter.drawText(g, 0, Strings.jobs[contestantData[contestantIndex][0]], 156, 206, -1, 6, -1);
        Painter.drawText(g, 0, Integer.toString(contestantData[contestantIndex][3]), 156, 221, -1, 6, -1);
        Painter.drawText(g, 0, Strings.starSigns[contestantData[contestantIndex][2]], 156, 236, -1, 6, -1);
        // The overlay appears only during name entry, when neither the contestant picker is active
        // nor a name has been confirmed.
        if (!nameEditing && !nameConfirmed) {
            Painter.drawOverlay(g, 0, 0, 240, 432, 0, 100);
            String text = "Use up, down, left, right and fire to input your name, press OK when you're finished";
            Font.prepareText(g, 0, 0, 0, 6686313);
            short[] styles = {0};
            Painter.drawParagraph(g, styles, new String[]{text}, null, 15, 14, 210, 0, 0, Painter.lineSpacing[0] + 3, 16, 0, true);
            Font.textLeading = 0;
            Font.prepareText(g, 182, 0, 0, boxColor);
            Painter.drawText(g, 1, "Please enter name:", 120, 204, 0, 3, -1);
            if (typedName != null) {
                Painter.drawText(g, 1, new StringBuffer().append(typedName).append(letters[letterIndex]).toString(), 120, 223, 0, 3, -1);
            }
            if (nameCooldown < 20) {
                // The underscore sits at half the width of the name plus the current letter, minus
                // 3, to the right of centre x 120. Example: a width of 40 gives 20 - 3 = 17, so it
                // is drawn at x 137.
                cursorOffset = Painter.textWidth(1, new StringBuffer().append(typedName).append(letters[letterIndex]).toString(), 0);
                cursorOffset /= 2;
                cursorOffset -= 3;
                Painter.drawText(g, 1, "_", 120 + cursorOffset, 223, 0, 3, -1);
                Painter.drawText(g, 1, "OK", 0, 422, 0, 2, -1);
            }
        }
        Navigator.setSoftKeys(-1, 10);
    }

    /**
     * Offers the stored profile name. The first pass after newGame reads it once, guarded by
     * profileLoaded. A stored name of "Player" skips straight to the story (83). Yes adopts the
     * stored name and calls Font.finish; No goes to the story.
     */
    private static void updateNameConfirm() {
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        if (isBackPressed()) {
            Navigator.goTo(69);
        }
        // Set each frame so paintNameConfirm draws the prompt. Every branch that leaves clears it
        // first, so no prompt frame is drawn after leaving.
        nameConfirmPending = true;
        if (!profileLoaded) {
            suggestedName = Storage.readName();
            profileLoaded = true;
            if (suggestedName.compareTo("Player") == 0) {
                nameConfirmPending = false;
                Navigator.goTo(83);
            }
        }
        // Both up and down just toggle, since there are only two choices.
        if (isUpPressed()) {
            nameChoiceYes = !nameChoiceYes;
        }
        if (isDownPressed()) {
            nameChoiceYes = !nameChoiceYes;
        }
        if (isSelectPressed()) {
            if (nameChoiceYes) {
                typedName = suggestedName;
                nameConfirmPending = false;
                Font.finish();
            } else {
                nameConfirmPending = false;
                Navigator.goTo(83);
            }
        }
    }

    /**
     * nameChoiceYes true focuses the left "Yes" button. The highlight layout matches paintSound.
     */
    private static void paintNameConfirm(Graphics g) {
        if (!nameConfirmPending) return;
        paintBackground(g, false);
        StringBuffer sb = new StringBuffer();
        sb.append("Would you like to use the name: \n");
        sb.append(suggestedName);
        sb.append("?");
        String text = sb.toString();
        Font.prepareText(g, 0, 0, 0, 6686313);
        short[] styles = {0};
        Painter.drawParagraph(g, styles, new String[]{text}, null, 15, 14, 150, 0, 0, Painter.lineSpacing[0] + 3, 16, 0, true);
        Painter.drawSprite(140, 205, 56, 0, 0);
        g.setColor(16777215);
        if (nameChoiceYes) {
            Painter.drawSprite(157, 180, 270, 0, 0);
        }
        if (!nameChoiceYes) {
            Painter.drawSprite(157, 60, 270, 0, 0);
        }
        g.setColor(16777215);
        if (!nameChoiceYes) {
            int blink = Navigator.blinkTimer % 8;
            if (blink > 2) {
                g.fillRect(119, 253, 122, 34);
            }
            Painter.drawSprite(158, 180, 270, 0, 0);
        }
        if (nameChoiceYes) {
            int blink2 = Navigator.blinkTimer % 8;
            if (blink2 > 2) {
                g.fillRect(-1, 253, 122, 34);
            }
            Painter.drawSprite(158, 60, 270, 0, 0);
        }
        Painter.drawText(g, 1, "Yes", 60, 270, 0, 3, -1);
        Painter.drawText(g, 1, "No", 180, 270, 0, 3, -1);
        Navigator.setSoftKeys(9, 10);
    }

    /**
     * Four profile slots. Names are read once per visit, right and left cycle 0 to 3 with wrap,
     * and select loads the slot's profile or creates a "Player" profile in an empty slot. Key 7 on
     * a named slot opens the delete prompt (82).
     */
    private static void updateSlots() {
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        // Before each Storage.readName, slotIndex is set to the slot whose name fills slotNames at
        // the same index. It ends at 0, so the first slot is highlighted.
        if (!slotsLoaded) {
            slotIndex = 0;
            slotNames[0] = Storage.readName();
            slotIndex = 1;
            slotNames[1] = Storage.readName();
            slotIndex = 2;
            slotNames[2] = Storage.readName();
            slotIndex = 3;
            slotNames[3] = Storage.readName();
            slotIndex = 0;
            slotsLoaded = true;
        }
        slotsVisible = true;
        if (isRightPressed()) {
            slotIndex++;
            if (slotIndex > 3) {
                slotIndex = 0;
                return;
            }
            return;
        }
        if (isLeftPressed()) {
            slotIndex--;
            if (slotIndex < 0) {
                slotIndex = 3;
                return;
            }
            return;
        }
        // slotsLoaded is cleared so the names are read again on the next visit, and slotsVisible
        // is cleared so this frame's paint draws nothing.
        if (isSelectPressed()) {
            slotsVisible = false;
            slotsLoaded = false;
            if (slotNames[slotIndex].compareTo("") != 0 && slotNames[slotIndex] != null) {
                typedName = slotNames[slotIndex];
                Storage.loadProfile();
            } else {
                // Empty slot: a profile named "Player" is created. profileData is zeroed except
                // its last entry, entry 11 is set to 51, startingMoney to 50, and the profile is
                // saved.
                typedName = "Player";
                Storage.createProfile(typedName);
                int i = 0;
                while (i < Font.profileData.length - 1) {
                    Font.profileData[i] = 0;
                    i++;
                }
                Font.profileData[11] = 51;
                Font.startingMoney = 50;
                Storage.saveProfile();
            }
            // Both branches lead to screen 69, where the "Player" name sends new games through the
            // story.
            Navigator.goTo(69);
            return;
        }
        if (isBackPressed()) {
            Navigator.goTo(62);
        } else {
            // Key 7 has no effect on an empty slot.
            if (!Input.isPressed((byte) 7, true) || slotNames[slotIndex].compareTo("") == 0) {
                return;
            }
            Navigator.goTo(82);
        }
    }

    /**
     * Four stacked buttons at y 162, 216, 270 and 324, 54 pixels apart. The selected one uses
     * sprite 130 and a flashing frame, the others sprite 129. Empty slots are labelled "Slot 1" to
     * "Slot 4".
     */
    private static void paintSlots(Graphics g) {
        if (!slotsVisible) return;
        paintBackground(g, false);
        String text = "Please select a profile slot to save your game history!";
        Font.prepareText(g, 0, 0, 0, 6686313);
        short[] styles = {0};
        Painter.drawParagraph(g, styles, new String[]{text}, null, 15, 14, 150, 0, 0, Painter.lineSpacing[0] + 3, 16, 0, true);
        Painter.drawSprite(140, 205, 56, 0, 0);
        if (slotIndex == 0) {
            int blink = Navigator.blinkTimer % 8;
            if (blink > 2) {
                g.setColor(16777215);
                g.fillRect(37, 145, 166, 34);
            }
            Painter.drawSprite(130, 120, 162, 0, 0);
        } else {
            Painter.drawSprite(129, 120, 162, 0, 0);
        }
        if (slotIndex == 1) {
            int blink2 = Navigator.blinkTimer % 8;
            if (blink2 > 2) {
                g.setColor(16777215);
                g.fillRect(37, 199, 166, 34);
            }
            Painter.drawSprite(130, 120, 216, 0, 0);
        } else {
            Painter.drawSprite(129, 120, 216, 0, 0);
        }
        if (slotIndex == 2) {
            int blink3 = Navigator.blinkTimer % 8;
            if (blink3 > 2) {
                g.setColor(16777215);
                g.fillRect(37, 253, 166, 34);
            }
            Painter.drawSprite(130, 120, 270, 0, 0);
        } else {
            Painter.drawSprite(129, 120, 270, 0, 0);
        }
        if (slotIndex == 3) {
            int blink4 = Navigator.blinkTimer % 8;
            if (blink4 > 2) {
                g.setColor(16777215);
                g.fillRect(37, 307, 166, 34);
            }
            Painter.drawSprite(130, 120, 324, 0, 0);
        } else {
            Painter.drawSprite(129, 120, 324, 0, 0);
        }
        if (slotNames[0].compareTo("") != 0) {
            Painter.drawText(g, 1, slotNames[0], 120, 162, 0, 3, -1);
        } else {
            Painter.drawText(g, 1, "Slot 1", 120, 162, 0, 3, -1);
        }
        if (slotNames[1].compareTo("") != 0) {
            Painter.drawText(g, 1, slotNames[1], 120, 216, 0, 3, -1);
        } else {
            Painter.drawText(g, 1, "Slot 2", 120, 216, 0, 3, -1);
        }
        if (slotNames[2].compareTo("") != 0) {
            Painter.drawText(g, 1, slotNames[2], 120, 270, 0, 3, -1);
        } else {
            Painter.drawText(g, 1, "Slot 3", 120, 270, 0, 3, -1);
        }
        if (slotNames[3].compareTo("") != 0) {
            Painter.drawText(g, 1, slotNames[3], 120, 324, 0, 3, -1);
        } else {
            Painter.drawText(g, 1, "Slot 4", 120, 324, 0, 3, -1);
        }
        Navigator.setSoftKeys(12, 10);
    }

    /**
     * deleteChoice 0 is Yes (left) and 1 is No (right). Yes overwrites the profile with an empty
     * name, zeroed data, entry 11 set to 51 and money 50, then saves it. Either choice returns to
     * the slots screen.
     */
    private static void updateDelete() {
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        if (isSelectPressed()) {
            if (deleteChoice == 0) {
                Storage.createProfile("");
                for (int i = 0; i < Font.profileData.length; i++) {
                    Font.profileData[i] = 0;
                }
                Font.profileData[11] = 51;
                Font.startingMoney = 50;
                Storage.saveProfile();
                // Clearing slotsLoaded makes the slots screen read the names again, so the deleted
                // slot shows as empty.
                slotsLoaded = false;
                // The focus goes back to No so the next prompt does not start on Yes.
                deleteChoice = 1;
            }
            Navigator.goTo(81);
        }
        if (isBackPressed()) {
            Navigator.goTo(81);
        }
        if (isUpPressed() || isDownPressed()) {
            if (deleteChoice == 0) {
                deleteChoice = 1;
            } else if (deleteChoice == 1) {
                deleteChoice = 0;
            }
        }
    }

    /**
     * Same two-button layout as paintNameConfirm, driven by deleteChoice, where 0 focuses Yes.
     */
    private static void paintDelete(Graphics g) {
        paintBackground(g, false);
        String text = "Do you really want to delete the profile?";
        Font.prepareText(g, 0, 0, 0, 6686313);
        short[] styles = {0};
        Painter.drawParagraph(g, styles, new String[]{text}, null, 15, 14, 150, 0, 0, Painter.lineSpacing[0] + 3, 16, 0, true);
        Painter.drawSprite(140, 205, 56, 0, 0);
        g.setColor(16777215);
        if (deleteChoice == 0) {
            Painter.drawSprite(157, 180, 270, 0, 0);
        }
        if (deleteChoice == 1) {
            Painter.drawSprite(157, 60, 270, 0, 0);
        }
        g.setColor(16777215);
        if (deleteChoice == 1) {
            int blink = Navigator.blinkTimer % 8;
            if (blink > 2) {
                g.fillRect(119, 253, 122, 34);
            }
            Painter.drawSprite(158, 180, 270, 0, 0);
        }
        if (deleteChoice == 0) {
            int blink2 = Navigator.blinkTimer % 8;
            if (blink2 > 2) {
                g.fillRect(-1, 253, 122, 34);
            }
            Painter.drawSprite(158, 60, 270, 0, 0);
        }
        Painter.drawText(g, 1, "Yes", 60, 270, 0, 3, -1);
        Painter.drawText(g, 1, "No", 180, 270, 0, 3, -1);
        Navigator.setSoftKeys(9, 10);
    }

    /**
     * Story pages. storyTimer counts frames on the current page and restarts on each select.
     * Select on the last page goes to the game setup (70). Back goes to 69 and resets the page and
     * timer.
     */
    private static void updateStory() {
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        storyActive = true;
        storyTimer++;
        if (isBackPressed()) {
            Navigator.goTo(69);
            storyActive = false;
            storyPage = 0;
            storyTimer = 0;
        }
        if (isSelectPressed()) {
            storyTimer = 0;
            // The page index is checked before it is incremented, so the last page is
            // Strings.storyTexts.length - 1 and the index never goes past it.
            if (storyPage >= Strings.storyTexts.length - 1) {
                storyActive = false;
                storyPage = 0;
                Navigator.goTo(70);
                return;
            }
            storyPage++;
        }
    }

    /**
     * Draws the presenter scene, a mouth animation for the first 40 frames of a page, an
     * occasional blink and the page text. storyActive keeps it blank until updateStory has run.
     */
    private static void paintStory(Graphics g) {
        if (!storyActive) return;
        Painter.drawSprite(139, 120, 216, 0, 0);
        Painter.drawSprite(206, 155, 130, 0, 0);
        Painter.drawSprite(207, 155, 130, 0, 0);
        Painter.drawSprite(174, 80, 432, 0, 0);
        Painter.drawSprite(227, 138, 374, 0, 0);
        Painter.drawSprite(226, 126, 351, 0, 0);
        Painter.drawSprite(225, 121, 332, 0, 0);
        Painter.drawSprite(223, 225, 305, 0, 0);
        Painter.drawSprite(219, 195, 304, 0, 0);
        Painter.drawSprite(305, 194, 284, 0, 0);
        // With animSpeed 2, the steps run 0 to 5 every 12 frames. Frames 0 to 3 draw mouth sprite
        // 214, frames 6 to 9 draw 215, and steps 2 and 5 draw neither.
        int mouthStep = (storyTimer / animSpeed) % 6;
        if (storyTimer < 40) {
            switch (mouthStep) {
                case 0:
                case 1:
                    Painter.drawSprite(214, 155, 130, 0, 0);
                    break;
                case 3:
                case 4:
                    Painter.drawSprite(215, 155, 130, 0, 0);
                    break;
            }
        }
        // The blink overlay shows when blinkTimer % 100 is 1 to 3, which is 3 frames in every 100.
        if (Navigator.blinkTimer % 100 >= 1 && Navigator.blinkTimer % 100 <= 3) {
            Painter.drawSprite(210, 155, 130, 0, 0);
        }
        String text = Strings.storyTexts[storyPage];
        String[] lines = {text};
        short[] styles = {0};
        Font.textLeading = 10;
        Font.textShift = -54;
        Font.prepareText(g, 0, 0, 0, 6686313);
        Painter.drawParagraph(g, styles, lines, null, 15, 14, 210, 0, 0, Painter.lineSpacing[0] + 3, 16, 0, true);
        Navigator.setSoftKeys(12, 13);
    }

    /**
     * Each is*Pressed helper returns false while Painter.inputLocked is set. Otherwise select is
     * any of key codes 5, 4 or 14, each read through Input.isPressed with true.
     */
    public static final boolean isSelectPressed() {
        if (Painter.inputLocked) {
            return false;
        }
        if (Input.isPressed((byte) 5, true) || Input.isPressed((byte) 4, true) || Input.isPressed((byte) 14, true)) {
            return true;
        }
        return false;
    }

    /**
     * Back maps to key code 6 only.
     */
    public static final boolean isBackPressed() {
        if (Painter.inputLocked) {
            return false;
        }
        if (Input.isPressed((byte) 6, true)) {
            return true;
        }
        return false;
    }

    /**
     * Up maps to key codes 2 or 13.
     */
    public static final boolean isUpPressed() {
        if (Painter.inputLocked) {
            return false;
        }
        if (Input.isPressed((byte) 2, true)) {
            return true;
        }
        if (Input.isPressed((byte) 13, true)) {
            return true;
        }
        return false;
    }

    /**
     * Down maps to key codes 3 or 15.
     */
    public static final boolean isDownPressed() {
        if (Painter.inputLocked) {
            return false;
        }
        if (Input.isPressed((byte) 3, true)) {
            return true;
        }
        if (Input.isPressed((byte) 15, true)) {
            return true;
        }
        return false;
    }

    /**
     * Left maps to key codes 0 or 11.
     */
    public static final boolean isLeftPressed() {
        if (Painter.inputLocked) {
            return false;
        }
        if (Input.isPressed((byte) 0, true)) {
            return true;
        }
        if (Input.isPressed((byte) 11, true)) {
            return true;
        }
        return false;
    }

    /**
     * Right maps to key codes 1 or 17.
     */
    public static final boolean isRightPressed() {
        if (Painter.inputLocked) {
            return false;
        }
        if (Input.isPressed((byte) 1, true)) {
            return true;
        }
        if (Input.isPressed((byte) 17, true)) {
            return true;
        }
        return false;
    }

    /**
     * Drawn for screen 69. It shows Strings.menuLabels[menuChoice] in the single-button layout
     * that updateMainMenu drives.
     */
    public static final void paintAbout(Graphics g) {
        paintBackground(g, true);
        g.setColor(16777215);
        int blink = Navigator.blinkTimer % 8;
        if (blink > 2) {
            g.fillRect(37, 253, 166, 34);
        }
        Painter.drawSprite(130, 120, 270, 0, 0);
        Painter.drawText(g, 1, Strings.menuLabels[menuChoice], 120, 270, 0, 3, -1);
        paintArrows(g);
        Navigator.setSoftKeys(12, 10);
    }

    /**
     * Four entries. Select runs first in the frame, then up and down move the choice and wrap from
     * 0 to 3, and back returns to menu 62 with the choice reset.
     */
    public static final void updateMainMenu() {
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        if (isSelectPressed()) {
            switch (menuChoice) {
                case 0:
                    // Entry 0 resets the contestant setup state. A name still equal to "Player"
                    // goes through the story (83); any other name goes to the name confirmation
                    // (80).
                    contestantIndex = 0;
                    luckyCharmIndex = 5;
                    nameEditing = true;
                    nameConfirmed = false;
                    nameCooldown = 0;
                    if (typedName.compareTo("Player") == 0) {
                        Navigator.goTo(83);
                        break;
                    } else {
                        Navigator.goTo(80);
                        break;
                    }
                // Entries 1 and 2 both call Font.finish.
                case 1:
                    Font.finish();
                    break;
                case 2:
                    Font.finish();
                    break;
                case 3:
                    // Entry 3 passes screen id 8 to Navigator.goTo. That id has no case in
                    // update() or paint().
                    Navigator.goTo(8);
                    break;
            }
        }
        if (isUpPressed()) {
            menuChoice--;
        }
        if (isDownPressed()) {
            menuChoice++;
        }
        // -1 wraps to 3 and 4 wraps to 0.
        if (menuChoice == -1) {
            menuChoice = 3;
        }
        if (menuChoice == 4) {
            menuChoice = 0;
        }
        if (isBackPressed()) {
            menuChoice = 0;
            Navigator.goTo(62);
        }
    }

    /**
     * Left and right triangles centred on y 270, matching the single-button row. The white outline
     * shows on the same 5-of-8 frames as the button frame, under a fixed-colour inner triangle.
     */
    public static final void paintArrows(Graphics g) {
        int blink = Navigator.blinkTimer % 8;
        if (blink > 2) {
            g.setColor(16777215);
            g.fillTriangle(239, 270, 223, 256, 223, 284);
            g.setColor(16777215);
            g.fillTriangle(1, 270, 17, 256, 17, 284);
        }
        g.setColor(80510);
        g.fillTriangle(235, 270, 225, 260, 225, 280);
        g.setColor(80510);
        g.fillTriangle(5, 270, 15, 260, 15, 280);
    }

    /**
     * Narrower arrows at the screen edges for the paged rules and info screens.
     */
    public static final void paintPageArrows(Graphics g) {
        int blink = Navigator.blinkTimer % 8;
        if (blink > 2) {
            g.setColor(16777215);
            g.fillTriangle(239, 270, 229, 256, 229, 284);
            g.setColor(16777215);
            g.fillTriangle(1, 270, 11, 256, 11, 284);
        }
        g.setColor(80510);
        g.fillTriangle(237, 270, 230, 260, 230, 280);
        g.setColor(80510);
        g.fillTriangle(3, 270, 10, 260, 10, 280);
    }

    /**
     * Changes apply at once. Index 0 turns sound on and starts track 0, and index 1 turns it off
     * and stops playback. Back returns to options (63).
     */
    private static void updateSoundOption() {
        // While blinkTimer is 0, the index is taken from the current soundEnabled value.
        if (Navigator.blinkTimer == 0) {
            if (soundEnabled) {
                soundIndex = 0;
            } else {
                soundIndex = 1;
            }
        }
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        if (isBackPressed()) {
            Navigator.goTo(63);
            soundIndex = 0;
            Sound.soundOn = soundEnabled;
        }
        // Up and down wrap in the range 0 to 1, so each press flips the setting.
        if (isUpPressed()) {
            soundIndex--;
            if (soundIndex == -1) {
                soundIndex = 1;
            }
            if (soundIndex == 0) {
                soundEnabled = true;
                Sound.soundOn = soundEnabled;
                Sound.playTrack((byte) 0, true);
            } else if (soundIndex == 1) {
                soundEnabled = false;
                Sound.soundOn = soundEnabled;
                Sound.stop();
            }
        }
        if (isDownPressed()) {
            soundIndex++;
            if (soundIndex == 2) {
                soundIndex = 0;
            }
            if (soundIndex == 0) {
                soundEnabled = true;
                Sound.soundOn = soundEnabled;
                Sound.playTrack((byte) 0, true);
            } else if (soundIndex == 1) {
                soundEnabled = false;
                Sound.soundOn = soundEnabled;
                Sound.stop();
            }
        }
    }

    /**
     * Shows onOff[soundIndex] in the single-button layout.
     */
    private static void paintSoundOption(Graphics g) {
        paintBackground(g, true);
        g.setColor(16777215);
        int blink = Navigator.blinkTimer % 8;
        if (blink > 2) {
            g.fillRect(37, 253, 166, 34);
        }
        Painter.drawSprite(130, 120, 270, 0, 0);
        Painter.drawText(g, 1, Strings.onOff[soundIndex], 120, 270, 0, 3, -1);
        paintArrows(g);
        Navigator.setSoftKeys(-1, 10);
    }

    /**
     * Mirrors updateSoundOption for vibration. Each change is saved at once through
     * Storage.saveSettings. Turning vibration on gives a 200 ms Input.vibrate as feedback.
     */
    private static void updateVibrateOption() {
        if (isBackPressed()) {
            Navigator.goTo(63);
            // Back sets vibrateIndex to 1 when leaving. The index is taken from vibrationEnabled
            // again while blinkTimer is 0.
            vibrateIndex = 1;
        }
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        if (Navigator.blinkTimer == 0) {
            if (vibrationEnabled) {
                vibrateIndex = 0;
            } else {
                vibrateIndex = 1;
            }
        }
        if (isUpPressed()) {
            vibrateIndex--;
            if (vibrateIndex == -1) {
                vibrateIndex = 1;
            }
            switch (vibrateIndex) {
                case 0:
                    vibrationEnabled = true;
                    Input.vibrate(200);
                    break;
                case 1:
                    vibrationEnabled = false;
                    break;
            }
            Storage.saveSettings();
        }
        if (isDownPressed()) {
            vibrateIndex++;
            if (vibrateIndex == 2) {
                vibrateIndex = 0;
            }
            switch (vibrateIndex) {
                case 0:
                    vibrationEnabled = true;
                    Input.vibrate(200);
                    break;
                case 1:
                    vibrationEnabled = false;
                    break;
            }
            Storage.saveSettings();
        }
    }

    /**
     * Shows Strings.vibrateLabels[vibrateIndex] in the single-button layout.
     */
    private static void paintVibrateOption(Graphics g) {
        paintBackground(g, true);
        g.setColor(16777215);
        int blink = Navigator.blinkTimer % 8;
        if (blink > 2) {
            g.fillRect(37, 253, 166, 34);
        }
        Painter.drawSprite(130, 120, 270, 0, 0);
        Painter.drawText(g, 1, Strings.vibrateLabels[vibrateIndex], 120, 270, 0, 3, -1);
        paintArrows(g);
        Navigator.setSoftKeys(-1, 10);
    }

    /**
     * Slides the curtain open by 10 pixels per frame, stopping at 240. Example from 0: 23 frames
     * give 230, which is not yet enough; the 24th gives 240, and select then goes to menu 62.
     */
    private static void updateCurtain() {
        if (Sound.players[0] == null && soundEnabled) {
            Sound.playTrack((byte) 0, true);
        }
        curtainActive = true;
        curtainTimer++;
        curtainY += 10;
        if (curtainY > 240) {
            curtainY = 240;
        }
        if (isSelectPressed() && curtainY > 230) {
            curtainTimer = 0;
            curtainActive = false;
            curtainTimer = 0;
            Navigator.goTo(62);
        }
    }

    /**
     * Two halves move apart as curtainY grows. One sprite is drawn at x 360 - curtainY and the
     * other at 120 - curtainY. At 240 they sit at x 120 and -120.
     */
    private static void paintCurtain(Graphics g) {
        if (!curtainActive) return;
        g.setColor(0);
        g.fillRect(0, 0, 240, 432);
        Painter.drawSprite(198, 360 - curtainY, 216, 0, 0);
        Painter.drawSprite(254, 120 - curtainY, 216, 0, 0);
        // The mouth animates while curtainTimer is 40 or less. Sprite 200 is drawn at (0, 0) when
        // the timer is 41 to 59, and nothing after that.
        int mouthStep = (curtainTimer / animSpeed) % 6;
        if (curtainTimer > 40) {
            if (curtainTimer < 60) {
                Painter.drawSprite(200, 0, 0, 0, 0);
            }
        } else {
            switch (mouthStep) {
                case 0:
                case 1:
                    Painter.drawSprite(204, 240 - curtainY, 0, 0, 0);
                    break;
                case 3:
                case 4:
                    Painter.drawSprite(205, 240 - curtainY, 0, 0, 0);
                    break;
            }
        }
        if (Navigator.blinkTimer % 100 >= 1 && Navigator.blinkTimer % 100 <= 3) {
            Painter.drawSprite(201, 240 - curtainY, 0, 0, 0);
        }
        String text = Strings.contestantTexts[contestantTextIndex];
        String[] lines = {text};
        short[] styles = {0};
        Font.textLeading = 10;
        Font.textShift = -54;
        // The contestant text chosen in updateSound is wrapped from y 350 near the bottom, not at
        // the top like the other screens.
        Font.prepareText(g, 336, 0, 0, 6686313);
        Painter.drawParagraph(g, styles, lines, null, 15, 350, 210, 0, 0, Painter.lineSpacing[0] + 3, 16, 0, true);
        // The soft key appears only once the curtain is open far enough for select to be accepted.
        if (curtainY > 230) {
            Navigator.setSoftKeys(12, -1);
        }
    }

    /**
     * Tiles sprite 308 on a 40-pixel grid: x 0 to 200 and y 0 to 400, which is 6 columns by 11
     * rows, or 66 draws.
     */
    public static final void paintTiles(Graphics g) {
        for (int row = 0; row < 432; row += 40) {
            for (int col = 0; col < 240; col += 40) {
                Painter.drawSprite(308, col, row, 0, 0);
            }
        }
    }

    /**
     * exitConfirm true is Yes (left). Select on Yes sets Navigator.exitRequested; select on No, or
     * back, returns to menu 62. Sound is stopped each frame.
     */
    private static void updateExitConfirm() {
        Sound.stop();
        if (isSelectPressed()) {
            if (exitConfirm) {
                Navigator.exitRequested = true;
            } else {
                Navigator.goTo(62);
            }
        }
        if (isBackPressed()) {
            Navigator.goTo(62);
        }
        if (isUpPressed() || isDownPressed()) {
            exitConfirm = !exitConfirm;
        }
    }

    /**
     * Same two-button layout as the other yes/no prompts, driven by exitConfirm.
     */
    private static void paintExitConfirm(Graphics g) {
        paintBackground(g, false);
        String text = "Are you sure you want to exit?";
        Font.prepareText(g, 0, 0, 0, 6686313);
        short[] styles = {0};
        Painter.drawParagraph(g, styles, new String[]{text}, null, 15, 14, 150, 0, 0, Painter.lineSpacing[0] + 3, 16, 0, true);
        Painter.drawSprite(140, 205, 56, 0, 0);
        g.setColor(16777215);
        if (exitConfirm) {
            Painter.drawSprite(157, 180, 270, 0, 0);
        }
        if (!exitConfirm) {
            Painter.drawSprite(157, 60, 270, 0, 0);
        }
        g.setColor(16777215);
        if (!exitConfirm) {
            int blink = Navigator.blinkTimer % 8;
            if (blink > 2) {
                g.fillRect(119, 253, 122, 34);
            }
            Painter.drawSprite(158, 180, 270, 0, 0);
        }
        if (exitConfirm) {
            int blink2 = Navigator.blinkTimer % 8;
            if (blink2 > 2) {
                g.fillRect(-1, 253, 122, 34);
            }
            Painter.drawSprite(158, 60, 270, 0, 0);
        }
        Painter.drawText(g, 1, "Yes", 60, 270, 0, 3, -1);
        Painter.drawText(g, 1, "No", 180, 270, 0, 3, -1);
        Navigator.setSoftKeys(9, 10);
    }

    /**
     * launchBrowser true is Yes (left). Yes asks the platform to open Input.exitUrl, ignoring any
     * exception, and then requests exit whether or not that worked.
     */
    public static final void updateBrowserConfirm() {
        Sound.stop();
        if (isSelectPressed()) {
            if (launchBrowser) {
                try {
                    ((MIDlet) DealOrNoDeal.midlet).platformRequest(Input.exitUrl);
                } catch (Exception e) {
                }
                Navigator.exitRequested = true;
            } else {
                Navigator.goTo(62);
            }
        }
        if (isBackPressed()) {
            Navigator.goTo(62);
        }
        if (isUpPressed() || isDownPressed()) {
            launchBrowser = !launchBrowser;
        }
    }

    /**
     * Uses the fill-colour button style of paintDemoEnd, with launchBrowser choosing the focused
     * half.
     */
    public static final void paintBrowserConfirm(Graphics g) {
        paintBackground(g, false);
        String text = "ARE YOU SURE YOU WANT TO QUIT AND LAUNCH BROWSER?";
        Font.prepareText(g, 0, 0, 0, 6686313);
        short[] styles = {0};
        Painter.drawParagraph(g, styles, new String[]{text}, null, 15, 14, 150, 0, 0, Painter.lineSpacing[0] + 3, 16, 0, true);
        Painter.drawSprite(140, 205, 56, 0, 0);
        g.setColor(16777215);
        if (launchBrowser) {
            g.setColor(80510);
            g.fillRect(120, 254, 120, 32);
        }
        if (!launchBrowser) {
            g.setColor(80510);
            g.fillRect(0, 254, 120, 32);
        }
        g.setColor(16777215);
        if (!launchBrowser) {
            int blink = Navigator.blinkTimer % 8;
            if (blink > 2) {
                g.fillRect(119, 253, 122, 34);
            }
            g.setColor(9765145);
            g.fillRect(120, 254, 120, 32);
        }
        if (launchBrowser) {
            int blink2 = Navigator.blinkTimer % 8;
            if (blink2 > 2) {
                g.fillRect(-1, 253, 122, 34);
            }
            g.setColor(9765145);
            g.fillRect(0, 254, 120, 32);
        }
        Painter.drawText(g, 1, "Yes", 60, 270, 0, 3, -1);
        Painter.drawText(g, 1, "No", 180, 270, 0, 3, -1);
        Navigator.setSoftKeys(9, 10);
    }

    /**
     * Stops sound and marks a pause, which update() clears once the screen changes. While
     * blinkTimer is 0, the screen to resume is taken from Navigator.lastKey, unless that id is 92
     * itself. Select returns there.
     */
    public static final void updatePause() {
        Sound.stop();
        pauseRequested = true;
        if (Navigator.blinkTimer == 0 && Navigator.lastKey != 92) {
            returnScreen = Navigator.lastKey;
        }
        if (isSelectPressed()) {
            Navigator.goTo(returnScreen);
        }
    }

    /**
     * A single RESUME button in the shared single-button layout.
     */
    public static final void paintResume(Graphics g) {
        paintBackground(g, true);
        g.setColor(16777215);
        int blink = Navigator.blinkTimer % 8;
        if (blink > 2) {
            g.fillRect(37, 253, 166, 34);
        }
        Painter.drawSprite(130, 120, 270, 0, 0);
        Painter.drawText(g, 1, "RESUME", 120, 270, 0, 3, -1);
        Navigator.setSoftKeys(12, -1);
    }

    /**
     * Frames per mouth-animation step in the story and curtain screens.
     */
    public static int animSpeed = 2;
    /**
     * One row per contestant, 22 in all. paintGame uses column 0 as a job index, column 2 as a
     * star-sign index and column 3 as the printed age.
     */
    public static final short[][] contestantData = new short[][]{
        {0,22,1,22},{1,23,2,29},{2,24,9,71},{3,25,0,44},{4,26,4,20},{5,27,5,22},
        {6,28,11,61},{7,29,2,27},{8,30,1,39},{9,31,6,28},{10,32,7,48},{11,33,8,33},
        {12,34,0,43},{13,35,10,37},{14,36,10,27},{15,37,10,19},{16,38,0,25},{17,39,8,32},
        {18,40,8,56},{19,41,3,40},{20,42,7,29},{21,43,6,22}
    };
    // Contestant page
    public static byte contestantIndex = 0;
    /**
     * True while the contestant picker is active in updateGame.
     */
    public static boolean nameEditing = false;
    /**
     * Set when key 5 confirms the typed name. paintGame then shows typedName and hides the
     * name-entry overlay.
     */
    public static boolean nameConfirmed = false;
    /**
     * Nonzero marks the charm-picker phase. The confirm step sets it to 20, and paintGame draws
     * the cursor only while it is below 20.
     */
    public static int nameCooldown = 0;
    public static int nameOffset = 240;
    /**
     * Range 0 to 6. Value 6 means no charm, and new setups start at 5.
     */
    public static byte luckyCharmIndex = 0;
    public static int panelOffset = 240;
    // Title slide
    public static int titleOffset = 240;
    // Name editor
    public static final String[] letters = new String[26];
    /**
     * Starts null. The setup screens keep it as an empty string while the name is being built;
     * otherwise it holds the profile name, and the value "Player" routes new games through the
     * story.
     */
    public static String typedName = null;
    public static int cursorOffset = 0;
    /**
     * Index into letters for the character under the cursor, always 0 to 25.
     */
    public static int letterIndex = 0;
    /**
     * One flag per contestant, matching the 22 rows of contestantData. A true flag makes charm 5
     * draw as charmIds[6].
     */
    public static boolean[] luckyFlags = {false,false,false,true,false,true,false,false,false,false,false,false,false,false,false,false,false,false,true,true,false,false};
    // Main menu
    public static int menuIndex = 0;
    /**
     * Set by update() and checked by paint().
     */
    public static boolean started = false;
    public static boolean profileLoaded = false;
    public static boolean musicPending = false;
    /**
     * Recomputed from Input.exitUrl by each init call.
     */
    public static boolean secondOptionEnabled = true;
    /**
     * True until the first newGame picks the intro, so later games start at screen 69.
     */
    public static boolean firstRun = true;
    public static boolean gameStarted = false;
    // Intro screen
    public static int introStep = 0;
    /**
     * Clock time in milliseconds when the current intro step started.
     */
    public static long introTimer = 0L;
    public static Image introImage = null;
    // Options
    public static int optionIndex = 0;
    // Frame counter, buy focus and background sprite position
    public static int frameCount = 0;
    /**
     * True focuses BUY (left) on the demo-end screen.
     */
    public static boolean buyFocused = false;
    /**
     * The start values match the reset position in paintBackground.
     */
    public static int creditsX = 245;
    public static int creditsY = 301;
    // Sound and vibration settings
    public static boolean soundEnabled = false;
    /**
     * Only the vibrate-option screen changes this, and it saves the value each time.
     */
    public static boolean vibrationEnabled = true;
    /**
     * 0 selects the left (on) button on the first-run sound prompt.
     */
    public static int soundChoice = 0;
    // Info / Rules pages and name confirmation
    public static int infoPage = 0;
    public static int rulesPage = 0;
    /**
     * True focuses the left "Yes" button.
     */
    public static boolean nameChoiceYes = true;
    /**
     * Cleared on every exit path of updateNameConfirm so paintNameConfirm stops drawing.
     */
    public static boolean nameConfirmPending = false;
    /**
     * Stored profile name offered for reuse, read once per game.
     */
    public static String suggestedName = "";
    // Slot picker
    public static byte slotIndex = 0;
    /**
     * Cleared on select so the slots screen draws nothing during the switch.
     */
    public static boolean slotsVisible = false;
    /**
     * Forces the four slot names to be read again when cleared.
     */
    public static boolean slotsLoaded = false;
    /**
     * Names read from storage, indexed by slot. An empty string marks a free slot.
     */
    public static String[] slotNames = {"","","",""};
    // Delete confirmation
    public static int deleteChoice = 1;
    // Story
    public static int storyPage = 0;
    /**
     * Set by updateStory each frame so paintStory draws only after the story update has run.
     */
    public static boolean storyActive = false;
    /**
     * Frames since the current story page began.
     */
    public static int storyTimer = 0;
    // Misc state
    public static int menuChoice = 0;
    /**
     * Set by updatePause and cleared by update() after the screen changes.
     */
    public static boolean pauseRequested = false;
    /**
     * 0 means sound on and 1 off, matching Strings.onOff order.
     */
    public static int soundIndex = 0;
    public static int vibrateIndex = 0;
    /**
     * Index into Strings.contestantTexts for the curtain screen, set when the sound prompt is
     * answered.
     */
    public static int contestantTextIndex = 0;
    public static boolean curtainActive = false;
    /**
     * Frames counted on the curtain screen, which drive its mouth animation.
     */
    public static int curtainTimer = 0;
    /**
     * How far the curtain has opened, 0 to 240.
     */
    public static int curtainY = 0;
    public static boolean exitConfirm = false;
    public static boolean launchBrowser = false;
    public static boolean pauseReturnUnused;
    /**
     * Screen to resume after pause. Starts at menu 62 in case no screen was recorded.
     */
    public static int returnScreen = 62;

    static {
        // Fills letters with one-character strings "A" to "Z", char codes 65 to 90, for name
        // entry.
        char[] ch = new char[1];
        for (int i = 0; i < 26; i++) {
            ch[0] = (char)(65 + i);
            letters[i] = new String(ch);
        }
    }
}
