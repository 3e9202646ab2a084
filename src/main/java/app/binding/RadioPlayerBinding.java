/*
 * Inflates and binds the full radio player screen. Its ConstraintLayout root holds an ads view,
 * playback controls, a seek bar, the current program's texts and a scrollable next-program
 * section. inflate creates the view tree and hands it to bind, which resolves twenty-two children
 * in a fixed order and returns one holder with a field for each. The first absent child stops
 * binding with a NullPointerException carrying that child's resource name, so callers get either a
 * fully filled holder or an exception. The holder keeps only these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.CnaAdsView;
import com.google.android.material.imageview.ShapeableImageView;

public final class RadioPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A custom ads view taken from the layout like any other child; bind does no more than find it.
   */
  @NonNull
  public final CnaAdsView cnaAdsView;

  @NonNull
  public final FrameLayout flButtons;

  @NonNull
  public final FrameLayout handlebar;

  /**
   * image is found under iv_image, while ivProgramInfo is a second ShapeableImageView found under
   * iv_program_info.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final ShapeableImageView ivProgramInfo;

  @NonNull
  public final AppCompatImageView ivVolDown;

  @NonNull
  public final AppCompatImageView ivVolUp;

  @NonNull
  public final LinearLayout nextProgramContainer;

  @NonNull
  public final LinearLayout nextProgramInfoContainer;

  @NonNull
  public final LinearLayout nextProgramInfoSection;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Looked up among the root's descendants, so it is a separate view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout radioPlayerContainer;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout timestampContainer;

  /**
   * Here tvFlag is a plain TextView found under tv_flag.
   */
  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeNextProgram;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNextProgram;

  @NonNull
  public final TextView tvUpNext;

  /**
   * Takes the root and the twenty-two children in the order the fields are declared and bind looks
   * them up. Several neighbours share a type: three adjacent LinearLayouts and six TextViews. A
   * misordered call therefore compiles and binds the wrong views.
   */
  public RadioPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull CnaAdsView cnaAdsView,
      @NonNull FrameLayout flButtons, @NonNull FrameLayout handlebar,
      @NonNull ShapeableImageView image, @NonNull AppCompatImageView ivPlayPause,
      @NonNull ShapeableImageView ivProgramInfo, @NonNull AppCompatImageView ivVolDown,
      @NonNull AppCompatImageView ivVolUp, @NonNull LinearLayout nextProgramContainer,
      @NonNull LinearLayout nextProgramInfoContainer, @NonNull LinearLayout nextProgramInfoSection,
      @NonNull ProgressBar pbLoading, @NonNull ConstraintLayout radioPlayerContainer,
      @NonNull NestedScrollView scroller, @NonNull SeekBar seekBar,
      @NonNull LinearLayout timestampContainer, @NonNull TextView tvFlag, @NonNull TextView tvTime,
      @NonNull TextView tvTimeNextProgram, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleNextProgram, @NonNull TextView tvUpNext) {
    this.rootView = rootView;
    this.cnaAdsView = cnaAdsView;
    this.flButtons = flButtons;
    this.handlebar = handlebar;
    this.image = image;
    this.ivPlayPause = ivPlayPause;
    this.ivProgramInfo = ivProgramInfo;
    this.ivVolDown = ivVolDown;
    this.ivVolUp = ivVolUp;
    this.nextProgramContainer = nextProgramContainer;
    this.nextProgramInfoContainer = nextProgramInfoContainer;
    this.nextProgramInfoSection = nextProgramInfoSection;
    this.pbLoading = pbLoading;
    this.radioPlayerContainer = radioPlayerContainer;
    this.scroller = scroller;
    this.seekBar = seekBar;
    this.timestampContainer = timestampContainer;
    this.tvFlag = tvFlag;
    this.tvTime = tvTime;
    this.tvTimeNextProgram = tvTimeNextProgram;
    this.tvTitle = tvTitle;
    this.tvTitleNextProgram = tvTitleNextProgram;
    this.tvUpNext = tvUpNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply the root's layout
    // parameters. The attach itself is left to the explicit addView below, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.fragment_cna_radio_player, parent, false);
    // This branch calls addView on parent, so it relies on a non-null parent and appends the root
    // as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned holder's root is the view just inflated, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static RadioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break leaves id naming the missing child, and no
    // later child is searched.
    missingId: {
      id = R.id.cna_ads_view;
      CnaAdsView cnaAdsView = ViewBindings.findChildViewById(rootView, id);
      if (cnaAdsView == null) {
        break missingId;
      }

      id = R.id.fl_buttons;
      FrameLayout flButtons = ViewBindings.findChildViewById(rootView, id);
      if (flButtons == null) {
        break missingId;
      }

      // handlebar is a FrameLayout like flButtons; the two differ only by id.
      id = R.id.handlebar;
      FrameLayout handlebar = ViewBindings.findChildViewById(rootView, id);
      if (handlebar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_program_info;
      ShapeableImageView ivProgramInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivProgramInfo == null) {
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

      id = R.id.next_program_container;
      LinearLayout nextProgramContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextProgramContainer == null) {
        break missingId;
      }

      id = R.id.next_program_info_container;
      LinearLayout nextProgramInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextProgramInfoContainer == null) {
        break missingId;
      }

      id = R.id.next_program_info_section;
      LinearLayout nextProgramInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (nextProgramInfoSection == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.radio_player_container;
      ConstraintLayout radioPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayerContainer == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      // seek_bar and tv_title are read from the com.mibefen.sdk R class. The lookup matches
      // whichever child carries that integer id.
      id = com.mibefen.sdk.R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timestamp_container;
      LinearLayout timestampContainer = ViewBindings.findChildViewById(rootView, id);
      if (timestampContainer == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_time_next_program and tv_title_next_program are separate ids from tv_time and tv_title,
      // so the current and next program texts land in different fields.
      id = R.id.tv_time_next_program;
      TextView tvTimeNextProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNextProgram == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_next_program;
      TextView tvTitleNextProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNextProgram == null) {
        break missingId;
      }

      id = R.id.tv_up_next;
      TextView tvUpNext = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNext == null) {
        break missingId;
      }

      // All twenty-two references are non-null here. The root cast to ConstraintLayout is the only
      // check left and throws ClassCastException for any other root type.
      return new RadioPlayerBinding((ConstraintLayout) rootView, cnaAdsView, flButtons, handlebar,
          image, ivPlayPause, ivProgramInfo, ivVolDown, ivVolUp, nextProgramContainer,
          nextProgramInfoContainer, nextProgramInfoSection, pbLoading, radioPlayerContainer,
          scroller, seekBar, timestampContainer, tvFlag, tvTime, tvTimeNextProgram, tvTitle,
          tvTitleNextProgram, tvUpNext);
    }
    // Example: in a layout lacking tv_up_next, all earlier lookups pass and the last one breaks
    // with id equal to R.id.tv_up_next. The message then ends with that id's package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
