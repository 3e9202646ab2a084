/*
 * Binds a sort and filter screen with a ConstraintLayout root. It holds a toolbar title, close and
 * apply buttons, a LinearLayout found under bottom_bt_apply, two dividers, a RecyclerView of
 * filters and a SwipeRefreshLayout. bind searches below the root for eight ids in a fixed order
 * and builds the binding only when all are present. The first absent id is turned into its
 * resource name and thrown as a NullPointerException. Nothing is cached, so every bind call
 * repeats the eight lookups.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SortFilterBinding5 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This view is looked up under bottom_bt_apply, separately from the apply button under
     * bt_apply, and both must exist.
     */
    @NonNull
    public final LinearLayout bottomApplyContainer;

    @NonNull
    public final AppCompatButton applyButton;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * divider and bottomDivider come from the ids divider and divider_bottom. They are plain
     * Views, so any view type carrying those ids satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RecyclerView sortFiltersList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView toolbarTitle;

    public SortFilterBinding5(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomApplyContainer, @NonNull AppCompatButton applyButton,
            @NonNull AppCompatImageView closeButton, @NonNull View divider,
            @NonNull View bottomDivider, @NonNull RecyclerView sortFiltersList,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.bottomApplyContainer = bottomApplyContainer;
        this.applyButton = applyButton;
        this.closeButton = closeButton;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.sortFiltersList = sortFiltersList;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortFilterBinding5 bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported below.
        int id;
        missingId: {
            // The order matters only for the error. With both bt_apply and bt_close absent, the
            // break fires at bt_apply first and the message names that one.
            id = R.id.bottom_bt_apply;
            LinearLayout bottomApplyContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomApplyContainer == null) {
                break missingId;
            }

            id = R.id.bt_apply;
            AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.bt_close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.rv_sort_filters;
            RecyclerView sortFiltersList = ViewBindings.findChildViewById(rootView, id);
            if (sortFiltersList == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // toolbar_title is taken from the com.mibefen.sdk R class, while every other id here
            // comes from the app's R class.
            id = com.mibefen.sdk.R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups. A root that is some other ViewGroup
            // still has its children checked first and only then throws ClassCastException.
            return new SortFilterBinding5((ConstraintLayout) rootView, bottomApplyContainer,
                    applyButton, closeButton, divider, bottomDivider, sortFiltersList,
                    swipeRefreshLayout, toolbarTitle);
        }
        // getResourceName resolves the id against the root's Resources, so the message carries the
        // package and entry name. For example, it ends in "bt_close" when only that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
