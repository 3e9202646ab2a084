// Stand-in for the Outbrain Android SDK (renamed com.fentario.OBSDK): Entities.OBRecommendationsResponse.
package com.fentario.OBSDK.Entities;

import java.util.ArrayList;
import java.util.List;

public class OBRecommendationsResponse {
    private final List<OBRecommendation> all;

    public OBRecommendationsResponse(List<OBRecommendation> all) {
        this.all = all == null ? new ArrayList<>() : all;
    }

    public List<OBRecommendation> getAll() {
        return all;
    }
}
