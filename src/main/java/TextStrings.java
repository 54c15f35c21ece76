/*
 * All text of the game in one place: menu labels, help pages, contestant cards and the lines of
 * the host, the banker and the contestants. DialogBox picks one line from each dialogue array per
 * game with pickRandom, and fills the placeholders (xxxx) speaker, (rrrr) another contestant,
 * (pppp) the last contestant, (hhhh) the entered name, (n) the player's case number, (bo) the
 * current offer and (ho) the highest offer; (aaaa) and (wa) are filled only where noted.
 */
public final class TextStrings {

    /**
     * Returns a uniformly random element of the array.
     */
    public static String pickRandom(String[] lines) {
        return lines[randomIndex(lines)];
    }

    /**
     * Returns a uniformly random index into the array.
     */
    public static int randomIndex(String[] lines) {
        return KeyInput.randomInt(lines.length);
    }

    // ---------------------------------------------------------------- menus and settings

    /**
     * Main menu, by selection: play, more games link, options, the two help sections (3 shows
     * helpTitlesB, 4 helpTitlesA) and exit.
     */
    public static final String[] mainMenuLabels = {
            "Play",
            "More Games",
            "Options",
            "How to Play",
            "Game Modes",
            "Exit"
    };

    /**
     * Options menu on the title screens: 0 opens the sound screen, 1 the vibration screen.
     */
    public static final String[] optionLabels = {
            "Sound",
            "Vibration"
    };

    /**
     * Sound choice on the first-run prompt (0 left, 1 right) and the title sound screen: 0 on, 1 off.
     */
    public static final String[] yesNoLabels = {
            "Sound On",
            "Sound Off"
    };

    /**
     * Vibration screen of the title menus: 0 on, 1 off.
     */
    public static final String[] vibrateLabels = {
            "Vibration On",
            "Vibration Off"
    };

    /**
     * Game hub: 0 series game, 1 single game, 2 banker mode, 3 player history.
     */
    public static final String[] hubLabels = {
            "Series Game",
            "Single Game",
            "Be the Banker",
            "Player History"
    };

    /**
     * In-game pause menu: resume, board, history, help, settings, quit.
     */
    public static final String[] pauseMenuItems = {
            "Resume",
            "View Board",
            "History",
            "Help",
            "Settings",
            "Quit Game"
    };

    /**
     * In-game settings: 0 opens the sound screen, 1 the vibration screen.
     */
    public static final String[] settingsItems = {
            "Sound",
            "Vibration"
    };

    /**
     * In-game sound screen: 0 on, 1 off.
     */
    public static final String[] soundItems = {
            "Sound On",
            "Sound Off"
    };

    /**
     * In-game vibration screen: 0 on, 1 off.
     */
    public static final String[] vibrateItems = {
            "Vibration On",
            "Vibration Off"
    };

    /**
     * History screen: 0 is the title of page one, 1 to 9 label stats 0 to 8, and 10 and 11 label
     * the banker-mode stats 9 and 10 on page two.
     */
    public static final String[] historyLabels = {
            "As a Contestant",
            "Deals taken:",
            "Offers refused:",
            "Games won:",
            "Big cases opened:",
            "Small cases opened:",
            "1p cases opened:",
            "Top prizes opened:",
            "Wins over \u00a320,000:",
            "Lucky picks score:",
            "Offers accepted:",
            "Offers refused:"
    };

    /**
     * Title of the second history page, the banker-mode stats.
     */
    public static final String bankerHistoryTitle = "As the Banker";

    // ---------------------------------------------------------------- contestant cards

    /**
     * First names, one per contestantTable row.
     */
    public static final String[] contestantNames = {
            "Gemma", "Darren", "Maureen", "Keith", "Chloe", "Ryan", "Brenda", "Jamie", "Tracy", "Gareth", "Lorraine",
            "Stuart", "Karen", "Neil", "Hayley", "Connor", "Leanne", "Wayne", "Pauline", "Martin", "Sophie", "Dean"
    };

    /**
     * Jobs, one per contestantTable row.
     */
    public static final String[] contestantJobs = {
            "Hairdresser", "Plumber", "Retired Teacher", "Taxi Driver", "Student", "Bar Worker", "School Cook",
            "Postal Worker", "Nurse", "Electrician", "Shop Manager", "Bus Driver", "Receptionist", "Chef",
            "Dental Nurse", "Apprentice", "Estate Agent", "Builder", "Librarian", "Accountant", "Florist", "Mechanic"
    };

    /**
     * The twelve signs, Aries to Pisces.
     */
    public static final String[] starSigns = {
            "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn",
            "Aquarius", "Pisces"
    };

    // ---------------------------------------------------------------- help pages

    /**
     * Titles of the "Game Modes" help section (main menu entry 4).
     */
    public static final String[] helpTitlesA = {
            "Series Game",
            "Single Game",
            "Be the Banker",
            "Player History",
            "Controls"
    };

