/*
 * Binds a small view holding a duration text and a time text. inflate adds the layout's views into
 * the caller's parent and binds that parent, so the parent becomes rootView. bind finds
 * tv_duration and then tv_time under the given root, and throws a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class TimeInfoBinding implements ViewBinding {
    /**
     * This is typed as View because after inflate it is the caller's parent ViewGroup, whatever
     * its concrete class.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTime;

    public TimeInfoBinding(@NonNull View rootView, @NonNull TextView tvDuration,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvDuration = tvDuration;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeInfoBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent is required, because bind searches only below the view it receives,
        // and here that view is parent.
        inflater.inflate(R.layout.view_time_info, parent);
        return bind(parent);
    }

    @NonNull
    public static TimeInfoBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new TimeInfoBinding(rootView, tvDuration, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
