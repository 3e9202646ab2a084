/*
 * Binds a LinearLayout root with a single required TextView for loading text. If that child is
 * absent, it throws a NullPointerException carrying the missing id's name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class LoadingBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView loading;

  public LoadingBinding2(@NonNull LinearLayout rootView, @NonNull TextView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout. It is cast only after the text view has been found, so a
   * wrong root type surfaces as ClassCastException, not as the missing-id message.
   */
  @NonNull
  public static LoadingBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new LoadingBinding2((LinearLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
