/*
 * Binds a layout with two required text views, content duration and download time, to its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.drawable.OfflineIds;

/**
 * View binding for the layout showing a content duration and a download time.
 */
public final class DownloadTimeBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final TextView contentDuration;
    @NonNull
    public final TextView downloadTime;

    public DownloadTimeBinding(@NonNull View rootView, @NonNull TextView contentDuration,
                               @NonNull TextView downloadTime) {
        this.rootView = rootView;
        this.contentDuration = contentDuration;
        this.downloadTime = downloadTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up every required child view and throws if one of them is missing.
     */
    @NonNull
    public static DownloadTimeBinding bind(@NonNull View rootView) {
        // Content duration is checked first; if both views are missing, the exception names
        // content_duration only.
        int id = OfflineIds.content_duration;
        missingId: {
            TextView contentDuration = ViewBindings.findChildViewById(rootView, id);
            if (contentDuration == null) {
                break missingId;
            }

            id = OfflineIds.download_time;
            TextView downloadTime = ViewBindings.findChildViewById(rootView, id);
            if (downloadTime == null) {
                break missingId;
            }

            return new DownloadTimeBinding(rootView, contentDuration, downloadTime);
        }
        // Reached only by break; the message uses the resource name of whichever id failed, e.g.
        // download_time when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
