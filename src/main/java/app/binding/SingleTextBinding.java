/*
 * Wraps a root view that is itself a TextView. bind performs no lookup, so rootView and txtView
 * refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView txtView;

  public SingleTextBinding(@NonNull TextView rootView, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // Null gives NullPointerException with the message "rootView", and a view that is not a
    // TextView gives ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtView = (TextView) rootView;

    return new SingleTextBinding((TextView) rootView, txtView);
  }
}
