/*
 * Binds a layout whose root is a LinearLayout. bind finds fourteen required children by id in a
 * fixed order, and the constructor stores them alongside the root, so callers can reach them
 * through public final fields. The first id that cannot be found ends the search and goes into a
 * NullPointerException message, so the views after it are never looked up. getRoot returns the
 * same LinearLayout that bind was given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class EpisodeDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * clPlayButton and playButton are separate ConstraintLayouts with different ids (cl_play_button
   * and play_button), and bind requires both.
   */
  @NonNull
  public final ConstraintLayout clPlayButton;

  /**
   * A Guideline draws nothing, yet bind still treats its absence as an error like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llSectionDetail;

  @NonNull
  public final LinearLayout llTopSection;

  @NonNull
  public final ConstraintLayout playButton;

  @NonNull
  public final AppCompatImageView playIcon;

  /**
   * Two RecyclerViews are held here. bind attaches no adapter or layout manager to either, so
   * callers must set them up.
   */
  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvPresenter;

  @NonNull
  public final AppCompatTextView tvBrief;

  @NonNull
  public final AppCompatTextView tvEpisodeTitle;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final AppCompatTextView tvProgramName;

  /**
   * Plain field assignment in parameter order. A null passed here is not caught, since only bind
   * checks that the views exist.
   */
  public EpisodeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPlayButton, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivBookmark, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llSectionDetail, @NonNull LinearLayout llTopSection,
      @NonNull ConstraintLayout playButton, @NonNull AppCompatImageView playIcon,
      @NonNull RecyclerView rvEpisodes, @NonNull RecyclerView rvPresenter,
      @NonNull AppCompatTextView tvBrief, @NonNull AppCompatTextView tvEpisodeTitle,
      @NonNull TextView tvListen, @NonNull AppCompatTextView tvProgramName) {
    this.rootView = rootView;
    this.clPlayButton = clPlayButton;
    this.guideline = guideline;
    this.ivBookmark = ivBookmark;
    this.ivShare = ivShare;
    this.llSectionDetail = llSectionDetail;
    this.llTopSection = llTopSection;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.rvEpisodes = rvEpisodes;
    this.rvPresenter = rvPresenter;
    this.tvBrief = tvBrief;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvListen = tvListen;
    this.tvProgramName = tvProgramName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for an already inflated view tree. rootView must be the LinearLayout root;
   * otherwise the final cast fails with ClassCastException, and that happens only after all
   * lookups have succeeded.
   */
  @NonNull
  public static EpisodeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still names the missing view. For
    // example, if rv_episodes is absent, the message reports rv_episodes and the lookups from
    // rv_presenter onwards are skipped.
    missingId: {
      id = R.id.cl_play_button;
      ConstraintLayout clPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (clPlayButton == null) {
        break missingId;
      }

      // guideline's id is taken from a second R class, unlike the other lookups here.
      id = com.mibefen.sdk.R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_section_detail;
      LinearLayout llSectionDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSectionDetail == null) {
        break missingId;
      }

      id = R.id.ll_top_section;
      LinearLayout llTopSection = ViewBindings.findChildViewById(rootView, id);
      if (llTopSection == null) {
        break missingId;
      }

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
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.rv_presenter;
      RecyclerView rvPresenter = ViewBindings.findChildViewById(rootView, id);
      if (rvPresenter == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      AppCompatTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_episode_title;
      AppCompatTextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      AppCompatTextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new EpisodeDetailBinding((LinearLayout) rootView, clPlayButton, guideline, ivBookmark,
          ivShare, llSectionDetail, llTopSection, playButton, playIcon, rvEpisodes, rvPresenter,
          tvBrief, tvEpisodeTitle, tvListen, tvProgramName);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
