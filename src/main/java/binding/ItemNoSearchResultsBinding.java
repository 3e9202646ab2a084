/*
 * Binds a FrameLayout holding one required TextView, text_view, and exposes both the root and that
 * text view.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class ItemNoSearchResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the plain id text_view; the field keeps that name.
   */
  @NonNull
  public final TextView textView;

  private ItemNoSearchResultsBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other class throws ClassCastException.
      return new ItemNoSearchResultsBinding((FrameLayout) rootView, textView);
    }
    // Only text_view can be absent at this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
