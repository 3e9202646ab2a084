/*
 * Wraps a FrameLayout root and fills every field in the constructor with plain findViewById
 * lookups; the view under player_container is further wrapped in a PlayerContainerBinding. bind
 * only casts the root and calls the constructor. Nothing here checks for a missing view, so each
 * field holds whatever findViewById returned.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.zennoren.R;

/** Binding of fragment_video_details: the details list, its loading skeleton, the micro-site web view and not-found page. */
public final class FragmentVideoDetailsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final FrameLayout skeletonLoading;
  @NonNull public final SwipeRefreshLayout webRefreshLayout;
  @NonNull public final WebView webView;
  @NonNull public final FrameLayout notFoundContainer;
  @NonNull public final PlayerContainerBinding playerContainer;

  /**
   * The generic findViewById infers FrameLayout from the return type; the method reads the
   * rootView field, so it must not run before that field is assigned.
   */
  private FrameLayout find(int id) {
    return rootView.findViewById(id);
  }

  private FragmentVideoDetailsBinding(@NonNull FrameLayout rootView) {
    // Assigned first because find, which fills three of the later fields, reads this field.
    this.rootView = rootView;
    this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.skeletonLoading = find(R.id.skeleton_loading);
    this.webRefreshLayout = rootView.findViewById(R.id.web_refresh_layout);
    this.webView = rootView.findViewById(R.id.web_view);
    this.notFoundContainer = find(R.id.page_not_found_container);
    // The view found under player_container is passed to PlayerContainerBinding.bind, which casts
    // it to FrameLayout.
    this.playerContainer = PlayerContainerBinding.bind(find(R.id.player_container));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailsBinding bind(@NonNull View rootView) {
    return new FragmentVideoDetailsBinding((FrameLayout) rootView);
  }
}
