/*
 * Hosts a video player in a frame layout: an aspect-ratio container holds the rendering surface,
 * and an overlay control view sits on top; playback milestones are also reported to an event
 * tracker. The constructor builds the track selector, a bandwidth-metered data source factory, the
 * player and the surface view. Surface callbacks attach the rendering Surface to the player and
 * detach it again. prepare() stores the media fields, resets the first-play flag, builds a
 * MediaSource from the URI's inferred content type and prepares the player. play() and pause()
 * toggle play-when-ready, onPlayerStateChanged turns state changes into prepare, play, stop and
 * close events, and release() sends a final stop and close before it detaches everything.
 */
package com.zennoren.app.ui.view.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennoren.app.ZennoRenApplication;
import com.zennoren.app.R;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.tracking.VideoDetail;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ExoPlayerView extends FrameLayout
        implements Player.EventListener, VideoRendererEventListener,
        TextureView.SurfaceTextureListener, SurfaceHolder.Callback {
    /**
     * Static, so every instance of this view shares one bandwidth estimate. Adaptive track
     * selection reads it, and data sources built with the meter feed their transfer statistics
     * back into it.
     */
    public static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Fixed once at class load: below Android N (API 24) video renders into a TextureView, and on
     * newer versions into a SurfaceView. The constructor and release() both branch on this same
     * flag, so the cast in release() always matches the view that was built.
     */
    public static final boolean USE_TEXTURE_VIEW = Build.VERSION.SDK_INT < Build.VERSION_CODES.N;
    private static final int NO_DATA_VALUE = 0;
    /**
     * Sent as the media id in the prepare event whenever mediaId is 0, which this class treats as
     * the live stream.
     */
    private static final int LIVE_STREAM_ID = 8396340; // id reported for the live stream
    private final DefaultTrackSelector trackSelector;
    /**
     * Metered factory used for media chunks and segments. DASH and SmoothStreaming manifests are
     * instead loaded through a fresh factory built without the meter.
     */
    private final DataSource.Factory mediaDataSourceFactory;
    private final Handler handler;
    private final AspectRatioFrameLayout aspectRatioFrameLayout;
    private final ExoPlayerPlaybackControlView controlView;
    /**
     * Filled by Dagger member injection in the constructors, so it is set before any player
     * callback or release() can use it.
     */
    @Inject EventTracker eventTracker;
    /**
     * Created once in the constructor and never replaced. After release(true) the player is
     * released, and this view cannot play again.
     */
    private SimpleExoPlayer exoPlayer;
    private View surfaceView;
    /**
     * The Surface currently given to the player. release() frees it and sets it to null.
     */
    private Surface surface;
    /**
     * When false, touch, key and trackball input is not routed to the control view.
     */
    private boolean useControls;
    /**
     * The view's own tracking flag, not the player's state. It becomes true on READY with
     * play-when-ready set, and false on ENDED or on a pause while READY.
     */
    private boolean isPlaying = false;
    /**
     * True after construction, after prepare() and after release(). It is cleared once the prepare
     * event is sent, so each prepared media gets exactly one prepare event, and stop/close events
     * on ENDED or pause are only sent after that.
     */
    private boolean firstPlay = true;
    private String mediaPath;
    private VideoControlsListener videoControlsListener;
    /**
     * A value of 0 marks the live stream: prepare() gives it a fixed title, and the tracking
     * events report LIVE_STREAM_ID, zero duration and position 0.0.
     */
    private long mediaId;
    private String mediaTitle;
    private String mediaType;
    /**
     * The caller's own map. prepare() writes the "videourl" entry into it, and the prepare
     * tracking event receives it unchanged.
     */
    private HashMap mediaDetails;

    public ExoPlayerView(Context context) {
        this(context, null);
        ZennoRenApplication.get(context).getComponent().inject(this);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        ZennoRenApplication.get(context).getComponent().inject(this);
    }

    /**
     * Builds the whole pipeline once: track selection, data source, player, rendering surface and
     * child views. The player's listeners are registered last, after the views exist.
     */
    public ExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ZennoRenApplication.get(context).getComponent().inject(this);
        aspectRatioFrameLayout = new AspectRatioFrameLayout(context);
        controlView = new ExoPlayerPlaybackControlView(context);
        handler = new Handler();
        // The adaptive factory reads the shared bandwidth meter to switch between renditions of
        // different quality as throughput changes.
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // Produces DataSource instances through which media data is loaded.
        mediaDataSourceFactory = buildDataSourceFactory(true);
        // The player does not render until a surface callback hands it a Surface.
        exoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector, new DefaultLoadControl());
        // The surface listener or holder callback is registered before the view is attached. That
        // way the first surface creation is delivered to this object.
        if (USE_TEXTURE_VIEW) {
            TextureView textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(this);
            surfaceView = textureView;

        } else {
            SurfaceView surfaceViewLocal = new SurfaceView(context);
            surfaceViewLocal.getHolder().addCallback(this);
            surfaceView = surfaceViewLocal;
        }
        // Fills the aspect-ratio container, which then sizes the surface to match the video ratio.
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                               ViewGroup.LayoutParams.MATCH_PARENT));
        // The aspect container is added before the control view, so the controls are drawn over
        // the video and get touches first.
        addView(aspectRatioFrameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                     ViewGroup.LayoutParams.MATCH_PARENT,
                                                                     Gravity.CENTER));
        addView(controlView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.MATCH_PARENT));
        aspectRatioFrameLayout.addView(surfaceView);
        // Registering here as the player event listener and the video debug listener is what makes
        // onPlayerStateChanged and onVideoSizeChanged fire.
        exoPlayer.addListener(this);
        exoPlayer.setVideoDebugListener(this);
    }

    // Shows the controls on trackball events when controls are in use.
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Returning false lets the trackball event propagate when controls are off.
        if (!useControls) {
            return false;
        }
        controlView.show();
        return true;
    }

    // Routes key events to the control view when controls are in use.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return useControls ? controlView.dispatchKeyEvent(event) : super.dispatchKeyEvent(event);
    }

    // Toggles the controls' visibility on touch down.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The listener is told the new visibility after each toggle, if one was set through
        // setUseControls.
        if (useControls && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (controlView.isVisible()) {
                controlView.hide();
                if (videoControlsListener != null) {
                    videoControlsListener.onControlVisibilityChanged(false);
                }
            } else {
                controlView.show();
                if (videoControlsListener != null) {
                    videoControlsListener.onControlVisibilityChanged(true);
                }
            }
        }
        // Returns true even when controls are off, so this view consumes every touch gesture and
        // its parents do not receive it.
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The SurfaceTexture is wrapped in a new Surface, and the Surface is kept so release() can
        // free it.
        surface = new Surface(surfaceTexture);
        exoPlayer.setVideoSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached first, so the decoder stops writing into the texture before the
        // texture is released.
        exoPlayer.setVideoSurface(null);
        surfaceTexture.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    // SurfaceHolder.Callback implementation
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // On the SurfaceView path the holder supplies the Surface. It is stored the same way as on
        // the texture path.
        surface = holder.getSurface();
        exoPlayer.setVideoSurface(surface);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is detached before the surface goes away, so rendering stops before the
        // surface is released.
        exoPlayer.setVideoSurface(null);
        surface.release();
    }

    // Player.EventListener implementation
    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray tracks, TrackSelectionArray selections) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    // VideoRendererEventListener implementation
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
                                   float pixelWidthHeightRatio) {
        // The display ratio is width times the pixel aspect ratio, divided by height. For example,
        // 1920x1080 with ratio 1.0 gives 1.778, and an anamorphic 1440x1080 with ratio 1.333 also
        // gives about 1.778. A height of 0 falls back to 1 (square) and avoids division by zero.
        float aspectRatio = height == 0 ? 1 : (width * pixelWidthHeightRatio) / height;
        aspectRatioFrameLayout.setAspectRatio(aspectRatio);
    }

    @Override
    public void onRenderedFirstFrame(Surface surface) {
    }

    @Override
    public void onVideoEnabled(DecoderCounters counters) {
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs,
                                          long initializationDurationMs) {
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
    }

    /**
     * Turns player state changes into tracking events. It reads mediaType, mediaTitle and mediaId,
     * so it depends on prepare() having set them first.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        VideoDetail.VideoType videoTypeStr = VideoDetail.VideoType.EMBEDDED_VIDEO;
        // The video is reported as a live stream only when mediaType equals the live-stream string
        // resource; every other value counts as embedded video.
        if (mediaType.equals(getContext().getString(R.string.video_type_live_stream))) {
            videoTypeStr = VideoDetail.VideoType.LIVE_STREAM;
        }
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // Buffering, including a rebuffer during playback, is reported as a stop at the
                // current position. isPlaying and firstPlay are left unchanged.
                eventTracker.trackStopVideo(mediaTitle, getCurrentPosition());
                break;
            case Player.STATE_ENDED:
                isPlaying = false;
                Timber.d("adb: First Play state (Stop Loop 1)=>%s", firstPlay);
                // At the end of the media, stop and close are sent only if the prepare event has
                // already gone out for this media.
                if (!firstPlay) {
                    eventTracker.trackStopVideo(mediaTitle, getCurrentPosition());
                    eventTracker.trackCloseVideo(mediaTitle, getCurrentPosition());
                }
                break;
            case Player.STATE_READY:
                // READY with play-when-ready set means playback is starting or resuming, so a play
                // event is sent on every such transition.
                if (playWhenReady) {
                    if (firstPlay) {
                        // The live stream reports duration 0 and the fixed id. Other media convert
                        // the duration from milliseconds to whole seconds with Math.round: 125400
                        // ms gives 125, and 125500 ms gives 126.
                        if (mediaId == 0) {
                            eventTracker.trackPrepareVideo(videoTypeStr, mediaTitle, 0,
                                                           String.valueOf(LIVE_STREAM_ID), mediaDetails);
                        } else {
                            eventTracker.trackPrepareVideo(videoTypeStr, mediaTitle,
                                                           (int) Math.round(exoPlayer.getDuration() / 1000.0),
                                                           String.valueOf(mediaId), mediaDetails);
                        }
                        // Cleared here, so later READY transitions after a pause, seek or
                        // buffering skip the prepare event.
                        firstPlay = false;
                    }
                    Timber.d("adb: playWhenReady title=>%s, getDuration=>%d, mediaId=>%s, getCurrentPosition=>%f",
                             mediaTitle, (int) Math.round(exoPlayer.getDuration() / 1000.0), String.valueOf(mediaId),
                             (getCurrentPosition() / 1000.0));
                    // The fallback title is used for this play event and all later events whenever
                    // the title is empty.
                    if (StringUtils.isEmpty(mediaTitle)) {
                        mediaTitle = "cna_video";
                    }
                    Timber.d("adb: First Play state firstPlay=>%s", firstPlay);
                    // The live stream always reports play at position 0.0 instead of the player's
                    // current position.
                    if (mediaId == 0) {
                        eventTracker.trackPlayVideo(mediaTitle, 0.0);
                    } else {
                        eventTracker.trackPlayVideo(mediaTitle, getCurrentPosition());
                    }
                    if (!isPlaying) {
                        isPlaying = true;
                    }
                } else {
                    // A pause while READY sends a stop only on the switch out of the playing
                    // state. Repeated callbacks with play-when-ready false therefore send no
                    // duplicate stop events.
                    if (isPlaying) {
                        isPlaying = false;
                        Timber.d("adb: First Play state (Stop Loop 2) firstPlay=>%s", firstPlay);
                        if (!firstPlay) {
                            eventTracker.trackStopVideo(mediaTitle, getCurrentPosition());
                        }
                    }
                }
                break;
            case Player.STATE_IDLE:
                break;
            default:
        }
    }

    /**
     * The player is given to the control view only when controls are enabled, and the control view
     * starts hidden either way. The listener passed here also receives the visibility callbacks
     * from onTouchEvent.
     */
    public void setUseControls(boolean useController, boolean showFullScreenBtn,
                               VideoControlsListener videoControlsListener) {
        this.videoControlsListener = videoControlsListener;
        controlView.setFullscreenButtonEnabled(showFullScreenBtn);
        controlView.setControlsListener(videoControlsListener);
        if (useController) {
            controlView.setPlayer(exoPlayer);

        } else {
            controlView.setPlayer(null);
        }
        controlView.hide();
        this.useControls = useController;
    }

    public void setFullScreenButtonEnabled(boolean showFullScreenBtn) {
        controlView.setFullscreenButtonEnabled(showFullScreenBtn);
    }

    /**
     * mediaDetails must not be null, because the video URL is put into it. An id of 0 replaces the
     * given title with the live title. Any other id prefixes it, so "Budget" becomes
     * "news_Budget". An unsupported content type makes buildMediaSource throw
     * IllegalStateException before the player is prepared.
     */
    public void prepare(String mediaPath, long mediaId, String mediaTitle, String mediaType, HashMap mediaDetails) {
        this.mediaPath = mediaPath;
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.mediaDetails = mediaDetails;
        mediaDetails.put("videourl", mediaPath);
        if (this.mediaId == 0) {
            this.mediaTitle = "news_Live TV";
        } else {
            this.mediaTitle = "news_" + mediaTitle;
        }
        // Reset before preparing, so the new media sends its own prepare event on its first READY
        // with play-when-ready.
        this.firstPlay = true;
        Uri videoUri = Uri.parse(mediaPath);
        MediaSource mediaSource = buildMediaSource(videoUri);
        exoPlayer.prepare(mediaSource);
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    /**
     * play() and pause() both come here. The player reports the change back through
     * onPlayerStateChanged, and that is where tracking happens.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    /**
     * Return the play-when-ready setting for the media source.
     */
    public boolean getPlayWhenReady() {
        return exoPlayer.getPlayWhenReady();
    }

    public long getDuration() {
        return exoPlayer.getDuration();
    }

    public long getCurrentPosition() {
        // Returns 0 when there is no player.
        return (exoPlayer != null) ? exoPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long time) {
        exoPlayer.seekTo(time);
    }

    public int getPlaybackState() {
        return exoPlayer.getPlaybackState();
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void stop() {
        exoPlayer.stop();
    }

    public void release(boolean fullRelease) {
        // Stop and close are sent every time, whatever firstPlay is, and firstPlay is then reset.
        eventTracker.trackStopVideo(mediaTitle, getCurrentPosition());
        eventTracker.trackCloseVideo(mediaTitle, getCurrentPosition());
        this.firstPlay = true;
        // This view's listeners, the surface and the control view are detached. After a partial
        // release the player and child views remain, but this view no longer receives player
        // events or surface callbacks.
        exoPlayer.setVideoDebugListener(null);
        exoPlayer.removeListener(this);
        exoPlayer.setVideoSurface(null);
        controlView.setPlayer(null);
        controlView.setControlsListener(null);
        if (USE_TEXTURE_VIEW) {
            ((TextureView) surfaceView).setSurfaceTextureListener(null);
        } else {
            ((SurfaceView) surfaceView).getHolder().removeCallback(this);
        }
        // The check skips release when no surface was ever created, or when it was already freed.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Only a full release frees the player's resources and removes the child views.
        if (fullRelease) {
            exoPlayer.release();
            removeAllViews();
        }
    }

    /**
     * Listeners added here go straight to the player, and release() removes only this view's own
     * listener, not these.
     */
    public void addEventListener(Player.EventListener listener) {
        exoPlayer.addListener(listener);
    }

    public void removeEventListener(Player.EventListener listener) {
        exoPlayer.removeListener(listener);
    }

    /**
     * The mode is passed unchanged to the aspect-ratio container, which sets how the video is
     * fitted into the view's bounds.
     */
    public void setResizeMode(int resizeMode) {
        aspectRatioFrameLayout.setResizeMode(resizeMode);
    }

    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    private MediaSource buildMediaSource(Uri uri) {
        // The content type is inferred from the extension of the last path segment: for example
        // ".m3u8" gives HLS, ".mpd" gives DASH, ".ism" gives SmoothStreaming, and anything
        // unrecognised gives TYPE_OTHER, which is played progressively.
        @C.ContentType int type = Util.inferContentType(uri.getLastPathSegment());
        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_SS:
                // For SmoothStreaming and DASH, the manifest loads through an unmetered factory
                // and the chunks through the metered one. Source events are posted on the handler
                // created in the constructor.
                mediaSource = new SsMediaSource(uri, buildDataSourceFactory(false),
                                                new DefaultSsChunkSource.Factory(mediaDataSourceFactory), handler,
                                                mediaSourceEventListener);
                break;
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource(uri, buildDataSourceFactory(false),
                                                  new DefaultDashChunkSource.Factory(mediaDataSourceFactory), handler,
                                                  mediaSourceEventListener);
                break;
            case C.TYPE_HLS:
                // HLS and progressive sources use the metered factory for every load, and the
                // event listener is attached after creation.
                mediaSource = new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
                mediaSource.addEventListener(handler, mediaSourceEventListener);
                break;
            case C.TYPE_OTHER:
                mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
                mediaSource.addEventListener(handler, mediaSourceEventListener);
                break;
            default: {
                // Any content type constant outside the four handled cases is rejected.
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
        return mediaSource;
    }

    /**
     * The HTTP factory is wrapped in DefaultDataSourceFactory, so file, asset and content URIs
     * load as well as HTTP ones. The meter is attached only when requested.
     */
    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return new DefaultDataSourceFactory(getContext(), useBandwidthMeter ? BANDWIDTH_METER : null,
                                            buildHttpDataSourceFactory(useBandwidthMeter));
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        // Every HTTP request sends this fixed user-agent string.
        return new DefaultHttpDataSourceFactory("CNA-mobileapp-Android/3.2.63",
                                                useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    /**
     * Whether playback is currently tracked as playing.
     */
    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * onControlVisibilityChanged is called from onTouchEvent here. The listener is also handed to
     * the control view, which uses it for its own button callbacks.
     */
    public interface VideoControlsListener {
        void onToggleFullscreenClicked();

        void onPlayButtonClicked(boolean isPlaying);

        void onControlVisibilityChanged(boolean isVisible);
    }

    // MediaSourceEventListener
    MediaSourceEventListener mediaSourceEventListener = new MediaSourceEventListener() {
        @Override
        public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        }

        @Override
        public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        }

        @Override
        public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        }

        @Override
        public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                                MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error,
                                boolean wasCanceled) {
        }

        @Override
        public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                                        MediaSourceEventListener.MediaLoadData mediaLoadData) {
        }

        @Override
        public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                                              MediaSourceEventListener.MediaLoadData mediaLoadData) {
        }

        @Override
        public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                                  MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                  MediaSourceEventListener.MediaLoadData mediaLoadData) {
        }

        @Override
        public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                                    MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                    MediaSourceEventListener.MediaLoadData mediaLoadData) {
        }

        @Override
        public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId,
                                   MediaSourceEventListener.LoadEventInfo loadEventInfo,
                                   MediaSourceEventListener.MediaLoadData mediaLoadData) {
        }
    };
}
