/*
 * Holds typed references to the views of an about section laid out in a ConstraintLayout, so
 * callers reach them through fields instead of repeated id lookups. The static bind method finds
 * each of the five children by id and fails with a NullPointerException naming the first absent
 * one. When all five are found, it builds the holder that getRoot exposes.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AboutBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View aboutBackground;

  @NonNull
  public final View aboutDivider;

  @NonNull
  public final Button btExpand;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAboutShow;

  public AboutBinding2(@NonNull ConstraintLayout rootView, @NonNull View aboutBackground,
      @NonNull View aboutDivider, @NonNull Button btExpand, @NonNull TextView tvAbout,
      @NonNull TextView tvAboutShow) {
    this.rootView = rootView;
    this.aboutBackground = aboutBackground;
    this.aboutDivider = aboutDivider;
    this.btExpand = btExpand;
    this.tvAbout = tvAbout;
    this.tvAboutShow = tvAboutShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding2 bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, with id still holding
    // the id just tried. If bt_expand is absent, aboutBackground and aboutDivider have already
    // been found, id equals R.id.bt_expand, and the message ends in :id/bt_expand.
    missingId: {
      id = R.id.about_background;
      View aboutBackground = ViewBindings.findChildViewById(rootView, id);
      if (aboutBackground == null) {
        break missingId;
      }

      id = R.id.about_divider;
      View aboutDivider = ViewBindings.findChildViewById(rootView, id);
      if (aboutDivider == null) {
        break missingId;
      }

      id = R.id.bt_expand;
      Button btExpand = ViewBindings.findChildViewById(rootView, id);
      if (btExpand == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_about_show;
      TextView tvAboutShow = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutShow == null) {
        break missingId;
      }

      return new AboutBinding2((ConstraintLayout) rootView, aboutBackground, aboutDivider, btExpand,
          tvAbout, tvAboutShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
