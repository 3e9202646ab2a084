/*
 * Wraps the Outbrain SDK calls. It turns a RecommendationsRequest into an OBRequest, starts the
 * fetch, and forwards the SDK's success or failure to the app's RecommendationsListener. The other
 * functions pass straight through to Outbrain.
 */
package tv.melsadex.sdk.internal

import android.view.ViewGroup
import com.fentario.OBSDK.Entities.OBRecommendation
import com.fentario.OBSDK.Entities.OBRecommendationsResponse
import com.fentario.OBSDK.OBRequest
import com.fentario.OBSDK.Outbrain
import com.fentario.OBSDK.FetchRecommendations.RecommendationsListener as OBRecommendationsListener

/**
 * The only place that talks to the recommendations SDK.
 */
object OutbrainBridge {

    fun loadRecommendations(request: RecommendationsRequest, listener: RecommendationsListener) {
        // A null url or widget id becomes an empty string, so the request is still built when
        // either is unset.
        val obRequest = OBRequest(request.articleUrl.orEmpty(), request.widgetId.orEmpty())
        obRequest.widgetIndex = request.widgetIndex
        // The response or exception may be null and is forwarded unchanged.
        Outbrain.fetchRecommendations(obRequest, object : OBRecommendationsListener {
            override fun onOutbrainRecommendationsSuccess(response: OBRecommendationsResponse?) {
                listener.handleResponse(response)
            }

            override fun onOutbrainRecommendationsFailure(ex: Exception?) {
                listener.handleError(ex)
            }
        })
    }

    fun getUrl(rec: OBRecommendation): String? = Outbrain.getUrl(rec)

    fun configureViewabilityPerListing(viewGroup: ViewGroup, rec: OBRecommendation) {
        Outbrain.configureViewabilityPerListingFor(viewGroup, rec)
    }

    fun getOutbrainAboutURL(): String = Outbrain.getOutbrainAboutURL()

    fun setTestRTB(testRTB: Boolean) {
        Outbrain.testRTB(testRTB)
    }
}
