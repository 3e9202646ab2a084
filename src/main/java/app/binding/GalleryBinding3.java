/*
 * Holds typed references to a gallery's seven child views: two image buttons, a navigation Group,
 * a RecyclerView with a CircleIndicator2, a bottom divider and a Space. bind fetches them in
 * declaration order from below a ConstraintLayout root and throws on the first one that is absent,
 * so a returned binding never holds a null field. The binding only stores references; connecting
 * the RecyclerView, the indicator and the buttons is left to its users.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

import me.relex.circleindicator.CircleIndicator2;

public final class GalleryBinding3 implements ViewBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView btnNext;

    public final AppCompatImageView btnPrevious;

    public final View dividerBottom;

    /**
     * A ConstraintLayout Group applies a visibility change to all the views it references, so one
     * call can show or hide that set together.
     */
    public final Group groupImgNavigation;

    public final CircleIndicator2 pagerIndicator;

    public final RecyclerView rvGallery;

    /**
     * Typed as androidx.legacy.widget.Space, not android.widget.Space. The view inflated under
     * v_16_9 must be an instance of that class, or the assignment in bind throws
     * ClassCastException.
     */
    public final Space space16x9;

    public GalleryBinding3(ConstraintLayout root,
            AppCompatImageView btnNext,
            AppCompatImageView btnPrevious,
            View dividerBottom,
            Group groupImgNavigation,
            CircleIndicator2 pagerIndicator,
            RecyclerView rvGallery,
            Space space16x9) {
        this.root = root;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.dividerBottom = dividerBottom;
        this.groupImgNavigation = groupImgNavigation;
        this.pagerIndicator = pagerIndicator;
        this.rvGallery = rvGallery;
        this.space16x9 = space16x9;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * id records the lookup in progress and, after a break, holds the first absent id. For
     * example, it holds R.id.pager_indicator when btn_next, btn_previous, divider_bottom and
     * group_img_navigation were found but pager_indicator was not.
     */
    public static GalleryBinding3 bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_next;
            AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.group_img_navigation;
            Group groupImgNavigation = ViewBindings.findChildViewById(rootView, id);
            if (groupImgNavigation == null) {
                break missingId;
            }

            id = R.id.pager_indicator;
            CircleIndicator2 pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = R.id.rv_gallery;
            RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
            if (rvGallery == null) {
                break missingId;
            }

            id = R.id.v_16_9;
            Space space16x9 = ViewBindings.findChildViewById(rootView, id);
            if (space16x9 == null) {
                break missingId;
            }

            return new GalleryBinding3((ConstraintLayout) rootView, btnNext, btnPrevious,
                    dividerBottom, groupImgNavigation, pagerIndicator, rvGallery, space16x9);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
