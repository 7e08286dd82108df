package devices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the till's receipt printer, a device that can't be had here: it keeps the lines of
 * every receipt (or label) it is sent, so tests can read what was printed.
 */
public final class ReceiptPrinter {
    private static final List<List<String>> RECEIPTS = Collections.synchronizedList(new ArrayList<List<String>>());

    private ReceiptPrinter() {
    }

    public static void print(List<String> lines) {
        RECEIPTS.add(new ArrayList<>(lines));
    }

    public static List<List<String>> printed() {
        return RECEIPTS;
    }
}
