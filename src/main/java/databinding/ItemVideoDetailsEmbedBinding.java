/*
 * Binds an embed item whose FrameLayout root holds a single WebView under wv_content. bind finds
 * that view and wraps it together with the root, or throws a NullPointerException naming
 * wv_content's resource when the view is absent.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

/**
 * No inflate is offered; the item view must already be inflated before bind is called.
 */
public final class ItemVideoDetailsEmbedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView wvContent;

  private ItemVideoDetailsEmbedBinding(@NonNull FrameLayout rootView, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailsEmbedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The cast requires the item root to be a FrameLayout.
      return new ItemVideoDetailsEmbedBinding((FrameLayout) rootView, wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