    public static final String[] helpBodiesA = {
            "First you watch other contestants take on the banker. When they ask for your advice, tell them "
                    + "whether to take the offer.\n\nThen it is your turn in the hot seat. Your deals, refusals and "
                    + "wins are saved to your profile slot.",
            "No waiting around: you are the contestant from the very first case.\n\nOpen the cases, listen to "
                    + "the banker's offers and decide when, or whether, to sell your case.",
            "Swap sides and sit in the banker's chair. A contestant opens the cases, and after each round you "
                    + "type your offer on the keypad.\n\nOffer too little and they play on. Offer too much and "
                    + "the bank pays out. Your history shows how generous you have been.",
            "Each profile slot keeps a record: deals taken, offers refused, games won and the cases you "
                    + "opened, plus how confident the banker is about you.\n\nCheck it from the game menu, or "
                    + "from the pause menu during a game.",
            "Left and right: move along the row or change a menu option.\nUp and down: choose between "
                    + "replies.\nFire: select, open a case or move on.\n\nThe back key opens the pause menu "
                    + "during a game."
    };

    /**
     * Titles of the "How to Play" help section (main menu entry 3).
     */
    public static final String[] helpTitlesB = {
            "The Cases",
            "Opening Cases",
            "The Banker",
            "Your Decision",
            "The Last Case"
    };

    public static final String[] helpBodiesB = {
            "There are 22 sealed cases holding amounts from 1p to \u00a3250,000. One of them is given to the "
                    + "contestant at the start.\n\nNobody knows what is inside it. Only the adjudicator knows "
                    + "where the money is.",
            "Cases are opened in rounds: five in the first round, then three in each round after that.\n\n"
                    + "Every amount that turns up in another case is one that cannot be in yours. Move along "
                    + "the row with left and right, and press fire to open.",
            "At the end of every round the banker phones in an offer for the contestant's case.\n\nThe offer "
                    + "follows the amounts still in play. Open small amounts and it goes up; open big ones and "
                    + "it comes down.",
            "Take the banker's money with DEAL, or turn it down with NO DEAL and keep opening cases.\n\nBefore "
                    + "you decide you can look at the board or ask another contestant for advice. Once you "
                    + "have dealt, play goes on so you can see what might have happened.",
            "Refuse every offer and you may be offered a swap with the last case on the board.\n\nThen your "
                    + "case is opened, and whatever is inside is what you take home."
    };

    /**
     * Titles of the in-game help opened from the pause menu.
     */
    public static final String[] helpTitles = {
            "The Aim",
            "Opening Cases",
            "The Offer",
            "The End Game",
            "Pause Menu"
    };

    public static final String[] helpPages = {
            "Win as much money as you can. Your case holds an amount from 1p to \u00a3250,000, and the banker "
                    + "wants to buy it from you for as little as possible.",
            "Move along the row with left and right, and press fire to open a case. Five cases go in the "
                    + "first round and three in every round after that.",
            "After each round the banker calls with an offer. Look at the board or ask for advice, then "
                    + "press DEAL to sell your case, or NO DEAL to play on.",
            "If you never sell, you may be offered a swap for the last case on the board. Then your own case "
                    + "is opened, and that amount is yours.",
            "Resume the game, view the board, check your history, read this help, change the sound and "
                    + "vibration settings, or quit to the game menu."
    };

    // ---------------------------------------------------------------- title screens

    /**
     * Host's welcome for a new player, shown page by page before the contestant is chosen.
     */
    public static final String[] storyTexts = {
            "Hello and welcome to the studio! It looks like this is your first visit, so let's get you "
                    + "signed in.",
            "First, pick the contestant who will stand in for you. Then type in your name so the banker "
                    + "knows who to call.",
            "Once that's done, the cases are waiting, and so is the banker. Good luck!"
    };

    /**
     * Tagline shown as the title screens open.
     */
    public static final String[] quotes = {
            "Twenty-two cases, one banker, and only one of you. How far will you go?",
            "Every case you open changes the offer. Choose wisely!",
            "The banker has a price for everyone. What's yours?"
    };

    // ---------------------------------------------------------------- mode introductions (banker)

    /**
     * The banker introduces series mode.
     */
    public static final String[] seriesIntroPages = {
            "Good evening, (hhhh). I am the Banker, and nobody leaves this studio with my money if I can "
                    + "help it.",
            "In this series you will watch other contestants play first. Each one holds a case, and each "
                    + "one wants my cash.",
            "Learn how I think while you can. Your turn will come, and I will be ready for you."
    };

    /**
     * The banker introduces a single game with the player as contestant.
     */
    public static final String[] singleIntroPages = {
            "Straight into the hot seat, (hhhh)? Brave. Twenty-two cases, from 1p to \u00a3250,000, and one "
                    + "of them will be yours.",
            "Open the cases round by round. After every round I will phone with an offer. Take my money, or "
                    + "play on.",
            "The smaller the amounts you open, the more I must pay. The bigger they are, the happier I get. "
                    + "Good luck!"
    };

    /**
     * The banker hands the player the banker's chair.
     */
    public static final String[] bankerIntroPages = {
            "So, (hhhh), you think you can do my job? Then take my chair for a game.",
            "A contestant will open the cases. After each round you type an offer on the keypad.",
            "Offer too little and they will play on. Offer too much and the bank pays. Keep my money safe!"
    };

    // ---------------------------------------------------------------- host introduction

    /**
     * Host, once the contestant's profile has been shown.
     */
    public static final String[] introLine3Lines = {
            "Please give a big welcome to today's contestant, (xxxx)!",
            "Our contestant today is (xxxx). Welcome to the studio!"
    };

