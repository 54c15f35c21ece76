import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: creates the game loop and its canvas on the first start, runs the loop on its own
 * thread, and pauses, resumes and ends it as the phone asks.
 */
public final class DealOrNoDeal extends MIDlet {

    /**
     * The running MIDlet; the screens read resources and properties through it.
     */
    public static DealOrNoDeal instance;

    /**
     * The game loop, or null before the first start and after exitApp.
     */
    public static ScreenManager game;

    public DealOrNoDeal() {
        instance = this;
    }

    protected void startApp() {
        // A later startApp finds the loop running and only resumes it, through showDisplay.
        if (game == null) {
            game = new ScreenManager();
            ScreenManager.showDisplay();
            new Thread(game).start();
        } else {
            ScreenManager.showDisplay();
        }
    }

    protected void pauseApp() {
        ScreenManager.pauseGame();
    }

    protected void destroyApp(boolean unconditional) {
        ScreenManager.stopRequested = true;
    }
}
