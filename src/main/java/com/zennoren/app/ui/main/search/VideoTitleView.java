/*
 * Displays a search hit's "title", prefixed with "Ep <n>: " when the hit's "videoInfo" carries a
 * non-empty "episode". JSON errors are reported and leave the previous text in place.
 */
package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.zennoren.app.util.CNAExceptionHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoTitleView extends AppCompatTextView implements AlgoliaHitView {
    /**
     * Key of the episode field inside "videoInfo"; it is package-visible and not final.
     */
    String EPISODE = "episode";
    private Context context;

    public VideoTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onUpdateView(JSONObject jsonObject) {
        try {
            String title;
            String episodenumber = "";
            if (jsonObject.has("videoInfo")) {
                // getJSONObject throws when "videoInfo" is present but is not an object, for
                // example a JSON null, so no text is set for that hit.
                JSONObject videoInfo = jsonObject.getJSONObject("videoInfo");
                // get(EPISODE) returns JSONObject.NULL for a JSON null, and that object equals
                // null, so a null episode adds no prefix. Example: an episode of "3" with the
                // title "Launch" shows "Ep 3: Launch", and an empty episode shows "Launch".
                if (videoInfo != null && videoInfo.has(EPISODE) &&
                        !videoInfo.get(EPISODE).equals(null) && !videoInfo.getString(EPISODE).isEmpty()) {
                    episodenumber = "Ep " + videoInfo.getString(EPISODE) + ": ";
                }
            }
            // A missing "title" throws here, after the prefix is built, so the view keeps its
            // earlier text.
            title = jsonObject.getString("title");

            if (title != null && title.length() > 0) {
                setCategoryTitle(episodenumber + title);
            } else {
                setText("");
            }

        } catch (JSONException e) {
            CNAExceptionHandler.handleException(e);
        }
    }

    /**
     * Clears the view for null or empty input; otherwise shows the combined text unchanged.
     */
    private void setCategoryTitle(String categoryTitle) {
        if (categoryTitle == null || categoryTitle.isEmpty()) {
            setText("");
        } else {
            setText(categoryTitle);
        }
    }

}
