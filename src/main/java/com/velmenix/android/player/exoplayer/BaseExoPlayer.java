/*
 * Abstract stream player built on ExoPlayer: subclasses supply the rendering surface and build the
 * player, while this class picks a stream, builds data-source and media-source factories, and
 * turns player calls and ExoPlayer callbacks into the parent player's state changes and observer
 * notifications. Several fields are shared between steps: stream must be chosen before getURI,
 * buildMediaSource or track titling run, and buildDataSourceFactory stores dataSourceFactory,
 * which the HTTP factory builders then read. Each seek subscribes a SeekCompleteObserver whose
 * callback emits seekCompleted. suspend either removes only the surface or destroys the player,
 * saving position and state for resume. Audio tracks are collected on the first track change,
 * titled by delivery type, and then kept in step with the selector's choice, with the parent's
 * default track or language applied once.
 */
package com.velmenix.android.player.exoplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.Uri.Builder;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.velmenix.android.VelmenixException;
import com.velmenix.android.VelmenixException.VelmenixErrorCode;
import com.velmenix.android.VelmenixNotification;
import com.velmenix.android.VelmenixPlayer;
import com.velmenix.android.VelmenixPlayer.State;
import com.velmenix.android.SeekInfo;
import com.velmenix.android.item.Stream;
import com.velmenix.android.item.Video;
import com.velmenix.android.notifications.BitrateChangedNotificationInfo;
import com.velmenix.android.player.StreamPlayer;
import com.velmenix.android.player.exoplayer.drm.DrmEventLogger;
import com.velmenix.android.player.exoplayer.multiaudio.AudioLanguageUtils;
import com.velmenix.android.player.exoplayer.multiaudio.AudioTrack;
import com.velmenix.android.player.exoplayer.multiaudio.DefaultAudioParams;
import com.velmenix.android.player.exoplayer.multiaudio.MultiAudioPlayer;
import com.velmenix.android.player.exoplayer.multiaudio.TrackSelectionHelper;
import com.velmenix.android.player.exoplayer.upstream.VelmenixDrmHttpDataSourceFactory;
import com.velmenix.android.util.DebugMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Base ExoPlayer.
 * DO NOT USE DIRECTLY
 */
