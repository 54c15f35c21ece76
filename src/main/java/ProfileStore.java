import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps the settings and the four profile slots in the phone's record store. Record 1 holds the
 * vibration setting and the used-up demo flag; records 2 to 5 hold slots 0 to 3, each a name,
 * the twelve DialogBox.playerStats and the banker's confidence.
 */
public final class ProfileStore {

    /**
     * True only while a record is read or written; ScreenManager.paint draws nothing then.
     */
    public static boolean dirty = false;

    private static final int SETTINGS_RECORD = 1;
    private static final int FIRST_SLOT_RECORD = 2;

    private static RecordStore store;

    /**
     * Slot that saveHistory and loadHistory use, chosen by selectProfile.
     */
    private static int currentSlot = 0;

    /**
     * Opens the store once, making its records on the first run, and loads the settings.
     */
    public static void open() {
        if (store != null) {
            return;
        }
        try {
            store = RecordStore.openRecordStore("profiles", true);
            if (store.getNumRecords() == 0) {
                store.addRecord(new byte[2], 0, 2);
                for (int slot = 0; slot < 4; slot++) {
                    byte[] empty = slotRecord("", new byte[12], 50);
                    store.addRecord(empty, 0, empty.length);
                }
                saveSettings();
            }
            DataInputStream in = read(SETTINGS_RECORD);
            GameScreens.vibrationEnabled = in.readBoolean();
            KeyInput.quitRequested = in.readBoolean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveSettings() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeBoolean(GameScreens.vibrationEnabled);
            out.writeBoolean(KeyInput.quitRequested);
            write(SETTINGS_RECORD, bytes.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Name in slot GameScreens.slotSelection. An empty slot reads as an empty string.
     */
    public static String readName() {
        try {
            return read(FIRST_SLOT_RECORD + GameScreens.slotSelection).readUTF();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void writeName(String name) {
        try {
            DataInputStream in = read(FIRST_SLOT_RECORD + GameScreens.slotSelection);
            in.readUTF();
            byte[] stats = new byte[12];
            in.readFully(stats);
            write(FIRST_SLOT_RECORD + GameScreens.slotSelection, slotRecord(name, stats, in.readInt()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveSlot() {
        saveStats(GameScreens.slotSelection);
    }

    public static void loadSlot() {
        loadStats(GameScreens.slotSelection);
    }

    /**
     * Makes slot GameScreens.slotSelection the one the game's history goes to, under the name
     * the player typed or chose.
     */
    public static void selectProfile(String name) {
        currentSlot = GameScreens.slotSelection;
        writeName(name);
    }

    public static void saveHistory() {
        saveStats(currentSlot);
    }

    public static void loadHistory() {
        loadStats(currentSlot);
    }

    private static void saveStats(int slot) {
        try {
            String name = read(FIRST_SLOT_RECORD + slot).readUTF();
            write(FIRST_SLOT_RECORD + slot, slotRecord(name, DialogBox.playerStats, DialogBox.bankerConfidence));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadStats(int slot) {
        try {
            DataInputStream in = read(FIRST_SLOT_RECORD + slot);
            in.readUTF();
            in.readFully(DialogBox.playerStats);
            DialogBox.bankerConfidence = in.readInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static byte[] slotRecord(String name, byte[] stats, int confidence) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF(name);
        out.write(stats);
        out.writeInt(confidence);
        return bytes.toByteArray();
    }

    private static DataInputStream read(int record) throws RecordStoreException {
        dirty = true;
        try {
            return new DataInputStream(new ByteArrayInputStream(store.getRecord(record)));
        } finally {
            dirty = false;
        }
    }

    private static void write(int record, byte[] data) throws RecordStoreException {
        dirty = true;
        try {
            store.setRecord(record, data, 0, data.length);
        } finally {
            dirty = false;
        }
    }
}
