/*
 * Binds a list of podcast episodes to RecyclerView rows; subclasses supply the row layout and the
 * share and bookmark icons. onBindViewHolder looks up the episode's bookmark state in
 * ContentManager and hands the rest to the static applyValues. Because applyValues is public,
 * other code can also fill a holder with it. Every view is null-checked, so a row layout may leave
 * out any of them. Taps on play, share and bookmark are passed to PodcastEpisodeItemClickListener,
 * while expanding a description is handled locally by raising the TextView's line limit.
 */
package com.zennoren.app.ui.main.listen;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.ui.base.RelativeTimeTextView;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.TextFormatUtils;
import com.zennoren.app.util.ViewUtil;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Adapter for podcast episode list
 */
public abstract class PodcastEpisodeAdapter extends RecyclerView.Adapter<PodcastEpisodeAdapter.PodcastEpisodeItemViewHolder> {

    /**
     * Line limit for a collapsed description; it is applied only on tablets.
     */
    private static final int ITEM_MAX_LINES_COLLAPSED = 3;
    /**
     * Integer.MAX_VALUE effectively removes the line limit once a description is expanded.
     */
    private static final int ITEM_MAX_LINES_EXPANDED = Integer.MAX_VALUE;

    private final PodcastEpisodeItemClickListener clickListener;

    private final ContentManager contentManager;

    /**
     * Episodes shown by position; getItemCount and onBindViewHolder both read from this list.
     */
    private List<PodcastEpisode> items;

    PodcastEpisodeAdapter(ContentManager contentManager,
                          PodcastEpisodeItemClickListener clickListener) {
        this.contentManager = contentManager;
        this.clickListener = clickListener;
        // Starts as an empty immutable list, so the adapter reports zero rows until setItems is
        // called.
        this.items = Collections.emptyList();
    }

