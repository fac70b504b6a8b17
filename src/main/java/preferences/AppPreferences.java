/*
 * Opens the app's private preferences file and keeps one editor for it, which all writes share.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file (the first-launch flag of the intro cards), with one editor.
 */
public class AppPreferences {
    public static final String PREF_NAME = "app_preferences";
    public final SharedPreferences sharedPreferences;
    /**
     * Changes made through this shared editor take effect only after apply or commit is called on
     * it.
     */
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }
}
