/*
 * Gives typed access to four children of a title row: a guideline, a divider container, a
 * TimeInfoView and a title text. bind looks them up in declaration order, throws on the first one
 * that is absent, and casts the root to ConstraintLayout for the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

public final class ContentTitleBinding2 implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Guideline is a ConstraintLayout helper that only positions other views and draws nothing.
     */
    public final Guideline contentGuideline;

    public final FrameLayout divider;

    public final TimeInfoView timeInfoView;

    public final TextView tvTitle;

    public ContentTitleBinding2(ConstraintLayout root,
            Guideline contentGuideline,
            FrameLayout divider,
            TimeInfoView timeInfoView,
            TextView tvTitle) {
        this.root = root;
        this.contentGuideline = contentGuideline;
        this.divider = divider;
        this.timeInfoView = timeInfoView;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Precondition: rootView is a ConstraintLayout whose descendants carry all four ids. id tracks
     * the current lookup so the error names the absent view.
     */
    public static ContentTitleBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.contentGuideline;
            Guideline contentGuideline = ViewBindings.findChildViewById(rootView, id);
            if (contentGuideline == null) {
                break missingId;
            }

            id = R.id.divider;
            FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.time_info_view;
            TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
            if (timeInfoView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ContentTitleBinding2((ConstraintLayout) rootView, contentGuideline, divider,
                    timeInfoView, tvTitle);
        }
        // Example: if time_info_view is absent, contentGuideline and divider succeed and id stays
        // R.id.time_info_view, so the message ends in id/time_info_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