public abstract class BaseExoPlayer extends StreamPlayer implements
    Player.EventListener,
    MediaSourceEventListener,
    TextOutput,
    SeekCompleteObserver.SeekCompleteCallback,
    DrmEventLogger.VelmenixPlayerDrmErrorListener,
    MultiAudioPlayer {
  private final static String TAG = BaseExoPlayer.class.getSimpleName();
  /**
   * Returned by getAudioRenderIndex when no renderer carries playable audio; setAudioTrack stops
   * when it sees this value.
   */
  private static final int UNDEFINED_RENDER_INDEX = -1;

  /**
   * Query parameter that prepareURI counts up on each failover retry.
   */
  private static final String KEY_TRY = "try";
  /**
   * When duration() equals this value, getSeekPosition clamps only the lower bound, so seeks past
   * the reported end are kept.
   */
  private static final long CAST_SPECIAL_DURATION = 1;
  /**
   * Compared against duration() in getSeekPosition; on a match the seek goes to 0.
   */
  private static final long UNKNOWN_TIME = -1L;

  /**
   * Fallback transfer listener for the HTTP factory builders when no dataSourceFactory has been
   * stored.
   */
  protected DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
  protected Video video;
  protected Stream stream;
  protected Context context;
  protected SimpleExoPlayer player;
  protected SimpleExoPlayerView view;
  protected Bitmap snapshotBitmap;
  protected Handler mainHandler;
  /**
   * Saved by the private suspend and replayed by resume(); the time is overwritten only by
   * non-negative positions.
   */
  protected VelmenixPlayer.State stateBeforeSuspend;
  protected int timeBeforeSuspend;
  /**
   * Starts at 0, so the first downstream format raises bitrateChanged with 0 as the previous
   * value, unless its own bitrate is also 0.
   */
  protected int lastSeenBitrate; // last observed bitrate
  protected boolean initPlayStarted;

  /**
   * Tracks an in-flight seek: subscribed before each seek, unsubscribed on completion or in
   * destroyPlayer.
   */
  private SeekCompleteObserver seekCompleteObserver = new SeekCompleteObserver(this);
  /**
   * Channel prefix of the last loaded segment, compared in onLoadStarted to detect a channel
   * switch.
   */
  private String oldChannelId = null;
  /**
   * Set when a channel switch triggers reset(); while it is set, later switches only update
   * oldChannelId.
   */
  protected boolean retryingHA;
  /**
   * Turned on only when setClosedCaptionsLanguage gets the exact closed-captions label; it gates
   * caption text in onCues.
   */
  private boolean liveClosedCaptionsEnabled;
  /**
   * Becomes true on the first cue callback, and isLiveClosedCaptionsAvailable reports it.
   */
  protected boolean liveClosedCaptionsObserved;

  /**
   * Both stay null until initTrackSelector runs; the audio-track code returns early or logs while
   * they are null.
   */
  protected DefaultTrackSelector trackSelector;
  protected TrackSelectionHelper trackSelectionHelper;
  /**
   * Filled by setAudioTracks on the first onTracksChanged; an empty list is what marks that first
   * pass.
   */
  protected List<AudioTrack> audioTracks = new ArrayList<AudioTrack>();
  /**
   * Parallel to the audio TrackGroupArray: true where the group has adaptive support and more than
   * one track.
   */
  private boolean[] trackGroupsAdaptive;
  /**
   * Last selected audio track as seen through the selector; suspend clears it so the next track
   * change reports the selection again.
   */
  private AudioTrack currentAudioTrack;

  /**
   * Set by buildDataSourceFactory; the HTTP factory builders reuse its bandwidth meter.
   */
  protected DataSourceFactory dataSourceFactory;
  protected DataSource.Factory mediaDataSourceFactory;

  /**
   * Takes the context from the parent's layout. If the parent is missing, it records a
   * playback-failed error and enters ERROR instead. The video is replaced only when the parent has
   * a current item, so an earlier value survives otherwise.
   */
  @Override
  public void init(VelmenixPlayer parent, Set<Stream> streams) {
    if (null == parent) {
      DebugMode.logE(TAG, "ERROR: Velmenix player doesn't exist.");
      setError(new VelmenixException(VelmenixErrorCode.ERROR_PLAYBACK_FAILED, "Velmenix player doesn't exist."));
      setState(State.ERROR);
      return;
    }
    this.context = parent.getLayout().getContext();
    if (parent.getCurrentItem() != null) {
      this.video = parent.getCurrentItem();
    }
  }

  /**
   * Creates the handler on first use. A no-argument Handler binds to the looper of the calling
   * thread, so the first caller decides which thread receives the posted callbacks.
   */
  protected Handler getMainHandler() {
    if (null == mainHandler) {
      mainHandler = new Handler();
    }
    return mainHandler;
  }

  /**
   * Decodes the URL when the stream stores it in encoded form and otherwise uses it as is; either
   * way, surrounding whitespace is trimmed. prepareURI switches the stream to text format, so
   * after a retry this takes the plain branch.
   */
  protected String getURI() {
    String videoUri = stream.getUrlFormat().equals("encoded") ? stream.decodedURL().toString() : stream.getUrl();
    return videoUri.trim();
  }

  /**
   * Parses the string and, when asked, bumps the try query parameter, writing the result back into
   * the stream as text so later getURI calls return the bumped URL. For example, try=2 becomes
   * try=3, a non-numeric try becomes try=1, and a URL without try gets try=1 appended. Without the
   * flag the URI is returned as parsed and the stream is not touched.
   */
  Uri prepareURI(String uriStr, boolean increaseFailoverTryParam) {
    Uri uri = Uri.parse(uriStr);
    if (increaseFailoverTryParam) {
      String oldParam = uri.getQueryParameter(KEY_TRY);
      if (null != oldParam) {
        try {
          int value = Integer.parseInt(oldParam);
          value += 1;
          Builder builder = updateQueryParam(uri, KEY_TRY, String.valueOf(value));
          uri = builder.build();
          stream.setUrl(uri.toString());
          stream.setUrlFormat("text");
        } catch (NumberFormatException e) {
          Builder builder = updateQueryParam(uri, KEY_TRY, "1");
          uri = builder.build();
          stream.setUrl(uri.toString());
          stream.setUrlFormat("text");
        }
      } else {
        Builder builder = uri.buildUpon();
        uri = builder.appendQueryParameter(KEY_TRY, "1").build();
        stream.setUrl(uri.toString());
        stream.setUrlFormat("text");
      }
    }
    return uri;
  }

  /**
   * Rebuilds the query with the same names in their order and swaps in value for key; for example,
   * a=1&try=4 with key try and value 5 gives a=1&try=5. A key that is not present is not added. A
   * name that repeats keeps only its first value, because getQueryParameter returns the first
   * match.
   */
  Builder updateQueryParam(Uri uri, String key, String value) {
    Set<String> queryParamNames = uri.getQueryParameterNames();
    Builder builder = uri.buildUpon().clearQuery();
    for (String name : queryParamNames) {
      if (name.equals(key)) {
        builder.appendQueryParameter(name, value);
      } else {
        builder.appendQueryParameter(name, uri.getQueryParameter(name));
      }
    }
    return builder;
  }

  /**
   * Chooses the best stream from the set, passing a Wi-Fi hint; isWifiEnabled reports whether the
   * radio is on, not which network carries traffic.
   */
  protected void initializeStream(Set<Stream> streams) {
    WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    boolean isWifi = wifiManager.isWifiEnabled();
    stream = Stream.bestStream(streams, isWifi);
  }

  /**
   * Maps the stream's delivery type to an ExoPlayer content type: the three HLS-style names give
   * HLS, dash gives DASH, and every other type falls through to the extractor source used for
   * single files. Each source posts load events to this object on mainHandler and reads through
   * mediaDataSourceFactory, so both must be set first.
   */
  protected MediaSource buildMediaSource(Uri uri) {
    int type;
    switch (stream.getDeliveryType()) {
      case "akamai_hd2_vod_hls":
        type = C.TYPE_HLS;
        break;
      case "akamai_hd2_hls":
        type = C.TYPE_HLS;
        break;
      case "hls":
        type = C.TYPE_HLS;
        break;
      case "dash":
        type = C.TYPE_DASH;
        break;
      default:
        type = -1;
    }
    switch (type) {
      case C.TYPE_HLS:
        return new HlsMediaSource.Factory(mediaDataSourceFactory)
            .createMediaSource(uri, mainHandler, this);
      case C.TYPE_DASH:
        DashChunkSource.Factory dashChunkFactory = new DefaultDashChunkSource.Factory(mediaDataSourceFactory);
        return new DashMediaSource.Factory(dashChunkFactory, mediaDataSourceFactory)
            .createMediaSource(uri, mainHandler, this);
      // Unknown delivery types, which carry the -1 marker from the first switch, are played as one
      // progressive file.
      default:
        return new ExtractorMediaSource.Factory(mediaDataSourceFactory)
            .createMediaSource(uri, mainHandler, this);
    }
  }

  /**
   * Builds a DASH source from an already parsed manifest; for any delivery type other than dash it
   * returns null, so callers must check the result.
   */
  protected MediaSource buildMediaSource(DashManifest manifest) {
    switch (stream.getDeliveryType()) {
      case "dash":
        DashChunkSource.Factory dashChunkFactory = new DefaultDashChunkSource.Factory(mediaDataSourceFactory);
        return new DashMediaSource(manifest, dashChunkFactory, mainHandler, this);
    }
    return null;
  }

  /**
   * Chooses between the shared default bandwidth meter and no listener at all.
   */
  protected DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
    return buildDataSourceFactory(useBandwidthMeter ? BANDWIDTH_METER : null);
  }

  /**
   * Prefers the factory that the parent supplies and otherwise builds an ExoDataSourceFactory
   * around a plain HTTP factory with the given listener. The chosen factory is stored in
   * dataSourceFactory, which the HTTP builders below read, so this should run before them. With no
   * parent it records an error, enters ERROR and returns null.
   */
  protected DataSource.Factory buildDataSourceFactory(TransferListener<? super DataSource> listener) {
    VelmenixPlayer parent = getParent();
    if (null == parent) {
      DebugMode.logE(TAG, "ERROR: Velmenix player doesn't exist.");
      setError(new VelmenixException(VelmenixErrorCode.ERROR_PLAYBACK_FAILED, "Velmenix player doesn't exist."));
      setState(State.ERROR);
      return null;
    }
    dataSourceFactory = parent.getDataSourceFactory();
    if (dataSourceFactory == null) {
      dataSourceFactory = new ExoDataSourceFactory(context,
                                                   listener,
                                                   buildHttpDataSourceFactory(listener));
    }
    return dataSourceFactory.createDataSourceFactory();
  }

  /**
   * Uses the stored factory's bandwidth meter when one exists and the shared default otherwise,
   * and passes the meter only when useBandwidthMeter is true.
   */
  protected HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
    TransferListener bandwidthMeter = BANDWIDTH_METER;
    if (null != dataSourceFactory) {
      bandwidthMeter = dataSourceFactory.getBandwidthMeter();
    } else {
      DebugMode.logD(TAG, "buildHttpDataSourceFactory Failed to find DataSourceFactory instance falling back to default");
    }
    return buildHttpDataSourceFactory(useBandwidthMeter ? bandwidthMeter : null);
  }

  /**
   * With a stored factory, the listener is its meter only when the flag is set. Without one, the
   * default meter is used whatever the flag says. isDrmRequired picks the DRM-aware HTTP factory
   * over the default one.
   */
  protected HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter, boolean isDrmRequired) {
    TransferListener listener = null;
    if (null != dataSourceFactory) {
      if (useBandwidthMeter) {
        listener = dataSourceFactory.getBandwidthMeter();
      }
    } else {
      DebugMode.logD(TAG, "buildHttpDataSourceFactory Failed to find DataSourceFactory instance falling back to default");
      listener = BANDWIDTH_METER;
    }
    if (isDrmRequired) {
      return buildVelmenixDrmHttpDataSourceFactory(listener);
    } else {
      return buildHttpDataSourceFactory(listener);
    }
  }

  /**
   * Plain HTTP factory with a user agent built from the app context and the given transfer
   * listener.
   */
  protected HttpDataSource.Factory buildHttpDataSourceFactory(TransferListener<? super DataSource> listener) {
    return new DefaultHttpDataSourceFactory(Util.getUserAgent(context, "ExoStreamPlayer"), listener);
  }

  /**
   * Same user agent and listener, wrapped in the DRM-aware HTTP factory type.
   */
  protected HttpDataSource.Factory buildVelmenixDrmHttpDataSourceFactory(TransferListener<? super DataSource> listener) {
    return new VelmenixDrmHttpDataSourceFactory(Util.getUserAgent(context, "ExoStreamPlayer"), listener);
  }

  /**
   * Built without a transfer listener, so loads through this factory do not feed any bandwidth
   * meter.
   */
  protected DefaultDataSourceFactory buildDefaultDataSourceFactory() {
    return new DefaultDataSourceFactory(context, Util.getUserAgent(context, "ExoStreamPlayer"));
  }

  /**
   * Null before initializePlayer has run and again after destroy.
   */
  public SimpleExoPlayer getPlayer() {
    return player;
  }

  /**
   * Subclass hooks: createSurfaceView and removeSurfaceView manage the rendering surface, and
   * initializePlayer must build player; reset calls it after destroy.
   */
  protected abstract void createSurfaceView();

  protected abstract void removeSurfaceView();

  protected abstract void initializePlayer();

  /**
   * Releases the player and surface, builds a new player, and creates a surface only if view is
   * null afterwards; whether removeSurfaceView clears view is left to the subclass.
   */
  @Override
  public void reset() {
    destroy();
    initializePlayer();
    if (null == view) {
      createSurfaceView();
    }
  }

  /**
   * If a seek is still pending, observers first get a seekCompleted with zero values, so a
   * seekStarted is not left without a match. The playhead timer stops and the seek observer
   * unsubscribes before release, and this object is removed as a listener so the released player
   * sends no more events.
   */
  private void destroyPlayer() {
    if (seekCompleteObserver.isSeekStarted()) {
      setChanged();
      notifyObservers(new VelmenixNotification("seekCompleted", new SeekInfo(0.0, 0.0, 0.0)));
    }
    stopPlayheadTimer();
    seekCompleteObserver.waitLastEventAndUnsubscribe();
    if (null != player) {
      DebugMode.logD(TAG, "Destroy " + player.toString());
      player.removeListener(this);
      player.release();
      player = null;
    }
  }

  @Override
  public void suspend() {
    suspend(false);
  }

  /**
   * Reads the position before anything is torn down; -1 means there is no player, and then the
   * private overload returns early anyway. Clearing currentAudioTrack makes the next
   * onTracksChanged report the selected track again.
   */
  @Override
  public void suspend(boolean bypassCaching) {
    int currTime = (null != player ) ? (int) player.getCurrentPosition() : -1;
    currentAudioTrack = null;
    suspend(currTime, getState(), bypassCaching);
  }

  /**
   * Does nothing when the player is already suspended or when there is no player. bypassCaching
   * keeps the player alive and removes only the surface. The default path destroys the player, and
   * after that resume finds no player unless one is rebuilt.
   */
  private void suspend(int time, State newState, boolean bypassCaching) {
    DebugMode.logD(TAG, "Suspend with time " + time + "state" + newState.toString());
    if (getState() == State.SUSPENDED) {
      DebugMode.logD(TAG, "Suspending an already suspended player");
      return;
    } else if (null == player) {
      DebugMode.logD(TAG, "Suspending with a null player");
      return;
    }
    if (time >= 0) {
      this.timeBeforeSuspend = time;
    }
    this.stateBeforeSuspend = newState;

    if (bypassCaching) {
      removeSurfaceView();
    } else {
      destroy();
    }
    setState(State.SUSPENDED);
  }

  /**
   * Replays the position and state that suspend saved.
   */
  @Override
  public void resume() {
    resume(timeBeforeSuspend, stateBeforeSuspend);
  }

  /**
   * Needs a live player, so it only works after a surface-only suspend or once the player has been
   * rebuilt. A negative time skips the seek. Only PLAYING restarts playback; any other state is
   * set without touching playWhenReady.
   */
  @Override
  public void resume(int resumeTime, State resumeState) {
    DebugMode.logD(TAG, "Resuming. time to resume: " + resumeTime + ", state to resume: " + resumeState);
    if (null == player) {
      DebugMode.logE(TAG, "Exoplayer is null, cannot resume");
      return;
    }
    if (resumeTime >= 0) {
      player.seekTo(resumeTime);
    }
    if (resumeState == State.PLAYING) {
      player.setPlayWhenReady(true);
    }
    setState(resumeState);
  }

  /**
   * Releases the player before removing the surface, then drops the cached snapshot.
   */
  @Override
  public void destroy() {
    DebugMode.logD(TAG, "destroy");
    destroyPlayer();
    removeSurfaceView();
    snapshotBitmap = null;
  }

  @Override
  public void pause() {
    if (null != player) {
      player.setPlayWhenReady(false);
    }
  }

  @Override
  public void play() {
    if (null != player) {
      player.setPlayWhenReady(true);
    }
  }

  /**
   * Pauses first, then seeks to 0 through seekToTime, which also emits seekStarted.
   */
  @Override
  public void stop() {
    pause();
    seekToTime(0);
  }

  /**
   * Each of these getters returns 0 when there is no player; the player's millisecond values are
   * cast to int.
   */
  @Override
  public int currentTime() {
    return null == player ? 0 : (int) player.getCurrentPosition();
  }

  @Override
  public int duration() {
    return null == player ? 0 : (int) player.getDuration();
  }

  @Override
  public int buffer() {
    return null == player ? 0 : player.getBufferedPercentage();
  }

  /**
   * Subscribes the seek observer before seeking so the completion is not missed, then clamps the
   * target through getSeekPosition. seekStarted carries the playhead read before the seek, the
   * requested time rather than the clamped one, and the duration.
   */
  @Override
  public void seekToTime(int time) {
    if (null == this.player) {
      return;
    }
    seekCompleteObserver.subscribe(player);
    long seekPos = getSeekPosition(time);
    int playheadTime = (int) player.getCurrentPosition();
    player.seekTo(seekPos);
    setChanged();
    notifyObservers(new VelmenixNotification("seekStarted", new SeekInfo(playheadTime, time, player.getDuration())));
  }

  /**
   * Gives the playhead as a whole percentage of the duration, truncated; for example, position
   * 30000 with duration 120000 gives 25. A zero duration gives 0.
   */
  @Override
  public int livePlayheadPercentage() {
    if (null == this.player) {
      return 0;
    }
    long duration = player.getDuration();
    long position = player.getCurrentPosition();
    return (int) ((duration != 0) ? ((float) position / duration) * 100 : 0);
  }

  /**
   * Seeks to a percentage of the duration computed in int milliseconds: 40 percent of 600000 gives
   * 240000. Completion is observed the same way as in seekToTime, and seekStarted carries the
   * computed time.
   */
  @Override
  public void seekToPercentLive(int percent) {
    if (null == this.player) {
      return;
    }
    seekCompleteObserver.subscribe(player);
    int duration = (int) player.getDuration();
    int playheadTime = (int) player.getCurrentPosition();
    int seekTime = duration * percent / 100;
    player.seekTo(seekTime);
    setChanged();
    notifyObservers(new VelmenixNotification("seekStarted", new SeekInfo(playheadTime, seekTime, player.getDuration())));
  }

  /**
   * Clamps the request into the range 0 to duration; for example, 90000 with duration 60000 gives
   * 60000, and -500 gives 0. With the special duration of 1 only the lower bound applies, and a
   * duration equal to UNKNOWN_TIME sends the seek to 0.
   */
  private long getSeekPosition(int time) {
    int duration = duration();
    if (UNKNOWN_TIME != duration) {
      return (CAST_SPECIAL_DURATION == duration) ? (Math.max(0, time))
        : Math.min(Math.max(0, time), duration);
    }
    return 0;
  }

  /**
   * Caption text is forwarded only for the exact label Closed Captions; any other value, null
   * included, turns it off.
   */
  @Override
  public void setClosedCaptionsLanguage(String language) {
    liveClosedCaptionsEnabled = "Closed Captions".equals(language);
  }

  @Override
  public boolean isLiveClosedCaptionsAvailable() {
    return liveClosedCaptionsObserved;
  }

  /**
   * Reflects playWhenReady, so it is also true while the player buffers with playback requested,
   * not only while frames render.
   */
  @Override
  public boolean isPlaying() {
    return null != player && player.getPlayWhenReady();
  }

  /**
   * True whenever a player exists.
   */
  @Override
  public boolean seekable() {
    return null != player;
  }

  @Override
  public void setVolume(float volume) {
    if (null != player) {
      player.setVolume(volume);
    }
  }

  /**
   * Turns ExoPlayer's loading flag into buffering notifications; onLoadStarted and onLoadCompleted
   * send the same names, so observers can see repeats.
   */
  @Override
  public void onLoadingChanged(boolean isLoading) {
    if (isLoading) {
      DebugMode.logD(TAG, "Load started");
      setChanged();
      notifyObservers(new VelmenixNotification("bufferingStarted"));
    } else {
      DebugMode.logD(TAG, "Load completed");
      setChanged();
      notifyObservers(new VelmenixNotification("bufferingCompleted"));
    }
  }

  public void onTimelineChanged(Timeline timeline, Object manifest) {
    DebugMode.logD(TAG, "onTimelineChanged timeline " + timeline.toString());
  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {
    DebugMode.logD(TAG, "onRepeatModeChanged repeatMode " + repeatMode);
  }

  /**
   * On the first track change with an empty list, it builds the audio track list, announces
   * whether more than one track exists, and applies the parent's default audio choice. On later
   * changes it only reports a selected track that differs from currentAudioTrack. Without a track
   * selector nothing happens.
   */
  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    if (null == trackSelector) {
      return;
    }
    MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
    TrackGroupArray trackGroupArray = getAudioTrackGroupArray(mappedTrackInfo);
    if (audioTracks.isEmpty()) {
      setAudioTracks(mappedTrackInfo, trackGroupArray);
      setChanged();
      notifyObservers(new VelmenixNotification("multiAudioEnabled", isMultiAudioAvailable()));
      initDefaultAudioParams(mappedTrackInfo, trackGroupArray, trackSelections);
    } else {
      AudioTrack audioTrack = getSelectedAudioTrack(mappedTrackInfo, trackGroupArray, trackSelections);
      if (null != audioTrack && !audioTrack.equals(currentAudioTrack)) {
        setCurrentAudioTrack(audioTrack);
      }
    }
  }

  /**
   * Returns the track groups of the first renderer that is of audio type and has groups, or an
   * empty array when no renderer has playable audio tracks.
   */
  private TrackGroupArray getAudioTrackGroupArray(MappedTrackInfo mappedTrackInfo) {
    TrackGroupArray trackGroupArray = new TrackGroupArray();
    if (null == mappedTrackInfo
        || mappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_AUDIO) != MappedTrackInfo.RENDERER_SUPPORT_PLAYABLE_TRACKS) {
      return trackGroupArray;
    }
    for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.length; rendererIndex++) {
      TrackGroupArray rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
      if (rendererTrackGroups.length != 0
          && player.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO) {
        return rendererTrackGroups;
      }
    }
    return trackGroupArray;
  }

  /**
   * Reads the parent's default track and language and passes them, with the currently selected
   * track, to applyDefaultAudioParams; with no parent it records an error and enters ERROR.
   */
  private void initDefaultAudioParams(MappedTrackInfo mappedTrackInfo, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {
    final VelmenixPlayer parent = getParent();
    if (null == parent) {
      DebugMode.logE(TAG, "ERROR: Velmenix player doesn't exist.");
      setError(new VelmenixException(VelmenixErrorCode.ERROR_PLAYBACK_FAILED, "Velmenix player doesn't exist."));
      setState(State.ERROR);
      return;
    }

    DefaultAudioParams defaultAudioParams = parent.getDefaultAudioParams();
    String language = defaultAudioParams.getLanguage();
    AudioTrack audioTrack = defaultAudioParams.getAudioTrack();
    AudioTrack currentAudioTrack = getSelectedAudioTrack(mappedTrackInfo, trackGroupArray, trackSelections);
    applyDefaultAudioParams(currentAudioTrack, audioTrack, language);
  }

  /**
   * An explicit default track wins when it differs from the current one. Otherwise the default
   * language is applied only if it is non-empty, exists among the tracks and differs from the
   * current track's language. If neither applies, the current track is just recorded and
   * audioTrackChanged is sent.
   */
  private void applyDefaultAudioParams(AudioTrack currentAudioTrack, AudioTrack audioTrack, String language) {
    if (null != audioTrack && !audioTrack.equals(currentAudioTrack)) {
      setAudioTrack(audioTrack);
    } else if (isAudioLanguageValid(currentAudioTrack, language)) {
      setAudioTrackLanguage(language);
    } else {
      setCurrentAudioTrack(currentAudioTrack);
    }
  }

  /**
   * Lists each handled track as an AudioTrack keyed by group and track index. An adaptive group
   * adds only its first handled track, so its variants show as one entry: three adaptive tracks
   * give one entry, while a non-adaptive group of two gives two. Titles are set afterwards from
   * the delivery type.
   */
  private void setAudioTracks(MappedTrackInfo mappedTrackInfo, TrackGroupArray trackGroupArray) {
    int rendererIndex = getAudioRenderIndex(mappedTrackInfo);
    trackGroupsAdaptive = new boolean[trackGroupArray.length];
    for (int groupIndex = 0; groupIndex < trackGroupArray.length; groupIndex++) {
      // A group counts as adaptive when the renderer reports any adaptive support for it and it
      // holds more than one track.
      trackGroupsAdaptive[groupIndex] = (0 != mappedTrackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false)
          && trackGroupArray.get(groupIndex).length > 1);
    }
    for (int groupIndex = 0; groupIndex < trackGroupArray.length; groupIndex++) {
      TrackGroup group = trackGroupArray.get(groupIndex);
      boolean groupIsAdaptive = trackGroupsAdaptive[groupIndex];
      for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
        final Format format = group.getFormat(trackIndex);
        int support = mappedTrackInfo.getTrackFormatSupport(rendererIndex, groupIndex, trackIndex);
        if (support == RendererCapabilities.FORMAT_HANDLED) {
          audioTracks.add(new AudioTrack(groupIndex, trackIndex, format.language, format.id));
          if (groupIsAdaptive) {
            break;
          }
        }
      }
    }
    setAudioTracksTitles();
  }

  /**
   * Stores the track and sends audioTrackChanged, even when the value is null.
   */
  private void setCurrentAudioTrack(AudioTrack audioTrack) {
    this.currentAudioTrack = audioTrack;
    setChanged();
    notifyObservers(new VelmenixNotification("audioTrackChanged"));
  }

  /**
   * Walks every handled track and returns the one that a current selection plays and that is
   * listed in audioTracks. The break leaves only the inner loop, so when several groups match, the
   * last group wins; the result is null when none match.
   */
  private AudioTrack getSelectedAudioTrack(MappedTrackInfo mappedTrackInfo, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {
    int rendererIndex = getAudioRenderIndex(mappedTrackInfo);
    AudioTrack currentAudioTrack = null;
    for (int groupIndex = 0; groupIndex < trackGroupArray.length; groupIndex++) {
      TrackGroup group = trackGroupArray.get(groupIndex);
      for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
        final Format format = group.getFormat(trackIndex);
        int support = mappedTrackInfo.getTrackFormatSupport(rendererIndex, groupIndex, trackIndex);
        if (support == RendererCapabilities.FORMAT_HANDLED) {
          AudioTrack audioTrack = getAudioTrackFromSelection(trackSelections, format, groupIndex, trackIndex);
          if (null != audioTrack) {
            currentAudioTrack = audioTrack;
            break;
          }
        }
      }
    }
    return currentAudioTrack;
  }

  /**
   * A track matches when some selection's selected format equals its format and audioTracks has an
   * entry with the same group and track index. Non-first tracks of an adaptive group have no
   * entry, so selecting one of them gives null here.
   */
  private AudioTrack getAudioTrackFromSelection(TrackSelectionArray trackSelections, Format format, int groupIndex, int trackIndex) {
    AudioTrack requiredAudioTrack = null;
    for (int selectionIndex = 0; selectionIndex < trackSelections.length; selectionIndex++) {
      TrackSelection selection = trackSelections.get(selectionIndex);
      if (null != selection && format.equals(selection.getSelectedFormat())) {
        for (AudioTrack audioTrack : audioTracks) {
          if (audioTrack.getGroupIndex() == groupIndex
              && audioTrack.getTrackIndex() == trackIndex) {
            requiredAudioTrack = audioTrack;
            break;
          }
        }
      }
    }
    return requiredAudioTrack;
  }

  /**
   * Picks the title scheme from the same delivery-type mapping that buildMediaSource uses: DASH,
   * HLS, or the default for every other type.
   */
  private void setAudioTracksTitles() {
    int streamType;
    switch (stream.getDeliveryType()) {
      case "akamai_hd2_vod_hls":
        streamType = C.TYPE_HLS;
        break;
      case "akamai_hd2_hls":
        streamType = C.TYPE_HLS;
        break;
      case "hls":
        streamType = C.TYPE_HLS;
        break;
      case "dash":
        streamType = C.TYPE_DASH;
        break;
      default:
        streamType = -1;
    }
    switch (streamType) {
      case C.TYPE_DASH:
        AudioLanguageUtils.setDashAudioTrackTitles(audioTracks);
        break;
      case C.TYPE_HLS:
        AudioLanguageUtils.setHlsAudioTrackTitles(audioTracks);
        break;
      default:
        AudioLanguageUtils.setDefaultAudioTrackTitles(audioTracks);
    }
  }

  /**
   * Every ExoPlayer error becomes a playback-failed error with a prefixed message, and the state
   * moves to ERROR.
   */
  @Override
  public void onPlayerError(ExoPlaybackException error) {
    DebugMode.logE(TAG, "ExoPlaybackException occurred " + error.getMessage());
    setError(new VelmenixException(VelmenixException.VelmenixErrorCode.ERROR_PLAYBACK_FAILED, "Player error:" + error.getMessage()));
    setState(State.ERROR);
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    DebugMode.logD(TAG, "onPlaybackParametersChanged playbackParameters " + playbackParameters.toString());
  }

  /**
   * Only logs: the reason code is turned into readable text.
   */
  @Override
  public void onPositionDiscontinuity(int reason) {
    String reasonStr;
    switch (reason) {
      case Player.DISCONTINUITY_REASON_INTERNAL:
        reasonStr = "internal discontinuity";
        break;
      case Player.DISCONTINUITY_REASON_SEEK:
        reasonStr = "discontinuity because of seek";
        break;
      case Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT:
        reasonStr = "discontinuity because of seek adjustment";
        break;
      case Player.DISCONTINUITY_REASON_PERIOD_TRANSITION:
        reasonStr = "discontinuity because period transition";
        break;
      default:
        reasonStr = "unknown";
        break;
    }
    DebugMode.logD(TAG, "onPositionDiscontinuity: " + reasonStr);
  }

  /**
   * Left empty; shuffle mode plays no part in this player.
   */
  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
  }

  /**
   * seekCompleted notifications come from onSeekCompleteCallback, not from this callback.
   */
  @Override
  public void onSeekProcessed() {
  }

  /**
   * Besides logging, this detects a channel switch from the segment URI. When the channel prefix
   * differs from the last one seen, the player is reset once while retryingHA is false, and the
   * new prefix is remembered either way. The first prefix seen is stored without a reset. Every
   * load also sends bufferingStarted.
   */
  public void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeMs,
      long mediaEndTimeMs,
      long elapsedRealtimeMs) {
    DebugMode.logD(TAG, "Load started " + EventLogger.getMediaSourceInfo(dataSpec, dataType,
                                                                         trackType, trackFormat, mediaStartTimeMs,
                                                                         mediaEndTimeMs, elapsedRealtimeMs));
    final String currentChannelId = getCurrentChannelId(dataSpec);
    if (isChannelChanged(currentChannelId)) {
      if (!retryingHA) {
        retryingHA = true;
        // reset destroys and rebuilds the player from inside this load callback.
        reset();
      }
      oldChannelId = currentChannelId;
    }
    if (null == oldChannelId && null != currentChannelId) {
      oldChannelId = currentChannelId;
    }
    setChanged();
    notifyObservers(new VelmenixNotification("bufferingStarted"));
  }

  /**
   * Takes the part of the last path segment before the first underscore, so abc_0042.ts gives abc.
   * A segment with no underscore, or a null spec, gives null, and null never counts as a switch.
   */
  private String getCurrentChannelId(DataSpec dataSpec) {
    if (null == dataSpec) {
      return null;
    }
    String path = dataSpec.uri.getLastPathSegment();
    int index = path.indexOf("_");
    return -1 != index ? path.substring(0, index) : null;
  }

  /**
   * A switch needs both the remembered id and the current id to be known and different.
   */
  private boolean isChannelChanged(final String currentChannelId) {
    return null != oldChannelId && null != currentChannelId && !oldChannelId.equals(currentChannelId);
  }

  /**
   * Logs the load with its duration and byte count and sends bufferingCompleted.
   */
  public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeMs,
      long mediaEndTimeMs,
      long elapsedRealtimeMs,
      long loadDurationMs,
      long bytesLoaded) {
    DebugMode.logD(TAG, "Load completed " + EventLogger.getMediaSourceInfo(dataSpec, dataType,
                                                                           trackType, trackFormat, mediaStartTimeMs,
                                                                           mediaEndTimeMs, elapsedRealtimeMs) +
                   String.format("loadDurationMs: %d, bytesLoaded: %d", loadDurationMs, bytesLoaded));
    setChanged();
    notifyObservers(new VelmenixNotification("bufferingCompleted"));
  }

  /**
   * Only logs; cancelled loads send no notification.
   */
  public void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType, Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeMs,
      long mediaEndTimeMs,
      long elapsedRealtimeMs,
      long loadDurationMs,
      long bytesLoaded) {
    DebugMode.logD(TAG, "Load cancelled " + EventLogger.getMediaSourceInfo(dataSpec, dataType,
                                                                           trackType, trackFormat, mediaStartTimeMs,
                                                                           mediaEndTimeMs, elapsedRealtimeMs) +
                   String.format("loadDurationMs: %d, bytesLoaded: %d", loadDurationMs, bytesLoaded));
  }

  /**
   * Only logs the discarded media range.
   */
  public void onUpstreamDiscarded(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
    DebugMode.logD(TAG, "Upstream discarded trackType: " + trackType +
                   String.format("mediaStartTime: %d, mediaEndTime: %d", mediaStartTimeMs, mediaEndTimeMs));
  }

  /**
   * Sends bitrateChanged with the old and new values whenever the format's bitrate differs from
   * the last one seen, then remembers it; a null format is only logged.
   */
  public void onDownstreamFormatChanged(int trackType, Format trackFormat, int trackSelectionReason,
      Object trackSelectionData,
      long mediaTimeMs) {
    DebugMode.logD(TAG, "Downstream format changed trackType " + trackType +
                   String.format("trackSelectionReason: %d, mediaTime: %d", trackSelectionReason, mediaTimeMs) +
                   " bitrate: " + ((null != trackFormat) ? trackFormat.bitrate : "n/a"));
    if (trackFormat != null) {
      if (lastSeenBitrate != trackFormat.bitrate) {
        DebugMode.logD(TAG, "New bitrate observed. Was:" + lastSeenBitrate + ", Now:" + trackFormat.bitrate);
        setChanged();
        notifyObservers(new VelmenixNotification("bitrateChanged",
                                               new BitrateChangedNotificationInfo(lastSeenBitrate, trackFormat.bitrate)));
        lastSeenBitrate = trackFormat.bitrate;
      }
    }
  }

  /**
   * The first cue callback marks live captions as available and notifies once. Caption text is
   * sent only when enabled, as each cue's text followed by a newline; an empty cue list sends an
   * empty caption string.
   */
  @Override
  public void onCues(List<Cue> cues) {
    if (!liveClosedCaptionsObserved) {
      liveClosedCaptionsObserved = true;
      setChanged();
      notifyObservers(new VelmenixNotification("liveCCAvailabilityChanged"));
    }
    if (liveClosedCaptionsEnabled && null != cues) {
      StringBuilder sb = new StringBuilder();
      for (Cue cue : cues) {
        if (null != cue.text) {
          sb.append(cue.text.toString()).append("\n");
        }
      }
      Map<String, Object> data = new HashMap<String, Object>();
      data.put("caption", sb.toString());
      VelmenixNotification notification = new VelmenixNotification("liveCCChanged", data);
      setChanged();
      notifyObservers(notification);
    }
  }


  /**
   * Sends seekCompleted with the current position and duration, then unsubscribes, so the next
   * seek must subscribe again, as seekToTime and seekToPercentLive do.
   */
  @Override
  public void onSeekCompleteCallback() {
    if (null != player) {
      setChanged();
      notifyObservers(new VelmenixNotification("seekCompleted",
                                             new SeekInfo(0, player.getCurrentPosition(), player.getDuration())));
    }
    seekCompleteObserver.waitLastEventAndUnsubscribe();
  }

  /**
   * Only logs; the error is not sent to observers or turned into an error state here.
   */
  public void onLoadError(DataSpec dataSpec, int dataType, int trackType, Format trackFormat,
      int trackSelectionReason,
      Object trackSelectionData,
      long mediaStartTimeMs,
      long mediaEndTimeMs,
      long elapsedRealtimeMs,
      long loadDurationMs,
      long bytesLoaded,
      IOException error,
      boolean wasCanceled) {
    DebugMode.logE(TAG, "Load error " + EventLogger.getMediaSourceInfo(dataSpec, dataType,
                                                                       trackType, trackFormat, mediaStartTimeMs,
                                                                       mediaEndTimeMs, elapsedRealtimeMs) +
                   String.format("loadDurationMs: %d, bytesLoaded: %d, error: %s", loadDurationMs, bytesLoaded, error.getMessage()),
                   error);
  }

  /**
   * An authorization failure that is already recorded is kept; any other DRM error replaces the
   * current error and moves the state to ERROR.
   */
  @Override
  public void onDrmError(VelmenixException error) {
    if (null != getError() && VelmenixErrorCode.ERROR_AUTHORIZATION_FAILED == getError().getCode()) {
      DebugMode.logD(TAG, "DRM error: ignore authorization failed error.");
      return;
    }
    setError(error);
    setState(State.ERROR);
  }

  /**
   * True only when at least two tracks are listed.
   */
  @Override
  public boolean isMultiAudioAvailable() {
    return audioTracks.size() > 1;
  }

  /**
   * Applies every listed track whose title equals the given one; the titles come from
   * setAudioTracksTitles.
   */
  @Override
  public void setAudioTrack(String audioTrackTitle) {
    for (AudioTrack audioTrack : audioTracks) {
      if (audioTrack.getTrackTitle().equals(audioTrackTitle)) {
        setAudioTrack(audioTrack);
      }
    }
  }

  /**
   * Acts only when a selection helper exists and the track is listed. The helper is set up again
   * from the current mapped info and audio renderer on each call.
   */
  @Override
  public void setAudioTrack(AudioTrack audioTrack) {
    if (null != trackSelectionHelper && isAudioTrackExist(audioTrack)) {
      MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
      int audioRenderIndex = getAudioRenderIndex(mappedTrackInfo);

      if (audioRenderIndex == UNDEFINED_RENDER_INDEX) {
        DebugMode.logD(TAG, "Render index is undefined");
        return;
      }
      trackSelectionHelper.init(mappedTrackInfo, audioRenderIndex);
      trackSelectionHelper.setAudioTrack(audioTrack);
    } else {
      DebugMode.logD(TAG, "Track selection helper is null");
    }
  }

  /**
   * Returns the field itself rather than a copy, so callers see later additions, and changes they
   * make affect this player.
   */
  @Override
  public List<AudioTrack> getAvailableAudioTracks() {
    return audioTracks;
  }

  @Override
  public AudioTrack getCurrentAudioTrack() {
    return currentAudioTrack;
  }

  private boolean isAudioTrackExist(AudioTrack audioTrack) {
    if (audioTracks.contains(audioTrack)) {
      return true;
    }
    DebugMode.logD(TAG, "Audio track is not exist: there is no such a track in the list of available tracks");
    return false;
  }

  /**
   * True only for a non-empty language that exists among the tracks and differs from the given
   * current track's language; a null current track fails the check.
   */
  private boolean isAudioLanguageValid(final AudioTrack audioTrack, final String language) {
    return !TextUtils.isEmpty(language) && isAudioLanguageExist(language)
        && null != audioTrack && !TextUtils.equals(language, audioTrack.getLanguage());
  }

  private boolean isAudioLanguageExist(final String language) {
    for (AudioTrack audioTrack : audioTracks) {
      if (TextUtils.equals(audioTrack.getLanguage(), language)) {
        return true;
      }
    }
    DebugMode.logD(TAG, "There is no such a language in the list of available tracks");
    return false;
  }

  /**
   * Sets the selector's preferred audio language; the selector then selects again, and the
   * resulting onTracksChanged updates currentAudioTrack.
   */
  private void setAudioTrackLanguage(final String language) {
    if (null == trackSelector) {
      DebugMode.logD(TAG, "Track selector is null");
      return;
    }
    if (null == language) {
      DebugMode.logD(TAG, "Audio track language is null");
      return;
    }
    Parameters parameters = trackSelector.getParameters().withPreferredAudioLanguage(language);
    trackSelector.setParameters(parameters);
  }

  /**
   * The loop does not stop at the first match, so the highest-index audio renderer with groups is
   * returned; the result is UNDEFINED_RENDER_INDEX when no renderer has playable audio.
   */
  private int getAudioRenderIndex(MappedTrackInfo mappedTrackInfo) {
    int renderIndex = UNDEFINED_RENDER_INDEX;
    if (null != mappedTrackInfo
        && (mappedTrackInfo.getTrackTypeRendererSupport(C.TRACK_TYPE_AUDIO) == MappedTrackInfo.RENDERER_SUPPORT_PLAYABLE_TRACKS)) {
      for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.length; rendererIndex++) {
        if (mappedTrackInfo.getTrackGroups(rendererIndex).length != 0
            && player.getRendererType(rendererIndex) == C.TRACK_TYPE_AUDIO) {
          renderIndex = rendererIndex;
        }
      }
    }
    return renderIndex;
  }

  /**
   * The UUID parameter is the DRM scheme. The current security level is logged, and when the
   * parent's options ask for it, the level is set to L3 on this new instance. Without a parent or
   * options, the instance is returned as created.
   */
  protected FrameworkMediaDrm getFrameworkMediaDrm(UUID player) throws UnsupportedDrmException {
    FrameworkMediaDrm frameworkMediaDrm = FrameworkMediaDrm.newInstance(player);
    DebugMode.logD(TAG, "Current Widevine Security level : " +
            frameworkMediaDrm.getPropertyString("securityLevel"));
    if (null == getParent() || null == getParent().getOptions()) {
      return frameworkMediaDrm;
    }
    if (getParent().getOptions().isWidevineSecurityL3Enabled()) {
      frameworkMediaDrm.setPropertyString("securityLevel", "L3");
      DebugMode.logD(TAG, "Widevine Security level changed to : " +
              frameworkMediaDrm.getPropertyString("securityLevel"));
    }
    return frameworkMediaDrm;
  }

  /**
   * Builds the selector and its helper from one adaptive factory, so both use the same bandwidth
   * meter; this must run before onTracksChanged and setAudioTrack can do anything.
   */
  protected void initTrackSelector(BandwidthMeter bandwidthMeter) {
    AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
    trackSelector = new DefaultTrackSelector(factory);
    trackSelectionHelper = new TrackSelectionHelper(trackSelector, factory);
  }
}
