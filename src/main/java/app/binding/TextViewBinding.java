/*
 * Binds a layout whose root is itself a TextView, so there are no children to find and both fields
 * hold the same view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView alternateTextView;

  public TextViewBinding(@NonNull TextView rootView, @NonNull TextView alternateTextView) {
    this.rootView = rootView;
    this.alternateTextView = alternateTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView alternateTextView = (TextView) rootView;

    return new TextViewBinding((TextView) rootView, alternateTextView);
  }
}
