/*
 * Wraps a layout that is a single TextView, storing the same view as both rootView and label.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding2 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView label;

  public TextViewBinding2(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding2 bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException whose message is rootView; a view that is not a
    // TextView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView label = (TextView) rootView;

    return new TextViewBinding2((TextView) rootView, label);
  }
}
