package dorvovia.app1111.Utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Method;

import dorvovia.app1111.R;

/**
 * Makes the app's font (res/font/app_font) the default typeface of every text drawn without a
 * font of its own.
 */
public class FontsOverrideUtil {

    /** A font that cannot be loaded leaves the system default in place. */
    public static void init(Context context) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.app_font);
            if (typeface == null) return;
            // Typeface has no public setter for its default; its own one is private.
            Method setDefault = Typeface.class.getDeclaredMethod("setDefault", Typeface.class);
            setDefault.setAccessible(true);
            setDefault.invoke(null, typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
