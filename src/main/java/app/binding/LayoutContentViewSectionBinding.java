/*
 * Binds a section layout whose LinearLayout root holds a FrameLayout content container and may
 * hold a divider view. bind treats contentView as required and throws with its id when it is
 * absent. The divider is looked up without a check, so it is null whenever no child carries that
 * id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class LayoutContentViewSectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Null when no child has the divider id, so check it before changing its visibility or other
   * properties.
   */
  @Nullable
  public final View divider;

  public LayoutContentViewSectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentView, @Nullable View divider) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentViewSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Optional view: may be null, not checked
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);

      // The cast requires a LinearLayout root. The divider is passed through as found, including
      // null.
      return new LayoutContentViewSectionBinding((LinearLayout) rootView, contentView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
