/*
 * Shows how long ago a search hit was dated. It reads epoch values from the hit's longDates object
 * and formats them with the date utilities.
 */
package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.algolia.instantsearch.ui.views.AlgoliaHitView;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeAgoView extends AppCompatTextView implements AlgoliaHitView {

    /**
     * Keys are checked in this order of priority; they are plain instance fields, so each view
     * holds its own copy.
     */
    String PUBLISHED = "published";
    String UPDATED = "updated";
    String RELEASED = "released";
    String VALIDFROM = "validFrom";

    public TimeAgoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onUpdateView(JSONObject jsonObject) {
        try {
            long epochDate = 0;

            if(jsonObject.has("longDates")) {
                JSONObject jsonDates = jsonObject.getJSONObject("longDates");
                // A key is used only if it is present, not JSON null, not the string "null" and
                // not zero; published 0 with updated 1234 gives 1234.
                if (jsonDates.has(PUBLISHED) && !(jsonDates.get(PUBLISHED).equals(null)) && !(jsonDates.get(PUBLISHED).equals("null"))
                        && jsonDates.getLong(PUBLISHED) != 0) {
                    epochDate = jsonDates.getLong(PUBLISHED);

                } else if (jsonDates.has(UPDATED) && !(jsonDates.get(UPDATED).equals(null)) && !(jsonDates.get(UPDATED).equals("null"))
                        && jsonDates.getLong(UPDATED) != 0) {
                    epochDate = jsonDates.getLong(UPDATED);

                } else if (jsonDates.has(RELEASED) && !(jsonDates.get(RELEASED).equals(null)) && !(jsonDates.get(RELEASED).equals("null"))
                        && jsonDates.getLong(RELEASED) != 0) {
                    epochDate = jsonDates.getLong(RELEASED);

                } else if (jsonDates.has(VALIDFROM) && !(jsonDates.get(VALIDFROM).equals(null)) && !(jsonDates.get(VALIDFROM).equals("null"))
                        && jsonDates.getLong(VALIDFROM) != 0) {
                    epochDate = jsonDates.getLong(VALIDFROM);

                }
            }

            // Zero is passed on when no key is usable or longDates is absent; a non-numeric value
            // throws earlier and leaves the previous text unchanged.
            this.setText(DateUtils.getTimeAgo(epochDate));
        } catch (JSONException je) {
            CNAExceptionHandler.handleException(je);
        }
    }
}
