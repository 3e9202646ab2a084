/*
 * Maintains an audience ID and segment list through two CrowdControl clients and sends page
 * segments when tracking is enabled. initialize starts both sessions and starts an ID refresh.
 * getLotameId returns the ID cached in SharedPreferences and, when it is blank and the SDK config
 * allows it, starts a refresh. The refresh runs on a single-thread scheduler after two seconds. It
 * asks the audience client for profile JSON and falls back to the main client. parse extracts the
 * pid and audience abbreviations into preferences, and the listener receives the new ID on the
 * scheduler thread.
 */
package com.zennoren.analytics.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.zennoren.content.model.SDKConfigType
import com.zennoren.di.App
import com.zennoren.util.isSdkConfigEnabled
import com.google.gson.Gson
import com.lotame.android.CrowdControl
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import tracker.Tracker
import tracker.TrackerConfig
import tracker.TrackerParams
import app.util.reportException

class LotameTracker(
    val context: Context,
    @App private val sharedPreferences: SharedPreferences,
    val gson: Gson
) : Tracker(
    TrackerConfig("Android")
) {

    private var onLotameIdUpdated: ((String?) -> Unit)? = null
    /**
     * A single thread means the scheduled refresh tasks never run concurrently.
     */
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Set by refreshLotameIdAsync before scheduling and cleared in the task's finally block, so at
     * most one refresh is pending at a time.
     */
    private val isLotameRefreshInProgress = AtomicBoolean(false)

    private var crowdControl =
        CrowdControl(context, 5226, CrowdControl.Protocol.HTTPS)
    private val crowdControlAudience =
        CrowdControl(context, 5225, CrowdControl.Protocol.HTTPS)

    fun getLotameId(): String {
        // Returns the stored value immediately; a refresh triggered here only updates preferences
        // and the listener later.
        val lotameId = sharedPreferences.getString("LOTAME_ID", "")

        // getLotameId if exists, if not refresh it
        if (lotameId.isNullOrBlank() && sharedPreferences.isSdkConfigEnabled(SDKConfigType.LOTAME, gson)) {
            refreshLotameIdAsync()
        }

        return lotameId.orEmpty() // Provide a default value if lotameId is null
    }

    /**
     * Returns the pid or an empty string. As a side effect it stores the audience abbreviations
     * under LOTAME_ABBR.
     */
    fun parse(responseString: String): String {
        var abbrString = ""
        //create Object from JSON String
        try {
            val obj = JSONObject(responseString)

            if (obj.has("Profile")) {
                val objProfile = obj.getJSONObject("Profile")
                if (objProfile.has("pid")) {
                    val pid = objProfile.getString("pid")
                    val lotameSegmentArray = ArrayList<String>()

                    if (objProfile.has("Audiences")) {
                        val objAudience = objProfile.getJSONObject("Audiences")
                        if (objAudience.has("Audience")) {
                            val objAbbr = objAudience.getJSONArray("Audience")
                            for (j in 0 until objAbbr.length()) {
                                val abbrItem = objAbbr.getJSONObject(j)
                                lotameSegmentArray.add(abbrItem.getString("abbr"))

                                // Each abbreviation is prepended, so audiences a, b, c are stored
                                // as "c,b,a".
                                abbrString = if (abbrString.isNotBlank()) {
                                    abbrItem.getString("abbr")+","+abbrString
                                }else{
                                    abbrItem.getString("abbr")
                                }
                            }

                            // The write happens only when an Audience array exists; an empty array
                            // stores an empty string.
                            sharedPreferences.edit {
                                putString("LOTAME_ABBR", abbrString)
                            }
                        }
                    }

                    if (pid.isNotEmpty()) return pid
                }
            }
        } catch (ex: JSONException) {
            // Malformed JSON is reported and yields the empty-string result, leaving LOTAME_ID
            // unchanged in the caller.
            reportException(ex)
        }

        return ""
    }


    private fun refreshLotameIdAsync() {
        // Checked again here because initialize calls this without the config check that
        // getLotameId performs.
        if(!sharedPreferences.isSdkConfigEnabled(SDKConfigType.LOTAME, gson)) return

        // Ensure only one refresh operation runs at a time
        if (!isLotameRefreshInProgress.compareAndSet(false, true)) return

        // Schedule the Lotame ID refresh with a delay of 2 seconds
        scheduler.schedule({
            try {
                // fall back to the main profile when the audience profile has no response
                val profileOld: String? = crowdControlAudience.getAudienceJSON(5000, TimeUnit.MILLISECONDS)
                // Each fetch waits up to 5000 ms, so one refresh can take about twelve seconds
                // including the delay.
                val refreshLotameId: String? = profileOld?:run{
                    crowdControl.getAudienceJSON(5000, TimeUnit.MILLISECONDS)
                }

                refreshLotameId?.let {
                    val latestLotameId = parse(it)

                    // A blank parse result keeps the previously stored ID and does not notify the
                    // listener.
                    if (latestLotameId.isNotBlank()) {
                        sharedPreferences.edit {
                            putString("LOTAME_ID", latestLotameId)
                        }
                        onLotameIdUpdated?.invoke(latestLotameId)
                    }
                }
            } catch (ex: Exception) {
                reportException(ex)
            } finally {
                // Clearing in finally lets a later call retry even after an exception.
                isLotameRefreshInProgress.set(false)
            }
        }, 2, TimeUnit.SECONDS)
    }

    fun setOnLotameIdUpdatedListener(listener: (String?) -> Unit) {
        onLotameIdUpdated = listener
    }

    private var isEnabled: Boolean = false
    override fun initialize(isEnabled: Boolean) {
        this.isEnabled = isEnabled

        if (isEnabled) {
            crowdControl.startSession()
            crowdControlAudience.startSession()

            // refresh lotame id only when enabled
            refreshLotameIdAsync()
        }
    }

    override fun track(params: TrackerParams) {
        if (isEnabled) {
            // Params are dropped silently when tracking is disabled or the main client is not
            // initialized.
            if (crowdControl.isInitialized()) {
                val segmentIds = params.segmentIds
                // With null segmentIds no "seg" entries are added, but bcpAsync() still runs.
                if (segmentIds != null) {
                    segmentIds.forEach {
                        crowdControl.add("seg", it)
                    }
                }

                crowdControl.bcpAsync()
            }
        }
    }
}
