/*
 * Decides whether one mediated ad passes the block rules. It turns the ad object, and the ad view
 * when there is one, into JSON and runs both through AdBlockLogic. The matches become an AdResult.
 * checkAd runs the whole flow: buildExtractedData builds the JSON and the AdEventHandler session,
 * then matchAd merges the matches and reports a verified or blocked ad. The reports go through
 * AdEventDispatcher and the event bus. Each check ends in releaseResources, so the collaborators
 * are held only for one check.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AHListener
import org.json.JSONException
import org.json.JSONObject

/**
 * T is the network's ad object type; adObject is read from the mediator extra data with an
 * unchecked cast.
 */
internal class AdVerifier<T>(
    private var adProvider: AdProvider?,
    private var adNetworkParams: AdNetworkParams?,
    private var adConfig: AdCallback?,
    private val eventBus: AdNetworkContext,
    private var ahListener: AHListener?,
    private var callback: AdEventDispatcher?
) {

    /**
     * A new session is built on each buildExtractedData call; resetSession and cleanupTracking do
     * nothing while it is null.
     */
    private var adSession: AdEventHandler<T>? = null

    private var ruleSet: AdBlockLogic? = AdBlockLogic()

    /**
     * Holds the merged outcome for getAdResult; checkAd replaces it with a new UNKNOWN result
     * before each check.
     */
    private var adResult: AdResult = AdResult(AdStateResult.UNKNOWN)

    var adNetworkInfo: AdDataState? = adProvider?.getAdNetworkInfo()

    @Suppress("UNCHECKED_CAST")
    var adObject: T? = adNetworkParams?.mediatorExtraData?.ad as T?

    fun checkAd(): AdResult {
        // If extraction or matching throws, result stays UNKNOWN and that is what the caller gets.
        adResult = AdResult(AdStateResult.UNKNOWN)
        var result = AdResult(AdStateResult.UNKNOWN)
        try {
            // Extraction must come first, because it creates adSession, which recordMatch uses
            // while matching.
            result = matchAd(buildExtractedData())
        } catch (ex: Exception) {
            ErrorLogger.log(ex)
        }
        // Runs on success and on failure alike, nulling every nullable collaborator.
        releaseResources()
        return result
    }

    fun getAdResult(): AdResult {
        return adResult
    }

    private fun buildRequestInfo(): UniversalRequest2 {
        return UniversalRequest2(
            adNetworkParams?.mediatorExtraData?.placementId,
            adNetworkParams?.mediatorExtraData?.adSdk
        ).apply {
            // The requested format is always NATIVE; only the ad format falls back to NATIVE, and
            // only when the mediator gave none.
            setRequestedFormat(AdFormat.NATIVE)
            setAdFormat(adNetworkParams?.mediatorExtraData?.adFormat ?: AdFormat.NATIVE)
            setAdUnitId(adNetworkInfo?.getAdUnitId())
            setExtraInfo(adNetworkInfo?.getExtraInfo())
        }
    }

    private fun reportVerified() {
        callback?.reportVerifiedAd(
            adObject,
            AdFormat.NATIVE,
            adNetworkInfo?.getAdSdk(),
            adNetworkParams?.mediatorExtraData?.adTag ?: "",
            ahListener
        )
    }

    fun resetSession() {
        adSession?.reset()
    }

    fun cleanupTracking() {
        adNetworkInfo?.cleanup()
        adSession?.stopTracking()
    }

    /**
     * With no ad object or no extractor the JSON is empty, so only view data can produce matches.
     */
    private fun buildExtractedData(): JSONObject {
        val extractedData = this.adObject?.let { obj ->
            this.adProvider?.getDataExtractor()
                ?.extractData(obj as Any, this.adNetworkInfo?.getExtractionConfig())
        } ?: JSONObject()
        adSession = AdEventHandler(
            buildRequestInfo(),
            adNetworkInfo,
            adConfig,
            adNetworkParams?.mediatorExtraData?.adFormat ?: AdFormat.NATIVE,
            adObject,
            eventBus,
            callback?.isReportingEnabled() ?: false,
            reportFetch = false,
            adNetworkParams?.mediatorExtraData?.extraData
        ).apply {
            // Session setup and the domain handler are skipped entirely when there is no network
            // info.
            adNetworkInfo?.let { nonNullInfo ->
                setup(
                    adNetworkParams?.mediatorExtraData?.adTag ?: "",
                    nonNullInfo,
                    nonNullInfo.getAdSettings(),
                    adConfig
                )
                nonNullInfo.getExtractionConfig()?.getDomainHandler()?.let {
                    setupDomainHandler(it)
                }
            }
            adObject?.let {
                // Bidding starts with the same JSON that matchAd and recordMatch later receive.
                initBidding(adObject!!, extractedData)
            }
        }
        return extractedData
    }

    /**
     * Public, so it can also be called early; afterwards every call falls through its null checks,
     * and a released rule set gives no matches.
     */
    fun releaseResources() {
        ahListener = null
        callback = null
        adSession?.release()
        adSession = null
        adNetworkInfo?.release()
        adNetworkInfo = null
        adObject = null
        ruleSet = null
        adConfig = null
        adProvider = null
        adNetworkParams?.release()
        adNetworkParams = null
        adResult.releaseResources()
    }

    /**
     * A null JSON, a failed map conversion or a released rule set each give an empty set, so a bad
     * payload counts as no match.
     */
    private fun getMatchedRules(adJson: JSONObject?): Set<BlockRuleMatch> {
        return adJson?.let {
            try {
                val jsonMap: MutableMap<String, Any> = JsonUtils.toMap(adJson)
                ruleSet?.matchData(jsonMap)
            } catch (e: JSONException) {
                null
            }
        } ?: emptySet()
    }

    @Throws(JSONException::class)
    private fun matchAd(adJson: JSONObject): AdResult {
        val result = AdResult(AdStateResult.UNKNOWN)

        val preExtractedJson = adNetworkParams?.adView?.let {
            adProvider?.getDataExtractor()?.extractViewData(it)
        }

        // View matches and ad JSON matches go into one insertion-ordered set, with view matches
        // first.
        val preLoadMatchedSet = ruleSet?.matchJson(preExtractedJson)?.toMutableSet() ?: mutableSetOf()

        preLoadMatchedSet.addAll(getMatchedRules(adJson))

        // Only here is the ad verified without looping, so ON_AD_BLOCKED is never posted.
        if (preLoadMatchedSet.isEmpty()) {
            // Ad is not blocked
            result.changeAdStateIfNeeded(AdStateResult.VERIFIED)
            adResult.merge(result)
            reportVerified()
            return result
        }

        val blockingReasons = mutableSetOf<AdBlockReason>()
        val infoReportingReasons = mutableSetOf<AdBlockReason>()

        // The first non-empty app and domain win. For example, if the first rule gives "" and the
        // second "x", the app ends as "x".
        var userDefineApp: String? = null
        var userDefineDomain: String? = null

        for (matchResult in preLoadMatchedSet) {
            // Every match changes the state and adds its reason, whatever its action; the action
            // only decides the reporting.
            result.changeAdStateIfNeeded(matchResult.getAdState())
            result.blockReasons.add(matchResult.getBlockReason())

            // Other actions still change state and reasons but are not recorded or counted.
            when (matchResult.getAction(false)) {
                BlockAction.BLOCK_AND_SEND -> {
                    matchResult.getBlockReason()?.let { blockingReasons.add(it) }
                    if (userDefineApp.isNullOrEmpty()) {
                        userDefineApp = matchResult.getUserDefineApp()
                    }
                    if (userDefineDomain.isNullOrEmpty()) {
                        userDefineDomain = matchResult.getUserDefineDomain()
                    }
                    recordMatch(adJson, matchResult, true)
                }

                BlockAction.REPORT_AND_SEND -> {
                    matchResult.getBlockReason()?.let { infoReportingReasons.add(it) }
                    if (userDefineApp.isNullOrEmpty()) {
                        userDefineApp = matchResult.getUserDefineApp()
                    }
                    if (userDefineDomain.isNullOrEmpty()) {
                        userDefineDomain = matchResult.getUserDefineDomain()
                    }
                    recordMatch(adJson, matchResult, false)
                }

                else -> {}
            }
        }

        // If every match is REPORT_AND_SEND, the ad is still reported verified; ON_AD_BLOCKED
        // needs at least one BLOCK_AND_SEND reason.
        if (blockingReasons.isEmpty()) {
            reportVerified()
        } else {
            eventBus.post(AdEvent.ON_AD_BLOCKED, blockingReasons.toTypedArray())
        }

        // Called on both branches, so report-only matches reach the dispatcher with an empty
        // blocking set.
        reportBlockedAd(blockingReasons, infoReportingReasons, userDefineApp, userDefineDomain)

        result.userDefineApp = userDefineApp
        result.userDefineDomain = userDefineDomain

        adResult.merge(result)

        return result
    }

    private fun reportBlockedAd(
        adBlockReasons: Set<AdBlockReason>,
        notBlockedCreativeReasonSet: Set<AdBlockReason>,
        userDefineApp: String?,
        userDefineDomain: String?
    ) {
        // Nothing is reported without network info, because the SDK, creative id and unit id come
        // from it.
        adNetworkInfo?.let { nonNullInfo ->
            callback?.reportBlockedAd(
                adObject,
                adNetworkParams?.mediatorExtraData?.adFormat ?: AdFormat.NATIVE,
                nonNullInfo.getAdSdk(),
                nonNullInfo.getCreativeId(adObject),
                nonNullInfo.getAdUnitId(),
                ahListener,
                adBlockReasons,
                notBlockedCreativeReasonSet,
                userDefineApp,
                userDefineDomain
            )
        }
    }

    private fun recordMatch(
        adJson: JSONObject,
        matchResult: BlockRuleMatch,
        blocked: Boolean
    ) {
        // A bid event needs both the ad object and a live session; otherwise the match is not
        // recorded.
        adObject?.let {
            adSession?.sendBidEvent(it, adJson, matchResult, blocked, false)
        }
    }
}
