/*
 * Shows a search hit's media length as minutes and seconds. onUpdateView picks the duration object
 * by the hit's "type": the two video types read "videoInfo", "audio" reads "audioInfo", and any
 * other type hides the view. Parse failures are reported through the exception handler.
 */
package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.TextFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoDurationView extends AppCompatTextView implements AlgoliaHitView {

    public VideoDurationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onUpdateView(JSONObject jsonObject) {
        try {
            // If a hit has no "type", this throws and the error is only reported. Text and
            // visibility then keep their earlier values.
            String type = jsonObject.getString("type");
            // Both type checks ignore case, so "VIDEO" and "mctvvideo" match as well. A missing
            // info object or a missing "duration" field shows a zero length rather than hiding the
            // view.
            if ("video".equalsIgnoreCase(type) || "MCTVVideo".equalsIgnoreCase(type)) {
                JSONObject videoInfo = jsonObject.optJSONObject("videoInfo");
                if (videoInfo != null && videoInfo.has("duration")) {
                    setText(TextFormatUtils.getMinutesAndSeconds(videoInfo.getLong("duration")));
                } else {
                    setText(TextFormatUtils.getMinutesAndSeconds(0L));
                }
                // Visibility is set on every video or audio hit because an earlier call on this
                // same view may have set it to GONE.
                setVisibility(View.VISIBLE);
            } else if ("audio".equalsIgnoreCase(type)) {
                JSONObject audioInfo = jsonObject.optJSONObject("audioInfo");
                if (audioInfo != null && audioInfo.has("duration")) {
                    // getLong throws when "duration" holds something that is not a number, so the
                    // setVisibility call below is skipped for that hit.
                    setText(TextFormatUtils.getMinutesAndSeconds(audioInfo.getLong("duration")));
                } else {
                    setText(TextFormatUtils.getMinutesAndSeconds(0L));
                }
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            CNAExceptionHandler.handleException(e);
        }
    }

}
