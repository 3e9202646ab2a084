// Stand-in for the Chartbeat Android SDK (com.chartbeat.androidsdk.Tracker), which no registry here serves.
// Sends nothing: it keeps the account, the current view and its authors and sections, as set.
package com.chartbeat.androidsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class Tracker {
    private static String accountId;
    private static String domain;
    private static String viewId;
    private static String viewTitle;
    private static List<String> authors = new ArrayList<>();
    private static String sections;

    private Tracker() {}

    public static void setupTracker(String accountId, String domain, Context context) {
        Tracker.accountId = accountId;
        Tracker.domain = domain;
    }

    public static void trackView(Context context, String viewId, String viewTitle) {
        Tracker.viewId = viewId;
        Tracker.viewTitle = viewTitle;
        authors = new ArrayList<>();
        sections = null;
    }

    public static void setAuthors(List<String> authors) {
        Tracker.authors = new ArrayList<>(authors);
    }

    public static void setSections(String sections) {
        Tracker.sections = sections;
    }

    public static void userInteracted() {}

    public static void userTyped() {}

    public static void userLeftView(String viewId) {
        Tracker.viewId = null;
    }
}
