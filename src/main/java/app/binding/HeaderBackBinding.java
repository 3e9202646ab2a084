/*
 * Binds a ConstraintLayout header with a divider, a back icon and a name text, exposing the root
 * both as rootView and as rootLayout. bind looks up the three children in order and either returns
 * a complete binding or throws a NullPointerException naming the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

public final class HeaderBackBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvName;

  public HeaderBackBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBack = ivBack;
    this.rootLayout = rootLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Taken by casting, so this is the same object as rootView. The cast happens after divider
      // and ivBack were found, and it fails with ClassCastException if the root is another layout
      // type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new HeaderBackBinding((ConstraintLayout) rootView, divider, ivBack, rootLayout,
          tvName);
    }
    // Only reached through a break, so id is always one of the three looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
