/*
 * Gathers the controls of a compact player layout into one holder whose root is a
 * ConstraintLayout. bind looks up twelve children one at a time in a fixed order. The first absent
 * child ends the search and becomes a NullPointerException naming its id. Only when every lookup
 * succeeds is the root cast and the constructor called, so bind never returns a partly filled
 * holder.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class MiniPlayerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Filled from the child with id iv_image, not from an id named after the field.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivVolDown;

  @NonNull
  public final AppCompatImageView ivVolUp;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vGradient;

  /**
   * Stores each argument as given and looks nothing up. A caller using the constructor directly
   * must supply matching views itself, including time before title, since both are TextViews and a
   * swap would compile.
   */
  public MiniPlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonsContainer, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView ivPlayPause,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivVolDown,
      @NonNull AppCompatImageView ivVolUp, @NonNull ProgressBar pbLoading,
      @NonNull SeekBar seekBar, @NonNull TextView time, @NonNull TextView title,
      @NonNull View vGradient) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.ivBack = ivBack;
    this.image = image;
    this.ivPlayPause = ivPlayPause;
    this.ivShare = ivShare;
    this.ivVolDown = ivVolDown;
    this.ivVolUp = ivVolUp;
    this.pbLoading = pbLoading;
    this.seekBar = seekBar;
    this.time = time;
    this.title = title;
    this.vGradient = vGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPlayerBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. When a step breaks out of this block, id names exactly
    // the view that was not found, and the later steps are never tried.
    missingId: {
      id = R.id.fl_buttons;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_vol_down;
      AppCompatImageView ivVolDown = ViewBindings.findChildViewById(rootView, id);
      if (ivVolDown == null) {
        break missingId;
      }

      id = R.id.iv_vol_up;
      AppCompatImageView ivVolUp = ViewBindings.findChildViewById(rootView, id);
      if (ivVolUp == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // seek_bar and tv_title are read from the com.mibefen.sdk R class. The lookup matches
      // whichever child carries that integer id.
      id = com.mibefen.sdk.R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_gradient;
      View vGradient = ViewBindings.findChildViewById(rootView, id);
      if (vGradient == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed. A missing child is therefore
      // reported before a wrong root type could surface as ClassCastException.
      return new MiniPlayerBinding2((ConstraintLayout) rootView, buttonsContainer, ivBack, image,
          ivPlayPause, ivShare, ivVolDown, ivVolUp, pbLoading, seekBar, time, title, vGradient);
    }
    // Example: if every child is present except v_gradient, the last check breaks with id equal to
    // R.id.v_gradient. getResourceName turns that id into the package:type/entry name that is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