    /**
     * Host, as the contestant's case is handed over.
     */
    public static final String[] introLine4Lines = {
            "(xxxx), your case was picked at random, and it's case number (n)!",
            "Case number (n) is yours for the game, (xxxx). Look after it!"
    };

    public static final String[] introLine5Lines = {
            "Case (n) could hold anything from 1p to \u00a3250,000. Nobody in this room knows which.",
            "(xxxx), case (n) might hold a penny, or it might hold \u00a3250,000."
    };

    public static final String[] introLine8Lines = {
            "Five cases go in the first round, then three in each round after. The banker calls after "
                    + "every round.",
            "Every case opened tells us what is not in case (n). And after every round, the banker will "
                    + "call."
    };

    public static final String[] introLine9Lines = {
            "Right then, (xxxx), let's play! Choose your first case.",
            "Let's get started! (xxxx), which case shall we open first?"
    };

    /**
     * Host at the start of the player's game in a series, after a computer contestant's game.
     */
    public static final String[] returnIntro0Lines = {
            "Welcome back! (pppp) has left the studio, and now it's your turn, (hhhh).",
            "What a game that was from (pppp)! Now, (hhhh), it's time for you to play."
    };

    public static final String[] returnIntro1Lines = {
            "You've watched the banker at work. Let's see what you have learned!",
            "You've seen how the banker plays. Now it's personal."
    };

    public static final String[] returnIntro2Lines = {
            "Let's roll the names and find our next contestant... as if we didn't know!",
            "Who will be in the hot seat this time? Here we go!"
    };

    public static final String[] returnIntro3Lines = {
            "Remember how (pppp) got on, (hhhh). Learn from it!",
            "(pppp) has shown you the way. Can you do better, (hhhh)?"
    };

    // ---------------------------------------------------------------- case holders and host

    /**
     * Host's reaction when the 1p is opened in the first round.
     */
    public static final String[] firstRoundLowestLines = {
            "The 1p in the very first round? The banker won't enjoy that!",
            "There goes the penny already. What a start, (xxxx)!"
    };

    /**
     * Host's reaction when the top prize is opened in the first round.
     */
    public static final String[] firstRoundHighestLines = {
            "The \u00a3250,000 in the first round! What a shock, (xxxx)!",
            "Oh no, the top prize in round one! Stay with us, (xxxx)."
    };

    // Holder's comment per value index, without a deal (0 is 1p, 21 is £250,000).
    public static final String[] caseComments0 = {
            "The 1p! I've been guarding the smallest amount all day, (xxxx).",
            "Just a penny in mine. Lovely pick, (xxxx)!"
    };
    public static final String[] caseComments1 = {
            "10p! Barely enough for a sweet, (xxxx). Good news for you.",
            "Only 10p. Keep picking like that, (xxxx)!"
    };
    public static final String[] caseComments2 = {
            "50p. I'm glad that's off the board for you, (xxxx).",
            "Just 50p in my case. Well done, (xxxx)!"
    };
    public static final String[] caseComments3 = {
            "A single pound! Great pick, (xxxx).",
            "\u00a31. You couldn't ask for much better, (xxxx)."
    };
    public static final String[] caseComments4 = {
            "Only \u00a35 in my case. Keep it up, (xxxx)!",
            "A fiver! That's a good one to lose, (xxxx)."
    };
    public static final String[] caseComments5 = {
            "\u00a310. Hardly a fortune. Nicely done, (xxxx).",
            "Just a tenner, (xxxx). The banker won't like that."
    };
    public static final String[] caseComments6 = {
            "\u00a350. The banker won't be happy, (xxxx)!",
            "Only \u00a350 in here. Good choice, (xxxx)."
    };
    public static final String[] caseComments7 = {
            "\u00a3100. A small one gone. Still looking good, (xxxx).",
            "A hundred pounds. I'll take that for you, (xxxx)."
    };
    public static final String[] caseComments8 = {
            "\u00a3250. Not bad at all, (xxxx).",
            "\u00a3250 in mine. That's a decent pick, (xxxx)."
    };
    public static final String[] caseComments9 = {
            "\u00a3500. That's fine, (xxxx). The big ones are still out there.",
            "\u00a3500. You can live with that one, (xxxx)."
    };
    public static final String[] caseComments10 = {
            "\u00a3750. It could have been far worse, (xxxx).",
            "\u00a3750. Not the smallest, but I'm happy for you, (xxxx)."
    };
    public static final String[] caseComments11 = {
            "\u00a31,000. Not the worst, but I'd hoped for smaller, (xxxx).",
            "\u00a31,000. Sorry, (xxxx), that's a handy amount gone."
    };
    public static final String[] caseComments12 = {
            "\u00a33,000... Sorry, (xxxx). That's a useful amount gone.",
            "\u00a33,000. I really wanted this one to be small, (xxxx)."
    };
    public static final String[] caseComments13 = {
            "\u00a35,000. I'm sorry, (xxxx). I hoped it would be tiny.",
            "\u00a35,000 in my case. That stings a little, (xxxx)."
    };
    public static final String[] caseComments14 = {
            "\u00a310,000 gone. Sorry about that, (xxxx).",
            "\u00a310,000! That's a lot of money off the board, (xxxx)."
    };
    public static final String[] caseComments15 = {
            "\u00a315,000. Sorry, (xxxx). That one will cost you.",
            "Oh, \u00a315,000. The banker will be smiling, (xxxx)."
    };
    public static final String[] caseComments16 = {
            "\u00a320,000! Oh, (xxxx), I'm so sorry.",
            "\u00a320,000 in mine. I wish it had been a penny, (xxxx)."
    };
    public static final String[] caseComments17 = {
            "\u00a335,000. That's a big one, (xxxx). Keep your chin up.",
            "\u00a335,000... Sorry, (xxxx). There's still plenty left."
    };
    public static final String[] caseComments18 = {
            "\u00a350,000! I can't believe I was holding that, (xxxx).",
            "\u00a350,000. I'm so sorry, (xxxx)."
    };
    public static final String[] caseComments19 = {
            "\u00a375,000... Sorry, (xxxx). The banker will love that.",
            "\u00a375,000 in my case! That hurts, (xxxx)."
    };
    public static final String[] caseComments20 = {
            "\u00a3100,000! Oh no, (xxxx). I'm so sorry.",
            "\u00a3100,000. I wanted that to be yours, (xxxx)."
    };
    public static final String[] caseComments21 = {
            "The \u00a3250,000 was in my case all along. I'm so sorry, (xxxx).",
            "I had the \u00a3250,000! Sorry, (xxxx). Don't give up."
    };

