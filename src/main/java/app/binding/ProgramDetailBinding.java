/*
 * Binds a program detail screen with a LinearLayout root: a thumbnail, follow and share controls,
 * play button views, about, host and detail sections, lists for episodes and for hosts and guests,
 * and several text views. bind walks twenty-three child ids in a fixed order. Twenty are required
 * and throw a NullPointerException naming the first one missing, while content, guideline and
 * programDetails are optional and may be null. After all checks the root is cast to LinearLayout
 * and the holder is built.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProgramDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nullable: cl_content, guideline_mid and ll_program_details are looked up without a check, so
   * these three fields may be null even after a successful bind.
   */
  @Nullable
  public final ConstraintLayout content;

  /**
   * cl_play_button and play_button are separate ids, both ConstraintLayouts; playButtonContainer
   * holds the first and playButton the second.
   */
  @NonNull
  public final ConstraintLayout playButtonContainer;

  @NonNull
  public final ConstraintLayout topSection;

  @Nullable
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView followIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout follow;

  @NonNull
  public final LinearLayout host;

  @Nullable
  public final LinearLayout programDetails;

  @NonNull
  public final LinearLayout sectionDetail;

  @NonNull
  public final LinearLayout share;

  /**
   * Typed as View, so bind accepts any view class under ll_share_follow.
   */
  @NonNull
  public final View shareFollow;

  @NonNull
  public final ConstraintLayout playButton;

  @NonNull
  public final AppCompatImageView playIcon;

  /**
   * Only the RecyclerView objects are bound here; this class sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView episodes;

  @NonNull
  public final RecyclerView hostsAndGuests;

  @NonNull
  public final AppCompatTextView brief;

  @NonNull
  public final AppCompatTextView followText;

  @NonNull
  public final TextView listen;

  @NonNull
  public final AppCompatTextView shareText;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Assigns all twenty-three views plus the root as given. There are no checks here, so non-null
   * fields are guaranteed only for instances that come from bind.
   */
  public ProgramDetailBinding(@NonNull LinearLayout rootView,
      @Nullable ConstraintLayout content, @NonNull ConstraintLayout playButtonContainer,
      @NonNull ConstraintLayout topSection, @Nullable Guideline guideline,
      @NonNull AppCompatImageView followIcon, @NonNull AppCompatImageView shareIcon,
      @NonNull ShapeableImageView thumbnail, @NonNull LinearLayout about,
      @NonNull LinearLayout follow, @NonNull LinearLayout host,
      @Nullable LinearLayout programDetails, @NonNull LinearLayout sectionDetail,
      @NonNull LinearLayout share, @NonNull View shareFollow,
      @NonNull ConstraintLayout playButton, @NonNull AppCompatImageView playIcon,
      @NonNull RecyclerView episodes, @NonNull RecyclerView hostsAndGuests,
      @NonNull AppCompatTextView brief, @NonNull AppCompatTextView followText,
      @NonNull TextView listen, @NonNull AppCompatTextView shareText,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.playButtonContainer = playButtonContainer;
    this.topSection = topSection;
    this.guideline = guideline;
    this.followIcon = followIcon;
    this.shareIcon = shareIcon;
    this.thumbnail = thumbnail;
    this.about = about;
    this.follow = follow;
    this.host = host;
    this.programDetails = programDetails;
    this.sectionDetail = sectionDetail;
    this.share = share;
    this.shareFollow = shareFollow;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.episodes = episodes;
    this.hostsAndGuests = hostsAndGuests;
    this.brief = brief;
    this.followText = followText;
    this.listen = listen;
    this.shareText = shareText;
    this.title = title;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout because bind casts it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup is generic in its result type, so the declared class is enforced by a cast at
   * assignment. A view of another class under one of these ids fails with ClassCastException, not
   * with the missing-id message.
   */
  @NonNull
  public static ProgramDetailBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The optional cl_content is looked up first. cl_play_button reassigns id before any break,
      // so cl_content can never be the reported name.
      id = R.id.cl_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_play_button;
      ConstraintLayout playButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (playButtonContainer == null) {
        break missingId;
      }

      id = R.id.cl_top_section;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      // guideline_mid is optional; a null Guideline reaches the constructor unchanged.
      id = R.id.guideline_mid;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_follow;
      AppCompatImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.ll_host;
      LinearLayout host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      // Optional: there is no break, so a missing ll_program_details just yields a null field.
      id = R.id.ll_program_details;
      LinearLayout programDetails = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_section_detail;
      LinearLayout sectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (sectionDetail == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.ll_share_follow;
      View shareFollow = ViewBindings.findChildViewById(rootView, id);
      if (shareFollow == null) {
        break missingId;
      }

      // Example: with all earlier ids present but play_button absent, id holds R.id.play_button at
      // the break, the message names it, and play_icon through tv_title are skipped.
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

      id = R.id.rv_episodes;
      RecyclerView episodes = ViewBindings.findChildViewById(rootView, id);
      if (episodes == null) {
        break missingId;
      }

      id = R.id.rv_hosts_and_guests;
      RecyclerView hostsAndGuests = ViewBindings.findChildViewById(rootView, id);
      if (hostsAndGuests == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      AppCompatTextView brief = ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView listen = ViewBindings.findChildViewById(rootView, id);
      if (listen == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // tv_title resolves through the com.mibefen.sdk R class. The layout's title must carry that
      // same id.
      id = com.mibefen.sdk.R.id.tv_title;
      // As the last required lookup, a missing tv_title is reported only when all nineteen earlier
      // required views were found.
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after all twenty required checks have passed.
      return new ProgramDetailBinding((LinearLayout) rootView, content, playButtonContainer,
          topSection, guideline, followIcon, shareIcon, thumbnail, about, follow, host,
          programDetails, sectionDetail, share, shareFollow, playButton, playIcon, episodes,
          hostsAndGuests, brief, followText, listen, shareText, title);
    }
    // Reached only by a break, with id still set to the required view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
