/*
 * Holds typed references to the views of a bookmarks layout so callers can reach them through
 * fields instead of repeated lookups. The static bind method takes an already inflated root view
 * and looks up each required child by resource id in a fixed order. It stops at the first child
 * that is absent and turns that id into a readable resource name for the exception message. When
 * every lookup succeeds, it passes the toolbar view to ToolbarBinding3.bind and hands all the
 * results to the constructor, whose final fields callers then read.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class BookmarksBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final View divider;

    public final AppCompatImageView icon;

    /**
     * When built by bind this is the same object as rootLayout, since both come from casting the
     * root view.
     */
    public final ConstraintLayout contentLayout;

    public final RecyclerView bookmarkedList;

    public final NestedScrollView emptyScroll;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Nested binding built from the toolbar child view, not the view itself.
     */
    public final ToolbarBinding3 toolbar;

    public final AppCompatTextView bookmarkLabel;

    public final TextView instruction;

    public final TextView notSure;

    public final TextView title;

    /**
     * Stores the references exactly as given and checks none of them; only bind verifies that each
     * view exists before calling this.
     */
    public BookmarksBinding(ConstraintLayout rootLayout, View divider, AppCompatImageView icon,
            ConstraintLayout contentLayout, RecyclerView bookmarkedList,
            NestedScrollView emptyScroll, SwipeRefreshLayout refreshLayout, ToolbarBinding3 toolbar,
            AppCompatTextView bookmarkLabel, TextView instruction, TextView notSure, TextView title) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.bookmarkedList = bookmarkedList;
        this.emptyScroll = emptyScroll;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.bookmarkLabel = bookmarkLabel;
        this.instruction = instruction;
        this.notSure = notSure;
        this.title = title;
    }

    public static BookmarksBinding bind(View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed, which the code after the block reports.
        int id;
        missingId: {
            id = R.id.divider;
            // findChildViewById is generic, so the assignment casts to the declared type: a view
            // with this id but a different class throws ClassCastException instead of taking the
            // missing-id path.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = com.mibefen.sdk.R.id.iv_icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // The cast sits between lookups, so a root that is not a ConstraintLayout throws here
            // only after divider and icon were found; if the divider is absent, the missing-id
            // exception comes first.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.rv_bookmarked;
            RecyclerView bookmarkedList = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkedList == null) {
                break missingId;
            }

            id = R.id.scroll_view_empty;
            NestedScrollView emptyScroll = ViewBindings.findChildViewById(rootView, id);
            if (emptyScroll == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = com.mibefen.sdk.R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the toolbar view was found, so this path never passes null to
            // ToolbarBinding3.bind; any exception from that call propagates out of this method.
            ToolbarBinding3 binding_toolbar = ToolbarBinding3.bind(toolbar);

            id = R.id.tv_bookmark;
            AppCompatTextView bookmarkLabel = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkLabel == null) {
                break missingId;
            }

            id = R.id.tv_instruction;
            TextView instruction = ViewBindings.findChildViewById(rootView, id);
            if (instruction == null) {
                break missingId;
            }

            id = R.id.tv_not_sure;
            TextView notSure = ViewBindings.findChildViewById(rootView, id);
            if (notSure == null) {
                break missingId;
            }

            id = com.mibefen.sdk.R.id.tv_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new BookmarksBinding((ConstraintLayout) rootView, divider, icon, contentLayout,
                bookmarkedList, emptyScroll, refreshLayout, binding_toolbar, bookmarkLabel,
                instruction, notSure, title);
        }
        // Reached only by a break. For example, if divider and icon exist but rv_bookmarked does
        // not, id still holds R.id.rv_bookmarked, and getResourceName turns it into the full
        // package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the interface's View return type to ConstraintLayout and returns the root that was
     * passed to bind.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
