/*
 * Works out which mediated network won a LevelPlay interstitial auction by polling listener
 * statuses from LevelPlayStateTracker, then reports through the constructor callback, whose
 * Boolean is false only when a winner was found. startAdStatusChecker resets the shared state and
 * launches a coroutine that polls until a SHOWING or SHOW listener has an impression for the
 * current auction, or until no listener is still loading, within timeoutMs. If that poll finds
 * nothing, detectWinner ranks the LOADED impressions by precision and revenue. The winning network
 * is kept so that matchesWinner can compare later ads against it and forward each match or
 * mismatch to LevelPlayWinnerNotifier.
 */
package p.haeg.adnetwork

import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * When scope is null no coroutine is launched, so only the missing-class path of
 * startAdStatusChecker ever calls the callback.
 */
class LevelPlayInterstitialWinnerDetector(
    private val scope: CoroutineScope?,
    private val callback: ((AdInfo?, Boolean) -> Unit)?,
    private val timeoutMs: Long
) {
    /**
     * If this class cannot be found at runtime, detection is skipped and the current ad is
     * reported at once with the flag set to true.
     */
    private val adapterClassName = "com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener"
    /**
     * Volatile so that a write made by notifyWinner inside the coroutine is seen by matchesWinner
     * callers.
     */
    @Volatile
    private var winnerAdNetwork: String? = null
    private var job: Job? = null
    private var currentAdInfo: AdInfo? = null
    /**
     * Cached per start by loadListeners and dropped by clearState.
     */
    private var listeners: Set<NetworkInitializationListener>? = null

    /**
     * Starts checking the ad's status.
     *
     * @param adInfo The current AdInfo object.
     * @param intervalMs Time interval between status checks (in milliseconds).
     */
    fun startAdStatusChecker(adInfo: AdInfo, intervalMs: Long) {
        // The earlier poll is cancelled before the state is cleared, so it does not go on to
        // report against the new ad info.
        job?.cancel()
        clearState()
        currentAdInfo = adInfo

        if (!ClassAvailability.isClassAvailable(adapterClassName)) {
            callback?.invoke(adInfo, true)
            return
        }

        job = scope?.launch(exceptionHandler) {
            val winnerFound = checkWithTimeoutIfWinnerWasFound(intervalMs)
            if (!winnerFound) {
                // If the job was cancelled, the loop ends with false; this check then throws so
                // that detectWinner does not run after stop or a restart.
                ensureActive()
                detectWinner()
            }
        }
    }

    /**
     * Picks the winner from the listeners' current statuses and reports it.
     */
    private fun detectWinner() {
        val listenerList = loadListeners().takeIf { !it.isNullOrEmpty() } ?: run {
            // With a null scope this returns silently, and with a cancelled scope it throws;
            // otherwise the current ad is reported as having no winner.
            scope?.ensureActive() ?: return
            callback?.invoke(currentAdInfo, true)
            return
        }

        val adInfoList = mutableListOf<ImpressionData>()
        // The return inside the SHOW/SHOWING branch leaves detectWinner at the first showing
        // listener whose impression matches the auction, so later listeners are skipped.
        listenerList.forEach {
            when (LevelPlayStateTracker.getInstance().statusOf(it)?.name) {
                "SHOW", "SHOWING" -> {
                    val impressionData = findImpressionFor(it)
                    if (impressionData != null) {
                        notifyWinner(AdInfo(impressionData))
                        return
                    }
                }

                "LOADED" -> {
                    findImpressionFor(it)?.let { impressionData ->
                        adInfoList.add(impressionData)
                    }
                }
            }
        }
        // The current ad's own impression always joins the candidates, so it can still win when no
        // listener is LOADED.
        addCurrentImpression(adInfoList)
        // BID impressions are used when any exist, and RATE impressions only as a fallback. For
        // example, a BID at 0.5 beats a RATE at 0.9.
        val bidBasedWinner = adInfoList.filter {
            it.precision == "BID"
        }.takeIf {
            it.isNotEmpty()
        } ?: adInfoList.filter {
            it.precision == "RATE"
        }
        // sortedBy followed by lastOrNull picks the highest revenue; an empty list gives null,
        // which is reported as no winner.
        val winner = choosePreferredImpression(
            adInfoList,
            bidBasedWinner.sortedBy { it.revenue }.lastOrNull()
        )
        notifyWinner(winner?.let { AdInfo(it) })
    }

    private fun loadListeners(): Set<NetworkInitializationListener>? {
        // A null result from the tracker is not cached, so the next poll tries again.
        return listeners ?: run {
            val lpObjects = LevelPlayStateTracker.getInstance().listeners()
            if (lpObjects != null) {
                listeners = AdObjectFactory.findAll(
                    NetworkInitializationListener::class.java,
                    lpObjects,
                    6
                )
            }
            listeners
        }
    }

    /**
     * Polls the listeners' statuses until a winner is found or the timeout passes.
     *
     * @param intervalMs Time interval between checks (in milliseconds).
     * @return `true` if the winner was found, `false` otherwise.
     */
    private suspend fun checkWithTimeoutIfWinnerWasFound(
        intervalMs: Long,
    ): Boolean {
        // A timeout yields null, which the trailing elvis turns into false, so detectWinner runs
        // next.
        return withTimeoutOrNull(timeoutMs) {
            while (isActive) {
                scope?.ensureActive()
                // The delay comes before each check, so the first status read happens intervalMs
                // after the start.
                delay(intervalMs)
                val statusList = mutableListOf<ProgressViewBinding>()
                loadListeners()?.forEach { listener ->
                    LevelPlayStateTracker.getInstance().statusOf(listener)?.let { status ->
                        statusList.add(ProgressViewBinding(status.name, listener))
                    }
                }

                // SHOWING is preferred over SHOW, and within each status the first listener in the
                // list wins.
                val showingListener = statusList.find { it.status == "SHOWING" }?.listener
                    ?: statusList.find { it.status == "SHOW" }?.listener
                // Duplicate statuses are only logged; they do not change which listener was picked
                // above.
                resolveDuplicateStatuses(statusList)

                if (showingListener != null) {
                    findImpressionFor(showingListener)?.let {
                        if (it.auctionId == currentAdInfo?.auctionId) {
                            notifyWinner(AdInfo(it))
                            return@withTimeoutOrNull true
                        }
                    }
                }

                // Polling stops early once nothing is LOADING or INIT_IN_PROGRESS, and this
                // includes an empty status list. For example, all-LOADED listeners end the loop on
                // the first check.
                if (statusList.none { it.status == "LOADING" || it.status == "INIT_IN_PROGRESS" }) {
                    return@withTimeoutOrNull false
                }
            }
            return@withTimeoutOrNull false
        } ?: false
    }

    private fun resolveDuplicateStatuses(statusList: MutableList<ProgressViewBinding>) {
        val singleShowing = statusList.filter { it.status == "SHOWING" }
        val singleShow = statusList.filter { it.status == "SHOW" }
        if (singleShowing.size > 1) reportUnusualStatus("SHOWING", singleShowing)
        if (singleShow.size > 1) reportUnusualStatus("SHOW", singleShow)
    }

    private fun addCurrentImpression(adInfoList: MutableList<ImpressionData>) {
        currentAdInfo?.let { adInfo ->
            toImpressionData(adInfo)?.let {
                adInfoList.add(it)
            }
        }
    }

    private fun toImpressionData(listener: Any): ImpressionData? {
        return AdObjectFactory.castTo(
            ImpressionData::class.java,
            listener,
            1
        )
    }

    /**
     * Returns null when the listener cannot be cast to ImpressionData or belongs to another
     * auction.
     */
    private fun findImpressionFor(listener: NetworkInitializationListener): ImpressionData? =
        toImpressionData(listener)?.takeIf {
            it.auctionId == currentAdInfo?.auctionId
        }

    /**
     * Checks if the given AdInfo belongs to the detected winner's ad network and reports the result.
     * - If the winner is not determined (`null` or blank), the function exits immediately.
     * - Otherwise the match or mismatch is passed on to the winner notifier.
     *
     * @param adInfo The `AdInfo` object containing ad network information.
     * @return `true` if the ad network matches the winner, `false` otherwise.
     */
    @Synchronized
    fun matchesWinner(adInfo: AdInfo?): Boolean {
        // Until a winner has been stored, this returns false and nothing is sent to the notifier.
        if (winnerAdNetwork.isNullOrBlank()) return false

        // A null adInfo counts as a mismatch but is not passed to collectData.
        val isSameNetwork = adInfo?.let { it.adNetwork == winnerAdNetwork } ?: false
        if (adInfo != null) {
            collectData(isSameNetwork, adInfo)
        }
        return isSameNetwork
    }

    /**
     * Any failure other than cancellation inside the polling job falls back to reporting the
     * current ad with the flag set to true.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val adInfo = currentAdInfo
            if (adInfo != null && exception !is CancellationException) {
                callback?.invoke(adInfo, true)
            }
        }
    }

    /**
     * Reports the found winner, or the current ad info when there is none.
     */
    private fun notifyWinner(adInfo: AdInfo?) {
        // A null scope drops the report entirely, and a cancelled scope throws here before any
        // state changes.
        scope?.ensureActive() ?: return
        adInfo?.let {
            // The network is stored before the callback runs, so matchesWinner already sees it
            // during the callback.
            winnerAdNetwork = it.adNetwork
            callback?.invoke(it, false)
        } ?: callback?.invoke(currentAdInfo, true)
    }

    /**
     * Cancels polling and clears the state; the job reference itself is kept.
     */
    fun stop() {
        job?.cancel()
        clearState()
    }

    private fun clearState() {
        winnerAdNetwork = null
        listeners = null
        currentAdInfo = null
    }

    /**
     * Prefers the Unity Ads impression when its revenue equals the winner's revenue.
     */
    private fun choosePreferredImpression(
        impressionList: MutableList<ImpressionData>,
        winnerImpressionData: ImpressionData?
    ): ImpressionData? {
        // The Unity Ads impression is looked up in the full candidate list, RATE entries included.
        // For example, if the winner and Unity both show revenue 1.2, Unity is returned.
        val unity = impressionList.find { it.adNetwork == "unityads" }
        return if (unity != null && unity.revenue == winnerImpressionData?.revenue) {
            unity
        } else {
            winnerImpressionData
        }
    }

    /**
     * Logs the impression data of each listener, or null where the cast fails, one per line.
     */
    private fun reportUnusualStatus(status: String, statusList: List<ProgressViewBinding>) {
        ErrorLogger.log(
            AdErrorType.LEVELPLAY_MEDIATION_PROBLEM,
            "We have unusual multiple enum status[$status] while detecting winner of LevelPlay mediation: $currentAdInfo",
            statusList.map { toImpressionData(it.listener) }.joinToString("\n")
        )
    }

    private fun collectData(isSameNetwork: Boolean, adInfo: AdInfo?) {
        // Runs on the notifier's dispatcher in a separate scope, so matchesWinner returns without
        // waiting for the notification.
        SdkCoroutineScope.get().launch(LevelPlayWinnerNotifier.dispatcher()) {
            if (isSameNetwork) {
                LevelPlayWinnerNotifier.notifyMatched()
            } else {
                LevelPlayWinnerNotifier.notifyMismatched(adInfo)
            }
        }
    }
}
