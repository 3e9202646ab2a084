/*
 * Inflates or binds the downloads screen: a title and subtitle, a download view, a no-downloads
 * message and a recycler view under a ConstraintLayout root. inflate builds the view tree and
 * hands it to bind, which looks up the five children in order and throws naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.drawable.OfflineIds;
import app.drawable.OfflineLayouts;

/**
 * View binding for the downloads screen layout.
 */
public final class MyDownloadsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    /**
     * Plain View type, so the lookup accepts any view with that id.
     */
    @NonNull
    public final View downloadView;
    @NonNull
    public final TextView noDownloadedMessage;
    @NonNull
    public final RecyclerView recyclerView;

    public MyDownloadsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitle,
                              @NonNull TextView title, @NonNull View downloadView,
                              @NonNull TextView noDownloadedMessage,
                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
        this.downloadView = downloadView;
        this.noDownloadedMessage = noDownloadedMessage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyDownloadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters, while
        // attaching stays under this method's control.
        View root = inflater.inflate(OfflineLayouts.activity_mydownloads, parent, false);
        // If attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws after the root has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * Looks up every required child view and throws if one of them is missing.
     */
    @NonNull
    public static MyDownloadsBinding bind(@NonNull View rootView) {
        // Order is subtitle, title, download view, no-downloads message, recycler view; the first
        // one absent is the one named in the exception.
        int id = OfflineIds.mydownload_sub_title;
        missingId: {
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = OfflineIds.mydownload_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = OfflineIds.mydownload_view;
            View downloadView = ViewBindings.findChildViewById(rootView, id);
            if (downloadView == null) {
                break missingId;
            }

            id = OfflineIds.no_downloaded_msg;
            TextView noDownloadedMessage = ViewBindings.findChildViewById(rootView, id);
            if (noDownloadedMessage == null) {
                break missingId;
            }

            id = OfflineIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups succeed, so a root that is not a
            // ConstraintLayout but has every child present throws ClassCastException.
            return new MyDownloadsBinding((ConstraintLayout) rootView, subtitle, title, downloadView,
                    noDownloadedMessage, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