    // Host's reaction per value index, without a deal; "" shows no reaction. Indices 0 and 21
    // always have one, so the first-round lines can replace it.
    public static final String[] caseReactions0 = {
            "A penny gone! The banker can't be happy about that.",
            "Only 1p. Great choice, (xxxx)!"
    };
    public static final String[] caseReactions1 = {
            "10p! Keep them coming, (xxxx).",
            ""
    };
    public static final String[] caseReactions2 = {
            "Fifty pence. Well played!",
            ""
    };
    public static final String[] caseReactions3 = {
            "One pound off the board. Lovely!",
            ""
    };
    public static final String[] caseReactions4 = {
            "Just a fiver. Good pick, (xxxx)!",
            ""
    };
    public static final String[] caseReactions5 = {
            "A tenner. The banker will be grumbling.",
            ""
    };
    public static final String[] caseReactions6 = {
            "",
            "Fifty pounds gone. That'll do nicely."
    };
    public static final String[] caseReactions7 = {
            "",
            "A hundred pounds. Still plenty to play for."
    };
    public static final String[] caseReactions8 = {
            "",
            "\u00a3250. That's fine, (xxxx)."
    };
    public static final String[] caseReactions9 = {
            "",
            "\u00a3500. No harm done."
    };
    public static final String[] caseReactions10 = {
            "",
            "\u00a3750. Steady as you go, (xxxx)."
    };
    public static final String[] caseReactions11 = {
            "",
            "\u00a31,000 gone. You can live with that."
    };
    public static final String[] caseReactions12 = {
            "",
            "\u00a33,000. Not ideal, but keep going."
    };
    public static final String[] caseReactions13 = {
            "\u00a35,000 gone. Deep breaths, (xxxx).",
            ""
    };
    public static final String[] caseReactions14 = {
            "\u00a310,000! The banker is smiling.",
            ""
    };
    public static final String[] caseReactions15 = {
            "\u00a315,000 gone. Ouch.",
            ""
    };
    public static final String[] caseReactions16 = {
            "\u00a320,000. That hurts, (xxxx).",
            ""
    };
    public static final String[] caseReactions17 = {
            "\u00a335,000! The banker will love that.",
            "Oh dear. \u00a335,000 off the board."
    };
    public static final String[] caseReactions18 = {
            "\u00a350,000 gone! Stay strong, (xxxx).",
            "Ouch! That's \u00a350,000 gone."
    };
    public static final String[] caseReactions19 = {
            "\u00a375,000! The offer is going to drop, (xxxx).",
            "There goes \u00a375,000. Chin up!"
    };
    public static final String[] caseReactions20 = {
            "\u00a3100,000 gone! That's a big blow, (xxxx).",
            "Oh no, the \u00a3100,000! Keep going, (xxxx)."
    };
    public static final String[] caseReactions21 = {
            "No! The \u00a3250,000 has gone!",
            "The top prize is off the board. Heartbreaking!"
    };

