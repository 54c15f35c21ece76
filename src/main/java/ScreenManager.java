/*
 * Runs the game's main loop on its own thread and decides what each repaint draws. run loads
 * sprites, fonts and sounds, asks for the first screen, then on every pass calls tick, repaints
 * the canvas and paces the frame. setScreen only records the wanted screen in nextScreen and
 * switchPending, and the next tick performs the switch through loadScreen. Screens numbered 59 and
 * up are handled by GameScreens and lower ones by DialogBox, in both tick and paint. All state is
 * static and shared with the key, sprite and sound code.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ScreenManager implements Runnable
{
	public static int currentScreen;
	public static int nextScreen;
	public static int previousScreen;
	public static int totalTicks;
	public static int frameCount;
	public static boolean switchPending;
	/**
	 * True while loadScreen is switching; paint then draws nothing.
	 */
	public static boolean switching = true;
	public static int repaintCount;
	public static int frameSteps;
	public static long now;
	public static long lastFrameTime;
	public static int targetFps = 30;
	/**
	 * Whole milliseconds per frame by integer division, so 30 fps gives 33 ms.
	 */
	public static int frameDelayMs = 1000 / targetFps;
	public static Display display;
	public static boolean stalled = false;
	public static boolean paused;
	public static boolean displayReady;
	public static boolean stopRequested = false;
	private static final String[] PATHS;
	/**
	 * Counts ticks since the last setScreen or resetIntro; paint blacks out the screen while it is
	 * 0, 1 or 2.
	 */
	public static int loadStage;
	public static Image loadingBar;
	public static boolean loadingActive;
	public static int introFrames;


	public ScreenManager()
	{
		try
		{
			loadingBar = Image.createImage("/loadingbar.png");
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		System.gc();

		// Clear the pause and display state so that the first showDisplay binds the display
		// instead of resuming.
		paused = false;
		repaintCount = 0;
		displayReady = false;

		System.gc();

		new KeyInput();
	}

	/**
	 * The first call attaches the KeyInput canvas to the display; each later call only clears the
	 * pause flag.
	 */
	public static final void showDisplay()
	{
		System.gc();

		if ( !displayReady )
		{
			displayReady = true;
			display = Display.getDisplay( DealOrNoDeal.instance );
			display.setCurrent( KeyInput.instance );
			System.gc();
		}
		else {
			resumeGame();
		}
	}

	/**
	 * Stops sound before the app is destroyed; any exception during shutdown is ignored.
	 */
	public final void exitApp()
	{
		try
		{
			SoundPlayer.stop();
			DealOrNoDeal.instance.notifyDestroyed();
			DealOrNoDeal.game = null;

		}
		catch ( Exception exception )
		{
		}
	}

	/**
	 * fps must be nonzero because it divides 1000; 15 gives a 66 ms frame.
	 */
	public static final void setTargetFps( int fps )
	{
		targetFps = fps;
		frameDelayMs = 1000 / targetFps;
	}

	public final void run()
	{
		System.gc();
		SpriteDrawer.init();
		SpriteDrawer.loadImages();
		SpriteDrawer.loadFonts();
			
		frameSteps = 1;
		lastFrameTime = System.currentTimeMillis();
		// Lower the rate to 15 fps for the game itself.
		setTargetFps( 15 );
		SoundPlayer.preload();
		setScreen(59);
		
		while ( !stopRequested )
		{

			if ( !paused )
			{

				try
				{
					// An exception in a tick is dropped, so one failing update does not end the
					// loop.
					tick();
				}
				catch( Exception ex )
				{
				} 

				repaintCount++;

				KeyInput.instance.repaint();

				KeyInput.instance.serviceRepaints();
			}

			now = System.currentTimeMillis();

			// After a gap of more than 1.5 s this pauses the game, but only while stalled is set.
			if ( now - lastFrameTime > 1500L && stalled )
			{
				frameSteps = 1;
				pauseGame();
			}

			// Counts whole frames since lastFrameTime: with 66 ms frames, 140 ms elapsed gives 2
			// and 30 ms gives 0.
			frameSteps = (int) ( ( now - lastFrameTime ) / frameDelayMs );

			if ( frameSteps <= 0 )
			{
				// With no whole frame elapsed, spin until one has, so each pass lasts at least one
				// frame.
				frameSteps = 1;

				// wait for the rest of the frame
				while ( System.currentTimeMillis() - lastFrameTime <  frameDelayMs )
				{
					Thread.yield();
				}
			}
			
			try
			{
				Thread.sleep( 5L );
			}
			catch ( InterruptedException interruptedexception )
			{
			}
			// Advance by whole frames instead of setting this to now, so the leftover milliseconds
			// carry into the next pass.
			lastFrameTime += frameSteps * frameDelayMs;
		}

		exitApp();

		DealOrNoDeal.game = null;
	}

	public static final void pauseGame()
	{
		// Screens from 59 up go to screen 92 with music pending; other screens go to screen 7,
		// except the listed screens or when hubSelection is 3.
		if ( currentScreen >= 59 )
		{
			GameScreens.musicPending = true;
			setScreen(92);
		}
		else if( currentScreen != 7
				&& currentScreen != 47
				&& currentScreen != 48
				&& currentScreen != 49
				&& currentScreen != 44
				&& currentScreen != 50
				&& GameScreens.hubSelection != 3
				&& currentScreen != 8) setScreen(7);
		
		paused = true;
	
		// wait until a running sound update has finished, at most 1.5 s
		long startTime = System.currentTimeMillis();
		// Poll every 150 ms until the loop thread's SoundPlayer.update has finished, giving up
		// after 1.5 s, so stop does not run during an update.
		while ( SoundPlayer.updating && System.currentTimeMillis() - startTime < 1500L)
		{
			try
	        {
				Thread.sleep( 150L );
	        }
	        catch ( Exception ex )
	        {
	        }
		}
		SoundPlayer.stop();
	}

	public static final void resumeGame()
	{
		paused = false;
	}

	public static final void resetIntro()
	{
		introFrames = 0;
	}

	public static final void setScreen( int newScreen )
	{
		// Restarting introFrames makes paint black out the next frames until the new screen has
		// drawn.
		introFrames = 0;

		GameScreens.screenActive = false;	
		
		nextScreen = newScreen;
		if(KeyInput.demoMode && nextScreen == 7)
		{
			DemoController.setActive(true);
		}
	
		switchPending = true;
	}

	public static final void loadScreen( int newScreen )
	{
		try
		{
			System.gc();
			
			// switching stays true during the load, so paint skips drawing the screen while it is
			// set up.
			switching = true;
			previousScreen = currentScreen;
			nextScreen = newScreen;
			currentScreen = newScreen;

			frameCount = 0;
			totalTicks = 0;
			switchPending = false;
			System.gc();

			// Screens from 59 up run GameScreens.enterScreen, but only until introDone is set.
			if ( newScreen >= 59 && !GameScreens.introDone) {
	            GameScreens.enterScreen();
	        }
		}
		catch ( Exception exception )
		{
		}
		// These lines are outside the try, so the flag is cleared and keys are reset even when the
		// load throws.
		switching = false;
		KeyInput.resetKeyState();
	}

	public static final void tick()
	{
		// introFrames is frozen while paint shows the loading bar.
		if ( !loadingActive ) {
            introFrames++;
        }
			 
		if ( switchPending || currentScreen != nextScreen)
		{
			
			loadScreen( nextScreen );
			// Restart frame timing after a load, so load time does not turn into many frameSteps.
			lastFrameTime = System.currentTimeMillis();
			
		}
				
		if( currentScreen >= 59)
				GameScreens.update();
		else DialogBox.update();
		
		System.gc();

		try
		{
			SoundPlayer.update();
		}
		catch ( Exception ex )
		{
		}

		// totalTicks counts elapsed frames, frameCount counts calls.
		totalTicks += frameSteps;
	
		frameCount++;
		
	}

	public static final void drawHints( int leftHint, int rightHint )
	{
		// -1 means no hint; hints sit at the bottom left and bottom right of the 240x320 area.
		if ( leftHint != -1 )
		{
			SpriteDrawer.drawSprite( leftHint, 10, 310, 0, 0);
		}

		if ( rightHint != -1 )
		{
			SpriteDrawer.drawSprite( rightHint, 230, 310, 0, 0);
		}
	}

	public static final void paint( Graphics g )
	{
		
		// Recomputed on every paint from SpriteDrawer.loading; tick reads it.
		loadingActive = false;
		
		if(ProfileStore.dirty) return;
		
		if(SpriteDrawer.loading)
		{
			loadingActive = true;
		}
		
		if ( !loadingActive )
		{
			
			if( introFrames == 0 )
			{
				g.setColor( 0 );
				g.fillRect( 0, 0, 240, 320 );
				return;
									
			}
			else if( introFrames == 1 )
			{

				g.setColor( 0 );
				g.fillRect( 0, 0, 240, 320 );
				return;
								
			}

			
		}
		
		if ( SpriteDrawer.loading )
		{
			loadingActive = true;

			// Percent loaded, e.g. 3 of 12 gives 25; totalCount must be nonzero while loading.
			int progressBar = SpriteDrawer.loadedCount * 100 / SpriteDrawer.totalCount;
			
			if(currentScreen == 59)
			{
				g.setColor( 0 );
				g.fillRect( 0, 0, 240, 320 );
			}
			
			g.setColor( 0 );
			// A black border 6 px wide around the bar, which starts at y 160.
			g.fillRect( 240 / 2 - loadingBar.getWidth() / 2 - 6 , 154, loadingBar.getWidth() + 6*2 , loadingBar.getHeight() + 6*2 );
			
			// Fill width in proportion to the percent: 25% of a 200 px bar is 50 px.
			int inprogressWidth = loadingBar.getWidth() * progressBar / 100;
			g.setColor( 0x13A7E );
			g.fillRect( 240 / 2 - loadingBar.getWidth() / 2, 160, inprogressWidth, loadingBar.getHeight() );
			
			g.drawImage( loadingBar, 240 / 2 - loadingBar.getWidth() / 2, 160, 0 );
			SpriteDrawer.drawText( g, 0, progressBar + "%", 120, 160 + loadingBar.getHeight() / 2, 0, 3, -1 );
			
			return;
		}

		if ( switching )
		{
			return;
		}

        if( currentScreen >= 59)
        {
            try
    		{
    			GameScreens.paint(g);
    			
    		}
    		catch ( Exception exception )
    		{
    			System.err.println( "Exception Main: ModeMenu.Draw(_g);" );
    			exception.printStackTrace();
    		}

        }
        else {
            	
            	try
        		{
        			DialogBox.render(g);
        			
        		}
        		catch ( Exception exception )
        		{
        			System.err.println( "Exception Main: ModeQuiz.Draw(_g);" );
        			exception.printStackTrace();
        		}

            }

		if ( !loadingActive )
		{
	
			// On the third intro frame the screen is drawn and then covered in black.
			if ( introFrames == 2)
			{
				g.setColor( 0 );
				g.fillRect( 0, 0, 240, 320 );
	
	
			}
			
		}
		
	}

	static
	{
		PATHS = new String[] { "/lng", "/lng", "/lng", "/chars", "/noel", "/bank"};
		loadStage = 2;
		loadingBar = null;
		loadingActive = false;
		// Starts at 5, past the blackout values, so frames before any setScreen are not blanked.
		introFrames = 5;
	}
}
