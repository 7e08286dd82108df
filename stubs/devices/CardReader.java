package devices;

/**
 * Stand-in for the till's card reader, a device that can't be had here: a card passed over it
 * ({@link #read}) gives its number to the listener the app has registered, if any.
 */
public final class CardReader {
    public interface Listener {
        void onCard(String cardNo);
    }

    private static volatile Listener listener;

    private CardReader() {
    }

    /** Who gets the numbers read from now on; null stops it. */
    public static void listen(Listener l) {
        listener = l;
    }

    /** A card passes the reader. */
    public static void read(String cardNo) {
        Listener l = listener;
        if (l != null) {
            l.onCard(cardNo);
        }
    }
}