    // Comment per value index once a deal has been taken: by the case holder to the contestant,
    // and by the player's contestant on the own-case screen. Big amounts now favour the deal.
    public static final String[] dealtComments0 = {
            "Only 1p. Your own case might have been a big one, (xxxx)...",
            "The penny. Any regrets about that deal, (xxxx)?"
    };
    public static final String[] dealtComments1 = {
            "10p. Hmm, the board was looking good for you, (xxxx).",
            "Just 10p. Never mind, (xxxx), a deal's a deal."
    };
    public static final String[] dealtComments2 = {
            "50p. Maybe you dealt a little soon, (xxxx)?",
            "Only 50p. Still, your money's safe, (xxxx)."
    };
    public static final String[] dealtComments3 = {
            "A pound. The banker won't mind, you've already dealt!",
            "\u00a31. Don't worry, (xxxx), you've got your deal."
    };
    public static final String[] dealtComments4 = {
            "\u00a35. Don't worry, (xxxx), the deal is in your pocket.",
            "Only a fiver. Would you have played on, (xxxx)?"
    };
    public static final String[] dealtComments5 = {
            "\u00a310. Never mind, (xxxx), a deal's a deal.",
            "A tenner. Small ones going, (xxxx). Hmm!"
    };
    public static final String[] dealtComments6 = {
            "\u00a350. Small amounts going. You might have done better!",
            "\u00a350. Just a bit of fun now, (xxxx)."
    };
    public static final String[] dealtComments7 = {
            "\u00a3100. It's only a game now, (xxxx). Your money's safe.",
            "\u00a3100. Nothing to worry about, (xxxx)."
    };
    public static final String[] dealtComments8 = {
            "\u00a3250. No need to worry, (xxxx).",
            "\u00a3250. Your deal still looks fine, (xxxx)."
    };
    public static final String[] dealtComments9 = {
            "\u00a3500. Still anyone's guess what you'd have won.",
            "\u00a3500. Hard to say yet, (xxxx)."
    };
    public static final String[] dealtComments10 = {
            "\u00a3750. Your deal still looks fair, (xxxx).",
            "\u00a3750. Neither here nor there, (xxxx)."
    };
    public static final String[] dealtComments11 = {
            "\u00a31,000. That would have hurt if you'd played on.",
            "\u00a31,000 gone. Your deal looks sensible, (xxxx)."
    };
    public static final String[] dealtComments12 = {
            "\u00a33,000! You were right to take the money, (xxxx).",
            "\u00a33,000. Good thing you dealt, (xxxx)."
    };
    public static final String[] dealtComments13 = {
            "\u00a35,000 gone. Good job you dealt, (xxxx)!",
            "\u00a35,000. The deal is looking better now, (xxxx)."
    };
    public static final String[] dealtComments14 = {
            "\u00a310,000! Your deal looks smarter by the minute.",
            "\u00a310,000 gone. Nice timing, (xxxx)!"
    };
    public static final String[] dealtComments15 = {
            "\u00a315,000! Glad you took the money, (xxxx)?",
            "\u00a315,000. You got out at the right time, (xxxx)."
    };
    public static final String[] dealtComments16 = {
            "\u00a320,000. What timing, (xxxx)! Good deal.",
            "\u00a320,000 gone. Your deal is safe and sound."
    };
    public static final String[] dealtComments17 = {
            "\u00a335,000 gone! You dealt at just the right time.",
            "\u00a335,000! Aren't you glad you dealt, (xxxx)?"
    };
    public static final String[] dealtComments18 = {
            "\u00a350,000 off the board! Your deal looks great now, (xxxx).",
            "\u00a350,000! Smart move taking the money, (xxxx)."
    };
    public static final String[] dealtComments19 = {
            "\u00a375,000! The deal was the right call, (xxxx).",
            "\u00a375,000 gone. Well dealt, (xxxx)!"
    };
    public static final String[] dealtComments20 = {
            "\u00a3100,000! Phew, you could have lost a fortune, (xxxx).",
            "\u00a3100,000 gone! Brilliant deal, (xxxx)."
    };
    public static final String[] dealtComments21 = {
            "The \u00a3250,000! Aren't you glad you dealt, (xxxx)?",
            "\u00a3250,000 gone! That deal was a masterstroke, (xxxx)."
    };

    // Host's reaction per value index once a deal has been taken; "" shows no reaction.
    public static final String[] dealtReactions0 = {
            "The penny! Any regrets, (xxxx)?",
            ""
    };
    public static final String[] dealtReactions1 = {
            "",
            "10p. The board is looking kind now."
    };
    public static final String[] dealtReactions2 = {
            "",
            "50p. Would you have played on, (xxxx)?"
    };
    public static final String[] dealtReactions3 = {
            "",
            "Just a pound. Hmm!"
    };
    public static final String[] dealtReactions4 = {
            "",
            "A fiver. The small ones keep going."
    };
    public static final String[] dealtReactions5 = {
            "",
            "\u00a310. Never mind, the money's yours."
    };
    public static final String[] dealtReactions6 = {
            "",
            "\u00a350. Small ones again, (xxxx)."
    };
    public static final String[] dealtReactions7 = {
            "",
            "\u00a3100. Nothing to worry about."
    };
    public static final String[] dealtReactions8 = {
            "",
            "\u00a3250. No harm done."
    };
    public static final String[] dealtReactions9 = {
            "",
            "\u00a3500. Too close to call."
    };
    public static final String[] dealtReactions10 = {
            "",
            "\u00a3750. Hard to tell yet."
    };
    public static final String[] dealtReactions11 = {
            "",
            "\u00a31,000. Your deal holds up."
    };
    public static final String[] dealtReactions12 = {
            "",
            "\u00a33,000 gone. Good deal, (xxxx)."
    };
    public static final String[] dealtReactions13 = {
            "\u00a35,000 gone. The deal looks wise!",
            ""
    };
    public static final String[] dealtReactions14 = {
            "\u00a310,000! Glad you dealt?",
            ""
    };
    public static final String[] dealtReactions15 = {
            "\u00a315,000! Your deal is looking good.",
            ""
    };
    public static final String[] dealtReactions16 = {
            "\u00a320,000 gone. Nicely dealt!",
            ""
    };
    public static final String[] dealtReactions17 = {
            "\u00a335,000! You got out just in time.",
            "Look at that! \u00a335,000 gone."
    };
    public static final String[] dealtReactions18 = {
            "\u00a350,000! Great timing, (xxxx).",
            "\u00a350,000 gone. Your deal is safe!"
    };
    public static final String[] dealtReactions19 = {
            "\u00a375,000! What a deal that was.",
            "\u00a375,000 gone. Well done, (xxxx)!"
    };
    public static final String[] dealtReactions20 = {
            "\u00a3100,000 gone! You read that perfectly, (xxxx).",
            "The \u00a3100,000! Aren't you glad you dealt?"
    };
    public static final String[] dealtReactions21 = {
            "The \u00a3250,000! What a deal, (xxxx)!",
            "The top prize is gone, and you've already dealt. Perfect!"
    };

