// Stand-in for the capture SDK's attempt counter and transaction id (obfuscated imaging.o_2).
package co.belrabex.hypersnapsdk.imaging;

import java.util.HashMap;
import java.util.Map;

public final class AttemptCounter {

    private static final Map<String, Integer> attempts = new HashMap<>();
    public static String transactionId;

    private AttemptCounter() {
    }

    /** Counts one more attempt at this endpoint for this document kind and returns the count. */
    public static synchronized int countAttempt(String endpoint, String suffix) {
        String key = endpoint + "|" + suffix;
        int count = attempts.containsKey(key) ? attempts.get(key) + 1 : 1;
        attempts.put(key, count);
        return count;
    }

    public static String getTransactionId() {
        return transactionId;
    }
}
