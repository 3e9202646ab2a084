// Stand-in for the Outbrain Android SDK (renamed com.fentario.OBSDK): Entities.OBRecommendationsResponse.
package com.fentario.OBSDK.Entities;

import java.util.ArrayList;
import java.util.List;

public class OBRecommendationsResponse {
    private final ArrayList<OBRecommendation> all;
    private com.fentario.OBSDK.FetchRecommendations.OBRequest obRequest;

    public OBRecommendationsResponse(List<OBRecommendation> all) {
        this.all = all == null ? new ArrayList<>() : new ArrayList<>(all);
    }

    public OBRecommendationsResponse(List<OBRecommendation> all, com.fentario.OBSDK.FetchRecommendations.OBRequest obRequest) {
        this(all);
        this.obRequest = obRequest;
    }

    public ArrayList<OBRecommendation> getAll() {
        return all;
    }

    /** The request this answers (the older SDK's request type). */
    public com.fentario.OBSDK.FetchRecommendations.OBRequest getObRequest() {
        return obRequest;
    }
}