    // ---------------------------------------------------------------- own case (series mode)

    /**
     * The computer contestant asks the player to open case (n), held by the player's contestant.
     */
    public static final String[] ownCaseIntroLines = {
            "(hhhh), it's your case I want! Please open case (n) for me.",
            "Case (n), please, (hhhh). Let's see what you've been holding!"
    };

    /**
     * The player's contestant, about to open it for the computer contestant.
     */
    public static final String[] ownCaseReactionLines = {
            "Here goes, (xxxx)... Fingers crossed it's a small one!",
            "Right, (xxxx). Let's hope it's a penny!"
    };

    /**
     * The player's contestant after opening it, without a deal: 1p to £5.
     */
    public static final String[] ownCaseBand0Lines = {
            "Phew! Only a tiny amount, (xxxx). Great news for you!",
            "Hardly anything in it! Well picked, (xxxx)."
    };

    /**
     * The same for £10 to £750.
     */
    public static final String[] ownCaseBand1Lines = {
            "Not bad at all, (xxxx). The big money is still out there.",
            "A small one. You can be happy with that, (xxxx)."
    };

    /**
     * The same for £1,000 to £20,000.
     */
    public static final String[] ownCaseBand2Lines = {
            "Oh, that's a decent sum gone. Sorry, (xxxx).",
            "Not what we wanted, (xxxx). But there's plenty left."
    };

    /**
     * The same for £35,000 to £250,000.
     */
    public static final String[] ownCaseBand3Lines = {
            "Oh no! I'm so sorry, (xxxx). That one really hurts.",
            "A big one! Sorry, (xxxx). I wish it had been a penny."
    };

    // ---------------------------------------------------------------- top prize gone

    /**
     * Host, when the top prize is opened.
     */
    public static final String[] topCaseGone0Lines = {
            "Oh no! That was the \u00a3250,000!",
            "The top prize has gone, (xxxx)!"
    };

    /**
     * The contestant's reaction.
     */
    public static final String[] topCaseGone1Lines = {
            "I can't believe it. That was the one I wanted!",
            "Oh no... there goes my dream holiday."
    };

    /**
     * Host, moving on.
     */
    public static final String[] topCaseGone2Lines = {
            "Chin up, (xxxx). There's still money to play for!",
            "It's not over yet, (xxxx). Let's keep going."
    };

    // ---------------------------------------------------------------- round summary (host)

    public static final String[] summaryLowLines = {
            "A good round, (xxxx)! The banker will have to dig deeper this time.",
            "Nicely played, (xxxx). The board is still looking healthy."
    };

    public static final String[] summaryHighLines = {
            "That round hurt a bit, (xxxx). Expect the offer to come down.",
            "Some useful amounts gone there, (xxxx). The banker will be pleased."
    };

    public static final String[] summaryNoUpperLines = {
            "Not one big amount gone that round, (xxxx). Wonderful play!",
            "Only small amounts that round! The banker must be worried."
    };

    public static final String[] summaryNoLowerLines = {
            "Ouch, nothing but big amounts that round. The banker will be delighted.",
            "Every case that round was a big one. Tough luck, (xxxx)."
    };

    public static final String[] summaryTopGoneLines = {
            "The \u00a3250,000 has gone, but there's still money to play for, (xxxx).",
            "We lost the top prize that round. Let's see how the banker reacts."
    };

    public static final String[] summaryDealtLowLines = {
            "Hmm, (xxxx), the board is looking better than your deal of (bo) right now.",
            "You dealt at (bo), (xxxx), but the cases are being kind. Any regrets?"
    };

    public static final String[] summaryDealtHighLines = {
            "So far so good, (xxxx). Your deal of (bo) is looking smart.",
            "Your (bo) deal is holding up nicely, (xxxx)."
    };

    public static final String[] summaryDealtNoUpperLines = {
            "No big amounts gone that round. If only you'd played on, (xxxx)!",
            "Only small amounts that round. Was (bo) too early, (xxxx)?"
    };

    public static final String[] summaryDealtNoLowerLines = {
            "Big amounts flying! Your deal of (bo) looks better and better.",
            "Nothing but big cases that round. Well dealt, (xxxx)!"
    };

    /**
     * First round only: one, two or three amounts of £35,000 or more gone, top prize still in.
     */
    public static final String[] bigCasesGone1Lines = {
            "One big amount gone in the first round, (xxxx). Not the end of the world.",
            "We lost one of the big ones, but the top prize is still there!"
    };

    public static final String[] bigCasesGone2Lines = {
            "Two big amounts gone already. Careful, (xxxx)!",
            "Two of the big ones in the first round. The banker is smiling."
    };

