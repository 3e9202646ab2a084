/*
 * Wraps an inflated card row so callers reach its views through typed fields instead of repeated
 * lookups. The static bind method searches the given root for each required id in a fixed order
 * and wraps the flag view in its own nested binding. It builds the object only when every required
 * view exists, and otherwise throws naming the first missing id. The divider is the one view
 * allowed to be absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FlagLabelsBinding flagLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Null whenever the bound layout has no view_divider, so every use must check for null first.
   */
  @Nullable
  public final View dividerView;

  public CardItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardContent,
      @NonNull ImageView imageView, @NonNull FlagLabelsBinding flagLayout,
      @NonNull TextView titleText, @Nullable View dividerView) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.imageView = imageView;
    this.flagLayout = flagLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_content;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      FlagLabelsBinding flagLayout = FlagLabelsBinding.bind(tvFlag);

      // The title id is read from the SDK's resource class rather than the app's R, but the lookup
      // still searches this same root.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The divider is optional and may be absent from some layout variants.
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.view_divider);

      // The cast runs only after every required lookup succeeded; a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view error.
      return new CardItemBinding((LinearLayout) rootView, cardContent, imageView, flagLayout,
          titleText, dividerView);
    }
    // For example, if card_content and iv_image exist but tv_flag does not, id still holds
    // R.id.tv_flag here and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
