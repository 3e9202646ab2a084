/*
 * Binds an article layout whose root is a ConstraintLayout, pairing its image, time info view and
 * title with a nested binding for the flag labels. bind looks up each required child in turn and
 * wraps the flag view in its own binding. It casts the root and builds the instance only after
 * every lookup succeeds. The first ID that is not found ends the call with an exception naming
 * that resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleTimeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TimeInfoView timeInfo;

    /**
     * Nested binding over the tv_flag view. The flag's own children are reached through it, not
     * through fields of this class.
     */
    @NonNull
    public final FlagLabelsBinding flagBinding;
    @NonNull
    public final TextView title;

    public ArticleTimeBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ShapeableImageView image, @NonNull TimeInfoView timeInfo,
                              @NonNull FlagLabelsBinding flagBinding,
                              @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.timeInfo = timeInfo;
        this.flagBinding = flagBinding;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_image;
            ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.time_info_view;
            TimeInfoView timeInfo = (TimeInfoView) ViewBindings.findChildViewById(rootView, id);
            if (timeInfo == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            // Here the flag view is only checked for presence. The call to FlagLabelsBinding.bind
            // below then turns it into the nested binding.
            View tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }
            FlagLabelsBinding flagBinding = FlagLabelsBinding.bind(tvFlag);

            id = com.mibefen.sdk.R.id.tv_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only at this point, so a root of another type
            // fails with ClassCastException after all child lookups have passed.
            return new ArticleTimeBinding((ConstraintLayout) rootView, image, timeInfo, flagBinding, title);
        }
        // Reached only by a break, with id still holding the lookup that returned null; for
        // example, an absent time_info_view is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
