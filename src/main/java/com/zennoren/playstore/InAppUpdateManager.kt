/*
 * Checks Google Play for an app update and runs the flexible in-app update flow, limited by a
 * record kept in SharedPreferences: the offered version code, how many times it was declined and
 * when the prompt was last declined. softUpdate is the entry point; it remembers the view and
 * passes the fetched update info to handleUpdateInfo, and onActivityResult then records a decline.
 * While registerListener is in effect, install state changes show toasts or, once the update is
 * downloaded, a snackbar whose button calls completeUpdate. softUpdate, registerListener and
 * onActivityResult do nothing when offline or when the IN_APP_UPDATE config is disabled.
 */
package com.zennoren.playstore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.zennoren.R
import com.zennoren.content.model.SDKConfigType
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.lang.ref.WeakReference
import databinding.UpdateSnackbarBinding
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import util.ActivityUtil
import util.ContextUtil
import util.Logger
import util.SDKConfigUtil
import logging.AppLogger

class InAppUpdateManager(
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Held weakly so the manager does not keep the view alive; the view getter throws once it is
     * unset or collected.
     */
    private var viewRef: WeakReference<View>? = null
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(context) }
    /**
     * One lazily created instance, so registerListener and unregisterListener pass the same
     * object.
     */
    private val installStateUpdatedListener by lazy {
        InstallStateUpdatedListener { state ->
            when (state.installStatus()) {
                InstallStatus.CANCELED -> ActivityUtil.showToast(context, "Update is cancelled.")
                InstallStatus.FAILED -> ActivityUtil.showToast(
                    context,
                    "Update failed with error code => ${state.installErrorCode()}"
                )
                InstallStatus.DOWNLOADING -> {
                    val bytesDownloaded = state.bytesDownloaded()
                    val totalBytesToDownload = state.totalBytesToDownload()
                    AppLogger.debug("InstallStateUpdatedListener : Downloaded bytes = $bytesDownloaded , Total bytes = $totalBytesToDownload")
                }
                InstallStatus.DOWNLOADED -> showCompleteUpdateSnackbar()
                else -> AppLogger.warn("Unhandled install status => ${state.installStatus()}")
            }
        }
    }
    /**
     * First is the stored version code and second is the prompt count for it; each defaults to 0
     * when absent, which is also the state after clearUpdateRecord.
     */
    private val updateRecord: Pair<Int, Int>
        get() = Pair(
            sharedPreferences.getInt("app_update_available_version_code", 0),
            sharedPreferences.getInt("app_update_available_version_code_count", 0)
        )
    private val view: View
        get() = viewRef?.get()
            ?: throw IllegalArgumentException("BaseView must be set properly in InAppUpdateManager!")
    /**
     * With nothing saved, the default 0 maps to the epoch, which is far more than 14 days ago, so
     * a first prompt is allowed.
     */
    private val shownTime: Instant?
        get() = try {
            Instant.ofEpochMilli(sharedPreferences.getLong("app_update_shown_time", 0L))
        } catch (ex: Exception) {
            null
        }

    private fun handleUpdateInfo(
        appUpdateInfo: AppUpdateInfo,
        appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        // When no update is available, the version code and count are cleared but the shown time
        // is kept.
        when {
            // Branches are tried in order: if an update is available but throttled, the downloaded
            // check still runs, and the clearing branch is skipped because an update is available.
            appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                    && shouldShowUpdatePrompt() -> {
                // Example: stored (100, 2) with latest 100 returns without a prompt, while stored
                // (100, 2) with latest 101 resets the record to (101, 0) and launches the flow.
                val (availableVersionCode, availableVersionCodeCount) = updateRecord
                val latestVersionCode = appUpdateInfo.availableVersionCode()
                when {
                    availableVersionCode != latestVersionCode -> {
                        // New version, clear update record and save version code
                        clearUpdateRecord()
                        saveAvailableVersionCode(latestVersionCode)
                    }
                    availableVersionCodeCount >= 2 -> {
                        // Max 2 prompts only
                        return
                    }
                }
                // Starts the flexible flow with the caller's launcher; the count is not raised
                // here, only on a cancelled result in onActivityResult.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    appUpdateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }
            appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                showCompleteUpdateSnackbar()
            }
            appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE -> {
                clearUpdateRecord()
            }
        }
    }

    /**
     * Reads the current count and writes count + 1, so 0 becomes 1 and 1 becomes 2, the limit
     * checked in handleUpdateInfo.
     */
    private fun incrementUpdatePromptCount() {
        val availableVersionCodeCount = updateRecord.second
        sharedPreferences.edit()
            .putInt("app_update_available_version_code_count", availableVersionCodeCount + 1)
            .apply()
    }

    /**
     * True when the last decline was at least 14 days ago or no time can be read; a decline 10
     * days ago gives false and one 15 days ago gives true.
     */
    private fun shouldShowUpdatePrompt(): Boolean {
        return shownTime?.let {
            val duration = Duration.between(it, Instant.now())
            duration >= Duration.of(14, ChronoUnit.DAYS)
        } ?: true
    }

    fun onActivityResult(resultCode: Int, data: Intent?) {
        if (!ActivityUtil.isNetworkAvailable(context)
            || !SDKConfigUtil.isEnabled(context, SDKConfigType.IN_APP_UPDATE)
        ) {
            return
        }
        when (resultCode) {
            Activity.RESULT_OK -> AppLogger.debug("InAppUpdateManager : onActivityResult => RESULT_OK $data")
            // A decline stamps the time and raises the count, and together these gate the next
            // prompt for the same version.
            Activity.RESULT_CANCELED -> {
                val shownTime = Instant.now()
                saveShownTime(shownTime)
                incrementUpdatePromptCount()
            }
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED ->
                ActivityUtil.showToast(context, "App update failed!")
            else ->
                AppLogger.debug("InAppUpdateManager : onActivityResult => Unknown result => $resultCode : $data")
        }
    }

    fun registerListener() {
        if (!ActivityUtil.isNetworkAvailable(context)
            || !SDKConfigUtil.isEnabled(context, SDKConfigType.IN_APP_UPDATE)
        ) {
            return
        }
        appUpdateManager.registerListener(installStateUpdatedListener)
    }

    /**
     * Not gated by network or config, so it can follow a registerListener call that returned
     * early.
     */
    fun unregisterListener() {
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }

    /**
     * Called from handleUpdateInfo and from the install listener; any failure, such as a missing
     * view, is only logged.
     */
    private fun showCompleteUpdateSnackbar() {
        runCatching {
            val snackbar = Snackbar.make(
                view,
                view.resources.getString(R.string.update_download_success_message),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(view.resources.getString(R.string.update_download_success_button)) {
                appUpdateManager.completeUpdate()
            }
            snackbar.setActionTextColor(ContextUtil.getColorCompat(snackbar.context, R.color.mid_blue))
            // Add custom content to snackbar
            (snackbar.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.let { layoutInflater ->
                val updateSnackbarBinding = UpdateSnackbarBinding.inflate(layoutInflater).apply {
                    message.setText(R.string.update_download_success_message)
                    actionButton.setOnClickListener {
                        appUpdateManager.completeUpdate()
                        snackbar.dismiss()
                    }
                }
                (snackbar.view as? ViewGroup)?.apply {
                    setPadding(0, 0, 0, ContextUtil.dpToPx(snackbar.context, 60))
                    setBackgroundColor(Color.TRANSPARENT)
                    // The default snackbar content is replaced by the custom layout, whose button
                    // completes the update and dismisses the snackbar; if no inflater is found,
                    // the standard snackbar and its action remain.
                    removeAllViews()
                    addView(updateSnackbarBinding.root)
                }
            }
            snackbar.show()
            snackbar.setGestureInsetBottomIgnored(false)
        }.onFailure { throwable ->
            Logger.record("popupSnackBarForCompleteUpdate", Exception(throwable))
        }
        // Runs even when showing the snackbar failed, so the version record is cleared once the
        // download is done.
        clearUpdateRecord()
    }

    private fun clearUpdateRecord() {
        sharedPreferences.edit().apply {
            remove("app_update_available_version_code")
            remove("app_update_available_version_code_count")
            apply()
        }
    }

    /**
     * Sets only the version code and leaves the count as is, which after clearUpdateRecord means
     * 0.
     */
    fun saveAvailableVersionCode(availableVersionCode: Int) {
        sharedPreferences.edit().apply {
            putInt("app_update_available_version_code", availableVersionCode)
            apply()
        }
    }

    fun setView(view: View) {
        viewRef = WeakReference(view)
    }

    fun saveShownTime(time: Instant) {
        sharedPreferences.edit().apply {
            putLong("app_update_shown_time", time.toEpochMilli())
            apply()
        }
    }

    /**
     * Returns early when offline or disabled; the view is stored before the async lookup so the
     * snackbar can attach to it.
     */
    fun softUpdate(view: View, launcher: ActivityResultLauncher<IntentSenderRequest>?) {
        if (!ActivityUtil.isNetworkAvailable(context)
            || !SDKConfigUtil.isEnabled(context, SDKConfigType.IN_APP_UPDATE)
        ) {
            return
        }

        setView(view)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            try {
                // A null launcher skips handling entirely, including the downloaded and clearing
                // branches; exceptions are logged, not rethrown.
                launcher?.let {
                    handleUpdateInfo(appUpdateInfo, it)
                }
            } catch (ex: Exception) {
                Logger.record("appUpdateSuccess", ex)
            }
        }
    }
}
