package dorvovia.app1111.Utils;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import dorvovia.app1111.R;

/**
 * Makes the app's font (res/font/app_font) the default typeface of every text drawn without a
 * font of its own.
 */
public class FontsOverrideUtil {

    /** A font that cannot be loaded leaves the system default in place. */
    @SuppressWarnings("unchecked")
    public static void init(Context context) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, R.font.app_font);
            if (typeface == null) return;
            // Typeface has no public setter for its default; its own one is private.
            Method setDefault = Typeface.class.getDeclaredMethod("setDefault", Typeface.class);
            setDefault.setAccessible(true);
            setDefault.invoke(null, typeface);
            // The theme's "sans-serif" and the styles that defaultFromStyle hands out are private statics too.
            Field fontMap = Typeface.class.getDeclaredField("sSystemFontMap");
            fontMap.setAccessible(true);
            ((Map<String, Typeface>) fontMap.get(null)).put("sans-serif", typeface);
            Field defaults = Typeface.class.getDeclaredField("sDefaults");
            defaults.setAccessible(true);
            Typeface[] styles = (Typeface[]) defaults.get(null);
            for (int style = 0; style < styles.length; style++) styles[style] = Typeface.create(typeface, style);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
