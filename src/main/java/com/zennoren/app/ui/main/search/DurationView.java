package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.TextFormatUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom Duration view
 */
public class DurationView extends AppCompatTextView implements AlgoliaHitView {

  public DurationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onUpdateView(JSONObject jsonObject) {
    try {
      // This yields null when audioInfo is absent, so the zero fallback below covers that case
      // as well as audioInfo without duration.
      final JSONObject durationObject = jsonObject.optJSONObject("audioInfo");
      if (durationObject != null && durationObject.has("duration")) {
        this
            .setText(
                TextFormatUtils.getMinutesAndSeconds(Long.valueOf(durationObject.getLong("duration"))));
      } else {
        // A missing duration shows zero minutes and seconds rather than a blank.
        this.setText(TextFormatUtils.getMinutesAndSeconds(0L));
      }
    } catch (JSONException je) {
      CNAExceptionHandler.handleException(je);
    }
  }
}
