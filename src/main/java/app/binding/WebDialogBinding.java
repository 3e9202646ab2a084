/*
 * Creates or wraps a dialog_interactive_web layout and exposes its close button, web view and
 * progress bar. Both inflate overloads end in bind. bind looks the three children up in a fixed
 * order, throws naming the first one missing, and casts the root to FrameLayout once all are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * Binding for dialog_interactive_web: the interactive content's web view, its progress bar and a close button.
 */
public final class WebDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final WebView interactiveWebView;

  @NonNull
  public final ProgressBar progressBar;

  private WebDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView btClose,
      @NonNull WebView interactiveWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.interactiveWebView = interactiveWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes produce no layout params until it is
   * attached elsewhere.
   */
  @NonNull
  public static WebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only supplies layout params, and addView
    // does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_interactive_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static WebDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bt_close is checked first, then interactive_web_view, then progress_bar. A layout lacking
      // both the web view and the progress bar reports interactive_web_view.
      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.interactive_web_view;
      WebView interactiveWebView = ViewBindings.findChildViewById(rootView, id);
      if (interactiveWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new WebDialogBinding((FrameLayout) rootView, btClose, interactiveWebView, progressBar);
    }
    // Reached only through a break; the message carries the resource name of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
