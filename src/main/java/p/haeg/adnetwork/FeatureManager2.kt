/*
 * Builds the feature flows for one ad presentation from a config and subscribes their event data
 * to the config's event bus. It then reports on that bus when all flows have finished. Each flow's
 * create callback appends a name to completedFeatures, and a collector on the shared scope
 * compares that count with the number of registered flows. The order of steps in init matters,
 * because subscriptions and the count comparison both need the full feature list. After release,
 * both the list and the config are null, so every later call does nothing.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.abnormalads.AbNormalAdFlow
import com.mibefen.sdk.engine.features.clickthreshold.ClickThresholdFlow
import com.mibefen.sdk.engine.features.ltv.LtvAdFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FeatureManager2(private var config: FeaturesParams?) {

    /**
     * Flows whose create returns null are never added, so they do not count toward completion. The
     * list becomes null in release.
     */
    private var features: MutableList<CallbackTask>? = mutableListOf()

    /**
     * The collector counts entries, not distinct names. A new list is assigned on each add so that
     * the StateFlow sees a changed value and emits it.
     */
    private val completedFeatures = MutableStateFlow<List<String?>>(mutableListOf())

    private var job: Job? = null

    /**
     * Every flow must be added before fillEvents subscribes their event data and before collection
     * starts comparing sizes.
     */
    init {
        addAbNormalFlow()
        addLtvFlow()
        addEventFlow()
        addFormatFlow()
        addClickThresholdFlow()
        fillEvents()
        collectFinishInformation()
    }

    fun getAdFlow(): FullscreenAdTimeLimit? {
        // Returns the first registered FullscreenAdTimeLimit, or null when none was added, for
        // example for a format other than interstitial or rewarded.
        return features?.filterIsInstance<FullscreenAdTimeLimit>()?.getOrNull(0)
    }

    fun getEventFlow(): EventFlow? {
        return features?.filterIsInstance<EventFlow>()?.getOrNull(0)
    }

    fun getConfig() = config

    fun hasAdFlow(): Boolean = getAdFlow() != null


    fun release() {
        // Cancelling first matters: once the list is cleared, a size of 0 would satisfy the
        // completion check and publish a spurious ON_ALL_FEATURES_DONE.
        cancelCollection()
        features?.let {
            for (f in it) {
                (f as? EventsDataProvider)?.run {
                    // The flow unsubscribes using its event data before clearing it, since
                    // unsubscribeAll receives that same collection.
                    config?.getEventBus()?.unsubscribeAll(getEventsData())
                    getEventsData().clear()
                }
                f.releaseResources()
            }
        }
        features?.clear()
        features = null
        config?.release()
        config = null
    }

    private fun addAbNormalFlow() {
        // With a null config, this adds no flow, and the same holds for the other add methods that
        // use config?.run.
        config?.run {
            (AbNormalAdFlow(getPresentationAdFormat()).create {
                addCompletedFeature(AbNormalAdFlow::class.simpleName)
            })?.let {
                features?.add(it)
            }
        }
    }

    private fun addClickThresholdFlow() {
        config?.run {
            (ClickThresholdFlow(
                getEventBus(),
                getCoroutineScope(),
                getMediationSdk(),
                getAdSdk(),
                getPresentationAdFormat(),
                getDisplayActivityClassNameList(),
                getForegroundClosableObject(),
            ).create {
                addCompletedFeature(ClickThresholdFlow::class.simpleName)
            })?.let {
                features?.add(it)
            }
        }
    }

    /**
     * Each flow that provides event data fills it, and that data is then subscribed on the event
     * bus. This must run after the flows are added.
     */
    fun fillEvents() {
        features?.forEach { feature ->
            (feature as? EventsDataProvider)?.run {
                fillEventsData()

                config?.getEventBus()?.subscribeAll(getEventsData())
            }
        }
    }

    private fun addFormatFlow() {
        // Only interstitial and rewarded formats get a time-limit flow; any other format adds
        // nothing.
        config?.run {
            (
                    when (getPresentationAdFormat()) {
                        AdFormat.INTERSTITIAL ->
                            InterstitialAdTimeLimit(
                                getEventBus(),
                                getCoroutineScope(),
                                getMediationSdk(),
                                getAdSdk(),
                                getDisplayActivityClassNameList(),
                                getForegroundClosableObject(),
                            )

                        AdFormat.REWARDED ->
                            RewardedAdTimeLimit(
                                getEventBus(),
                                getCoroutineScope(),
                                getMediationSdk(),
                                getAdSdk(),
                                getDisplayActivityClassNameList(),
                                getAdUnitId(),
                                getForegroundClosableObject(),
                            )

                        else -> null
                    }
                    )?.let {
                        (it.create {
                            // Both concrete types report under the same name,
                            // FullscreenAdTimeLimit.
                            addCompletedFeature(FullscreenAdTimeLimit::class.simpleName)
                        })?.let {
                            features?.add(it)
                        }}
        }
    }

    /**
     * Unlike the other add methods, this one runs even when config is null, passing a null format.
     */
    private fun addLtvFlow() {
        (LtvAdFlow(config?.getPresentationAdFormat()).create {
            addCompletedFeature(LtvAdFlow::class.simpleName)
        })?.let {
            features?.add(it)
        }
    }

    private fun addEventFlow() {
        config?.run {
            (EventFlow(
                getCoroutineScope(),
                getEventBus(),
                getPlayerMuter(),
            ).create {
                addCompletedFeature(EventFlow::class.simpleName)
            })?.let {
                features?.add(it)
            }
        }
    }

    fun runEventFlow() = getEventFlow()?.start()

    /**
     * Returns null without starting anything when no ad flow was registered.
     */
    fun runAdFlow() = getAdFlow()?.start()

    fun addCompletedFeature(name: String?) {
        completedFeatures.value = completedFeatures.value + name
    }

    fun collectFinishInformation() {
        // A StateFlow emits its current value first. If no flow was registered, 0 >= 0 holds at
        // once and completion is published immediately.
        job = ScopeProvider.getSharedScope().launch {
            completedFeatures.collect {
                this@FeatureManager2.features?.let { fs ->
                    if (it.size >= fs.size) {
                        // Cancelling stops further collection, so this block publishes the event
                        // at most once per collection.
                        this.cancel()
                        config?.getEventBus()?.publish(AdEvent.ON_ALL_FEATURES_DONE, true)
                        cancelCollection()
                    }
                }
            }
        }
    }

    private fun cancelCollection() {
        // Clearing the reference makes later calls, such as release after completion, do nothing.
        job?.cancel()
        job = null
    }

}
