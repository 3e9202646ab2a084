/*
 * Splits comma-separated categories into a fixed-size list, dropping whitespace around commas: "a
 * , b" gives [a, b].
 */
package com.zennoren.app.util;

import java.util.Arrays;
import java.util.List;

public final class SubscriptionCategoryUtil {

    private SubscriptionCategoryUtil() {}

    public static List<String> csvToList(String categories) {
        return Arrays.asList(categories.split("\\s*,\\s*"));
    }
}
