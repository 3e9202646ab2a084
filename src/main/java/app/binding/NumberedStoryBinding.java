/*
 * Binds the numbered story row of discover, a LinearLayout root with a number, an image, a play
 * icon, two title text views and an options icon. inflate builds the row from its layout, adds it
 * to parent only when asked, and passes it to bind. bind finds the six children by id in a fixed
 * order. A binding is made only when all six exist; otherwise bind throws an exception naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for item_discover_numbered_story.xml, written by hand in the style of the generated bindings.
 */
public final class NumberedStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLongestTitle;

  @NonNull
  public final ImageView ivOptions;

  private NumberedStoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNumber, @NonNull ImageView ivImage, @NonNull ImageView ivPlay, @NonNull TextView tvTitle, @NonNull TextView tvLongestTitle, @NonNull ImageView ivOptions) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
    this.tvLongestTitle = tvLongestTitle;
    this.ivOptions = ivOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberedStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(com.zennoren.R.layout.item_discover_numbered_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberedStoryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves the failing one in id; for example,
    // if iv_play and iv_options are both absent, the message names iv_play because it is checked
    // first.
    missingId: {
      id = com.zennoren.R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_longest_title;
      TextView tvLongestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLongestTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws.
      return new NumberedStoryBinding((LinearLayout) rootView, tvNumber, ivImage, ivPlay, tvTitle, tvLongestTitle, ivOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
