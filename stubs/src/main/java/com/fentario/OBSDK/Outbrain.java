// Stand-in for the Outbrain Android SDK (renamed com.fentario.OBSDK): Outbrain.
// A request for an article's widget asks the stand-in server named by the "standin.server" property
// (GET /odb/recommendations?url=...&widgetId=...&idx=...) on a thread of its own; the listener gets the
// recommendations it lists, or the failure.
package com.fentario.OBSDK;

import android.view.ViewGroup;
import com.fentario.OBSDK.Entities.OBRecommendation;
import com.fentario.OBSDK.Entities.OBRecommendationsResponse;
import com.fentario.OBSDK.Entities.OBThumbnail;
import com.fentario.OBSDK.FetchRecommendations.RecommendationsListener;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Outbrain {
    private static boolean testRTB;

    private Outbrain() {}

    public static void fetchRecommendations(OBRequest request, RecommendationsListener listener) {
        new Thread(() -> {
            List<OBRecommendation> all;
            try {
                all = recommendations(request);
            } catch (Exception e) {
                listener.onOutbrainRecommendationsFailure(e);
                return;
            }
            listener.onOutbrainRecommendationsSuccess(new OBRecommendationsResponse(all));
        }, "recommendations").start();
    }

    private static List<OBRecommendation> recommendations(OBRequest request) throws Exception {
        String host = "odb.outbrain.com";
        String server = System.getProperty("standin.server", "https://" + host);
        URL url = new URL(server + "/odb/recommendations?url=" + URLEncoder.encode(request.getUrl(), "UTF-8")
                + "&widgetId=" + URLEncoder.encode(request.getWidgetId(), "UTF-8") + "&idx=" + request.getWidgetIndex());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestProperty("X-Original-Host", host);
        try (InputStream in = connection.getInputStream()) {
            JSONArray doc = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("doc");
            List<OBRecommendation> all = new ArrayList<>();
            for (int i = 0; i < doc.length(); i++) {
                JSONObject rec = doc.getJSONObject(i);
                all.add(new OBRecommendation(rec.optString("content"), rec.optString("source_name"), rec.optString("author"),
                        rec.optString("url"), new OBThumbnail(rec.optString("thumbnail")), rec.optBoolean("paid"),
                        rec.optBoolean("video")));
            }
            return all;
        } finally {
            connection.disconnect();
        }
    }

    /** The older SDK's request: answered the same way, with no recommendations. */
    public static void fetchRecommendations(com.fentario.OBSDK.FetchRecommendations.OBRequest request, RecommendationsListener listener) {
        listener.onOutbrainRecommendationsSuccess(new OBRecommendationsResponse(new ArrayList<>(), request));
    }

    public static String getOutbrainAboutURL(android.content.Context context) {
        return getOutbrainAboutURL();
    }

    /**
     * Registers nothing here; the SDK tracks this label for viewability reporting.
     */
    public static void registerOBTextView(com.fentario.OBSDK.Viewability.OBTextView textView, String widgetId, String url) {
    }

    public static String getUrl(OBRecommendation recommendation) {
        return recommendation == null ? null : recommendation.getUrl();
    }

    /**
     * Sets up no viewability tracking here, unlike the SDK, which reports when the listing is
     * seen.
     */
    public static void configureViewabilityPerListingFor(ViewGroup view, OBRecommendation recommendation) {}

    public static String getOutbrainAboutURL() {
        return "https://www.outbrain.com/what-is/";
    }

    public static void testRTB(boolean testRTB) {
        // Only stored here; no request reads it, whereas the SDK asks for test RTB
        // recommendations.
        Outbrain.testRTB = testRTB;
    }
}
