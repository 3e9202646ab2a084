/*
 * Binds the views of an audio player layout to final, typed fields so callers can reach each view
 * directly instead of searching for it again. `inflate` builds the view tree from the layout
 * resource, optionally attaches it to a parent, and passes the root to `bind`. `bind` looks up
 * each required descendant by id. It either builds the binding from all of them or throws an
 * exception naming the first id it could not find. Once built, an instance only holds view
 * references, and `getRoot` hands back the top-level `ConstraintLayout`.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.CnaAdsView;
import com.zennoren.ui.custom_view.SeeMoreTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements the `ViewBinding` contract, whose only method is `getRoot`; every other member is a
 * view reference, the constructor, or one of the two static factories.
 */
public final class AudioProgramPlayerBinding implements ViewBinding {
  /**
   * Top-level view of the layout. `bind` receives it as a plain `View` and casts it, so this is
   * the same object that was passed to `bind`.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backwardIcon;

  @NonNull
  public final LinearLayout chapterMarkerList;

  @NonNull
  public final RecyclerView chaptersList;

  /**
   * Found by id below the root, so it is a different object from `rootView` even though both are
   * `ConstraintLayout`s; the same holds for `rootContainer`.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final LinearLayout episodeInfoContainer;

  @NonNull
  public final TextView chaptersText;

  @NonNull
  public final RelativeLayout iconControls;

  /**
   * One of two `ProgressBar` fields with separate ids, `pb_loading` here and `pb_player_loading`
   * for `playerLoadingBar`; changing one has no effect on the other.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView playerTitleText;

  @NonNull
  public final ConstraintLayout volumeControlLayout;

  @NonNull
  public final TextView chaptersLabelText;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FrameLayout handlebar;

  /**
   * `playPauseIcon` and `playerPlayPauseIcon` are distinct views found by different ids,
   * `iv_play_pause` and `iv_play_pause_player`, so each must be updated on its own.
   */
  @NonNull
  public final AppCompatImageView playPauseIcon;

  @NonNull
  public final LinearLayout podcastInfoContainer;

  @NonNull
  public final ConstraintLayout progressControlLayout;

  @NonNull
  public final ProgressBar playerLoadingBar;

  @NonNull
  public final SeeMoreTextView episodeDescription;

  @NonNull
  public final ConstraintLayout optionsContainerLayoutRoot;

  @NonNull
  public final AppCompatImageView volumeUpIcon;

  @NonNull
  public final FrameLayout buttonsLayout;

  @NonNull
  public final FrameLayout miniPlayerButtons;

  @NonNull
  public final ConstraintLayout playerControlsLayout;

  /**
   * Its type is a custom view class, so the view at `R.id.cna_ads_view` must be of that class or a
   * subclass, or `bind` fails with a cast error rather than the missing-view message.
   */
  @NonNull
  public final CnaAdsView adsView;

  /**
   * `imageView` and `miniImageView` are separate `ShapeableImageView`s from `iv_image` and
   * `iv_mini_image`; loading an image into one leaves the other unchanged.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView podcastTitle;

  @NonNull
  public final SeeMoreTextView podcastDescription;

  @NonNull
  public final TextView speedControlButton;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final LinearLayout presenterInfoContainer;

  @NonNull
  public final AppCompatImageView playerPlayPauseIcon;

  @NonNull
  public final TextView endText;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView startText;

  @NonNull
  public final LinearLayout minimisedPlayerView;

  @NonNull
  public final ShapeableImageView miniImageView;

  @NonNull
  public final ImageView bookmarkButton;

  @NonNull
  public final FrameLayout optionsContainer;

  @NonNull
  public final RecyclerView presenterInfoList;

  /**
   * One of two `SeekBar` fields. This one comes from `R.id.program_progress` in the app's R class,
   * while `seekBar` uses an id from a separate library R class, so they are different widgets in
   * the same tree.
   */
  @NonNull
  public final SeekBar programProgress;

