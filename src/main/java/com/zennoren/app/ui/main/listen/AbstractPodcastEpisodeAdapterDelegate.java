/*
 * Binds PodcastEpisodeFeedItem rows in a RecyclerView through the AdapterDelegates library;
 * subclasses supply the row layout and the share and bookmark icons. onCreateViewHolder inflates
 * the subclass layout and, when a play status was given, ties a shared listener delegate to the
 * list's attach state. onBindViewHolder reads the bookmark state from ContentManager and passes it
 * to applyValues, which fills whichever views the layout has and registers the holder with that
 * delegate. The delegate then pushes play-state changes to every holder it has seen, matching them
 * by the episodeId written at bind time. Descriptions longer than 100 characters start collapsed
 * to three lines and expand on tap.
 */
package com.zennoren.app.ui.main.listen;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.ui.base.RelativeTimeTextView;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.PodcastEpisodeFeedItem;
import com.zennoren.app.ui.main.listen.utils.PodcastEpisodePlayStatus;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.TextFormatUtils;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Base adapter delegate that binds podcast episode feed items.
 */
public abstract class AbstractPodcastEpisodeAdapterDelegate extends AdapterDelegate<List<FeedItem>> {
    /**
     * Description line limits: a collapsed row shows 3 lines behind the gradient, and an expanded
     * row allows up to 50.
     */
    private static final int ITEM_MAX_LINES_COLLAPSED = 3;
    private static final int ITEM_MAX_LINES_EXPANDED = 50;
    private final ContentManager contentManager;
    /**
     * May be null; applyValues then wires no click handlers at all, so the play, share and
     * bookmark buttons and the row click stay as the layout set them.
     */
    private final PodcastEpisodeItemClickListener clickListener;
    /**
     * Null when the constructor got no play status, which turns off both play-state tracking and
     * the attach-state listener.
     */
    private ViewHolderEpisodePlayingListenerDelegate viewHolderEpisodePlayingListenerDelegate;

    /**
     * Drawable resource set on the bookmark button on every bind.
     */
    protected abstract int getBookmarkDrawableRes();

    public abstract int getItemLayoutResId();

    protected abstract int getShareDrawableRes();

    /**
     * Subclasses return true to put the audio icon to the left of the duration text; it is applied
     * only when a duration is shown.
     */
    protected boolean hasDurationSoundLeftDrawable() {
        return false;
    }

    public AbstractPodcastEpisodeAdapterDelegate(ContentManager contentManager, PodcastEpisodePlayStatus podcastEpisodePlayStatus, PodcastEpisodeItemClickListener podcastEpisodeItemClickListener) {
        this.contentManager = contentManager;
        this.clickListener = podcastEpisodeItemClickListener;
        if (podcastEpisodePlayStatus != null) {
            // Creating the delegate registers it with the play status at once, before any list is
            // attached.
            this.viewHolderEpisodePlayingListenerDelegate = new ViewHolderEpisodePlayingListenerDelegate(podcastEpisodePlayStatus);
        }
    }

