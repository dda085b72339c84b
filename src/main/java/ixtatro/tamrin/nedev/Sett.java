/*
 * Reads three on/off reading options from the "Sett" preferences. Each call reads the stored value
 * afresh, so a reader opened after a change sees it. The readers call these in onCreate and, for
 * night mode, on every page change.
 */
package ixtatro.tamrin.nedev;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reading settings, kept in the "Sett" preferences beside "colBg" and "silent?".
 */
public class Sett {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("Sett", Context.MODE_PRIVATE);
    }

    /**
     * Page-by-page horizontal reading. Off unless set.
     */
    public static boolean horizontalReading(Context context) {
        return prefs(context).getBoolean("horizontal", false);
    }

    /**
     * Night mode. Off unless set.
     */
    public static boolean nightMode(Context context) {
        return prefs(context).getBoolean("night", false);
    }

    /**
     * Open a book at its saved page. On unless set.
     */
    public static boolean resumeAtSavedPage(Context context) {
        return prefs(context).getBoolean("resume", true);
    }
}
