package com.zennoren.app.util;

import com.zennoren.app.feature.follow.model.BookmarksObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Null-safe checks on collections, and the conversions between plain content ids and the
 * BookmarksObject entries the SSO user-info service stores.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    /**
     * The ids sorted and joined with commas, so the same set always gives the same request (and
     * cache key).
     */
    public static String getAsSortedCommaSeparatedString(List<String> ids) {
        List<String> sorted = new ArrayList<>(ids);
        Collections.sort(sorted);
        return String.join(",", sorted);
    }

    /** Each id as the entry the user-info service keeps. */
    public static List<BookmarksObject> processList(List<String> ids) {
        List<BookmarksObject> objects = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                objects.add(new BookmarksObject(id));
            }
        }
        return objects;
    }

    /** The ids of the service's entries. */
    public static List<String> processBookmarksObjectList(List<BookmarksObject> objects) {
        List<String> ids = new ArrayList<>();
        if (objects != null) {
            for (BookmarksObject object : objects) {
                ids.add(object.getValue());
            }
        }
        return ids;
    }
}