    public static final String[] bigCasesGone3Lines = {
            "Three big amounts gone in the first round! That's a tough start, (xxxx).",
            "Three big ones already! Luckily the \u00a3250,000 is still in play."
    };

    /**
     * First round only: no amount of £1,000 or more opened.
     */
    public static final String[] noUpperCasesGoneLines = {
            "What a first round! Five cases, and not one of them over \u00a3750!",
            "A perfect start, (xxxx)! Every big amount is still on the board."
    };

    /**
     * Host before the banker's phone rings.
     */
    public static final String[] roundEndBankerLines = {
            "That's the end of the round, (xxxx). Let's see what the banker has to say.",
            "The round is over, and I think I can hear the phone..."
    };

    // ---------------------------------------------------------------- the banker's call

    /**
     * Host answers the phone; these three pages go through drawTextBox, so never "".
     */
    public static final String[] phoneCall0Lines = {
            "Hello, Banker... Yes, I'm here. Go on.",
            "Good evening, Banker. I'm listening."
    };

    public static final String[] phoneCall1Lines = {
            "Uh-huh... yes... I see. You've been watching (xxxx) very closely.",
            "Really? You think (xxxx) is bluffing? ...Right. Right."
    };

    public static final String[] phoneCall2Lines = {
            "OK, Banker, I'll pass that on. Goodbye!",
            "Got it. Speak to you after the next round, Banker."
    };

    /**
     * Host announces the new offer.
     */
    public static final String[] bankerOfferLines = {
            "The banker has called, and the offer for your case is... (bo)!",
            "(xxxx), the banker wants your case and is offering (bo)."
    };

    /**
     * Host beside the list of past offers.
     */
    public static final String[] pastOffersLines = {
            "Here are the offers so far, (xxxx). This one is (bo).",
            "Take a look back before you decide on (bo), (xxxx)."
    };

    /**
     * Host above the Board / Advice / Ready menu.
     */
    public static final String[] menuPromptLines = {
            "(xxxx), look at the board, ask for advice, or tell me you're ready.",
            "The offer is (bo). What would you like to do, (xxxx)?"
    };

    /**
     * The contestant thinks aloud before deciding.
     */
    public static final String[] contestantTalkLines = {
            "(bo)... That's a lot of money. But what if case (n) has more?",
            "I've got a feeling about case (n). But (bo) is very tempting..."
    };

    /**
     * Host on the deal screen.
     */
    public static final String[] dealPromptLines = {
            "(xxxx), the offer is (bo). Will you sell your case?",
            "Is (bo) enough for case (n), (xxxx)? Make your choice."
    };

    /**
     * Host on the phone after an offer was turned down.
     */
    public static final String[] noDealLines = {
            "The banker says turning down (bo) was a big mistake, (xxxx). We'll see!",
            "You've refused (bo), (xxxx). The banker is not amused."
    };

    /**
     * Host after the call, when a deal was already taken. The first (bo) is the offer the banker
     * would make now; a second (bo) would be the amount dealt.
     */
    public static final String[] dealtStatusLines = {
            "If you were still playing, the banker would now offer (bo). You dealt at (bo).",
            "The banker would now offer (bo). How does your deal compare, (xxxx)?"
    };

    /**
     * Host when a deal leaves cases on the board; drawn through drawTextBox, so never "".
     */
    public static final String[] finalOfferLines = {
            "It's a deal! (xxxx) has sold case (n) to the banker for (bo).",
            "Congratulations, (xxxx)! You've sold your case for (bo)."
    };

    /**
     * Host offering the swap with the last case.
     */
    public static final String[] swapPromptLines = {
            "(xxxx), one case is left on the board. Keep case (n), or swap it?",
            "Last chance to change your mind, (xxxx). Will you swap case (n)?"
    };

    // ---------------------------------------------------------------- advice

    /**
     * The contestant asks (aaaa), the advisor, about the offer.
     */
    public static final String[] adviceAskLines = {
            "(aaaa), the banker is offering (bo). What would you do?",
            "What do you think, (aaaa)? Should I take (bo)?"
    };

    /**
     * The advisor says take the deal.
     */
    public static final String[] adviceYesLines = {
            "Take it, (xxxx)! (bo) is a great offer.",
            "I'd deal, (xxxx). Money in the hand!"
    };

    /**
     * The advisor says play on.
     */
    public static final String[] adviceNoLines = {
            "No way, (xxxx)! You can get more than (bo).",
            "Play on, (xxxx). I've got a good feeling about your case."
    };

    /**
     * The contestant thanks (aaaa).
     */
    public static final String[] adviceThanksLines = {
            "Thanks, (aaaa). I'll think about it.",
            "Cheers, (aaaa). That really helps!"
    };

    // ---------------------------------------------------------------- final reveal

    /**
     * Host before the contestant's case is opened, without a deal.
     */
    public static final String[] revealIntroLines = {
            "It all comes down to this, (xxxx). What's in case (n)?",
            "You've played all the way, (xxxx). Time to see what you've won!"
    };

    /**
     * The same after a deal.
     */
    public static final String[] revealIntroDealtLines = {
            "You sold case (n) for (bo), (xxxx). Did you beat the banker?",
            "(bo) is yours, (xxxx). Now let's see what case (n) was worth."
    };

    public static final String[] revealOpeningLines = {
            "Case (n), please open... now!",
            "Here it comes... Open case (n)!"
    };

