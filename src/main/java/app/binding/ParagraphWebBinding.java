/*
 * Binds a layout made of two included sub-layouts under a RelativeLayout root. bind finds each
 * include by id and hands it to HtmlTextBinding.bind or WebViewBinding2.bind, keeping the nested
 * bindings rather than raw views.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParagraphWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HtmlTextBinding tvParagraph;

  @NonNull
  public final WebViewBinding2 webView;

  public ParagraphWebBinding(@NonNull RelativeLayout rootView,
      @NonNull HtmlTextBinding tvParagraph, @NonNull WebViewBinding2 webView) {
    this.rootView = rootView;
    this.tvParagraph = tvParagraph;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphWebBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_paragraph;
      // Kept as a plain View; HtmlTextBinding.bind decides how the included layout's root is
      // typed.
      View tvParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvParagraph == null) {
        break missingId;
      }
      // If a view inside tv_paragraph is missing, the nested bind throws here and the webView
      // include is never looked up.
      HtmlTextBinding binding_tvParagraph = HtmlTextBinding.bind(tvParagraph);

      // This id comes from a different R class than tv_paragraph.
      id = com.mibefen.sdk.R.id.webView;
      View webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      WebViewBinding2 binding_webView = WebViewBinding2.bind(webView);

      return new ParagraphWebBinding((RelativeLayout) rootView, binding_tvParagraph,
          binding_webView);
    }
    // Only an absent include reaches this line; missing views inside an include fail inside its
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
