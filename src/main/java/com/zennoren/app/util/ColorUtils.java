/*
 * Turns color strings into Android color ints. Accepted forms are "rgba(r,g,b,a)", "rgb(r,g,b)",
 * and hex "#RGB", "#RRGGBB" or "#RRGGBBAA". parseColor chooses a parser by prefix and returns 0
 * for any other prefix. parseRGBColor and parseRGBAColor first match the whole string against a
 * pattern and fall back to -1 or null.
 */
package com.zennoren.app.util;

import android.graphics.Color;

import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility class to parse given colors and return color integer
 */
public final class ColorUtils {

    private ColorUtils() {}

    public static int parseColor(String colorStr) {
        //Depends on initial colour String type, separate calls to parse R G B from RGBA value
        int color = 0;
        // "rgba" has to be checked before "rgb" because every "rgba" string also starts with
        // "rgb". StringUtils.startsWith returns false for null, so a null input gives 0.
        if (StringUtils.startsWith(colorStr, "rgba")) { //NOSONAR
            color = parseRGBA(colorStr);
        } else if (StringUtils.startsWith(colorStr, "rgb")) {
            color = parseRGB(colorStr);
        } else if (StringUtils.startsWith(colorStr, "#")) {
            int strLen = colorStr.length();
            // Hex with alpha at the end is reordered to the alpha-first form that Color.parseColor
            // reads. For example, "#11223344" becomes "#44112233", which has alpha 0x44.
            if(strLen > 7) {
                //Reverse conversion of alpha value to front
                colorStr = colorStr.substring(0, 1)
                        .concat(colorStr.substring(7, 9))
                        .concat(colorStr.substring(1, 7));
                color = Color.parseColor(colorStr);
            } else if(strLen == 4) {
                colorStr = String.format(Locale.ENGLISH, "#%1$s%1$s%2$s%2$s%3$s%3$s",
                        colorStr.substring(1, 2), colorStr.substring(2, 3),
                        colorStr.substring(3));
                color = Color.parseColor(colorStr);
            } else {
                color = Color.parseColor(colorStr);
            }
        }
        return color;
    }

    public static int parseRGBColor(String color) {
        if (Pattern.compile("rgb\\(.*?\\d+.*?,.*?\\d+.*?,.*?\\d+.*?\\)")
                .matcher(color).matches()) {
            return parseRGB(color);
        }
        // Returns White as color instead
        return -1;
    }

    public static Integer parseRGBAColor(String color) {
        if (Pattern.compile
                ("rgba\\(.*?\\d+.*?,.*?\\d+.*?,.*?\\d+.*?,.*?\\d+.*?\\)").matcher(color).matches()) {
            return parseRGBA(color);
        }
        return null;
    }

    private static int parseRGB(String rgbValue) {
        // Takes the text between "rgb(" and the last character and splits it on commas. For
        // example, "rgb(10, 20, 30)" gives the trimmed values 10, 20 and 30.
        String[] separated = rgbValue.substring(rgbValue.indexOf("rgb") + 4,
                rgbValue.length() - 1).split(",");
        return Color.rgb(Integer.valueOf(separated[0].trim()),
                Integer.valueOf(separated[1].trim()),
                Integer.valueOf(separated[2].trim()));
    }

    private static int parseRGBA(String rgbaValue) {
        String[] separated = rgbaValue.substring(rgbaValue.indexOf("rgba") + 5,
                rgbaValue.length() - 1).split(",");
        // The fourth component is alpha and is passed first to Color.argb. Every component, alpha
        // included, must be a whole number, or Integer.valueOf throws NumberFormatException.
        return Color.argb(Integer.valueOf(separated[3].trim()), Integer.valueOf(separated[0].trim()),
                Integer.valueOf(separated[1].trim()),
                Integer.valueOf(separated[2].trim()));
    }
}
