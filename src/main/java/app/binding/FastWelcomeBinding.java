/*
 * Binds a ConstraintLayout-rooted layout to three typed children: a custom FastButton, an image
 * and a text view. bind fetches them by id in the order button, image, text. The first null result
 * ends the search and is reported by resource name in a NullPointerException. A missing view
 * therefore never yields a partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.FastButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FastWelcomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FastButton btnEnterFast;

    @NonNull
    public final ImageView ivWelcomeTransition;

    @NonNull
    public final TextView tvFastBtnDesc;

    public FastWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull FastButton btnEnterFast,
            @NonNull ImageView ivWelcomeTransition, @NonNull TextView tvFastBtnDesc) {
        this.rootView = rootView;
        this.btnEnterFast = btnEnterFast;
        this.ivWelcomeTransition = ivWelcomeTransition;
        this.tvFastBtnDesc = tvFastBtnDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastWelcomeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A break jumps past the return with id still holding the failed lookup, so the message
        // names exactly that view.
        missingId: {
            id = R.id.btn_enter_fast;
            // The lookup is generic, so the view found under btn_enter_fast must be a FastButton
            // or a subclass, or the implicit cast throws ClassCastException.
            FastButton btnEnterFast = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterFast == null) {
                break missingId;
            }

            id = R.id.iv_welcome_transition;
            ImageView ivWelcomeTransition = ViewBindings.findChildViewById(rootView, id);
            if (ivWelcomeTransition == null) {
                break missingId;
            }

            id = R.id.tv_fast_btn_desc;
            TextView tvFastBtnDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFastBtnDesc == null) {
                break missingId;
            }

            // The root is cast only after all three lookups pass; a root of another type throws
            // ClassCastException here.
            return new FastWelcomeBinding((ConstraintLayout) rootView, btnEnterFast, ivWelcomeTransition, tvFastBtnDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
