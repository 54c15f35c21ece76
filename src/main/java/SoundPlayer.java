/*
 * Plays one MIDI sound at a time through Mobile Media API players, with one player slot for each
 * file. requestSound stops the current sound and queues a new one with scheduledTime set to now.
 * update, called each tick by the game loop, starts the queued sound once that time has passed and
 * restarts a looping sound whose player has stopped. Players are created and realized on demand,
 * and flagged slots are closed and cleared when replaced or stopped. updating lets pauseGame wait
 * for an update to finish before stopping sound.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer
{
	
	public static final String[] soundFiles = { "intro.mid", "2selectcontestant.mid", "beforebankercalls.mid", "ring.mid", "playerthinks.mid", "250kgone1.mid", "250Kgone2.mid","2aplausos.mid", 
			"2paddlein.mid", "2paddleout.mid", "2velcro.mid", "BankerP5orP5ifdeal.mid", "confirmkey.mid",
			"contestantselected.mid", "oooohOK.mid", "p5gone.mid" };
	
	public static final int soundCount = soundFiles.length;

	public static Player[] players = new Player[soundCount];

	public static boolean soundEnabled = false;

	/**
	 * Volume levels by volumeIndex; the default last index gives 100.
	 */
	public static final int[] volumeLevels = { 0, 100 };

	// bit 1 set: the player is closed and dropped after use
	public static final int[] soundFlags = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };

	/**
	 * Index into volumeLevels, not a raw level.
	 */
	public static int volumeIndex = volumeLevels.length-1;

	public static byte currentSound = -1;

	public static boolean currentLoop;

	public static byte pendingSound = -1;

	public static boolean pendingLoop;

	public static long scheduledTime = Long.MAX_VALUE;

	public static boolean pendingPlay;

	public static boolean updating = false;
	
	private static final String[] STATUS_NAMES = { "CLOSED", "UNREALIZED", "REALIZED", "PREFETCHED", "STARTED" };

	public static final void preload()
	{
		for(int i=0; i<soundCount; i++)
		{
			// With every flag set as shown, no player is built here; each slot stays null until
			// update creates it.
			if ((soundFlags[i] & 1 ) == 0)
			{
				try
				{
					    	InputStream is = DealOrNoDeal.instance.getClass().getResourceAsStream(soundFiles[i]);
							players[i] = Manager.createPlayer(is, "audio/midi");
							players[i].realize();
				}
				catch(Exception ex)
				{
				}
			}
			else
			{
				players[i] = null;
				scheduledTime = Long.MAX_VALUE;
			}
		}
		pendingPlay = false;
		updating = false;
	}

	public static final void update()
	{
		if ( ScreenManager.paused ) {
            return;
        }
		updating = true;
		// scheduledTime is not reset after a start, so later updates keep checking for a looped
		// sound to restart.
		if ( System.currentTimeMillis() >= scheduledTime )
		{
			if ( soundEnabled && (pendingPlay || currentLoop) )
            {
                // Acts only when no player is running: either the queued sound is started, or the
                // looping current sound is restarted after it has finished.
                if ( currentSound == -1 || players[currentSound] == null || players[currentSound].getState() != Player.STARTED)
                {
                    Player newPlayer;
                    if ( pendingPlay )
                    {
                    	// close current and replace with requested sound
	                	if ( currentSound != -1 && (soundFlags[ currentSound ] & 1) != 0)
	                	{
	                		try
                            {
                                players[ currentSound ].close();
                            } catch(Exception e) {
                            }
                            if ((soundFlags[ currentSound ] & 1) != 0) {
                                players[ currentSound ] = null;
                            }
	                	}
	                    currentSound = pendingSound;
	                    currentLoop = pendingLoop;
                        newPlayer = players[ currentSound ];
                    } else {
                    	// reuse the current sound
                    	newPlayer = players[ currentSound ];
                    }
                    // Create the player lazily from the resource file; if creation fails the slot
                    // stays null.
                    if(players[currentSound] == null)
                    {
						try
						{
								InputStream is = DealOrNoDeal.instance.getClass().getResourceAsStream( soundFiles[currentSound] );
								players[currentSound] = newPlayer = Manager.createPlayer(is, "audio/midi");
						}
						catch(Exception e)
						{
						}
                    }
                    // A realize failure retries once with a new player, and if that fails too,
                    // stop cancels playback.
                    if ( newPlayer != null && newPlayer.getState() != Player.REALIZED )
                    {
							try
							{
									newPlayer.realize();
							}
							catch ( Exception realizeEx )
							{
									// retry with a freshly created player
									try
									{
										players[currentSound] = newPlayer = Manager.createPlayer(DealOrNoDeal.instance.getClass().getResourceAsStream(soundFiles[currentSound]), "audio/midi");
											newPlayer.realize();
									}
									catch ( Exception ex )
									{
	
										stop();
	
									}
								}
                    }
                    // The volume is set before each start, so a change to volumeIndex applies from
                    // the next sound on.
                    try
					{

							 ((VolumeControl) newPlayer.getControl( "VolumeControl"
							     )).setLevel( volumeLevels[ volumeIndex ] 
							     );

						newPlayer.realize();

						newPlayer.start();
					}
					catch ( Exception ex )
					{
												stop();
					}
                }
           }
           // The request is used up whenever the scheduled time has passed, even if sound was
           // disabled.
           pendingPlay = false;
		}
		updating = false;
	}

	public static final void requestSound( byte resId, boolean loop )
	{
		stop();
		// Both the player's own switch and GameScreens.soundEnabled must be on; the stop above
		// happens either way.
		if ( !soundEnabled || !GameScreens.soundEnabled ) {
            return;
        }
		if ( soundEnabled )
		{
			pendingSound = resId;
			pendingLoop = loop;
			scheduledTime = System.currentTimeMillis();
			pendingPlay = true;
		}
	}

	public static final void stop()
	{
		// Before any sound has played this returns at once, leaving any pending request as it is.
		if ( currentSound == -1 )
		{
			return;
		}
		pendingPlay = false;
		// A player still in the REALIZED state is left open; the slot is cleared in finally, even
		// if close throws.
		if ( currentSound != -1 && players[ currentSound ] != null && players[ currentSound ].getState() != Player.REALIZED )
		{
			try
			{
				players[ currentSound ].close();
			}
			finally {
				if ( (soundFlags[ currentSound ] & 1) != 0)
				{
					players[ currentSound ] = null;
				}
			}
		}
        pendingLoop = false;
		currentLoop = false;
		scheduledTime = Long.MAX_VALUE;
	}

}
