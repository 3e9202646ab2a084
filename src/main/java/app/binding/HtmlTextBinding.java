/*
 * Binds a layout whose root is itself the HtmlTextView, so rootView and textView are the same
 * object and bind does no child lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zennoren.ui.custom_view.HtmlTextView;

public final class HtmlTextBinding implements ViewBinding {
  @NonNull
  public final HtmlTextView rootView;

  @NonNull
  public final HtmlTextView textView;

  public HtmlTextBinding(@NonNull HtmlTextView rootView, @NonNull HtmlTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public HtmlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException when the passed view is not an HtmlTextView.
    return new HtmlTextBinding((HtmlTextView) rootView, (HtmlTextView) rootView);
  }
}
