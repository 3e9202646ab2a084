/*
 * Gives typed access to a gallery layout: a list, next and previous image buttons, a circle page
 * indicator and a spacing view. bind looks up these five children in order. It either passes them,
 * together with the root cast to ConstraintLayout, to the constructor, or throws naming the first
 * id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

import me.relex.circleindicator.CircleIndicator2;

public final class GalleryBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView nextButton;

    public final AppCompatImageView previousButton;

    public final CircleIndicator2 pagerIndicator;

    public final RecyclerView galleryList;

    public final Space spacer;

    public GalleryBinding(ConstraintLayout rootLayout, AppCompatImageView nextButton,
            AppCompatImageView previousButton, CircleIndicator2 pagerIndicator,
            RecyclerView galleryList, Space spacer) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.pagerIndicator = pagerIndicator;
        this.galleryList = galleryList;
        this.spacer = spacer;
    }

    public static GalleryBinding bind(View rootView) {
        int id;
        // Each lookup overwrites id before its null check, so a break leaves the id of the view
        // that was absent, and the lookups after it are never attempted.
        missingId: {
            id = R.id.btn_next;
            AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.btn_previous;
            AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.pager_indicator;
            CircleIndicator2 pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = R.id.rv_gallery;
            RecyclerView galleryList = ViewBindings.findChildViewById(rootView, id);
            if (galleryList == null) {
                break missingId;
            }

            id = R.id.v_16_9;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups, so a root of another type throws
            // ClassCastException only once every child has been found.
            return new GalleryBinding((ConstraintLayout) rootView, nextButton, previousButton,
                pagerIndicator, galleryList, spacer);
        }
        // For example, if btn_next and btn_previous exist but pager_indicator does not, id is
        // R.id.pager_indicator, and the message names that resource while rv_gallery and v_16_9
        // stay unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