    /**
     * Result line, contestant modes: no deal, no swap offered, case beat the best offer (ho).
     */
    public static final String[] noDealWinLines = {
            "Brilliant! You turned down (ho), and your case beat it!",
            "You held your nerve, (xxxx), and it paid off!"
    };

    /**
     * No deal, no swap offered, case worth less than the best offer (ho).
     */
    public static final String[] noDealLoseLines = {
            "Ouch! You turned down (ho), and your case was worth less.",
            "Oh, (xxxx). The banker's (ho) would have been better."
    };

    /**
     * Deal taken at (bo), case worth less.
     */
    public static final String[] dealWinLines = {
            "Well dealt! Your case was worth less than the (bo) you took.",
            "You beat the banker, (xxxx)! That deal was spot on."
    };

    /**
     * Deal taken at (bo), case worth more.
     */
    public static final String[] dealLoseLines = {
            "Oh dear! Your case was worth more than your deal of (bo).",
            "The banker got a bargain there, (xxxx). Never mind!"
    };

    /**
     * Swap offered and refused, case beat the best offer.
     */
    public static final String[] keptWinLines = {
            "Sticking with case (n) paid off, (xxxx)!",
            "You kept the faith, (xxxx), and your case delivered!"
    };

    /**
     * Swap offered and refused, case worth less than the best offer.
     */
    public static final String[] keptLoseLines = {
            "Oh no! You should have swapped, (xxxx).",
            "Case (n) let you down, (xxxx). The other one was better!"
    };

    /**
     * Swap taken, case beat the best offer.
     */
    public static final String[] swappedWinLines = {
            "The swap paid off, (xxxx)! What a decision!",
            "Swapping was the right call, (xxxx)!"
    };

    /**
     * Swap taken, case worth less than the best offer.
     */
    public static final String[] swappedLoseLines = {
            "Oh no, your old case was the better one, (xxxx)!",
            "The swap didn't work out this time, (xxxx)."
    };

    /**
     * Result line, banker mode: the contestant dealt at (bo) and the case was worth no more.
     */
    public static final String[] bankerDealtHighLines = {
            "You paid too much, Banker! (xxxx)'s case was worth less than your (bo).",
            "(xxxx) took your (bo) and the case was worth less. The bank loses out!"
    };

    /**
     * Banker mode: the contestant dealt at (bo) and the case was worth more.
     */
    public static final String[] bankerDealtLowLines = {
            "Bargain! You bought (xxxx)'s case for (bo), and it was worth more.",
            "A fine piece of banking! (bo) was a steal."
    };

    /**
     * Banker mode: no deal, the case matched or beat the best offer (ho).
     */
    public static final String[] bankerKeptHighLines = {
            "(xxxx) refused your offers, and the case beat your best of (ho). Ouch!",
            "(xxxx) called your bluff, Banker. The case was worth more than (ho)."
    };

    /**
     * Banker mode: no deal, the case was worth less than the best offer (ho).
     */
    public static final String[] bankerKeptLowLines = {
            "(xxxx) should have taken your (ho)! The bank's money is safe.",
            "Turning down (ho) cost (xxxx) dearly. Well played, Banker!"
    };

    /**
     * Closing line when the result favours the contestant; (wa) is the amount won or dealt.
     */
    public static final String[] resultBetterLines = {
            "(xxxx) goes home with (wa)! Well played!",
            "(wa)! A great result, (xxxx). Congratulations!"
    };

    /**
     * Closing line when the result favours the banker.
     */
    public static final String[] resultWorseLines = {
            "(xxxx) goes home with (wa). Better luck next time!",
            "(wa) it is. Not the best day, (xxxx), but thanks for playing."
    };

    /**
     * Banker mode closing line when the bank came out on top.
     */
    public static final String[] resultBetterBankerLines = {
            "(xxxx) leaves with (wa), and the bank wins. Nice work, Banker!",
            "Just (wa) for (xxxx). The bank's money stays in the bank!"
    };

    /**
     * Banker mode closing line when the contestant came out on top.
     */
    public static final String[] resultWorseBankerLines = {
            "(xxxx) leaves with (wa). The bank took a hit this time!",
            "(wa) for (xxxx)! You'll have to be sharper next time, Banker."
    };

    /**
     * Host on the game-end screen.
     */
    public static final String[] endMessages = {
            "Thanks for playing, (hhhh)! The banker is already hoping for a rematch.",
            "That's all for this game, (hhhh). Come back soon, the cases are waiting!"
    };

    // ---------------------------------------------------------------- drawn but not shown

    /**
     * Spare host and banker lines; resetRound draws from these without showing them.
     */
    public static final String[] welcomeLines = {
            "Welcome to the show, (xxxx)! Twenty-two cases and one banker await.",
            "Hello and welcome! Tonight someone could win \u00a3250,000."
    };

    public static final String[] hostLines = {
            "Let's open some cases!",
            "Who's feeling lucky tonight?"
    };

    public static final String[] hostAsideLines = {
            "Between you and me, the banker hates small cases.",
            "Don't tell the banker, but I'm rooting for you."
    };

    public static final String[] hostQuipLines = {
            "The banker's been quiet. Too quiet.",
            "Keep calm and open a case!"
    };

    public static final String[] bankerQuipLines = {
            "Everyone has a price.",
            "I never pay more than I have to."
    };
}
