/*
 * Binds a screen whose ConstraintLayout root holds a RoundRectView banner with a label, a button,
 * a sticker image, a loading view, a MotionLayout, a RecyclerView, a SwipeRefreshLayout and a
 * toolbar. bind looks up nine children below the root in order. It wraps the toolbar view in a
 * ToolbarBinding3 by calling that class's bind. The binding is returned only when all nine are
 * found; the first absent id ends the search and is reported by resource name in a
 * NullPointerException. The root itself also serves as the container field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public final class SurpriseMeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundRectView bannerWrapper;

    @NonNull
    public final TextView surpriseMeButton;

    /**
     * This field is typed as a plain View, so whatever view carries discover_loading_container
     * satisfies the lookup.
     */
    @NonNull
    public final View discoverLoadingContainer;

    @NonNull
    public final TextView labelBanner;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView recyclerComponent;

    @NonNull
    public final AppCompatImageView sticker;

    @NonNull
    public final MotionLayout surpriseMeMotion;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds a nested binding built from the view found under the toolbar id, not the view itself.
     */
    @NonNull
    public final ToolbarBinding3 toolbar;

    public SurpriseMeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundRectView bannerWrapper, @NonNull TextView surpriseMeButton,
            @NonNull View discoverLoadingContainer, @NonNull TextView labelBanner,
            @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerComponent,
            @NonNull AppCompatImageView sticker, @NonNull MotionLayout surpriseMeMotion,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding3 toolbar) {
        this.rootView = rootView;
        this.bannerWrapper = bannerWrapper;
        this.surpriseMeButton = surpriseMeButton;
        this.discoverLoadingContainer = discoverLoadingContainer;
        this.labelBanner = labelBanner;
        this.container = container;
        this.recyclerComponent = recyclerComponent;
        this.sticker = sticker;
        this.surpriseMeMotion = surpriseMeMotion;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SurpriseMeBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.banner_wrapper;
            RoundRectView bannerWrapper = ViewBindings.findChildViewById(rootView, id);
            if (bannerWrapper == null) {
                break missingId;
            }

            id = R.id.bt_surprise_me;
            TextView surpriseMeButton = ViewBindings.findChildViewById(rootView, id);
            if (surpriseMeButton == null) {
                break missingId;
            }

            id = R.id.discover_loading_container;
            View discoverLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (discoverLoadingContainer == null) {
                break missingId;
            }

            id = R.id.label_banner;
            TextView labelBanner = ViewBindings.findChildViewById(rootView, id);
            if (labelBanner == null) {
                break missingId;
            }

            // container is the root cast, not a lookup, because findChildViewById only searches
            // below the root. A root of another type throws ClassCastException here, before
            // rv_component and the later ids are checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.rv_component;
            RecyclerView recyclerComponent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerComponent == null) {
                break missingId;
            }

            id = R.id.sticker;
            AppCompatImageView sticker = ViewBindings.findChildViewById(rootView, id);
            if (sticker == null) {
                break missingId;
            }

            id = R.id.surprise_me_motion;
            MotionLayout surpriseMeMotion = ViewBindings.findChildViewById(rootView, id);
            if (surpriseMeMotion == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // This id comes from the com.mibefen.sdk R class, unlike the other ids in this
            // method.
            id = com.mibefen.sdk.R.id.toolbar;
            // The toolbar is fetched as a plain View because it is handed to ToolbarBinding3.bind
            // below instead of being stored.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This runs only after the toolbar view was found. Any exception thrown inside
            // ToolbarBinding3.bind propagates out of this method unchanged, without going through
            // the missing-id message below.
            ToolbarBinding3 binding_toolbar = ToolbarBinding3.bind(toolbar);

            return new SurpriseMeBinding((ConstraintLayout) rootView, bannerWrapper,
                    surpriseMeButton, discoverLoadingContainer, labelBanner, container,
                    recyclerComponent, sticker, surpriseMeMotion, swipeRefreshLayout,
                    binding_toolbar);
        }
        // For example, with every view present except sticker, the break fires with id holding
        // R.id.sticker. surprise_me_motion, swipe_refresh_layout and toolbar are then never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
