/*
 * Binds the offline banner layout: a FrameLayout root and one banner view. With only one required
 * view, bind checks it directly instead of using a labeled block, and throws a
 * NullPointerException naming the banner id when it is missing.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * Binding for layout_offline_banner: the "you are offline" banner of a landing.
 */
public final class LayoutOfflineBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so callers get no narrower type for the banner.
   */
  @NonNull
  public final View banner;

  private LayoutOfflineBannerBinding(@NonNull FrameLayout rootView, @NonNull View banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineBannerBinding bind(@NonNull View rootView) {
    int id = R.id.banner;
    View banner = ViewBindings.findChildViewById(rootView, id);
    if (banner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // FragmentSectionLandingBinding.bind also reaches this point, passing the view it found under
    // offline_layout as the root.
    return new LayoutOfflineBannerBinding((FrameLayout) rootView, banner);
  }
}
