/*
 * Binds the views of a live-schedule layout rooted at a ConstraintLayout. bind runs seventeen id
 * lookups in a fixed order. Fifteen are required, and the first one absent stops the process with
 * a NullPointerException naming its id. clCalendar and llCalendar are optional and may be stored
 * as null. The constructor only stores what it receives.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LiveScheduleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView channelName;

  /**
   * Null when the layout has no cl_calendar child. Apart from llCalendar, it is the only field
   * here that bind can leave null.
   */
  @Nullable
  public final ConstraintLayout clCalendar;

  @NonNull
  public final ConstraintLayout clCalendarButton;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final ConstraintLayout clPlayButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Null when the layout has no ll_calendar child, like clCalendar.
   */
  @Nullable
  public final ConstraintLayout llCalendar;

  @NonNull
  public final ConstraintLayout playButton;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final AppCompatTextView tvSchedule;

  @NonNull
  public final AppCompatTextView tvTiming;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * No argument is checked here, so code that calls the constructor directly can pass null for a
   * NonNull view without any error at this point.
   */
  public LiveScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView channelName, @Nullable ConstraintLayout clCalendar,
      @NonNull ConstraintLayout clCalendarButton, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clDescription, @NonNull ConstraintLayout clPlayButton,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivCalendar,
      @NonNull ShapeableImageView ivImage, @Nullable ConstraintLayout llCalendar,
      @NonNull ConstraintLayout playButton, @NonNull AppCompatImageView playIcon,
      @NonNull TextView tvFlag, @NonNull TextView tvListen, @NonNull AppCompatTextView tvSchedule,
      @NonNull AppCompatTextView tvTiming, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.clCalendar = clCalendar;
    this.clCalendarButton = clCalendarButton;
    this.clContent = clContent;
    this.clDescription = clDescription;
    this.clPlayButton = clPlayButton;
    this.guideline = guideline;
    this.ivCalendar = ivCalendar;
    this.ivImage = ivImage;
    this.llCalendar = llCalendar;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.tvFlag = tvFlag;
    this.tvListen = tvListen;
    this.tvSchedule = tvSchedule;
    this.tvTiming = tvTiming;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.channel_name;
      AppCompatTextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      // There is no null check, so an absent cl_calendar leaves clCalendar null. The next
      // assignment to id means this id never appears in the error message.
      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_calendar_button;
      ConstraintLayout clCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (clCalendarButton == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_description;
      ConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.cl_play_button;
      ConstraintLayout clPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (clPlayButton == null) {
        break missingId;
      }

      // This id and the title id come from the com.mibefen.sdk R class, not the app's. The
      // layout's views must carry those exact resource ids.
      id = com.mibefen.sdk.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Optional like cl_calendar: its absence lets bind continue on to play_button.
      id = R.id.ll_calendar;
      ConstraintLayout llCalendar = ViewBindings.findChildViewById(rootView, id);

      id = R.id.play_button;
      ConstraintLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      AppCompatTextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      AppCompatTextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means all fifteen required
      // views were found.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as tvSchedule, tvTiming and tvTitle, would compile but bind the wrong views.
      return new LiveScheduleBinding((ConstraintLayout) rootView, channelName, clCalendar,
          clCalendarButton, clContent, clDescription, clPlayButton, guideline, ivCalendar, ivImage,
          llCalendar, playButton, playIcon, tvFlag, tvListen, tvSchedule, tvTiming, tvTitle);
    }
    // Runs only after a break. For instance, if the root holds every view up to cl_content but not
    // cl_description, id is R.id.cl_description and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
