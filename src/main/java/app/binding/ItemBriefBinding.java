/*
 * Binds a brief item layout whose root is a LinearLayout, with a golden bar view, a brief text and
 * a title text found by ID. Lookups run in a fixed order, and the first absent view throws a
 * NullPointerException naming its resource. llContainer is not searched for; it is the root
 * itself.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ItemBriefBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View goldenBar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvTitle;

  public ItemBriefBinding(@NonNull LinearLayout rootView, @NonNull View goldenBar,
      @NonNull LinearLayout llContainer, @NonNull TextView tvBrief, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.goldenBar = goldenBar;
    this.llContainer = llContainer;
    this.tvBrief = tvBrief;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBriefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.golden_bar;
      View goldenBar = ViewBindings.findChildViewById(rootView, id);
      if (goldenBar == null) {
        break missingId;
      }

      // Taken from the root, not found by ID, so after bind llContainer and rootView are the same
      // object; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      // This ID is taken from the com.mibefen.sdk R class, so the layout's title must use that
      // ID.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBriefBinding((LinearLayout) rootView, goldenBar, llContainer, tvBrief,
          tvTitle);
    }
    // Reached only through a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
