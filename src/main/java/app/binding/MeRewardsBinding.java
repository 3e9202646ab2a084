/*
 * Binds the rewards page, whose ConstraintLayout root holds an included toolbar, a progress bar, a
 * rewards list and a swipe-to-refresh container. bind finds each child by id in order. For the
 * toolbar it wraps the found view in its own HeaderBackBinding, so callers reach the toolbar's
 * views through layoutToolbar. A binding is built only when all four are found; otherwise the
 * first missing id is reported in a thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * The rewards page (fragment_me_rewards): its top bar, the pull-to-refresh list of rewards and the
 * loading bar.
 */
public final class MeRewardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HeaderBackBinding layoutToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public MeRewardsBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBackBinding layoutToolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRewards,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.progressBar = progressBar;
    this.rvRewards = rvRewards;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      // The toolbar is first found as a plain View, because it is handed to HeaderBackBinding.bind
      // rather than stored directly.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This wraps the toolbar before progress_bar and the rest are checked.
      HeaderBackBinding binding_layoutToolbar = HeaderBackBinding.bind(layoutToolbar);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new MeRewardsBinding((ConstraintLayout) rootView, binding_layoutToolbar, progressBar,
          rvRewards, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
