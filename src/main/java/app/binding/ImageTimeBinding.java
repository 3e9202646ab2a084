/*
 * Binds a ConstraintLayout row with an image, a time view, a nested flag layout and a title. It
 * fails with a NullPointerException naming the first required id it cannot find. The root view
 * serves both as the binding's root and as its contentLayout field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TimeInfoView timeInfo;

  @NonNull
  public final FlagLabelsBinding flag;

  @NonNull
  public final TextView title;

  public ImageTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView image,
      @NonNull TimeInfoView timeInfo, @NonNull FlagLabelsBinding flag, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.image = image;
    this.timeInfo = timeInfo;
    this.flag = flag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTimeBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails here with
    // ClassCastException before any child is searched. contentLayout and rootView end up as the
    // same object.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      // Fetched as a plain View because it is the root of an included layout that FlagLabelsBinding
      // wraps.
      View flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }
      // The nested flag layout is bound before the title lookup, so an exception from this call
      // ends bind before the title is checked.
      FlagLabelsBinding binding_flag = FlagLabelsBinding.bind(flag);

      // The title id is taken from a separately qualified R class instead of the imported one.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImageTimeBinding((ConstraintLayout) rootView, contentLayout, image, timeInfo,
          binding_flag, title);
    }
    // Reached only through a break, with id still holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
