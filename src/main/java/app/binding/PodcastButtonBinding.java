/*
 * Binds a FrameLayout root holding a single TextView found under bt_apple_podcast and exposed as
 * applePodcast.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class PodcastButtonBinding implements ViewBinding {

    public final FrameLayout root;

    /**
     * Declared as TextView, so any TextView subclass, Button included, satisfies the lookup.
     */
    public final TextView applePodcast;

    public PodcastButtonBinding(FrameLayout root,
            TextView applePodcast) {
        this.root = root;
        this.applePodcast = applePodcast;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * There is only one lookup, so if bt_apple_podcast is absent the message names it. Otherwise
     * rootView must be a FrameLayout for the cast to succeed.
     */
    public static PodcastButtonBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bt_apple_podcast;
            TextView applePodcast = ViewBindings.findChildViewById(rootView, id);
            if (applePodcast == null) {
                break missingId;
            }

            return new PodcastButtonBinding((FrameLayout) rootView, applePodcast);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
