/*
 * Binds a web page screen whose LinearLayout root holds a swipe-refresh container, an included top
 * bar, a nested web view and its progress bar. bind looks up the children by ID in order and wraps
 * the top bar view in its own HeaderBackBinding. It reports the first missing view by resource
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.NestedWebView;

/**
 * WebPageBinding gives direct access to the views of a web page layout:
 * the SwipeRefreshLayout, the included top bar, the NestedWebView and its ProgressBar.
 */
public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding for the included top bar, so its children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final HeaderBackBinding topBar;

  @NonNull
  public final NestedWebView webView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  public WebPageBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HeaderBackBinding topBar,
      @NonNull NestedWebView webView, @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topBar = topBar;
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id naming the missing view. For example, a missing
    // web_view_progress_bar leaves id at that ID for the message.
    missingId: {
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so HeaderBackBinding.bind always receives a
      // found view, and it runs before web_view is looked up.
      HeaderBackBinding topBar = HeaderBackBinding.bind(topBarView);

      id = R.id.web_view;
      NestedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_progress_bar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after every child has been found.
      return new WebPageBinding((LinearLayout) rootView, swipeRefreshLayout, topBar, webView,
          webViewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
