package app.work2

import android.content.Context
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.brightcove.backer.bgs.offline.sdk.work_managers.AppLaunchWorker

/**
 * Holds the WorkManager instance and enqueues work requests on it.
 */
object AppWorkManager {
    /**
     * Null until initialize runs; enqueue calls made before that are dropped silently rather than
     * held back for later.
     */
    private var workManager: WorkManager? = null

    /**
     * Obtains the WorkManager instance and sets up the app launch worker.
     *
     * @param context Context used to obtain the WorkManager
     */
    fun initialize(context: Context) {
        workManager = WorkManager.getInstance(context)
        AppLaunchWorker.scheduleOnce(context)
    }

    /**
     * Enqueues a work request to be executed by WorkManager.
     * Does nothing if [initialize] hasn't been called.
     *
     * @param workRequest The work request to enqueue
     */
    fun enqueue(workRequest: WorkRequest) {
        workManager?.enqueue(workRequest)
    }
}
