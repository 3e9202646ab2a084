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

/**
 * Holds the views of the image gallery layout. Once built through bind, every field is non-null.
 */
public final class ImageGalleryBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final AppCompatImageView btnFront;
    public final RecyclerView imageGallery;
    public final ConstraintLayout indicatorLayout;
    public final LinearLayout navigationButtons;
    public final CyclicIndicator pagerIndicator;

    public ImageGalleryBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RecyclerView recyclerView, ConstraintLayout constraintLayout2, LinearLayout linearLayout, CyclicIndicator cyclicIndicator) {
        this.rootView = constraintLayout;
        this.btnBack = appCompatImageView;
        this.btnFront = appCompatImageView2;
        this.imageGallery = recyclerView;
        this.indicatorLayout = constraintLayout2;
        this.navigationButtons = linearLayout;
        this.pagerIndicator = cyclicIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Required IDs are looked up in a fixed order, and i is set before each lookup, so the
     * exception names the first ID that came back null. The root is cast, so the view passed in
     * must be the layout's ConstraintLayout.
     */
    public static ImageGalleryBinding bind(View view) {
        int i = R.id.btn_back;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (appCompatImageView != null) {
            i = R.id.btn_front;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (appCompatImageView2 != null) {
                i = R.id.image_gallery;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.indicator_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (constraintLayout != null) {
                        i = R.id.navigation_buttons;
                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.pager_indicator;
                            CyclicIndicator cyclicIndicator = (CyclicIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (cyclicIndicator != null) {
                                return new ImageGalleryBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, recyclerView, constraintLayout, linearLayout, cyclicIndicator);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null, and i still holds that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
