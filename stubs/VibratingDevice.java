/*
 * Stand-in for the phone's vibrator. MicroEmulator's device has none (its vibrate answers false),
 * so this device, named by device/game-240x320.xml, says that the phone can vibrate and prints one
 * line for each vibration, so that a run shows when the game vibrates.
 */
import org.microemu.device.j2se.J2SEDevice;

public class VibratingDevice extends J2SEDevice {

    public boolean vibrate(int duration) {
        if (duration > 0) {
            System.out.println("Vibrate " + duration + " ms");
        }
        return true;
    }
}
