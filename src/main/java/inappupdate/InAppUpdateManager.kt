/*
 * Drives a Play Core flexible in-app update: checkForUpdate fetches update info and passes it to
 * handleAppUpdateInfo, which starts the update flow through a caller-supplied launcher whose
 * result returns through onActivityResult. State shared across calls lives in SharedPreferences:
 * when the prompt was last dismissed, the available version code and how often that version's
 * prompt was dismissed, which together limit prompting to once per 14 days and twice per version.
 * When a download finishes, the install-state listener or a later check shows an indefinite
 * Snackbar whose button calls completeUpdate. A base view must be set before that Snackbar can
 * show, and the listener only reports between registerInstallStateListener and
 * unregisterInstallStateListener.
 */
package inappupdate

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
import androidx.core.content.edit
import app.binding.InAppUpdateDownloadSuccessBinding
import app.util.dpToPx
import app.util.getColorCompat
import app.util.isPlayServicesAvailable
import app.util.reportWithCause
import app.util.showToastMessage
import com.zennoren.R
import com.zennoren.content.model.SDKConfigType
import com.zennoren.util.isSdkEnabled
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.lang.ref.WeakReference
import log.Logger
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

class InAppUpdateManager(private val context: Context, private val preferences: SharedPreferences) {

    /**
     * Held weakly so the view can still be collected; getBaseView throws once it is cleared or was
     * never set.
     */
    private var baseView: WeakReference<View?>? = null
    /**
     * Built on first use, so calls that return early on the Play Services or SDK checks never
     * create it.
     */
    private val appUpdateManager: AppUpdateManager by lazy { createAppUpdateManager(this) }
    /**
     * One lazily built instance, so unregisterInstallStateListener removes the same object that
     * registerInstallStateListener added.
     */
    private val installStateListener: InstallStateUpdatedListener by lazy {
        createInstallStateListener(this)
    }

    fun setBaseView(view: View) {
        this.baseView = WeakReference(view)
    }

    /**
     * Stored as epoch millis; getShownTime reads it back for the 14-day check in shouldShowUpdate.
     */
    fun saveShownTime(newTime: Instant) {
        // Set the last shown time to shared preferences.
        preferences.edit {
            putLong("app_update_shown_time", newTime.toEpochMilli())
        }
    }