  /**
   * Its id comes from the library R class rather than the app's, so the layout must declare a view
   * with that library id for `bind` to succeed.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView podcastNameText;

  @NonNull
  public final ConstraintLayout scrollableParent;

  @NonNull
  public final TextView chaptersLabelBigText;

  @NonNull
  public final TextView presenterTitle;

  @NonNull
  public final AppCompatImageView forwardIcon;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Resolved through the library R class like `titleText`; it is not the same widget as
   * `programProgress`, since a view carries only one id.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatImageView volumeDownIcon;

  @NonNull
  public final TextView chaptersEmptyText;

  @NonNull
  public final FrameLayout optionsContainerLayout;

  /**
   * Takes the views in the order `bind` passes them, which differs from the field declaration
   * order. Many parameters share a type (`TextView`, `FrameLayout`, `ConstraintLayout`), so
   * swapped arguments would still compile; any change here must be mirrored exactly in the
   * positional call inside `bind`.
   */
  public AudioProgramPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout scrollableParent,
      @NonNull ImageView bookmarkButton, @NonNull LinearLayout chapterMarkerList,
      @NonNull RecyclerView chaptersList, @NonNull CnaAdsView adsView,
      @NonNull FrameLayout divider, @NonNull SeeMoreTextView episodeDescription,
      @NonNull LinearLayout episodeInfoContainer, @NonNull TextView episodeTitle,
      @NonNull FrameLayout buttonsLayout, @NonNull FrameLayout handlebar,
      @NonNull RelativeLayout iconControls, @NonNull AppCompatImageView backwardIcon,
      @NonNull AppCompatImageView forwardIcon, @NonNull ShapeableImageView imageView,
      @NonNull ShapeableImageView miniImageView, @NonNull AppCompatImageView playPauseIcon,
      @NonNull AppCompatImageView playerPlayPauseIcon, @NonNull AppCompatImageView volumeDownIcon,
      @NonNull AppCompatImageView volumeUpIcon, @NonNull FrameLayout miniPlayerButtons,
      @NonNull LinearLayout minimisedPlayerView, @NonNull FrameLayout optionsContainer,
      @NonNull FrameLayout optionsContainerLayout,
      @NonNull ConstraintLayout optionsContainerLayoutRoot, @NonNull ProgressBar loadingBar,
      @NonNull ProgressBar playerLoadingBar, @NonNull ConstraintLayout playerControlsLayout,
      @NonNull SeeMoreTextView podcastDescription, @NonNull LinearLayout podcastInfoContainer,
      @NonNull TextView podcastTitle, @NonNull LinearLayout presenterInfoContainer,
      @NonNull RecyclerView presenterInfoList, @NonNull TextView presenterTitle,
      @NonNull SeekBar programProgress, @NonNull ConstraintLayout progressControlLayout,
      @NonNull SeekBar seekBar, @NonNull ImageView shareButton,
      @NonNull TextView speedControlButton, @NonNull TextView chaptersText,
      @NonNull TextView chaptersEmptyText, @NonNull TextView chaptersLabelText,
      @NonNull TextView chaptersLabelBigText, @NonNull TextView endText,
      @NonNull TextView playerTitleText, @NonNull TextView podcastNameText,
      @NonNull TextView startText, @NonNull TextView titleText,
      @NonNull ConstraintLayout volumeControlLayout) {
    // Plain assignments with no checks. The non-null guarantee comes from the lookups in `bind`,
    // so code that calls this constructor directly must pass real views itself.
    this.rootView = rootView;
    this.backwardIcon = backwardIcon;
    this.chapterMarkerList = chapterMarkerList;
    this.chaptersList = chaptersList;
    this.playerContainer = playerContainer;
    this.episodeInfoContainer = episodeInfoContainer;
    this.chaptersText = chaptersText;
    this.iconControls = iconControls;
    this.loadingBar = loadingBar;
    this.playerTitleText = playerTitleText;
    this.volumeControlLayout = volumeControlLayout;
    this.chaptersLabelText = chaptersLabelText;
    this.divider = divider;
    this.handlebar = handlebar;
    this.playPauseIcon = playPauseIcon;
    this.podcastInfoContainer = podcastInfoContainer;
    this.progressControlLayout = progressControlLayout;
    this.playerLoadingBar = playerLoadingBar;
    this.episodeDescription = episodeDescription;
    this.optionsContainerLayoutRoot = optionsContainerLayoutRoot;
    this.volumeUpIcon = volumeUpIcon;
    this.buttonsLayout = buttonsLayout;
    this.miniPlayerButtons = miniPlayerButtons;
    this.playerControlsLayout = playerControlsLayout;
    this.adsView = adsView;
    this.imageView = imageView;
    this.podcastTitle = podcastTitle;
    this.podcastDescription = podcastDescription;
    this.speedControlButton = speedControlButton;
    this.rootContainer = rootContainer;
    this.episodeTitle = episodeTitle;
    this.presenterInfoContainer = presenterInfoContainer;
    this.playerPlayPauseIcon = playerPlayPauseIcon;
    this.endText = endText;
    this.shareButton = shareButton;
    this.startText = startText;
    this.minimisedPlayerView = minimisedPlayerView;
    this.miniImageView = miniImageView;
    this.bookmarkButton = bookmarkButton;
    this.optionsContainer = optionsContainer;
    this.presenterInfoList = presenterInfoList;
    this.programProgress = programProgress;
    this.titleText = titleText;
    this.podcastNameText = podcastNameText;
    this.scrollableParent = scrollableParent;
    this.chaptersLabelBigText = chaptersLabelBigText;
    this.presenterTitle = presenterTitle;
    this.forwardIcon = forwardIcon;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.volumeDownIcon = volumeDownIcon;
    this.chaptersEmptyText = chaptersEmptyText;
    this.optionsContainerLayout = optionsContainerLayout;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls are cheap and always yield the
   * view given at construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new view tree on every call. `parent` may be null only when `attachToParent` is
   * false, because the attach step calls `parent.addView` directly.
   */
  @NonNull
  public static AudioProgramPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the inflater build layout params from
    // `parent`, yet returns the inflated root itself. With true, `LayoutInflater` returns `parent`
    // instead, which `bind` could not use as the root.
    View root = inflater.inflate(R.layout.fragment_cna_audio_program_player, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of `parent`, carrying the layout params set during
      // inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // the root is already a child of `parent`.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, such as a fragment's view. The root must be a
   * `ConstraintLayout`, or the cast at construction throws `ClassCastException`; that cast runs
   * only after all 52 lookups have succeeded.
   */
  @NonNull
  public static AudioProgramPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block holds the whole success path. Any null breaks out of it and skips the
    // `return`, so control reaches the code after the block only when a lookup failed, with `id`
    // still set to the id that failed.
    missingId: {
      // `id` is assigned before each lookup instead of passing the constant inline, so that after
      // a `break` it still identifies the view that was absent.
      id = R.id.audio_program_player_container;
      // `findChildViewById` searches the descendants of the root and returns null when none has
      // the id. The result is cast to the local variable's type, so a view of the wrong class
      // throws `ClassCastException` here instead of taking the missing-id path.
      ConstraintLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        // Breaking instead of throwing on the spot leaves a single throw site below, which formats
        // the message the same way for every missing view.
        break missingId;
      }

      id = R.id.audio_program_root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.audio_program_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.audio_program_scrollable_parent;
      ConstraintLayout scrollableParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableParent == null) {
        break missingId;
      }

      id = R.id.bookmark_button;
      ImageView bookmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.chapter_marker_list;
      LinearLayout chapterMarkerList = ViewBindings.findChildViewById(rootView, id);
      if (chapterMarkerList == null) {
        break missingId;
      }

      id = R.id.chapters_list;
      RecyclerView chaptersList = ViewBindings.findChildViewById(rootView, id);
      if (chaptersList == null) {
        break missingId;
      }

      id = R.id.cna_ads_view;
      CnaAdsView adsView = ViewBindings.findChildViewById(rootView, id);
      if (adsView == null) {
        break missingId;
      }

      // Example: if the tree has no view with `R.id.divider`, the eight lookups above succeed,
      // `id` becomes `R.id.divider`, this check breaks out, and the exception message ends with
      // that resource's name.
      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // `episodeDescription` and `podcastDescription` are both the custom `SeeMoreTextView` type,
      // so their views must be declared with that class for the cast to succeed.
      id = R.id.episode_description;
      SeeMoreTextView episodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (episodeDescription == null) {
        break missingId;
      }

      id = R.id.episode_info_container;
      LinearLayout episodeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodeInfoContainer == null) {
        break missingId;
      }

      id = R.id.episode_title;
      TextView episodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodeTitle == null) {
        break missingId;
      }

      id = R.id.fl_buttons;
      FrameLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.handlebar;
      FrameLayout handlebar = ViewBindings.findChildViewById(rootView, id);
      if (handlebar == null) {
        break missingId;
      }

      id = R.id.icon_controls;
      RelativeLayout iconControls = ViewBindings.findChildViewById(rootView, id);
      if (iconControls == null) {
        break missingId;
      }

      id = R.id.iv_backward;
      AppCompatImageView backwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (backwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      AppCompatImageView forwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_mini_image;
      ShapeableImageView miniImageView = ViewBindings.findChildViewById(rootView, id);
      if (miniImageView == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      AppCompatImageView playPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (playPauseIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_pause_player;
      AppCompatImageView playerPlayPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayPauseIcon == null) {
        break missingId;
      }

      id = R.id.iv_vol_down;
      AppCompatImageView volumeDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeDownIcon == null) {
        break missingId;
      }

      id = R.id.iv_vol_up;
      AppCompatImageView volumeUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeUpIcon == null) {
        break missingId;
      }

      id = R.id.mini_player_buttons;
      FrameLayout miniPlayerButtons = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerButtons == null) {
        break missingId;
      }

      id = R.id.minimised_player_view;
      LinearLayout minimisedPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (minimisedPlayerView == null) {
        break missingId;
      }

      id = R.id.options_container;
      FrameLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.options_container_layout;
      FrameLayout optionsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainerLayout == null) {
        break missingId;
      }

      id = R.id.options_container_layout_root;
      ConstraintLayout optionsContainerLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainerLayoutRoot == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.pb_player_loading;
      ProgressBar playerLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (playerLoadingBar == null) {
        break missingId;
      }

      id = R.id.player_controls_layout;
      ConstraintLayout playerControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerControlsLayout == null) {
        break missingId;
      }

      id = R.id.podcast_description;
      SeeMoreTextView podcastDescription = ViewBindings.findChildViewById(rootView, id);
      if (podcastDescription == null) {
        break missingId;
      }

      id = R.id.podcast_info_container;
      LinearLayout podcastInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (podcastInfoContainer == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      id = R.id.presenter_info_container;
      LinearLayout presenterInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (presenterInfoContainer == null) {
        break missingId;
      }

      id = R.id.presenter_info_list;
      RecyclerView presenterInfoList = ViewBindings.findChildViewById(rootView, id);
      if (presenterInfoList == null) {
        break missingId;
      }

      id = R.id.presenter_title;
      TextView presenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (presenterTitle == null) {
        break missingId;
      }

      id = R.id.program_progress;
      SeekBar programProgress = ViewBindings.findChildViewById(rootView, id);
      if (programProgress == null) {
        break missingId;
      }

      id = R.id.progress_control_layout;
      ConstraintLayout progressControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressControlLayout == null) {
        break missingId;
      }

      // This id comes from the library's R class rather than the app's. The lookup works the same
      // way, but the layout must place a view with that library id inside this tree.
      id = com.mibefen.sdk.R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.speed_control_button;
      TextView speedControlButton = ViewBindings.findChildViewById(rootView, id);
      if (speedControlButton == null) {
        break missingId;
      }

      id = R.id.tv_chapters;
      TextView chaptersText = ViewBindings.findChildViewById(rootView, id);
      if (chaptersText == null) {
        break missingId;
      }

      id = R.id.tv_chapters_empty;
      TextView chaptersEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (chaptersEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_chapters_label;
      TextView chaptersLabelText = ViewBindings.findChildViewById(rootView, id);
      if (chaptersLabelText == null) {
        break missingId;
      }

      id = R.id.tv_chapters_label_big;
      TextView chaptersLabelBigText = ViewBindings.findChildViewById(rootView, id);
      if (chaptersLabelBigText == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.tv_player_title;
      TextView playerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (playerTitleText == null) {
        break missingId;
      }

      id = R.id.tv_podcast_title;
      TextView podcastNameText = ViewBindings.findChildViewById(rootView, id);
      if (podcastNameText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // Also a library id. If two views in the tree shared it, the search would return the first
      // match it reaches, not a specific one.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.volume_control_layout;
      ConstraintLayout volumeControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (volumeControlLayout == null) {
        break missingId;
      }

      // Arguments are positional and follow the constructor's parameter order, not the field
      // order; the root cast happens here, after every child was found.
      return new AudioProgramPlayerBinding((ConstraintLayout) rootView, playerContainer,
          rootContainer, scrollView, scrollableParent, bookmarkButton, chapterMarkerList,
          chaptersList, adsView, divider, episodeDescription, episodeInfoContainer,
          episodeTitle, buttonsLayout, handlebar, iconControls, backwardIcon, forwardIcon,
          imageView, miniImageView, playPauseIcon, playerPlayPauseIcon, volumeDownIcon,
          volumeUpIcon, miniPlayerButtons, minimisedPlayerView, optionsContainer,
          optionsContainerLayout, optionsContainerLayoutRoot, loadingBar, playerLoadingBar,
          playerControlsLayout, podcastDescription, podcastInfoContainer, podcastTitle,
          presenterInfoContainer, presenterInfoList, presenterTitle, programProgress,
          progressControlLayout, seekBar, shareButton, speedControlButton, chaptersText,
          chaptersEmptyText, chaptersLabelText, chaptersLabelBigText, endText, playerTitleText,
          podcastNameText, startText, titleText, volumeControlLayout);
    }
    // `getResourceName` turns the integer id into the `package:type/name` form, so the message
    // reads as a resource name rather than a number, for example ending in `id/divider`.
    String missingId = rootView.getResources().getResourceName(id);
    // `bind` never returns null: callers either get a complete binding or this
    // `NullPointerException` naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
