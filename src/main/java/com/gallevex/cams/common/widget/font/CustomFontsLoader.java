package com.gallevex.cams.common.widget.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the font widgets; the app bundles no font files, so these are the system's
 * regular and medium sans-serif faces.
 */
public class CustomFontsLoader {

    /**
     * The context is not used; the face comes from the system, so no font asset is needed.
     */
    public static Typeface getTypeface(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface getTypefaceMedium(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }
}
