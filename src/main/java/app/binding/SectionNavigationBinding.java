/*
 * Binds the section navigation container: a FrameLayout root holding a close icon, a hamburger
 * icon, a menu RecyclerView and a surrounding FrameLayout strip. inflate builds the layout from
 * its resource, optionally attaches it, and then calls bind. bind resolves the four children in
 * order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionNavigationBinding implements ViewBinding {
    /**
     * The inflated layout root; its cast to FrameLayout in bind runs only after all four children
     * are found.
     */
    public final FrameLayout rootView;

    public final ImageView closeMenuIcon;

    public final ImageView hamburgerIcon;

    public final RecyclerView menuList;

    public final FrameLayout themeStrip;

    public SectionNavigationBinding(FrameLayout rootView, ImageView closeMenuIcon,
                                    ImageView hamburgerIcon, RecyclerView menuList,
                                    FrameLayout themeStrip) {
        this.rootView = rootView;
        this.closeMenuIcon = closeMenuIcon;
        this.hamburgerIcon = hamburgerIcon;
        this.menuList = menuList;
        this.themeStrip = themeStrip;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    public static SectionNavigationBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root rather than
        // the parent; bind relies on that.
        View root = inflater.inflate(R.layout.section_navigation_main_container, parent, false);
        // Attaching is done manually after inflating, so the same root is returned whether or not
        // it was added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks section_navigation_close_menu_icon, then the hamburger icon, then the menu listing,
     * then the theme strip. For example, with the hamburger and strip both missing, only the
     * hamburger id is reported.
     */
    public static SectionNavigationBinding bind(View rootView) {
        int id;
        missingId: {
            ImageView closeMenuIcon = ViewBindings.findChildViewById(rootView, R.id.section_navigation_close_menu_icon);
            if (closeMenuIcon != null) {
                ImageView hamburgerIcon = ViewBindings.findChildViewById(rootView, R.id.section_navigation_menu_hamburger);
                if (hamburgerIcon != null) {
                    RecyclerView menuList = ViewBindings.findChildViewById(rootView, R.id.section_navigation_menu_listing);
                    if (menuList != null) {
                        // themeStrip is a FrameLayout child found by id, distinct from the
                        // FrameLayout root.
                        FrameLayout themeStrip = ViewBindings.findChildViewById(rootView, R.id.section_navigation_menu_surrounding_theme_strip);
                        if (themeStrip != null) {
                            return new SectionNavigationBinding((FrameLayout) rootView, closeMenuIcon,
                                    hamburgerIcon, menuList, themeStrip);
                        }
                        // Each else branch records the id whose lookup failed at that depth of
                        // nesting.
                        id = R.id.section_navigation_menu_surrounding_theme_strip;
                    } else {
                        id = R.id.section_navigation_menu_listing;
                    }
                } else {
                    id = R.id.section_navigation_menu_hamburger;
                }
            } else {
                id = R.id.section_navigation_close_menu_icon;
            }
        }
        // The failed id is expanded to package:id/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
