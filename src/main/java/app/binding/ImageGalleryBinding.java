/*
 * Binds a ConstraintLayout that holds a RecyclerView gallery, two AppCompatImageView buttons, a
 * LinearLayout, a ConstraintLayout for the indicator and a CyclicIndicator. bind finds all six
 * children by ID in field order and builds the binding only when each one exists, so no field is
 * null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.main.tab.home.CyclicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageGalleryBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnFront;
    public final RecyclerView imageGallery;
    public final ConstraintLayout indicatorLayout;
    public final LinearLayout navigationButtons;
    /**
     * The view under pager_indicator must be a CyclicIndicator or a subclass, because bind casts
     * it to that type.
     */
    public final CyclicIndicator pagerIndicator;

    public ImageGalleryBinding(ConstraintLayout rootView, AppCompatImageView btnBack, AppCompatImageView btnFront, RecyclerView imageGallery, ConstraintLayout indicatorLayout, LinearLayout navigationButtons, CyclicIndicator pagerIndicator) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFront = btnFront;
        this.imageGallery = imageGallery;
        this.indicatorLayout = indicatorLayout;
        this.navigationButtons = navigationButtons;
        this.pagerIndicator = pagerIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the previous success, and i is updated before each one, so the
     * exception names the first absent ID. For example, with btn_back, btn_front and image_gallery
     * found but indicator_layout missing, the message holds indicator_layout, and
     * navigation_buttons and pager_indicator are never looked up.
     */
    public static ImageGalleryBinding bind(View view) {
        int i = R.id.btn_back;
        AppCompatImageView btnBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (btnBack != null) {
            i = R.id.btn_front;
            AppCompatImageView btnFront = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (btnFront != null) {
                i = R.id.image_gallery;
                RecyclerView imageGallery = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (imageGallery != null) {
                    i = R.id.indicator_layout;
                    ConstraintLayout indicatorLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (indicatorLayout != null) {
                        i = R.id.navigation_buttons;
                        LinearLayout navigationButtons = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (navigationButtons != null) {
                            i = R.id.pager_indicator;
                            CyclicIndicator pagerIndicator = (CyclicIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (pagerIndicator != null) {
                                // The root cast comes last, so a root that is not a
                                // ConstraintLayout shows up as a ClassCastException only once
                                // every child has been found.
                                return new ImageGalleryBinding((ConstraintLayout) view, btnBack, btnFront, imageGallery, indicatorLayout, navigationButtons, pagerIndicator);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
