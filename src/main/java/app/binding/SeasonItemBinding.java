/*
 * Builds a list-row binding with a divider, a check icon and a name label under a LinearLayout
 * root. inflate creates the row from item_single_title_revamped and then calls bind, which looks
 * up the three children in order and fails on the first one absent. Callers that already have a
 * view can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;

public final class SeasonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvSeasonName;

  public SeasonItemBinding(@NonNull LinearLayout rootView, @NonNull View itemDivider,
      @NonNull AppCompatImageView ivCheck, @NonNull TextView tvSeasonName) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.ivCheck = ivCheck;
    this.tvSeasonName = tvSeasonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the inflater returns the row itself rather than the
    // parent. The row is added by hand below, which is why parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(com.zennoren.R.layout.item_single_title_revamped, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // ivCheck and tvSeasonName use camelCase ids, unlike item_divider, so the layout must
      // declare them exactly that way.
      id = com.zennoren.R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tvSeasonName;
      TextView tvSeasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonName == null) {
        break missingId;
      }

      return new SeasonItemBinding((LinearLayout) rootView, itemDivider, ivCheck, tvSeasonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
