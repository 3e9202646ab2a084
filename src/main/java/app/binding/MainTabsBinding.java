/*
 * Binds a screen root holding a ComposeView, a TabLayout, a ViewPager2 and, in some layouts, a
 * FrameLayout for fragments. bind requires the first three and throws naming the first one absent.
 * The frame is looked up without a check and may be stored as null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zennoren.R;
import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ComposeView composeView;

    /**
     * Null whenever bind ran on a layout lacking fragment_container, so callers must check it
     * before use.
     */
    @Nullable
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public MainTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView,
            @Nullable FrameLayout fragmentContainer, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.root = rootView;
        this.composeView = composeView;
        this.fragmentContainer = fragmentContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainTabsBinding bind(@NonNull View rootView) {
        // The first missing required child is reported by its resource id.
        int id;
        // A labelled block gives every required lookup one exit: break skips the return and falls
        // to the throw below, with id set to the child that was missing.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // Optional: not present in every layout variant.
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);

            // id was not reassigned for the optional frame, so a failure from here on reports the
            // lookup that actually failed and never fragment_container.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The constructor's @Nullable parameter accepts a null fragmentContainer; the other
            // three children were checked non-null above.
            return new MainTabsBinding((ConstraintLayout) rootView, composeView, fragmentContainer,
                    tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