    protected boolean isForViewType(List<FeedItem> items, int position) {
        // Claims a position only when its item is a PodcastEpisodeFeedItem; the casts in
        // onBindViewHolder rely on this.
        return items.get(position) instanceof PodcastEpisodeFeedItem;
    }

    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutResId(), parent, false);
        ViewUtil.setFullSpan(itemView);
        if (viewHolderEpisodePlayingListenerDelegate != null) {
            // Listens to the play status only while the list is on the window, so a closed
            // screen's rows are not kept; added once per list.
            parent.removeOnAttachStateChangeListener(viewHolderEpisodePlayingListenerDelegate);
            parent.addOnAttachStateChangeListener(viewHolderEpisodePlayingListenerDelegate);
        }
        return new PodcastEpisodeItemViewHolder(itemView);
    }

    protected void onBindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        PodcastEpisodeItemViewHolder vh = (PodcastEpisodeItemViewHolder) holder;
        Context context = vh.itemView.getContext();
        PodcastEpisode podcastEpisode = ((PodcastEpisodeFeedItem) items.get(position)).podcastEpisode;
        // The bookmark state is read from ContentManager on each bind, so a rebind reflects
        // changes made elsewhere.
        boolean isBookmarked = this.contentManager.isContentBookmarked(podcastEpisode.id);
        applyValues(vh, this.clickListener, context, podcastEpisode, isBookmarked, getShareDrawableRes(), getBookmarkDrawableRes());
    }

    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    protected void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    protected String getTitle(PodcastEpisode episode, Context context) {
        // Example: on a tablet, number "12" and title "Intro" give "Ep 12: Intro"; on a phone, or
        // with a null or empty number, the result is just "Intro". Locale.ENGLISH keeps the format
        // independent of the device locale.
        if (!ViewUtil.isTablet(context) || StringUtils.isEmpty(episode.number)) {
            return episode.title;
        }
        return String.format(Locale.ENGLISH, "Ep %s: %s", episode.number, episode.title);
    }

    protected String getPodcastTitle(PodcastEpisode episode, Context context) {
        return (!ViewUtil.isTablet(context) || StringUtils.isEmpty(episode.number)) ? episode.title : episode.title;
    }

    private void applyValues(PodcastEpisodeItemViewHolder holder, PodcastEpisodeItemClickListener clickListener, Context context, PodcastEpisode episode, boolean isBookmarked, int shareDrawableRes, int bookmarkDrawableRes) {
        final ImageButton bookmarkButton;
        final ImageButton copyShareButton;
        final PodcastEpisode podcastEpisode = episode;
        // episodeId is set before the holder joins the delegate's set, so notifyNewPlayingState
        // always finds a non-null id to compare.
        holder.episodeId = String.valueOf(podcastEpisode.id);
        ViewHolderEpisodePlayingListenerDelegate viewHolderEpisodePlayingListenerDelegate = this.viewHolderEpisodePlayingListenerDelegate;
        if (viewHolderEpisodePlayingListenerDelegate != null) {
            // Because the set ignores duplicates, re-binding a recycled holder adds nothing new;
            // since its episodeId was just rewritten, later play-state pushes match the episode it
            // now shows.
            viewHolderEpisodePlayingListenerDelegate.addViewHolder(holder);
            // Sets the initial playing look here rather than waiting for the next
            // notifyNewPlayingState call.
            holder.setIsPlaying(this.viewHolderEpisodePlayingListenerDelegate.isPlaying(String.valueOf(podcastEpisode.id)));
        }
        if (!(holder.teaserImage == null || podcastEpisode.podcast_image == null)) {
            CnaImageLoader.getInstance().displayImage(CnaImageLoader.getInstance().getImageUrl(podcastEpisode.podcast_image, CnaImageLoader.Size.M).replace("0x0", "1x1"), holder.teaserImage);
        }
        if (holder.episodeNumberText != null) {
            // TextUtils.isEmpty treats null and "" alike, so either value hides the number view.
            if (TextUtils.isEmpty(podcastEpisode.number)) {
                holder.episodeNumberText.setVisibility(View.GONE);
            } else {
                // The episode number fills the watch_episode_number format string.
                holder.episodeNumberText.setText(context.getString(R.string.watch_episode_number, podcastEpisode.number));
                holder.episodeNumberText.setVisibility(View.VISIBLE);
            }
        }
        // Without a duration the view is hidden.
        if (!(holder.durationText == null || podcastEpisode.duration == null)) {
            holder.durationText.setText(TextFormatUtils.getMinutesAndSeconds(podcastEpisode.duration.longValue()));
            if (hasDurationSoundLeftDrawable()) {
                ViewUtil.setLeftDrawable(context, holder.durationText, R.drawable.ic_audio_simple);
            }
            holder.durationText.setVisibility(View.VISIBLE);
        } else if (holder.durationText != null) {
            holder.durationText.setVisibility(View.GONE);
        }
        if (holder.titleText != null) {
            holder.titleText.setText(getTitle(podcastEpisode, context));
        }
        if (holder.titleEpisodeText != null) {
            holder.titleEpisodeText.setText(getPodcastTitle(podcastEpisode, context));
        }
        if (clickListener != null) {
            // The play button shows only when the episode has a non-empty web_url; otherwise the
            // listener left over from a recycled row is cleared and the button is hidden.
            if (!(holder.playButton == null || StringUtils.isEmpty(podcastEpisode.web_url))) {
                holder.playButton.setOnClickListener(view -> clickListener.onPlayClicked(podcastEpisode));
                holder.playButton.setVisibility(View.VISIBLE);
            } else if (holder.playButton != null) {
                holder.playButton.setOnClickListener(null);
                holder.playButton.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(podcastEpisode.web_url)) {
                // Tapping anywhere on the row also starts playback when a web_url exists; the
                // listener is cleared otherwise, so a recycled row does not play the episode it
                // showed before.
                holder.itemView.setOnClickListener(view -> clickListener.onPlayClicked(podcastEpisode));
            } else {
                holder.itemView.setOnClickListener(null);
            }
            if (holder.shareButton != null) {
                ImageButton shareButton = holder.shareButton;
                copyShareButton = shareButton;
                // The share icon comes from the subclass, and the click listener is replaced on
                // each bind, so it always reports the episode bound last.
                shareButton.setImageDrawable(AppCompatResources.getDrawable(context, shareDrawableRes));
                copyShareButton.setOnClickListener(view -> clickListener.onShareClicked(podcastEpisode));
            }
            if (!(holder.bookmarkButton == null || holder.bookmarkButton == null)) {
                ImageButton imageButton = holder.bookmarkButton;
                bookmarkButton = imageButton;
                // The activated state shows the bookmark status read in onBindViewHolder; the
                // click handler below flips it locally before the listener is told.
                imageButton.setImageDrawable(AppCompatResources.getDrawable(context, bookmarkDrawableRes));
                bookmarkButton.setActivated(isBookmarked);
                bookmarkButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Toggle the state only when the bookmark request can reach the network
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            bookmarkButton.setActivated(!bookmarkButton.isActivated());
                        }
                        // The listener is told on every click, with or without network, and gets
                        // an empty completion callback.
                        clickListener.onBookmarkClicked(podcastEpisode, () -> {});
                    }
                });
            }
        }
        if (holder.dateText != null) {
            if (podcastEpisode.created != null) {
                // created is unboxed here; the same value also becomes the reference time of
                // publishedAtText below.
                holder.dateText.setText(TextFormatUtils.getDateString(podcastEpisode.created.longValue()));
                holder.dateText.setVisibility(View.VISIBLE);
            } else {
                // A missing date still keeps its space in the row.
                holder.dateText.setVisibility(View.INVISIBLE);
            }
        }
        // The relative published time shows only when there is a creation time; otherwise the view
        // is removed from the layout, unlike dateText, which keeps its space.
        if (!(holder.publishedAtText == null || podcastEpisode.created == null)) {
            holder.publishedAtText.setReferenceTime(podcastEpisode.created);
            holder.publishedAtText.setVisibility(View.VISIBLE);
        } else if (holder.publishedAtText != null) {
            holder.publishedAtText.setVisibility(View.GONE);
        }
        if (holder.descriptionText != null) {
            holder.descriptionText.setText(podcastEpisode.description);
        }
        // Expansion needs both the button and the gradient in the layout; without them the
        // description keeps the line limit the layout gives it.
        if (!(holder.expandButton == null || holder.descriptionGradientView == null)) {
            // Example: a 150-character description shows the button and gradient and is cut to 3
            // lines. A description of 100 characters or fewer, or none, hides both and returns,
            // since this is the last step.
            if (podcastEpisode.description == null || podcastEpisode.description.length() <= 100) {
                holder.expandButton.setVisibility(View.GONE);
                holder.descriptionGradientView.setVisibility(View.GONE);
                return;
            }
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.descriptionGradientView.setVisibility(View.VISIBLE);
            if (holder.descriptionText != null) {
                holder.descriptionText.setMaxLines(ITEM_MAX_LINES_COLLAPSED);
            }
            // Either the gradient or the button expands the row; the handlers capture this holder,
            // so they act on whatever episode it shows when tapped.
            holder.descriptionGradientView.setOnClickListener(view -> onExpandButtonClicked(holder));
            holder.expandButton.setOnClickListener(view -> onExpandButtonClicked(holder));
        }
    }

    /**
     * Expands in place: the gradient is removed, the button turns INVISIBLE so it keeps its space,
     * and the description may grow to 50 lines.
     */
    private static void onExpandButtonClicked(PodcastEpisodeItemViewHolder holder) {
        holder.descriptionGradientView.setVisibility(View.GONE);
        holder.expandButton.setVisibility(View.INVISIBLE);
        holder.descriptionText.setMaxLines(ITEM_MAX_LINES_EXPANDED);
    }

    /**
     * Reverses onExpandButtonClicked, restoring the collapsed look that applyValues sets.
     */
    private void collapse(PodcastEpisodeItemViewHolder holder, int position) {
        holder.descriptionGradientView.setVisibility(View.VISIBLE);
        holder.expandButton.setVisibility(View.VISIBLE);
        holder.descriptionText.setMaxLines(ITEM_MAX_LINES_COLLAPSED);
    }

    /**
     * View holder of a podcast episode item; every view is optional depending on the layout.
     */
    protected static class PodcastEpisodeItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Title colors used by setIsPlaying; COLOR_DARK_RED marks the playing state on all three
         * text views.
         */
        static final int COLOR_BLACK = Color.BLACK;
        static final int COLOR_DARK_RED = -4915200;
        static final int COLOR_GREY = -8355712;
        @BindView(R.id.button_bookmark)
        ImageButton bookmarkButton;
        @BindView(R.id.text_date)
        TextView dateText;
        @BindView(R.id.text_description_gradient)
        View descriptionGradientView;
        @BindView(R.id.text_description)
        TextView descriptionText;
        @BindView(R.id.text_duration)
        TextView durationText;
        /**
         * Id of the episode last bound, as a string; compared with the play status's current
         * episode id.
         */
        String episodeId;
        @BindView(R.id.episode_number)
        TextView episodeNumberText;
        @BindView(R.id.button_expand)
        ImageView expandButton;
        @BindView(R.id.button_play)
        ImageView playButton;
        @BindView(R.id.play_spectrum)
        View playSpectrum;
        @BindView(R.id.text_published_at)
        RelativeTimeTextView publishedAtText;
        @BindView(R.id.button_share)
        ImageButton shareButton;
        @BindView(R.id.image_teaser)
        ImageView teaserImage;
        @BindView(R.id.text_episode_title)
        TextView titleEpisodeText;
        @BindView(R.id.text_title)
        TextView titleText;
        @BindView(R.id.watched_label)
        View watchedLabel;

        public PodcastEpisodeItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Playing: the spectrum is visible and all three texts use COLOR_DARK_RED. Not playing:
         * the spectrum is GONE, titleText uses COLOR_GREY, and titleEpisodeText and
         * descriptionText use COLOR_BLACK. Each view is skipped when the layout lacks it.
         */
        void setIsPlaying(boolean isPlaying) {
            int visibility = View.VISIBLE;
            if (this.playSpectrum != null) {
                if (!isPlaying) {
                    visibility = View.GONE;
                }
                this.playSpectrum.setVisibility(visibility);
            }
            if (this.titleText != null) {
                this.titleText.setTextColor(isPlaying ? COLOR_DARK_RED : COLOR_GREY);
            }
            if (this.titleEpisodeText != null) {
                this.titleEpisodeText.setTextColor(isPlaying ? COLOR_DARK_RED : COLOR_BLACK);
            }
            if (this.descriptionText != null) {
                this.descriptionText.setTextColor(isPlaying ? COLOR_DARK_RED : COLOR_BLACK);
            }
        }
    }

    /**
     * Forwards play state changes to the bound view holders.
     */
    private class ViewHolderEpisodePlayingListenerDelegate implements PodcastEpisodePlayStatus.EpisodePlayingListener, View.OnAttachStateChangeListener {
        private final PodcastEpisodePlayStatus podcastEpisodePlayStatus;
        /**
         * Filled by addViewHolder from applyValues; this set is the only route by which play-state
         * changes reach the rows.
         */
        Set<PodcastEpisodeItemViewHolder> viewHolderSet = new HashSet<>(3);

        ViewHolderEpisodePlayingListenerDelegate(PodcastEpisodePlayStatus podcastEpisodePlayStatus) {
            this.podcastEpisodePlayStatus = podcastEpisodePlayStatus;
            // Registers itself with the play status on construction. remove() is the matching
            // unregistration, run when the list leaves the window; it registers again on return.
            podcastEpisodePlayStatus.addListener(this);
        }

        boolean isPlaying(String episodeId) {
            // True only when something is playing and its id equals episodeId; episodeId must be
            // non-null, which String.valueOf in applyValues ensures.
            return this.podcastEpisodePlayStatus.isPlaying() && episodeId.equals(this.podcastEpisodePlayStatus.getCurrentEpisodeId());
        }

        /**
         * Example: isPlaying true with active id "7" marks holders whose episodeId is "7" as
         * playing and every other holder as not playing; isPlaying false clears them all.
         */
        public void notifyNewPlayingState(boolean isPlaying, String activeEpisodeId) {
            for (PodcastEpisodeItemViewHolder vh : this.viewHolderSet) {
                if (!isPlaying || !vh.episodeId.equals(activeEpisodeId)) {
                    vh.setIsPlaying(false);
                } else {
                    vh.setIsPlaying(true);
                }
            }
        }

        void addViewHolder(PodcastEpisodeItemViewHolder vh) {
            this.viewHolderSet.add(vh);
        }

        void remove() {
            this.podcastEpisodePlayStatus.removeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View list) {
            this.podcastEpisodePlayStatus.addListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View list) {
            remove();
        }
    }
}
