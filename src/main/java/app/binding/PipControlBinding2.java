/*
 * Binds a LinearLayout root that holds one control ImageView. inflate builds the layout from its
 * resource, optionally adds it to a parent, and then binds it. bind finds the image by
 * custom_control_iv, or throws naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PipControlBinding2 implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView controlImage;

    public PipControlBinding2(LinearLayout rootView, ImageView controlImage) {
        this.rootView = rootView;
        this.controlImage = controlImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly.
     */
    public static PipControlBinding2 inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only informs the layout params. Adding the
        // view is done separately below.
        View root = inflater.inflate(R.layout.floating_window_youtube_player_pip_raw_control_layout, parent, false);
        // Attaching here instead of through inflate keeps root as the inflated layout itself,
        // which is what bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PipControlBinding2 bind(View rootView) {
        int id;
        missingId: {
            ImageView controlImage = ViewBindings.findChildViewById(rootView, R.id.custom_control_iv);
            if (controlImage != null) {
                // The cast requires the layout's root to be a LinearLayout; it runs only after the
                // image is found.
                return new PipControlBinding2((LinearLayout) rootView, controlImage);
            }
            id = R.id.custom_control_iv;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
