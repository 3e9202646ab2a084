package app.work;

import android.content.Context;

import androidx.work.Data;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Updates the progress of work identified by a {@link UUID}.
 */
public interface ProgressUpdater {

    /**
     * @param context   A {@link Context}
     * @param uuid      The {@link UUID} of the work
     * @param progress  The progress {@link Data}
     * @return A {@link ListenableFuture} for the update.
     */
    ListenableFuture<Void> updateProgress(
            Context context,
            UUID uuid,
            Data progress);
}
