/*
 * Exposes the FrameLayout root of a leader ad row and the CnaAdsView inside it. bind is the sole
 * entry point and takes an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;
import com.zennoren.ui.custom_view.CnaAdsView;

/**
 * Binds a leader ad row: the ad view that loads and shows the row's advertisement.
 */
public final class LeaderAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CnaAdsView cnaAdsView;

    private LeaderAdBinding(@NonNull FrameLayout rootView, @NonNull CnaAdsView cnaAdsView) {
        this.rootView = rootView;
        this.cnaAdsView = cnaAdsView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Only cna_ads_view is required; when it is absent, bind throws NullPointerException naming
     * that id rather than returning a binding with no ad view. The cast to FrameLayout fails with
     * ClassCastException for any other root type.
     */
    @NonNull
    public static LeaderAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cna_ads_view;
            CnaAdsView cnaAdsView = ViewBindings.findChildViewById(rootView, id);
            if (cnaAdsView == null) {
                break missingId;
            }

            return new LeaderAdBinding((FrameLayout) rootView, cnaAdsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
