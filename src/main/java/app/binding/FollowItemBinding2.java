/*
 * Binds a follow-list row whose root is a ConstraintLayout to its follow button, divider, label
 * indicator and name text. bind finds each required child under the root in turn and stops at the
 * first absent one, throwing an exception with that ID's resource name. The root is cast once and
 * stored twice, so rootView and content always refer to the same layout object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FollowItemBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button followButton;

    @NonNull
    public final View divider;

    /**
     * Not looked up by ID: it holds the same object as rootView, so changing constraints or
     * padding on content changes the root itself.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatImageView labelIndicator;

    @NonNull
    public final TextView tvName;

    public FollowItemBinding2(@NonNull ConstraintLayout rootView, @NonNull Button followButton,
                              @NonNull View divider, @NonNull ConstraintLayout content,
                              @NonNull AppCompatImageView labelIndicator, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.followButton = followButton;
        this.divider = divider;
        this.content = content;
        this.labelIndicator = labelIndicator;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FollowItemBinding2 bind(@NonNull View rootView) {
        // id tracks the current lookup so that the error path after the labeled block can report
        // which view was missing.
        int id;
        missingId:
        {
            id = R.id.btn_follow;
            Button followButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root layout doubles as the content container.
            ConstraintLayout content = (ConstraintLayout) rootView;

            // The root cast just above runs before this lookup and the next one. A root that is
            // not a ConstraintLayout therefore throws ClassCastException even if the label
            // indicator or name view is also missing.
            id = R.id.iv_label_indicator;
            AppCompatImageView labelIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (labelIndicator == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // content fills both the first and fourth constructor parameters, which is what makes
            // the two fields identical.
            return new FollowItemBinding2(content, followButton, divider,
                    content, labelIndicator, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
