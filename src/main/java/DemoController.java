import java.util.Timer;
import java.util.TimerTask;

/**
 * The demo's clock of play time. It counts while a game runs and stands still while the pause
 * menu is open; once PLAY_LIMIT_MS has been played the demo is used up for good.
 */
public final class DemoController {

    /**
     * Play time the demo allows, long enough for one whole game.
     */
    public static final long PLAY_LIMIT_MS = 15 * 60 * 1000L;

    /**
     * Play time counted before the current run of the clock.
     */
    static long playedMs = 0;

    private static long runningSince = -1;
    private static Timer timer;

    /**
     * Starts the clock, from zero when fromZero is set; it runs on from where it stood otherwise.
     */
    public static synchronized void start(boolean fromZero) {
        stop();
        if (fromZero) {
            playedMs = 0;
        }
        runningSince = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                expire();
            }
        }, Math.max(PLAY_LIMIT_MS - playedMs, 0));
    }

    public static synchronized void stop() {
        if (runningSince != -1) {
            playedMs += System.currentTimeMillis() - runningSince;
            runningSince = -1;
            timer.cancel();
        }
    }

    /**
     * The pause menu sets this on entering: the clock stands still while it is open.
     */
    public static void setActive(boolean pauseMenuOpen) {
        if (pauseMenuOpen) {
            stop();
        } else {
            start(false);
        }
    }

    private static synchronized void expire() {
        runningSince = -1;
        timer.cancel();
        KeyInput.ready = true;
        KeyInput.quitRequested = true;
        ProfileStore.saveSettings();
    }
}