    /**
     * Does nothing when Play Services is unavailable or the IN_APP_UPDATE SDK is disabled. The
     * info arrives asynchronously; with a null launcher it is ignored entirely, including the
     * downloaded-Snackbar branch, and exceptions from handleAppUpdateInfo are reported instead of
     * escaping the callback.
     */
    fun checkForUpdate(baseView: View, immediateAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>?) {
        if (!context.isPlayServicesAvailable() || !context.isSdkEnabled(SDKConfigType.IN_APP_UPDATE)) return

        // Set the baseView as a dependency to show necessary SnackBar to User.
        setBaseView(baseView)
        getAppUpdateManager()
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                immediateAppUpdateLauncher?.let {
                    try {
                        handleAppUpdateInfo(appUpdateInfo, it)
                    } catch (e: Exception) {
                        reportWithCause("appUpdateSuccess", e)
                    }
                }
            }
    }

    /**
     * The last two branches run whenever any of the three conditions fails. Example: prefs hold
     * (500, 1) and 501 is available, so prefs are cleared, 501 is saved, the count becomes 0 and
     * the flow starts; with (500, 2) and 500 available, nothing starts.
     */
    fun handleAppUpdateInfo(
        appUpdateInfo: AppUpdateInfo,
        immediateAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        // Check if update is available?
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            // Check if flexible update is allowed?
            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            && shouldShowUpdate()
        ) {
            // Declared var because the count is reset below when the version changes; both values
            // are 0 when nothing is stored.
            var (versionCode, versionCount) = getAvailableVersion()

            // If a different version than the stored one is available
            if (versionCode != appUpdateInfo.availableVersionCode()) {
                // Clear available version pref as update is not shown prompted for this version.
                clearUpdateInfo()
                // Add new version into pref
                saveAvailableVersionCode(appUpdateInfo.availableVersionCode())
                // The stored count was just removed, so the value read above is stale and must be
                // reset locally too.
                versionCount = 0
            }

            // The count only grows on RESULT_CANCELED, so counts 0 and 1 still prompt and two
            // dismissals of the same version stop further prompts for it.
            if (versionCount < 2) {
                // Start in-app flow for FLEXIBLE update type
                getAppUpdateManager().startUpdateFlowForResult(
                    appUpdateInfo,
                    immediateAppUpdateLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }

        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {

            // No need to initiate installation process if status is already downloaded
            // Just show the Snackbar to install the downloaded update.
            showUpdateDownloadedSnackbar()

        } else {
            // Clear available version pref as no need to prompt user for this update.
            clearUpdateInfo()
        }
    }

    @JvmName("appUpdateManager")
    private fun getAppUpdateManager(): AppUpdateManager {
        return this.appUpdateManager
    }

    /**
     * Returns (version code, dismissal count), each 0 when its key is absent, as after
     * clearUpdateInfo.
     */
    fun getAvailableVersion(): Pair<Int, Int> {
        return Pair(
            preferences.getInt("app_update_available_version_code", 0),
            preferences.getInt("app_update_available_version_code_count", 0)
        )
    }

    /**
     * The IllegalArgumentException is caught by runCatching in showUpdateDownloadedSnackbar and
     * reported there.
     */
    private fun getBaseView(): View {
        return this.baseView?.get() ?: run {
            throw IllegalArgumentException("BaseView must be set properly in InAppUpdateManager!")
        }
    }

    @JvmName("installStateListener")
    private fun getInstallStateListener(): InstallStateUpdatedListener {
        return this.installStateListener
    }

    /**
     * When nothing was saved the default 0L yields the epoch instant, not null, so
     * shouldShowUpdate sees far more than 14 days; null only comes from ofEpochMilli throwing.
     */
    fun getShownTime() = try {
        // Retrieve the last shown time from shared preferences.
        Instant.ofEpochMilli(preferences.getLong("app_update_shown_time", 0L))
    } catch (e: Exception) {
        null
    }

    /**
     * Reads the current count (0 if absent) and writes count + 1, leaving the stored version code
     * untouched.
     */
    fun incrementAvailableVersionCount() {
        val (_, versionCount) = getAvailableVersion()
        preferences.edit {
            putInt("app_update_available_version_code_count", versionCount + 1)
        }
    }

    /**
     * Example: last shown 10 days ago gives false; exactly 14 days ago gives true because the
     * comparison is >=.
     */
    fun shouldShowUpdate(): Boolean {
        // Retrieve the last shown time from shared preferences.
        val lastShownTime = getShownTime()
        // If the last shown time is null or occurred at least 14 days ago, return true
        return lastShownTime == null || Duration.between(lastShownTime, Instant.now()) >= Duration.of(
            14L,
            ChronoUnit.DAYS
        )
    }

    /**
     * Receives the result of the flow started with the launcher and is guarded like
     * checkForUpdate; RESULT_OK only logs, since download progress arrives through the
     * install-state listener.
     */
    fun onActivityResult(resultCode: Int, data: Intent?) {
        if (!context.isPlayServicesAvailable() || !context.isSdkEnabled(SDKConfigType.IN_APP_UPDATE)) return

        when (resultCode) {
            Activity.RESULT_OK -> {
                // There are no request codes.
                Logger.info("InAppUpdateManager : onActivityResult => RESULT_OK $data")
            }
            // The time throttles prompts for every version for 14 days, while the count limits
            // prompts for this version.
            Activity.RESULT_CANCELED -> {
                val lastShowTime = Instant.now()
                // Save the current time as the last shown time in shared preferences.
                saveShownTime(lastShowTime)
                // Increment the count of how many times update prompt is shown
                incrementAvailableVersionCount()
            }
            // Play Core's result code for a flow that failed to start or complete.
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                context.showToastMessage("App update failed!")
            }
            else -> {
                Logger.info("InAppUpdateManager : onActivityResult => Unknown result => $resultCode : $data")
            }
        }
    }

    /**
     * The view is unused; completeUpdate asks Play Core to install the already downloaded update.
     */
    private fun onCompleteUpdateClick(view: View) {
        getAppUpdateManager().completeUpdate()
    }

    /**
     * Dismisses the Indefinite Snackbar itself, since it would otherwise stay on screen.
     */
    private fun onCompleteUpdateSnackbarClick(snackbar: Snackbar, view: View) {
        getAppUpdateManager().completeUpdate()
        snackbar.dismiss()
    }

    /**
     * Any failure inside runCatching, including a missing base view, is reported, and the stored
     * version code and count are cleared whether or not the Snackbar appeared.
     */
    fun showUpdateDownloadedSnackbar() {
        runCatching {
            val baseView = getBaseView()
            Snackbar.make(
                baseView,
                baseView.resources.getString(R.string.update_download_success_message),
                Snackbar.LENGTH_INDEFINITE
            ).apply {
                // The standard action remains in use when no inflater is available and the custom
                // layout is not installed.
                setAction(baseView.resources.getString(R.string.update_download_success_button)) {
                    onCompleteUpdateClick(it)
                }
                setActionTextColor(context.getColorCompat(R.color.mid_blue))

                // A safe cast, so a null inflater leaves the standard message and action in place.
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater

                inflater?.let {
                    val binding = InAppUpdateDownloadSuccessBinding.inflate(it)
                    binding.tvMessage.setText(R.string.update_download_success_message)
                    binding.btnAction.setOnClickListener {
                        onCompleteUpdateSnackbarClick(this, it)
                    }

                    (this.view as? ViewGroup)?.apply {
                        setPadding(0, 0, 0, context.dpToPx(60))
                        setBackgroundColor(Color.TRANSPARENT)
                        removeAllViews() // Remove any existing views
                        addView(binding.root) // Add our custom view
                    }
                }
                show()
                setGestureInsetBottomIgnored(false)
            }
        }.onFailure { reportWithCause("popupSnackBarForCompleteUpdate", Exception(it)) }

        // Clear already shown version code and count
        clearUpdateInfo()
    }

    /**
     * Guarded by the same checks as unregisterInstallStateListener, so both are skipped or both
     * run under unchanged conditions.
     */
    fun registerInstallStateListener() {
        // Attach install state update listener
        if (context.isPlayServicesAvailable() && context.isSdkEnabled(SDKConfigType.IN_APP_UPDATE))
            getAppUpdateManager().registerListener(getInstallStateListener())
    }

    /**
     * After this, getAvailableVersion returns (0, 0) and the next available version starts with a
     * fresh count.
     */
    private fun clearUpdateInfo() {
        preferences.edit {
            remove("app_update_available_version_code")
            remove("app_update_available_version_code_count")
        }
    }

    fun unregisterInstallStateListener() {
        // Detach install state update listener
        if (!context.isPlayServicesAvailable() || !context.isSdkEnabled(SDKConfigType.IN_APP_UPDATE)) return

        getAppUpdateManager().unregisterListener(getInstallStateListener())
    }

    fun saveAvailableVersionCode(newVersionCode: Int) {
        // Save available version code to shared preferences
        preferences.edit {
            putInt("app_update_available_version_code", newVersionCode)
        }
    }

    companion object {
        /**
         * The factory is bound to the manager's context.
         */
        private fun createAppUpdateManager(inAppUpdateManager: InAppUpdateManager): AppUpdateManager {
            return AppUpdateManagerFactory.create(inAppUpdateManager.context)
        }

        /**
         * The companion has no instance, so the manager is captured and passed explicitly to
         * onInstallStateUpdate.
         */
        private fun createInstallStateListener(inAppUpdateManager: InAppUpdateManager): InstallStateUpdatedListener {
            return InstallStateUpdatedListener { state ->
                onInstallStateUpdate(inAppUpdateManager, state)
            }
        }

        /**
         * DOWNLOADED shows the Snackbar, which also clears the version prefs; DOWNLOADING only
         * logs progress; FAILED and CANCELED show a toast; every other status is logged as a
         * warning.
         */
        private fun onInstallStateUpdate(inAppUpdateManager: InAppUpdateManager, state: InstallState) {
            when (state.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    inAppUpdateManager.showUpdateDownloadedSnackbar()
                }
                InstallStatus.DOWNLOADING -> {
                    val bytesDownloaded = state.bytesDownloaded()
                    val totalBytesToDownload = state.totalBytesToDownload()
                    Logger.info("InstallStateUpdatedListener : Downloaded bytes = $bytesDownloaded , Total bytes = $totalBytesToDownload")
                }
                InstallStatus.FAILED -> {
                    inAppUpdateManager.context.showToastMessage("Update failed with error code => ${state.installErrorCode()}")
                }
                InstallStatus.CANCELED -> {
                    inAppUpdateManager.context.showToastMessage("Update is cancelled.")
                }
                else -> {
                    Logger.warn("Unhandled install status => ${state.installStatus()}")
                }
            }
        }
    }
}
