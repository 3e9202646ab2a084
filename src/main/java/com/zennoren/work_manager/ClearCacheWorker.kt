package com.zennoren.work_manager

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Once a day, deletes cached files that have not been written for a day, so the cache directory
 * does not grow without bound.
 */
class ClearCacheWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val cutoff = System.currentTimeMillis() - MAX_AGE_MS
        applicationContext.cacheDir.listFiles()?.forEach { deleteOlderThan(it, cutoff) }
        return Result.success()
    }

    private fun deleteOlderThan(file: File, cutoff: Long) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteOlderThan(it, cutoff) }
        } else if (file.lastModified() < cutoff) {
            file.delete()
        }
    }

    companion object {
        private const val WORK_NAME = "clear_cache"
        private val MAX_AGE_MS = TimeUnit.DAYS.toMillis(1)

        /**
         * Keeps an already scheduled request, so calling this on every start does not reset it.
         */
        fun schedule(context: Context) {
            val request = PeriodicWorkRequestBuilder<ClearCacheWorker>(1, TimeUnit.DAYS).build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
