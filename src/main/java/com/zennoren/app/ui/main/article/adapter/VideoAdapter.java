/*
 * Shows article fragments that carry a video property as a video row, and manages one
 * ExoPlayerView per row holder. Binding fills in the caption, then either prepares the player at
 * once, muted, when autoplay is on, or shows a preview image that prepares it when tapped. Attach
 * and detach events from RecyclerView resume or pause playback, and recycling releases the player,
 * the ad manager and the activity-pause subscription. The itemView tag is the shared pause flag: a
 * Boolean true stops onAttach from resuming. VideoSynchronizer holds the playback position by URL
 * so the fullscreen activity and the row can pass it back and forth.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Video;
import com.zennoren.app.ui.main.article.VisibilityChangedListener;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.FragmentArticleItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.ui.view.SimpleScalableTextView;
import com.zennoren.app.ui.view.video.ActivityResultListener;
import com.zennoren.app.ui.view.video.ExoPlayerView;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;
import com.zennoren.app.util.ActivityEvent;
import com.zennoren.app.util.RxUtil;
import com.zennoren.app.util.VideoSynchronizer;
import com.zennoren.app.util.ViewUtil;
import com.zennoren.app.util.ads.VideoAdManager;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.HashMap;
import java.util.List;

import rx.Subscription;

public class VideoAdapter extends AdapterDelegate<List<ArticleItem>> {

    private final SettingsManager settingsManager;

    /**
     * Fragment property key that both selects items in isForViewType and supplies the Video read
     * in onBind.
     */
    private static final String PROPERTY_VIDEO_KEY = "VIDEO";

    public VideoAdapter(SettingsManager settingsManager, Activity activity) {
        this.settingsManager = settingsManager;
        this.activity = activity;
    }

    @Override
    protected boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
        ArticleItem item = items.get(position);
        return item instanceof FragmentArticleItem &&
                ((FragmentArticleItem) item).fragment.properties.containsKey(PROPERTY_VIDEO_KEY);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.article_video, parent, false);
        // Every holder gets the adapter's activity, which it needs to start the fullscreen player
        // for a result.
        return new VideoViewHolder(view, activity, settingsManager);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<ArticleItem> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        // The cast depends on isForViewType having matched this position, and payloads are
        // ignored, so the whole row is rebound each time.
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        viewHolder.onBind((FragmentArticleItem) items.get(position));
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // Attaching resumes playback unless the pause flag is set, and detaching always pauses;
        // neither one releases the player.
        viewHolder.onAttach();
    }

    @Override
    protected void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        viewHolder.onDetach();
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        // Recycling is the only point where the player and the subscription are torn down.
        viewHolder.onRecycle();
    }

    private final Activity activity;

    static class VideoViewHolder extends RecyclerView.ViewHolder implements ActivityResultListener, VisibilityChangedListener {
        /**
         * The request code for starting the fullscreen activity, checked again in
         * onActivityResult.
         */
        private static final int RESULT_ACTIVITY_VIDEO = 42;
        /**
         * Extra keys read from the intent the fullscreen activity returns.
         */
        private static final String RESULT_VIDEO_URL = "RESULT_VIDEO_URL";
        private static final String RESULT_WAS_PLAYING = "RESULT_WAS_PLAYING";

        private final Activity activity;
        private final SettingsManager settingsManager;
        /**
         * Kept so the exact listener instance can be removed from the player before it is
         * released.
         */
        private Player.EventListener listener;
        private VideoAdManager videoAdManager;
        /**
         * Subscription to activity pause events, replaced on each bind and cancelled on recycle.
         */
        private Subscription subscription;
        @BindView(R.id.description) SimpleScalableTextView description;
        @BindView(R.id.image_video_preview) ImageView imageVideoPreview;
        @BindView(R.id.image_video_play) ImageView imageVideoPlay;
        @BindView(R.id.progress) ProgressBar progress;
        @BindView(R.id.container_video) ViewGroup containerVideo;

        /**
         * Null until prepareVideo runs, so every outside caller checks it before use.
         */
        ExoPlayerView videoView;

        private String videoUrl;
        private long videoId;
        private String videoTitle;

        VideoViewHolder(View itemView, Activity activity, SettingsManager settingsManager) {
            super(itemView);
            this.activity = activity;
            this.settingsManager = settingsManager;
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only an OK result with this request code for the same URL as this row is applied, so
            // a result for another video is ignored here.
            if (resultCode == Activity.RESULT_OK && requestCode == RESULT_ACTIVITY_VIDEO) {
                String url = data.getStringExtra(RESULT_VIDEO_URL);
                if (url.equals(videoUrl)) {
                    // If the extra is missing, wasPlaying is false, so the video stays paused and
                    // the flag is set.
                    boolean wasPlaying = data.getBooleanExtra(RESULT_WAS_PLAYING, false);
                    // The position comes from VideoSynchronizer, where the fullscreen side left
                    // it, and not from the intent.
                    long currentPosition = VideoSynchronizer.getInstance().getCurrentPosition(videoUrl);
                    if (videoView != null) {
                        videoView.seekTo(currentPosition);
                        videoView.setPlayWhenReady(wasPlaying);
                        if (!wasPlaying) {
                            // If video was paused when exit fullscreen, we tag a flag so we dont autoplay in recycler view
                            itemView.setTag(true);
                        }
                    }
                }
            }
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            if (!isVisible && videoView != null) {
                // A player in STATE_IDLE is left alone; becoming visible again does not resume
                // playback, only onAttach does.
                if (videoView.getPlaybackState() != Player.STATE_IDLE) {
                    videoView.setPlayWhenReady(false);
                }
            }
        }

        void onAttach() {
            Object tag = itemView.getTag();
            // Only a Boolean true blocks resuming: a null tag (new or recycled row) or false (user
            // pressed play) lets playback restart.
            boolean isPausedDueToFullscreen = tag instanceof Boolean && (Boolean) tag;
            if (!isPausedDueToFullscreen && videoView != null) {
                // Resume playback unless the video was flagged as paused
                videoView.setPlayWhenReady(true);
            }
        }

        void onDetach() {
            if (videoView != null) {
                videoView.setPlayWhenReady(false);
            }
        }

        void onBind(FragmentArticleItem item) {
            // The property is assumed present because isForViewType already required the key.
            Video video = item.fragment.properties.get(PROPERTY_VIDEO_KEY).as_video;
            videoUrl = video.url;
            videoId = video.id;
            videoTitle = video.title;
            // With no URL, both the video container and the caption are hidden and no player or
            // pause subscription is set up.
            if (videoUrl == null) {
                containerVideo.setVisibility(View.GONE);
                description.setVisibility(View.GONE);
            } else {
                containerVideo.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                description.setText(video.caption, item.getTextScale());

                // prepareVideo(true) starts muted, while the tap path calls prepareVideo(false)
                // and plays at full volume.
                if (settingsManager.isVideoAutoPlay()) {
                    // Auto play video
                    prepareVideo(true);
                } else {
                    CnaImageLoader.getInstance().displaySmallImage(video.preview, imageVideoPreview);
                    imageVideoPlay.setOnClickListener(view -> prepareVideo(false));
                }

                // The old subscription is cancelled first so rebinding the holder does not stack
                // several pause handlers.
                RxUtil.unsubscribe(subscription);
                subscription = ViewUtil.activityLifecycleEvents(itemView.getContext()).filter(e -> e == ActivityEvent.ONPAUSE).subscribe(e -> {
                    if (videoView != null) {
                        // Setting the flag when the activity pauses means a later onAttach will
                        // not restart playback by itself.
                        itemView.setTag(true);
                        videoView.setPlayWhenReady(false);
                    }
                });
            }
        }

        void onRecycle() {
            if (videoView != null) {
                videoView.removeEventListener(listener);
                videoView.release(true);
                containerVideo.removeView(videoView);
                videoView = null;
            }
            // These reset the row to its pre-play look, with the play button and preview shown and
            // the spinner hidden, ready for the next bind.
            imageVideoPlay.setVisibility(View.VISIBLE);
            imageVideoPreview.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            // Clearing the tag stops a recycled holder from inheriting the previous video's paused
            // flag.
            itemView.setTag(null);
            RxUtil.unsubscribe(subscription);

            if (videoAdManager != null) {
                videoAdManager.release();
            }
        }

        /**
         * Every call adds a new player view to the container. Any previous player, its listener
         * and ad manager are released first.
         */
        private void prepareVideo(boolean shouldAutoPlay) {
            // The same teardown as onRecycle, so re-preparing after a second tap does not leave an
            // old player running in the container.
            Context context = itemView.getContext();
            if (videoView != null) {
                videoView.removeEventListener(listener);
                videoView.release(true);
                containerVideo.removeView(videoView);
                if (videoAdManager != null) {
                    videoAdManager.release();
                }
            }
            imageVideoPlay.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            videoView = new ExoPlayerView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Index 1 puts the player above the container's first child and below any later ones,
            // and it requires that at least one child already exists.
            containerVideo.addView(videoView, 1, params);
            // Volume 0 for autoplay, 1 for a user tap; showing the controls while playing later
            // sets it back to 1.
            videoView.setVolume(shouldAutoPlay ? 0 : 1);

            // Fixed width resize mode
            videoView.setResizeMode(1);

            // A new ad manager for each player, tied to the same container and view.
            videoAdManager = new VideoAdManager(activity, containerVideo, videoView, videoId, "", "");

            // Monitor the state of the video and hide the loading indicator when it starts
            listener = new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Every state change saves the current position under the URL, so fullscreen
                    // always starts from the latest known position.
                    VideoSynchronizer.getInstance().putCurrentPosition(videoUrl, videoView.getCurrentPosition());
                    // Buffering shows the spinner and ENDED tells the ad manager the content has
                    // finished; any other state, READY or IDLE included, hides both the preview
                    // and the spinner.
                    if (playbackState == Player.STATE_BUFFERING) {
                        progress.setVisibility(View.VISIBLE);
                    } else if (playbackState == Player.STATE_ENDED) {
                        videoAdManager.contentComplete();
                    } else {
                        imageVideoPreview.setVisibility(View.GONE);
                        progress.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters parameters) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }
            };
            // An empty parameter map for prepare.
            HashMap<String, String> params1 = new HashMap<>();
            videoView.addEventListener(listener);
            videoView.prepare(videoUrl, videoId, videoTitle, context.getString(R.string.video_type_short_clip), params1);
            // Playback is requested right away on both paths; the pause flag is not checked here.
            videoView.setPlayWhenReady(true);
            // Ads are requested only after the player is prepared and its listener is attached.
            videoAdManager.requestAds();

            // Allow fullscreen switching with the effect that the fullscreen
            // is hosted in a new activity over this other activity.
            videoView.setUseControls(true, false, new ExoPlayerView.VideoControlsListener() {

                @Override
                public void onControlVisibilityChanged(boolean isVisible) {
                    // Showing the controls while playing unmutes a clip that started muted by
                    // autoplay.
                    if (videoView.getPlayWhenReady()) {
                        videoView.setVolume(1);
                    }
                }

                @Override
                public void onPlayButtonClicked(boolean isPlaying) {
                    // Set tag that the user has paused manually
                    if (isPlaying) {
                        // False clears the pause flag so onAttach resumes again, and true makes
                        // scrolling back leave the video paused.
                        itemView.setTag(false);
                    } else {
                        itemView.setTag(true);
                    }

                }

                @Override
                public void onToggleFullscreenClicked() {
                    // The position is saved and the row's player paused before leaving, so only
                    // the fullscreen player runs and it can pick up from the same point.
                    VideoSynchronizer.getInstance().putCurrentPosition(videoUrl, videoView.getCurrentPosition());
                    videoView.setPlayWhenReady(false);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mediaseriesname", "");
                    Intent intent = FullscreenVideoActivity.getStartIntent(context, videoUrl, videoId, videoTitle,
                            context.getString(R.string.video_type_short_clip), true, params);
                    // The result returns with RESULT_ACTIVITY_VIDEO and is handled in
                    // onActivityResult, which seeks to the saved position and restores the play
                    // state.
                    activity.startActivityForResult(intent, RESULT_ACTIVITY_VIDEO);
                }
            });
        }
    }
}