    /**
     * Any of these fields may be null when the inflated layout lacks that id, because the bindings
     * are optional.
     */
    public static class PodcastEpisodeItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.play_spectrum)
        View playSpectrum;

        @BindView(R.id.text_duration)
        TextView durationText;

        @BindView(R.id.text_title)
        TextView titleText;

        @BindView(R.id.text_episode_title)
        TextView titleEpisodeText;

        @BindView(R.id.image_teaser)
        ImageView teaserImage;

        @BindView(R.id.episode_number)
        TextView episodeNumberText;

        @BindView(R.id.button_bookmark)
        ImageButton bookmarkButton;

        @BindView(R.id.button_share)
        ImageButton shareButton;

        @BindView(R.id.button_play)
        ImageView playButton;

        @BindView(R.id.text_published_at)
        public RelativeTimeTextView publishedAtText;

        @BindView(R.id.watched_label)
        View watchedLabel;

        @BindView(R.id.text_description_gradient)
        View descriptionGradientView;

        @BindView(R.id.button_expand)
        ImageView expandButton;
        @BindView(R.id.text_date)
        TextView dateText;

        @BindView(R.id.text_description)
        TextView descriptionText;

        public PodcastEpisodeItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching view-binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public PodcastEpisodeAdapter.PodcastEpisodeItemViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed so the inflated layout gets its layout params, and attachToRoot is
        // false because RecyclerView attaches rows itself.
        return new PodcastEpisodeItemViewHolder(inflater.inflate(this.getItemLayoutResId(), parent, false));
    }

    @Override
    public void onBindViewHolder(PodcastEpisodeAdapter.PodcastEpisodeItemViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        PodcastEpisode episode = items.get(position);
        // Bookmark state is read on every bind, so a rebound row shows ContentManager's state at
        // that moment.
        boolean contentBookmarked = contentManager.isContentBookmarked(episode.id);

        applyValues(holder, clickListener, context, episode, contentBookmarked, getShareDrawableRes(), getBookmarkDrawableRes());
    }

    public static void applyValues(PodcastEpisodeItemViewHolder holder,
                                   PodcastEpisodeItemClickListener clickListener,
                                   Context context, PodcastEpisode episode,
                                   boolean contentBookmarked,
                                   @DrawableRes int drawableShare,
                                   @DrawableRes int drawableBookmark
    ) {
        // The spectrum view is hidden on every bind, which also resets a recycled row.
        if (holder.playSpectrum != null) {
            holder.playSpectrum.setVisibility(View.GONE);
        }
        if (holder.teaserImage != null && episode.podcast_image != null) {
            // Every "0x0" in the medium-size image URL is replaced with "1x1" before the image is
            // loaded.
            String formattedUrl = CnaImageLoader.getInstance().getImageUrl(episode.podcast_image, CnaImageLoader.Size.M).replace("0x0", "1x1");
            CnaImageLoader.getInstance().displayImage(formattedUrl,holder.teaserImage);
        }

        setPodcastTitleText(context, holder, episode);

        implementPodcastClickEvent(context, contentBookmarked, holder, episode, drawableShare, drawableBookmark, clickListener);

        if (holder.dateText != null) {
            if (episode.created != null) {
                holder.dateText.setText(TextFormatUtils.getDateString(episode.created));
                holder.dateText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the date's space in the layout, unlike the GONE used for the
                // other missing fields.
                holder.dateText.setVisibility(View.INVISIBLE);
            }
        }

        if (holder.publishedAtText != null && episode.created != null) {
            holder.publishedAtText.setReferenceTime(episode.created);
            holder.publishedAtText.setVisibility(View.VISIBLE);
        } else if (holder.publishedAtText != null) {
            holder.publishedAtText.setVisibility(View.GONE);
        }
        if (holder.descriptionText != null) {
            holder.descriptionText.setText(episode.description);
            // On tablets the limit is reset to 3 lines on each bind, so a recycled row that was
            // expanded collapses again; on phones the layout's own limit stays in place.
            if (ViewUtil.isTablet(context)) {
                holder.descriptionText.setMaxLines(ITEM_MAX_LINES_COLLAPSED);
            }
        }

        if (holder.expandButton != null && holder.descriptionGradientView != null) {
            // The expand controls appear only for descriptions longer than 100 characters: a
            // 150-character text shows them, while an 80-character or null text hides them.
            if (episode.description != null && episode.description.length() > 100) {
                holder.expandButton.setVisibility(View.VISIBLE);
                holder.descriptionGradientView.setVisibility(View.VISIBLE);
                // Both the gradient and the button expand the text, and the lambdas capture this
                // holder.
                holder.descriptionGradientView.setOnClickListener(view -> onExpandButtonClicked(holder));
                holder.expandButton.setOnClickListener(view -> onExpandButtonClicked(holder));
            } else {
                holder.expandButton.setVisibility(View.GONE);
                holder.descriptionGradientView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the episode-number, duration and two title views, hiding the number and duration when
     * the episode lacks them.
     */
    private static void setPodcastTitleText(Context context, PodcastEpisodeItemViewHolder holder, PodcastEpisode episode) {
        if (holder.episodeNumberText != null) {
            if (TextUtils.isEmpty(episode.number)) {
                holder.episodeNumberText.setVisibility(View.GONE);
            } else {
                holder.episodeNumberText.setText(
                        context.getString(R.string.watch_episode_number, episode.number));
                holder.episodeNumberText.setVisibility(View.VISIBLE);
            }
        }
        if (holder.durationText != null) {
            if (episode.duration != null) {
                holder.durationText.setText(TextFormatUtils.getMinutesAndSeconds(episode.duration));
                holder.durationText.setVisibility(View.VISIBLE);
            } else {
                holder.durationText.setVisibility(View.GONE);
            }
        }
        if (holder.titleEpisodeText != null) {
            holder.titleEpisodeText.setText(getTitle(episode, context));
        }
        if (holder.titleText != null) {
            holder.titleText.setText(getPodcastTitle(episode, context));
        }
    }

    /**
     * Wires play, row, share and bookmark taps to the listener. When no listener is given, the
     * method returns at once, so play visibility and the button icons stay as the layout or an
     * earlier bind left them.
     */
    private static void implementPodcastClickEvent(Context context,
                                                   boolean contentBookmarked,
                                                   PodcastEpisodeItemViewHolder holder,
                                                   PodcastEpisode episode,
                                                   @DrawableRes int drawableShare,
                                                   @DrawableRes int drawableBookmark,
                                                   PodcastEpisodeItemClickListener clickListener) {
        if (clickListener == null) {
            return;
        }
        // If the videos is playable , set a click listener to start playback
        if (holder.playButton != null && StringUtils.isNotEmpty(episode.web_url)) {
            holder.playButton.setOnClickListener(view -> clickListener.onPlayClicked(episode));
            holder.playButton.setVisibility(View.VISIBLE);
        } else if (holder.playButton != null) {
            // The listener is cleared as well as the button hidden, so a recycled row cannot start
            // playback of an episode that has no web URL.
            holder.playButton.setOnClickListener(null);
            holder.playButton.setVisibility(View.GONE);
        }
        // Tapping anywhere on the row also plays, but only when web_url is non-empty; otherwise
        // any earlier row listener is removed.
        if (StringUtils.isNotEmpty(episode.web_url)) {
            holder.itemView.setOnClickListener(view -> clickListener.onPlayClicked(episode));
        } else {
            holder.itemView.setOnClickListener(null);
        }
        ImageButton shareButton = holder.shareButton;
        if (shareButton != null) {
            shareButton.setImageDrawable(AppCompatResources.getDrawable(context, drawableShare));
            shareButton.setOnClickListener(view -> clickListener.onShareClicked(episode));
        }
        if (holder.bookmarkButton != null) {
            ImageButton bookmarkButton = holder.bookmarkButton;
            bookmarkButton.setImageDrawable(AppCompatResources.getDrawable(context, drawableBookmark));
            if (bookmarkButton != null) {
                // The activated state shows the bookmark status as it was when the row was bound.
                bookmarkButton.setActivated(contentBookmarked);
                bookmarkButton.setOnClickListener(view -> {
                    // The button is toggled immediately only when the network is available;
                    // offline, the state stays unchanged but the listener is still called.
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        bookmarkButton.setActivated(!bookmarkButton.isActivated());
                    }
                    // The listener receives a Runnable for the failure case, which sets the
                    // activated state from contentBookmarked as captured at bind time.
                    clickListener.onBookmarkClicked(episode, () -> bookmarkButton.setActivated(!contentBookmarked));
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Layout inflated for every row in onCreateViewHolder.
     */
    abstract int getItemLayoutResId();

    /**
     * Share icon drawable that applyValues places on each row's share button.
     */
    protected abstract
    @DrawableRes
    int getShareDrawableRes();

    /**
     * Bookmark icon drawable that applyValues places on each row's bookmark button.
     */
    protected abstract
    @DrawableRes
    int getBookmarkDrawableRes();

    /**
     * On a tablet with a non-empty episode number, the number is prefixed: number "12" and title
     * "Intro" give "Ep 12: Intro". Otherwise the plain title is returned, and it may be null.
     */
    private static String getTitle(PodcastEpisode episode, Context context) {
        if (ViewUtil.isTablet(context) && StringUtils.isNotEmpty(episode.number)) {
            return String.format(Locale.ENGLISH, "Ep %s: %s", episode.number, episode.title);
        }
        return episode.title;

    }

    protected static String getPodcastTitle(PodcastEpisode episode, Context context) {
        if (ViewUtil.isTablet(context) && StringUtils.isNotEmpty(episode.number)) {
            return episode.podcast_title;
        }
        return episode.podcast_title;

    }

    /**
     * This is reached only through listeners that applyValues sets when both the expand button and
     * the gradient exist. The gradient becomes GONE, while the button becomes INVISIBLE and keeps
     * its space.
     */
    private static void onExpandButtonClicked(PodcastEpisodeItemViewHolder holder) {
        holder.descriptionGradientView.setVisibility(View.GONE);
        holder.expandButton.setVisibility(View.INVISIBLE);
        holder.descriptionText.setMaxLines(ITEM_MAX_LINES_EXPANDED);
    }

    /**
     * Update the displayed items with a new set of items.
     *
     * @param items the new items to display. The reference will be kept by this class
     *              and the list must not be modified.
     */
    public void setItems(List<PodcastEpisode> items) {
        this.items = items;
    }
}
