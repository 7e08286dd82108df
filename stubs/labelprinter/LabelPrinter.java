/*
 * Stand-in for the Bluetooth label printer and the Bluetooth link to it, a device that can't be
 * had here: the printers "in reach" are the ones put there (by a test), connecting picks one of
 * them by address, and every print job sent over the link is kept as the bytes it was, so tests
 * can read the TSC commands the app made.
 */
package labelprinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabelPrinter {

    /** A printer within Bluetooth reach. */
    public static final class Device {
        private final String name;
        private final String address;
        private final int rssi;

        public Device(String name, String address, int rssi) {
            this.name = name;
            this.address = address;
            this.rssi = rssi;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public int getRssi() {
            return rssi;
        }
    }

    private static final List<Device> IN_REACH = Collections.synchronizedList(new ArrayList<Device>());
    private static final List<byte[]> RECEIVED = Collections.synchronizedList(new ArrayList<byte[]>());
    private static volatile Device connected;

    private LabelPrinter() {
    }

    /** Puts a printer within reach. */
    public static void inReach(String name, String address, int rssi) {
        IN_REACH.add(new Device(name, address, rssi));
    }

    /** The printers a Bluetooth scan finds now. */
    public static List<Device> scan() {
        synchronized (IN_REACH) {
            return new ArrayList<>(IN_REACH);
        }
    }

    /** Connects to the printer with this address; false when none is in reach. */
    public static boolean connect(String address) {
        for (Device d : scan()) {
            if (d.getAddress().equals(address)) {
                connected = d;
                return true;
            }
        }
        return false;
    }

    /** The connected printer, or null. */
    public static Device connected() {
        return connected;
    }

    /** Sends one print job; false (and nothing kept) when no printer is connected. */
    public static boolean send(byte[] data) {
        if (connected == null) {
            return false;
        }
        RECEIVED.add(data.clone());
        return true;
    }

    /** Every print job the connected printers received, oldest first. */
    public static List<byte[]> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    /** No printer in reach, none connected, nothing received. */
    public static void reset() {
        IN_REACH.clear();
        RECEIVED.clear();
        connected = null;
    }
}
