/*
 * Text view whose every constructor sets the CustomFontsLoader typeface and disables font padding,
 * with no attribute-based choice of weight.
 */
package com.gallevex.cams.common.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class JFontTextView extends AppCompatTextView {

    public JFontTextView(Context context) {
        super(context);
        setupFont();
    }

    public JFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFont();
    }

    public JFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupFont();
    }

    /**
     * Runs after the superclass constructor, so the typeface set here replaces any typeface the
     * style attributes applied.
     */
    void setupFont() {
        setTypeface(CustomFontsLoader.getTypeface(getContext()));
        setIncludeFontPadding(false);
    }

}
