/*
 * Callbacks that recommendation views use to report taps on a recommendation, the ad-choices link
 * and the label.
 */
package com.fentario.journal.full;

import com.fentario.OBSDK.Entities.OBRecommendation;

public interface OBWidgetListener {
    void onAdChoicesClick(final String url);

    void onOutbrainLabelClick();

    void onRecommendationClick(final OBRecommendation outbrainRecommendation);
}
