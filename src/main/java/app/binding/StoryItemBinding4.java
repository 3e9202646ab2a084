/*
 * Binds a story list item with a LinearLayout root. Its children are a content container, a
 * divider, a shaped image, a TimeInfoView, an included flag layout with its own binding, and a
 * title. bind resolves the six children in order, wraps the flag child with FlagLabelsBinding, and
 * throws naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoryItemBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final View horizontalDivider;

    /**
     * Field names differ from the constructor parameters: image, flag and title land in ivImage,
     * tvFlag and tvTitle.
     */
    @NonNull
    public final ShapeableImageView ivImage;

    @NonNull
    public final TimeInfoView timeInfoView;

    /**
     * A nested binding built from the child with id tv_flag, not that view itself.
     */
    @NonNull
    public final FlagLabelsBinding tvFlag;

    @NonNull
    public final TextView tvTitle;

    public StoryItemBinding4(@NonNull LinearLayout rootView,
                              @NonNull ConstraintLayout contentContainer, @NonNull View horizontalDivider,
                              @NonNull ShapeableImageView image, @NonNull TimeInfoView timeInfoView,
                              @NonNull FlagLabelsBinding flag, @NonNull TextView title) {
        this.root = rootView;
        this.contentContainer = contentContainer;
        this.horizontalDivider = horizontalDivider;
        this.ivImage = image;
        this.timeInfoView = timeInfoView;
        this.tvFlag = flag;
        this.tvTitle = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryItemBinding4 bind(@NonNull View rootView) {
        // The first missing required child is reported by its resource id.
        int id;
        // Each search first stores its id, so a break leaves the failed id for the shared throw.
        // The title lookup is last, so it is reported only when all five before it succeeded.
        missingId: {
            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.horizontal_divider;
            View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (horizontalDivider == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.time_info_view;
            TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
            if (timeInfoView == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            View flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }
            // Runs right after the flag view is found and before the title search, so any
            // exception from this nested bind comes before a missing-title report.
            FlagLabelsBinding binding_flag = FlagLabelsBinding.bind(flag);

            // This id is taken from a different R class than the rest; getResourceName in the
            // failure path still resolves it through the root's Resources.
            id = com.mibefen.sdk.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new StoryItemBinding4((LinearLayout) rootView, contentContainer, horizontalDivider,
                    image, timeInfoView, binding_flag, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
