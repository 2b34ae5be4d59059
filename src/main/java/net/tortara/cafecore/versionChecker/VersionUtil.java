package net.tortara.cafecore.versionChecker;

import java.math.BigInteger;

public final class VersionUtil {

    private VersionUtil() {}

    /**
     * Compares two versions part by part, split at '.', '+' and '-'. Parts that are both numbers
     * compare as numbers, so "1.9" is older than "1.10" and "1.2.9+26.2" older than "1.2.10+26.2";
     * other parts compare as text, and a missing part counts as "0", so "1.2" equals "1.2.0".
     * Below zero when a is older than b, zero when equal, above zero when newer.
     */
    public static int compare(String a, String b) {
        String[] left = a.trim().split("[.+-]");
        String[] right = b.trim().split("[.+-]");

        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            String l = i < left.length ? left[i] : "0";
            String r = i < right.length ? right[i] : "0";

            int result = l.matches("\\d+") && r.matches("\\d+")
                    ? new BigInteger(l).compareTo(new BigInteger(r))
                    : l.compareTo(r);

            if (result != 0) return result;
        }
        return 0;
    }
}
