/*
 * Binds the video details screen, whose ConstraintLayout root holds a RecyclerView for the
 * details, two SwipeRefreshLayouts, a WebView, a loading view, a page-not-found container and two
 * included sub-layouts. bind searches the children by ID in a fixed order. For the error layout
 * and the toolbar, it finds the container view, hands it to ErrorBinding.bind or
 * ToolbarBinding2.bind, and stores the resulting nested binding rather than the view. The first
 * missing ID stops the search and is reported by resource name in a NullPointerException.
 * rlContainer is not looked up; it is the root itself.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class VideoDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a View, built from the view found by the ll_common_error ID.
   */
  @NonNull
  public final ErrorBinding errorLayout;

  @NonNull
  public final FrameLayout pageNotFoundContainer;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final RecyclerView rvVideoDetails;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMicroSite;

  @NonNull
  public final ToolbarBinding2 toolbarBinding;

  @NonNull
  public final SwipeRefreshLayout videoDetailsContainer;

  @NonNull
  public final View videoDetailsLoadingContainer;

  @NonNull
  public final WebView wvMicroSite;

  public VideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorBinding errorLayout, @NonNull FrameLayout pageNotFoundContainer,
      @NonNull ConstraintLayout rlContainer, @NonNull RecyclerView rvVideoDetails,
      @NonNull SwipeRefreshLayout swipeRefreshMicroSite, @NonNull ToolbarBinding2 toolbarBinding,
      @NonNull SwipeRefreshLayout videoDetailsContainer,
      @NonNull View videoDetailsLoadingContainer, @NonNull WebView wvMicroSite) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.pageNotFoundContainer = pageNotFoundContainer;
    this.rlContainer = rlContainer;
    this.rvVideoDetails = rvVideoDetails;
    this.swipeRefreshMicroSite = swipeRefreshMicroSite;
    this.toolbarBinding = toolbarBinding;
    this.videoDetailsContainer = videoDetailsContainer;
    this.videoDetailsLoadingContainer = videoDetailsLoadingContainer;
    this.wvMicroSite = wvMicroSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_common_error;
      View llCommonError = ViewBindings.findChildViewById(rootView, id);
      if (llCommonError == null) {
        break missingId;
      }
      // Bound straight after the lookup, so ErrorBinding.bind runs before the remaining children
      // are checked; if a later child is missing, this nested binding is discarded along with the
      // exception.
      ErrorBinding errorBinding = ErrorBinding.bind(llCommonError);

      id = R.id.page_not_found_container;
      FrameLayout pageNotFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageNotFoundContainer == null) {
        break missingId;
      }

      // Not a lookup: rlContainer is the root cast to ConstraintLayout, the same object later
      // passed as rootView.
      ConstraintLayout rlContainer = (ConstraintLayout) rootView;

      id = R.id.rv_video_details;
      RecyclerView rvVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoDetails == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout_micro_site;
      SwipeRefreshLayout swipeRefreshLayoutMicroSite = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutMicroSite == null) {
        break missingId;
      }

      // This ID comes from the com.mibefen.sdk R class, not the app's own R, so the toolbar must
      // carry that package's ID.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Like the error layout, the toolbar is wrapped in its own binding before the remaining
      // lookups run.
      ToolbarBinding2 toolbarBinding = ToolbarBinding2.bind(toolbar);

      id = R.id.video_details_container;
      SwipeRefreshLayout videoDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsContainer == null) {
        break missingId;
      }

      id = R.id.video_details_loading_container;
      // Typed as a plain View, so any view class carrying this ID is accepted.
      View videoDetailsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsLoadingContainer == null) {
        break missingId;
      }

      id = R.id.wv_micro_site;
      WebView wvMicroSite = ViewBindings.findChildViewById(rootView, id);
      if (wvMicroSite == null) {
        break missingId;
      }

      return new VideoDetailsBinding((ConstraintLayout) rootView, errorBinding,
          pageNotFoundContainer, rlContainer, rvVideoDetails, swipeRefreshLayoutMicroSite,
          toolbarBinding, videoDetailsContainer, videoDetailsLoadingContainer, wvMicroSite);
    }
    // Reached only through a break; id then names the lookup that failed, for example
    // R.id.wv_micro_site when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
