/*
 * Edit text whose constructors all set a typeface from CustomFontsLoader and turn off font
 * padding; when XML attributes are present, an integer "bold" attribute picks between the regular
 * and medium typeface.
 */
package com.gallevex.cams.common.widget.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.gallevex.cams.common.utils.ILayoutAttributeUtil;

public class JFontEditText extends AppCompatEditText {

    public JFontEditText(Context context) {
        // Passes null attributes, so setupFont always takes the regular-typeface branch for this
        // constructor.
        super(context, null);
        setupFont(context, null);
    }

    public JFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupFont(context, attrs);
    }

    public JFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupFont(context, attrs);
    }

    void setupFont(Context context, AttributeSet attrs) {
        if (attrs != null) {
            ILayoutAttributeUtil attrUtil = new ILayoutAttributeUtil(context, attrs);
            // A result of -1, which is also the default passed here, maps to "yes" and the regular
            // getTypeface; any other value, for example 1, maps to "no" and getTypefaceMedium.
            String fontBold = attrUtil.getIntegerAttribute(attrUtil.getNamespace(), "bold", -1) == -1 ? "yes" : "no";

            if (fontBold.trim().compareToIgnoreCase("yes") == 0) {
                setTypeface(CustomFontsLoader.getTypeface(getContext()));
            } else {
                setTypeface(CustomFontsLoader.getTypefaceMedium(getContext()));
            }
        } else {
            setTypeface(CustomFontsLoader.getTypeface(getContext()));
        }
        setIncludeFontPadding(false);
    }

}
