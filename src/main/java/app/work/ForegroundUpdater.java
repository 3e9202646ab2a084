package app.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Applies {@link ForegroundInfo} to the work identified by a {@link UUID}.
 */
public interface ForegroundUpdater {

    /**
     * @param context        A {@link Context}
     * @param id             The {@link UUID} of the work
     * @param foregroundInfo The {@link ForegroundInfo} to apply
     * @return A {@link ListenableFuture} for the update.
     */
    ListenableFuture<Void> setForegroundAsync(
            Context context,
            UUID id,
            ForegroundInfo foregroundInfo);
}
