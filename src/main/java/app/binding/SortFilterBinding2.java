/*
 * Binds a sort and filter panel: an apply bar with its button, a close icon, two dividers, a
 * refreshable list and a title text. bind looks up eight children in a fixed order. If any is
 * absent, it throws a NullPointerException carrying the resource name of the first absent id;
 * otherwise it casts the root to ConstraintLayout and passes everything to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SortFilterBinding2 implements ViewBinding {
    public final ConstraintLayout rootLayout;

    /**
     * The container found by bottom_bt_apply; applyButton is looked up on its own from the root,
     * not through this container.
     */
    public final LinearLayout bottomApplyLayout;

    public final Button applyButton;

    public final AppCompatImageView closeIcon;

    public final View divider;

    public final View dividerBottom;

    public final RecyclerView sortFilterList;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView titleText;

    /**
     * Copies the nine references into final fields without validating them.
     */
    public SortFilterBinding2(ConstraintLayout rootLayout, LinearLayout bottomApplyLayout,
            Button applyButton, AppCompatImageView closeIcon, View divider, View dividerBottom,
            RecyclerView sortFilterList, SwipeRefreshLayout refreshLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.bottomApplyLayout = bottomApplyLayout;
        this.applyButton = applyButton;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.dividerBottom = dividerBottom;
        this.sortFilterList = sortFilterList;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    public static SortFilterBinding2 bind(View rootView) {
        int id;
        // The order of the checks decides which id appears in the message when several views are
        // absent: the earliest one in this sequence wins.
        missingId: {
            id = R.id.bottom_bt_apply;
            LinearLayout bottomApplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomApplyLayout == null) {
                break missingId;
            }

            id = R.id.bt_apply;
            Button applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.bt_close;
            // The assignment casts to AppCompatImageView, so a view with this id but of another
            // class fails with ClassCastException rather than the missing-id message.
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.rv_sort_filters;
            RecyclerView sortFilterList = ViewBindings.findChildViewById(rootView, id);
            if (sortFilterList == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // This id comes from a different resource class than the lookups before it.
            id = com.mibefen.sdk.R.id.toolbar_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast comes last, so ClassCastException for a wrong root type shows up only
            // once all eight children exist.
            return new SortFilterBinding2((ConstraintLayout) rootView, bottomApplyLayout, applyButton,
                closeIcon, divider, dividerBottom, sortFilterList, refreshLayout, titleText);
        }
        // For example, if bottom_bt_apply through divider are found but divider_bottom is absent,
        // id is R.id.divider_bottom and its name goes into the message; rv_sort_filters and the
        // lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
