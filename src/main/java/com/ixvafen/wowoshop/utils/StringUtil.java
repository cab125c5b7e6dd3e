package com.ixvafen.wowoshop.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null becomes an empty string.
     */
    public static String toString(String str) {
        return str == null ? "" : str;
    }

    /**
     * A distance in metres as shown to the user: "850m" below a kilometre, else "1.2km".
     */
    public static String distance(double metres) {
        if (metres < 1000) {
            // Rounding happens below the threshold, so 999.6 shows as "1000m".
            return Math.round(metres) + "m";
        }
        // One decimal place: 1250 gives "1.3km".
        return String.format("%.1fkm", metres / 1000);
    }
}
