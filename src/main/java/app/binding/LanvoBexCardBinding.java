/*
 * Binds a grid card that shows a story image, an icon over a background, a title, time info and a
 * read-now area. Unlike most bindings here it can also create its views: inflate builds
 * R.layout.item_visual_story_grid_card and passes the new root to bind. bind then resolves every
 * child by id and throws on the first one missing. Some ids are camel case (ivStoryImage,
 * tvStoryTitle) and others snake case (cl_read_now, tv_read), so each must match the layout
 * exactly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

public final class LanvoBexCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReadNow;

  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final View iconBackground;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView ivStoryImage;

  @NonNull
  public final ImageView ivLanvoBexIcon;

  @NonNull
  public final AppCompatTextView tvRead;

  @NonNull
  public final TextView tvStoryTitle;

  @NonNull
  public final TimeInfoView tvTimeinfo;

  public LanvoBexCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReadNow, @NonNull View gradientOverlay,
      @NonNull View iconBackground, @NonNull ConstraintLayout imageContainer,
      @NonNull ImageView ivStoryImage, @NonNull ImageView ivLanvoBexIcon,
      @NonNull AppCompatTextView tvRead, @NonNull TextView tvStoryTitle,
      @NonNull TimeInfoView tvTimeinfo) {
    this.rootView = rootView;
    this.clReadNow = clReadNow;
    this.gradientOverlay = gradientOverlay;
    this.iconBackground = iconBackground;
    this.imageContainer = imageContainer;
    this.ivStoryImage = ivStoryImage;
    this.ivLanvoBexIcon = ivLanvoBexIcon;
    this.tvRead = tvRead;
    this.tvStoryTitle = tvStoryTitle;
    this.tvTimeinfo = tvTimeinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanvoBexCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so that inflate returns the card's own root. With
    // true it would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_visual_story_grid_card, parent, false);
    // Attaching is done by hand afterwards. The card ends up in parent as if inflated attached,
    // but the returned root is still the card.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static LanvoBexCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_read_now;
      ConstraintLayout clReadNow = ViewBindings.findChildViewById(rootView, id);
      if (clReadNow == null) {
        break missingId;
      }

      id = R.id.gradientOverlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivStoryImage;
      ImageView ivStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.ivLanvoBexIcon;
      ImageView ivLanvoBexIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLanvoBexIcon == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvStoryTitle;
      TextView tvStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryTitle == null) {
        break missingId;
      }

      id = R.id.tvTimeinfo;
      TimeInfoView tvTimeinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeinfo == null) {
        break missingId;
      }

      // Reached only when all nine are found. The root is cast to ConstraintLayout, which fails
      // with ClassCastException for any other root type.
      return new LanvoBexCardBinding((ConstraintLayout) rootView, clReadNow, gradientOverlay,
          iconBackground, imageContainer, ivStoryImage, ivLanvoBexIcon, tvRead, tvStoryTitle,
          tvTimeinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
