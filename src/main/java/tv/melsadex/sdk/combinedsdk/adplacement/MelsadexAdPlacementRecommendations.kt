/*
 * Loads recommendations for one configured placement through OutbrainBridge and reports each
 * outcome to an optional delegate. loadAdSuspend wraps the bridge callback in a cancellable
 * coroutine, so the caller gets the response or an exception. loadAd returns this instance's
 * observable at once and posts to it later. Both paths send LOADED before the request goes out,
 * READY on a non-null response and FAILED otherwise. The companion's static helpers pass URL,
 * viewability, ad-choices and test-RTB calls straight to the bridge.
 */
package tv.melsadex.sdk.combinedsdk.adplacement

import android.view.ViewGroup
import com.fentario.OBSDK.Entities.OBRecommendation
import com.fentario.OBSDK.Entities.OBRecommendationsResponse
import com.fentario.OBSDK.Viewability.OBFrameLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName
import tv.melsadex.sdk.combinedsdk.adplacement.config.MelsadexAdPlacementRecommendationsConfig
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacementObservable
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacementSuspendable
import tv.melsadex.sdk.internal.OutbrainBridge
import tv.melsadex.sdk.internal.RecommendationsListener
import tv.melsadex.sdk.internal.RecommendationsRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class MelsadexAdPlacementRecommendations(
    val config: MelsadexAdPlacementRecommendationsConfig,
    val delegate: MelsadexAdPlacementEventsDelegate?
) :
    MelsadexAdPlacementSuspendable<MelsadexAdPlacementRecommendationsConfig, MelsadexAdPlacementObservable<OBRecommendationsResponse>, OBRecommendationsResponse> {

    /**
     * One observable per instance, so repeated loadAd calls return the same object and post to it.
     */
    private val observable = MelsadexAdPlacementObservable<OBRecommendationsResponse>()

    /**
     * Adapts the two lambdas to the bridge's listener interface, so each load method supplies its
     * own success and error handling.
     */
    private fun createRecommendationsListener(
        onResponse: (OBRecommendationsResponse?) -> Unit,
        onError: (Exception?) -> Unit
    ) = object : RecommendationsListener {
        override fun handleError(e: Exception?) {
            onError(e)
        }

        override fun handleResponse(response: OBRecommendationsResponse?) {
            onResponse(response)
        }
    }

    private fun logOnFailure(exception: Exception?) {
        // A null exception, or one with no message, is reported under "error" as "Unknown error".
        delegate?.onPlacementEvent(
            this@MelsadexAdPlacementRecommendations, MelsadexAdPlacementEventName.FAILED, mapOf(
                "error" to (exception?.message ?: "Unknown error")
            )
        )
    }

    private fun logOnSuccess() {
        delegate?.onPlacementEvent(
            this@MelsadexAdPlacementRecommendations,
            MelsadexAdPlacementEventName.READY,
            null
        )
    }

    override suspend fun loadAdSuspend(): OBRecommendationsResponse = suspendCancellableCoroutine { continuation ->
        // Guards against resuming the continuation twice or after cancellation
        var requestEnded = false
        // LOADED is sent before the request is built, so the delegate sees it even for loads that
        // later fail.
        delegate?.onPlacementEvent(
            this@MelsadexAdPlacementRecommendations, MelsadexAdPlacementEventName.LOADED, null
        )
        val request = RecommendationsRequest()
        request.articleUrl = config.articleUrl.toString()
        request.widgetId = config.widgetId
        request.widgetIndex = config.widgetIndex
        // A null response is handled as a failure, with the shared RESPONSE_IS_NULL_EXCEPTION.
        OutbrainBridge.loadRecommendations(request, createRecommendationsListener({ response ->
            if (response != null) {
                if (!requestEnded) {
                    requestEnded = true
                    logOnSuccess()
                    continuation.resume(response)
                }
            } else {
                if (!requestEnded) {
                    requestEnded = true
                    val error = RESPONSE_IS_NULL_EXCEPTION
                    logOnFailure(error)
                    continuation.resumeWithException(error)
                }
            }
        }, { exception ->
            if (!requestEnded) {
                requestEnded = true
                logOnFailure(exception)
                // The exception passed to the delegate may be null, but the coroutine always gets
                // a non-null one.
                continuation.resumeWithException(exception ?: Exception("Unknown error"))
            }
        }))
        // The handler is registered after the request is sent. Once it fires, any callback that
        // arrives later neither logs nor resumes.
        continuation.invokeOnCancellation {
            requestEnded = true
        }
    }

    override fun loadAd(): MelsadexAdPlacementObservable<OBRecommendationsResponse> {
        delegate?.onPlacementEvent(
            this@MelsadexAdPlacementRecommendations, MelsadexAdPlacementEventName.LOADED, null
        )
        val request = RecommendationsRequest()
        request.articleUrl = config.articleUrl.toString()
        request.widgetId = config.widgetId
        request.widgetIndex = config.widgetIndex
        OutbrainBridge.loadRecommendations(request,
            createRecommendationsListener({ response ->
                if (response != null) {
                    logOnSuccess()
                    observable.postResult(response)
                } else {
                    logOnFailure(RESPONSE_IS_NULL_EXCEPTION)
                }
            }, { error ->
                logOnFailure(error)
            }))
        return observable
    }

    companion object {
        @JvmField
        internal val RESPONSE_IS_NULL_EXCEPTION = IllegalStateException("Recommendations response is null")

        @JvmStatic
        fun getUrl(rec: OBRecommendation): String? {
            return OutbrainBridge.getUrl(rec)
        }

        @JvmStatic
        fun configureViewabilityPerListingFor(
            viewGroup: ViewGroup, rec: OBRecommendation
        ) {
            OutbrainBridge.configureViewabilityPerListing(viewGroup, rec)
        }

        /**
         * Deprecation warnings raised by this OBFrameLayout overload are suppressed here.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun configureViewabilityPerListingFor(
            outbrainRecContainer: OBFrameLayout, rec: OBRecommendation
        ) {
            OutbrainBridge.configureViewabilityPerListing(outbrainRecContainer, rec)
        }

        @JvmStatic
        val adChoicesURL: String
            get() = OutbrainBridge.getOutbrainAboutURL()

        @JvmStatic
        fun setTestRTB(testRTB : Boolean){
            OutbrainBridge.setTestRTB(testRTB)
        }
    }
}
