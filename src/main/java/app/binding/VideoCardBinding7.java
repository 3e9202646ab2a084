/*
 * Binds an inflated video card whose root FrameLayout contains two parallel sets of views, one
 * prefixed placeholder and one not, each with a thumbnail, time info, flag and title. bind takes
 * the root itself as cardRoot169, then resolves twelve child views in a fixed order. Two of those
 * children are included flag layouts, each wrapped in its own FlagLabelsBinding. The first null
 * lookup breaks out to an error path that throws NullPointerException naming that id. The
 * constructor stores every reference in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

public final class VideoCardBinding7 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final FrameLayout cardRoot169;

  @NonNull
  public final AppCompatImageView ivPlaceholderThumbnail;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final FrameLayout layoutPlayBadge;

  @NonNull
  public final ConstraintLayout placeholderCardRoot169;

  @NonNull
  public final TimeInfoView placeholderTimeInfoView;

  @NonNull
  public final TimeInfoView timeInfoView;

  /**
   * Filled from the constructor's tvDuration parameter, which bind looks up under
   * R.id.tv_duration.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final FlagLabelsBinding tvFlag;

  @NonNull
  public final FlagLabelsBinding tvPlaceholderFlag;

  @NonNull
  public final TextView tvPlaceholderTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout visibleCardRoot169;

  /**
   * Stores references without checks, so bind is the only path that verifies them.
   */
  public VideoCardBinding7(@NonNull FrameLayout rootView, @NonNull FrameLayout cardRoot169,
      @NonNull AppCompatImageView ivPlaceholderThumbnail, @NonNull AppCompatImageView ivThumbnail,
      @NonNull FrameLayout layoutPlayBadge, @NonNull ConstraintLayout placeholderCardRoot169,
      @NonNull TimeInfoView placeholderTimeInfoView, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView tvDuration, @NonNull FlagLabelsBinding tvFlag,
      @NonNull FlagLabelsBinding tvPlaceholderFlag, @NonNull TextView tvPlaceholderTitle,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout visibleCardRoot169) {
    this.rootView = rootView;
    this.cardRoot169 = cardRoot169;
    this.ivPlaceholderThumbnail = ivPlaceholderThumbnail;
    this.ivThumbnail = ivThumbnail;
    this.layoutPlayBadge = layoutPlayBadge;
    this.placeholderCardRoot169 = placeholderCardRoot169;
    this.placeholderTimeInfoView = placeholderTimeInfoView;
    this.timeInfoView = timeInfoView;
    this.durationText = tvDuration;
    this.tvFlag = tvFlag;
    this.tvPlaceholderFlag = tvPlaceholderFlag;
    this.tvPlaceholderTitle = tvPlaceholderTitle;
    this.tvTitle = tvTitle;
    this.visibleCardRoot169 = visibleCardRoot169;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding7 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can report it.
    int id;
    missingId: {
      // Taken from the root itself because findChildViewById searches only children. This cast
      // runs before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // immediately.
      FrameLayout cardRoot169 = (FrameLayout) rootView;

      id = R.id.iv_placeholder_thumbnail;
      AppCompatImageView ivPlaceholderThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_play_badge;
      FrameLayout layoutPlayBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayBadge == null) {
        break missingId;
      }

      id = R.id.placeholder_card_root_169;
      ConstraintLayout placeholderCardRoot169 = ViewBindings.findChildViewById(rootView, id);
      if (placeholderCardRoot169 == null) {
        break missingId;
      }

      id = R.id.placeholder_time_info_view;
      TimeInfoView placeholderTimeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTimeInfoView == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      // Taken as a plain View because it is the root of an included layout, which FlagLabelsBinding
      // wraps below.
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Any failure inside the flag layout is raised by FlagLabelsBinding.bind, not by this method's
      // missing-id path.
      FlagLabelsBinding binding_tvFlag = FlagLabelsBinding.bind(tvFlag);

      id = R.id.tv_placeholder_flag;
      // Follows the same include pattern as tvFlag: the lookup takes a plain View, which is then
      // wrapped.
      View tvPlaceholderFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderFlag == null) {
        break missingId;
      }
      // This is a second FlagLabelsBinding, so each flag include gets its own binding object.
      FlagLabelsBinding binding_tvPlaceholderFlag = FlagLabelsBinding.bind(tvPlaceholderFlag);

      id = R.id.tv_placeholder_title;
      TextView tvPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderTitle == null) {
        break missingId;
      }

      // Id from com.mibefen.sdk.R, not the app's R. The title view must carry that integer, or
      // bind stops here.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.visible_card_root_169;
      ConstraintLayout visibleCardRoot169 = ViewBindings.findChildViewById(rootView, id);
      if (visibleCardRoot169 == null) {
        break missingId;
      }

      // rootView and cardRoot169 receive the same view object.
      return new VideoCardBinding7((FrameLayout) rootView, cardRoot169, ivPlaceholderThumbnail,
          ivThumbnail, layoutPlayBadge, placeholderCardRoot169, placeholderTimeInfoView, timeInfoView,
          tvDuration, binding_tvFlag, binding_tvPlaceholderFlag, tvPlaceholderTitle, tvTitle,
          visibleCardRoot169);
    }
    // Example: if tv_flag is found and bound but tv_placeholder_flag is absent, id is
    // R.id.tv_placeholder_flag. The first FlagLabelsBinding is then discarded and the exception
    // names the placeholder flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
