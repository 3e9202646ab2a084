// Stand-in for the Outbrain Android SDK (renamed com.fentario.OBSDK): Outbrain.
// No recommendation service here: every request answers with an empty list.
package com.fentario.OBSDK;

import android.view.ViewGroup;
import com.fentario.OBSDK.Entities.OBRecommendation;
import com.fentario.OBSDK.Entities.OBRecommendationsResponse;
import com.fentario.OBSDK.FetchRecommendations.RecommendationsListener;
import java.util.ArrayList;

public final class Outbrain {
    private static boolean testRTB;

    private Outbrain() {}

    public static void fetchRecommendations(OBRequest request, RecommendationsListener listener) {
        listener.onOutbrainRecommendationsSuccess(new OBRecommendationsResponse(new ArrayList<>()));
    }

    /** The older SDK's request: answered the same way, with no recommendations. */
    public static void fetchRecommendations(com.fentario.OBSDK.FetchRecommendations.OBRequest request, RecommendationsListener listener) {
        listener.onOutbrainRecommendationsSuccess(new OBRecommendationsResponse(new ArrayList<>(), request));
    }

    public static String getOutbrainAboutURL(android.content.Context context) {
        return getOutbrainAboutURL();
    }

    public static void registerOBTextView(com.fentario.OBSDK.Viewability.OBTextView textView, String widgetId, String url) {
    }

    public static String getUrl(OBRecommendation recommendation) {
        return recommendation == null ? null : recommendation.getUrl();
    }

    public static void configureViewabilityPerListingFor(ViewGroup view, OBRecommendation recommendation) {}

    public static String getOutbrainAboutURL() {
        return "https://www.outbrain.com/what-is/";
    }

    public static void testRTB(boolean testRTB) {
        Outbrain.testRTB = testRTB;
    }
}
