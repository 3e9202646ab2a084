/*
 * Wraps a layout whose ConstraintLayout root holds one custom web view, and gives typed access to
 * both. The static bind builds an instance from a view tree that has already been inflated.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.util.ArticleEmbedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleEmbedViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ArticleEmbedWebView webView;

  public ArticleEmbedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleEmbedWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleEmbedViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return while id still holds the
    // missing resource, so every lookup shares one error path.
    missingId: {
      id = R.id.wv_content;
      ArticleEmbedWebView webView = (ArticleEmbedWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ArticleEmbedViewBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
