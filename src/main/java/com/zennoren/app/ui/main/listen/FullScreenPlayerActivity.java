/*
 * Shows a portrait-only, full-screen player for the media session's current track, with a seek
 * bar, play/pause, 15-second skip buttons and a menu to bookmark, download or share. Once the base
 * activity reports the media browser connected, connectToSession registers a controller callback
 * and applies the current playback state and metadata; later changes arrive through that callback.
 * Metadata fills the fields read by the menu and show-page actions. While playing, a single-thread
 * scheduled executor posts a progress tick to the main-thread handler every second, and
 * updateProgress extrapolates the position from the last reported state.
 */
package com.zennoren.app.ui.main.listen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennoren.app.R;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.feature.listen.model.MusicProvider;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.base.PermissionListener;
import com.zennoren.app.ui.base.RequestPermissionActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FullScreenPlayerActivity extends RequestPermissionActivity {

  /**
   * Added to or subtracted from the position in milliseconds, so each press skips 15 seconds.
   */
  public static final long FORWARD_REWIND_SECONDS = 15000;

  /**
   * Period between seek bar ticks, in milliseconds.
   */
  private static final long PROGRESS_UPDATE_INTERNAL = 1000;

  /**
   * Delay before the first tick, in milliseconds.
   */
  private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;

  private static final String EXTRA_CURRENT_MEDIA_DESCRIPTION =
      "EXTRA_CURRENT_MEDIA_DESCRIPTION";

  static {
    // Lets AppCompat inflate vector drawables that are referenced through other drawable
    // resources.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @BindView(R.id.rewind)
  ImageView prev;

  @BindView(R.id.forward)
  ImageView next;

  @BindView(R.id.startText)
  TextView startText;

  @BindView(R.id.endText)
  TextView endText;

  @BindView(R.id.play_pause)
  ImageView playPause;

  @BindView(R.id.gotoShowPage)
  TextView gotoShowPageText;

  @BindView(R.id.seekBar)
  SeekBar seekBar;

  @BindView(R.id.line1)
  TextView line1;

  @BindView(R.id.line2)
  TextView line2;

  @BindView(R.id.seek_line)
  RelativeLayout seekLine;

  @BindView(R.id.progress)
  ProgressBar progress;

  @BindView(R.id.blurred_player_background)
  ViewGroup playerBackground;

  @BindView(R.id.background_image)
  ImageView backgroundImage;

  private MyPodcastEpisodeItemClickListener episodeItemClickListener;

  /**
   * Created on the main thread together with the activity, so tasks posted to it update views on
   * the UI thread.
   */
  private final Handler mHandler = new Handler();

  private Drawable playDrawable;

  private Drawable pauseDrawable;

  /**
   * Last state reported by the session, read by updateProgress and the skip buttons; null until
   * the first state arrives.
   */
  private PlaybackStateCompat mLastPlaybackState;

  private final Runnable mUpdateProgressTask = this::updateProgress;

  /**
   * Single background thread that only schedules ticks; the seek bar update itself is posted to
   * mHandler.
   */
  private final ScheduledExecutorService mExecutorService =
      Executors.newSingleThreadScheduledExecutor();

  /**
   * Handle of the running tick schedule, cancelled before any new one starts.
   */
  private ScheduledFuture<?> mScheduleFuture;

  private MenuItem bookmarkMenuItem;

  private MenuItem downloadMenuItem;

  /**
   * These metadata fields are refreshed in updateCurrentPlayedTitle and read by the menu and
   * show-page actions.
   */
  private Long podcastId;

  private String podcastTitle;

  private String podcastUrl;

  private String pageUrl;

  private String mediaTitle;

  private String podcastEpisodeId;

  private String title;

  @Inject
  BookmarkService bookmarkService;

  @Inject
  MusicProvider musicProvider;

  @Inject
  SsoApi ssoApi;

  /**
   * Keeps the screen in step with the session once connectToSession registers it.
   */
  private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
    @Override
    public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
      updatePlaybackState(state);
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
      // Applies the same three updates as connectToSession; null metadata is ignored.
      if (metadata != null) {
        updateMediaDescription(metadata);
        updateDuration(metadata);
        updateCurrentPlayedTitle(metadata);
      }
    }
  };

  public static Intent getStartIntent(Context context) {
    return new Intent(context, FullScreenPlayerActivity.class);
  }

  @Override
  protected void onConnectedToMediaBrowser() {
    // Session state is read here, once the base activity is connected to the media browser, rather
    // than in onCreate.
    connectToSession();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // Injection runs before the click listener is built because the listener takes the injected
    // services.
    activityComponent().inject(this);
    setContentView(R.layout.activity_full_player);

    setupActionBar("");
    episodeItemClickListener = new MyPodcastEpisodeItemClickListener(this, musicProvider, ssoApi,
        bookmarkService, eventTracker);

    pauseDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_pause);
    playDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_image_play_red);

    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is in milliseconds; for example 75000 becomes 75 seconds, shown as 1:15.
        startText.setText(DateUtils.formatElapsedTime(progress / 1000));
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        // Ticks stop while dragging so they do not move the thumb under the finger.
        stopSeekbarUpdate();
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the released position in milliseconds, then resumes ticks.
        mMediaControllerCompat.getTransportControls().seekTo(seekBar.getProgress());
        scheduleSeekbarUpdate();
      }
    });
  }

  @OnClick({R.id.forward, R.id.next})
  public void clickedForwardButton() {
    // Uses the last reported position without extrapolation; mLastPlaybackState is dereferenced,
    // so a playback state must have arrived.
    long currentPosition = mLastPlaybackState.getPosition();
    mMediaControllerCompat.getTransportControls().seekTo(currentPosition + FORWARD_REWIND_SECONDS);
  }

  @OnClick({R.id.rewind, R.id.previous})
  public void clickedRewindButton() {
    long currentPosition = mLastPlaybackState.getPosition();
    // Example: at 40000 ms this seeks to 25000 ms.
    mMediaControllerCompat.getTransportControls().seekTo(currentPosition - FORWARD_REWIND_SECONDS);
  }

  @OnClick(R.id.play_pause)
  public void clickedPlayPauseButton() {
    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(this);
    // Without a controller there is no session to drive, so the tap is ignored.
    if (mediaController == null) {
      return;
    }
    PlaybackStateCompat stateObj = mediaController.getPlaybackState();
    if (stateObj != null) {
      MediaControllerCompat.TransportControls controls =
          MediaControllerCompat.getMediaController(this).getTransportControls();
      final int state = stateObj.getState();
      // Paused or stopped resumes playback; playing or buffering pauses; any other state is
      // ignored. Each handled branch starts or stops ticks and sends a tracking event with the
      // current position.
      switch (state) {
        case PlaybackStateCompat.STATE_PAUSED:
        case PlaybackStateCompat.STATE_STOPPED:
          controls.play();
          scheduleSeekbarUpdate();
          eventTracker.trackPlayVideo(mediaTitle, stateObj.getPosition());
          break;
        case PlaybackStateCompat.STATE_PLAYING:
        case PlaybackStateCompat.STATE_BUFFERING:
          controls.pause();
          stopSeekbarUpdate();
          eventTracker.trackStopVideo(mediaTitle, stateObj.getPosition());
          break;
        default:
      }
    }
  }

  @OnClick(R.id.show_for_landscape)
  public void clickedGotoShowPage() {
    // Opens the show page for the podcast id and title from the latest metadata, then closes the
    // player.
    startActivity(PodcastShowActivity.getStartIntent(this, podcastId, podcastTitle));
    finish();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.audio_player, menu);
    // Kept for connectToSession and updateCurrentPlayedTitle, which dereference them, so the menu
    // must exist before metadata is applied.
    bookmarkMenuItem = menu.findItem(R.id.bookmark);
    downloadMenuItem = menu.findItem(R.id.download);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      case R.id.bookmark:
        // Only the episode id is needed to toggle the bookmark; Long.valueOf throws
        // NumberFormatException if the media id is not numeric.
        PodcastEpisode episode = new PodcastEpisode.Builder().id(Long.valueOf(podcastEpisodeId)).build();
        this.episodeItemClickListener.onBookmarkClicked(episode, () -> {
          // Runs after the bookmark changes; the checked flag is flipped first because the icon is
          // chosen from that flag.
          item.setChecked(!item.isChecked());
          setBookmarkMenuIconState(item, item.isChecked());
        });
        break;
      case R.id.download:
        downloadPodcaste();
        break;
      case R.id.share:
        // The shared episode is built from the podcast id, podcast title and the track and page
        // URLs taken from metadata.
        episode = new PodcastEpisode.Builder()
                .id(podcastId)
                .title(podcastTitle)
                .web_url(podcastUrl)
                .page_url(pageUrl)
                .build();
        this.episodeItemClickListener.onShareClicked(episode);
        break;
    }

    // Every item still goes on to the superclass, and its result is returned.
    return super.onOptionsItemSelected(item);
  }

  private void downloadPodcaste() {
    String[] permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // The listener is set before any permission request, so a grant leads to the same download as
    // the already-granted branch; a denial does nothing.
    setPermissionGrantedListener(new PermissionListener() {
      @Override
      public void onPermissionGranted(@NonNull String permission) {
        PodcastEpisode episode = new PodcastEpisode.Builder()
                .id(podcastId)
                .podcast_title(podcastTitle)
                .title(title)
                .web_url(podcastUrl)
                .build();
        episodeItemClickListener.onDownloadClicked(episode);
      }

      @Override
      public void onPermissionDenied() {

      }
    });
    // If permission is already held the download starts at once; otherwise the runtime request is
    // made and the listener starts the download.
    boolean hasPermission = hasPermissions(this, permissions);
    if (!hasPermission) {
      checkRunTimePermissions(permissions);
    } else {
      PodcastEpisode episode = new PodcastEpisode.Builder()
              .id(podcastId)
              .podcast_title(podcastTitle)
              .title(title)
              .web_url(podcastUrl)
              .build();
      this.episodeItemClickListener.onDownloadClicked(episode);
    }
  }

  protected static void setBookmarkMenuIconState(MenuItem item, boolean state) {
    // The state argument is not read; the icon follows item.isChecked(), so callers set the
    // checked flag first.
    item.setIcon(item.isChecked() ? R.drawable.ic_bookmark_red : R.drawable.ic_bookmark_white);
  }

  private void connectToSession() {
    // Without current metadata there is nothing to show, so the screen closes.
    if (mMediaControllerCompat.getMetadata() == null) {
      finish();
      return;
    }
    mMediaControllerCompat.registerCallback(mCallback);
    // Current state and metadata are applied right away, because the callback only reports later
    // changes.
    PlaybackStateCompat state = mMediaControllerCompat.getPlaybackState();
    updatePlaybackState(state);
    MediaMetadataCompat metadata = mMediaControllerCompat.getMetadata();
    if (metadata != null) {
      updateMediaDescription(metadata);
      updateDuration(metadata);
      updateCurrentPlayedTitle(metadata);
      // Bookmark state comes from the cache, keyed by the media id parsed as a long.
      boolean isBookmarked = bookmarkService.isContentBookmarkedInCache(Long.parseLong(metadata.getDescription().getMediaId()));
      bookmarkMenuItem.setChecked(isBookmarked);
      setBookmarkMenuIconState(bookmarkMenuItem, isBookmarked);
    }
    // Places the seek bar at once instead of waiting for the first tick.
    updateProgress();
    if (state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING
        || state.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
      // scheduleSeekbarUpdate first cancels any schedule started by updatePlaybackState, so only
      // one tick stream runs.
      scheduleSeekbarUpdate();
    }
  }

  private void updateCurrentPlayedTitle(MediaMetadataCompat metadata) {
    podcastId = metadata.getLong("CUSTOM_METADATA_KEY_PODCAST_ID");
    podcastEpisodeId = metadata.getDescription().getMediaId();
    podcastTitle = metadata.getString("CUSTOM_METADATA_KEY_PODCAST_TITLE");
    podcastUrl = metadata.getString("CUSTOM_METADATA_KEY_TRACK_SOURCE_URL");
    pageUrl = metadata.getString("CUSTOM_METADATA_KEY_TRACK_PAGE");
    // Prefixed name used only in the play and stop tracking events; title keeps the raw value for
    // downloads.
    mediaTitle = "news_" + metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    String trackType = metadata.getString("CUSTOM_METADATA_KEY_TRACK_TYPE");
    // The show-page link is hidden for a negative podcast id or a track type of "0"; nothing here
    // makes it visible again.
    if (podcastId == null || podcastId < 0 || (trackType != null && trackType.equalsIgnoreCase("0"))) {
      gotoShowPageText.setVisibility(View.GONE);
    }
    // Titles starting with "Headline News" also lose the download menu item.
    if (podcastTitle != null && podcastTitle.startsWith("Headline News")) {
      gotoShowPageText.setVisibility(View.GONE);
      downloadMenuItem.setVisible(false);
    }
  }


  private void scheduleSeekbarUpdate() {
    // Cancelling first keeps two schedules from running at once.
    stopSeekbarUpdate();
    // Once onDestroy has shut the executor down, scheduling would be rejected, so it is skipped.
    if (!mExecutorService.isShutdown()) {
      // First run is 100 ms after the call, then every 1000 ms; each run only posts updateProgress
      // to the main thread.
      mScheduleFuture = mExecutorService.scheduleAtFixedRate(
          () -> mHandler.post(mUpdateProgressTask), PROGRESS_UPDATE_INITIAL_INTERVAL,
          PROGRESS_UPDATE_INTERNAL, TimeUnit.MILLISECONDS);
    }
  }

  private void stopSeekbarUpdate() {
    if (mScheduleFuture != null) {
      // cancel(false) does not interrupt a running tick, and a tick already posted to the handler
      // still runs.
      mScheduleFuture.cancel(false);
    }
  }

  @Override
  public void onDestroy() {
    // The controller may be null if the media browser never connected.
    if (mMediaControllerCompat != null) {
      mMediaControllerCompat.unregisterCallback(mCallback);
    }
    super.onDestroy();
    stopSeekbarUpdate();
    // Ends the executor's thread; later schedule requests are skipped by the isShutdown check.
    mExecutorService.shutdown();
  }

  private void updateMediaDescription(MediaMetadataCompat metadata) {
    MediaDescriptionCompat description = metadata.getDescription();
    if (description == null) {
      return;
    }
    line1.setText(description.getTitle());
    // Selecting the TextView lets a marquee ellipsize setting scroll long titles.
    line1.setSelected(true);
    line2.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE));
    if (description.getMediaUri() != null) {
      // The media URI is loaded into the background image.
      CnaImageLoader.getInstance().displayImage(description.getMediaUri().toString(), backgroundImage);
    }
  }

  private void updateDuration(MediaMetadataCompat metadata) {
    if (metadata == null) {
      return;
    }
    // Duration is in milliseconds and becomes the seek bar maximum; for example 1830000 ms is
    // shown as 30:30.
    int duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
    seekBar.setMax(duration);
    endText.setText(DateUtils.formatElapsedTime(duration / 1000));
  }

  private void updatePlaybackState(PlaybackStateCompat state) {
    if (state == null) {
      return;
    }
    // Cached before the switch, so every state, including unhandled ones, feeds updateProgress and
    // the skip buttons.
    mLastPlaybackState = state;
    switch (state.getState()) {
      case PlaybackStateCompat.STATE_PLAYING:
        progress.setVisibility(View.INVISIBLE);
        playPause.setVisibility(View.VISIBLE);
        playPause.setImageDrawable(pauseDrawable);
        scheduleSeekbarUpdate();
        break;
      case PlaybackStateCompat.STATE_PAUSED:
        progress.setVisibility(View.INVISIBLE);
        playPause.setVisibility(View.VISIBLE);
        playPause.setImageDrawable(playDrawable);
        stopSeekbarUpdate();
        break;
      case PlaybackStateCompat.STATE_NONE:
        progress.setVisibility(View.INVISIBLE);
        playPause.setVisibility(View.VISIBLE);
        playPause.setImageDrawable(playDrawable);
        stopSeekbarUpdate();
        break;
      case PlaybackStateCompat.STATE_STOPPED:
        progress.setVisibility(View.INVISIBLE);
        playPause.setVisibility(View.VISIBLE);
        playPause.setImageDrawable(playDrawable);
        stopSeekbarUpdate();
        break;
      case PlaybackStateCompat.STATE_BUFFERING:
        // While buffering, the spinner replaces the play/pause button and ticks stop.
        playPause.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        stopSeekbarUpdate();
        break;
      default:
    }

  }

  private void updateProgress() {
    if (mLastPlaybackState == null) {
      return;
    }
    long currentPosition = mLastPlaybackState.getPosition();
    // The position is extrapolated from the time since the session last updated it, but only while
    // playing.
    if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
      long timeDelta = SystemClock.elapsedRealtime() -
          mLastPlaybackState.getLastPositionUpdateTime();
      // Example: position 60000, last updated 2000 ms ago, speed 1.0 gives 62000; += narrows the
      // float product back to long.
      currentPosition += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
    }
    seekBar.setProgress((int) currentPosition);
  }

  @Override
  protected boolean hasMiniPlayBackControls() {
    // Reports to the base activity that this screen has no mini playback controls.
    return false;
  }
}
