/*
 * Binds a two-view follow row, a button and a title text, under a ConstraintLayout root. bind
 * checks btn_follow first and then tv_title, and throws naming whichever one is absent first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class FollowBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final Button btnFollow;

    public final TextView tvTitle;

    public FollowBinding(ConstraintLayout root,
            Button btnFollow,
            TextView tvTitle) {
        this.root = root;
        this.btnFollow = btnFollow;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException. An
     * absent view is reported before that cast is attempted.
     */
    public static FollowBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_follow;
            Button btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            // tv_title comes from com.mibefen.sdk.R, while btn_follow above uses the imported
            // com.zennoren.R.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FollowBinding((ConstraintLayout) rootView, btnFollow, tvTitle);
        }
        // id still holds the lookup that failed, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
