/*
 * Renders episode entries in the episode list and routes their taps. isForViewType claims rows
 * that hold an EpisodeItem, and onCreateViewHolder inflates the row. onBindViewHolder fills the
 * views from the episode and wires play, share, bookmark and expand clicks back to EpisodeView and
 * BookmarkClickListener. Which descriptions are expanded is kept per adapter position in one
 * shared sparse array, so a recycled holder gets its collapsed or expanded state back when it is
 * rebound.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Episode;
import com.zennoren.app.ui.main.watch.EpisodeView;
import com.zennoren.app.ui.main.watch.item.EpisodeItem;
import com.zennoren.app.ui.main.watch.item.EpisodeListItem;
import com.zennoren.app.ui.view.video.BookmarkClickListener;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.TextFormatUtils;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

class EpisodeAdapterDelegate extends AdapterDelegate<List<EpisodeListItem>> {

    /**
     * Adapter positions whose description is expanded. Only true entries are stored, because
     * collapse deletes the key and a missing key reads as false.
     */
    private final SparseBooleanArray expandedPositions = new SparseBooleanArray();

    private final EpisodeView episodeView;
    private final ContentManager contentManager;
    private final BookmarkClickListener bookmarkClickListener;

    /**
     * Line limits for the description: three lines while the fade and expand button show, and
     * effectively unlimited once expanded.
     */
    private static final int ITEM_MAX_LINES_COLLAPSED = 3;
    private static final int ITEM_MAX_LINES_EXPANDED = Integer.MAX_VALUE;

    EpisodeAdapterDelegate(EpisodeView episodeView, ContentManager contentManager, BookmarkClickListener bookmarkClickListener) {
        this.episodeView = episodeView;
        this.contentManager = contentManager;
        this.bookmarkClickListener = bookmarkClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<EpisodeListItem> items, int position) {
        // Claims only EpisodeItem rows; other entries, such as SponsoredItem, fall to other
        // delegates.
        return items.get(position) instanceof EpisodeItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View rootView = inflater.inflate(R.layout.episode_item, parent, false);
        return new EpisodeViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<EpisodeListItem> items,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        Context context = viewHolder.itemView.getContext();
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
        // The cast relies on isForViewType having matched this position to an EpisodeItem.
        Episode episode = ((EpisodeItem) items.get(position)).getEpisode();

        // The number label may be absent from the layout. When it is present, it is hidden for a
        // null or empty number and otherwise filled through the watch_episode_number format
        // string.
        if (episodeViewHolder.episodeNumberText != null) {
            if (TextUtils.isEmpty(episode.number)) {
                episodeViewHolder.episodeNumberText.setVisibility(View.GONE);
            } else {
                episodeViewHolder.episodeNumberText.setText(
                        context.getString(R.string.watch_episode_number, episode.number));
                episodeViewHolder.episodeNumberText.setVisibility(View.VISIBLE);
            }
        }

        // Episode image
        if (episode.video != null) {
            CnaImageLoader.getInstance().displayImage(episode.video.preview, episodeViewHolder.teaserImage);

            // Without a duration the text becomes INVISIBLE rather than GONE, so its layout space
            // stays reserved.
            if (episode.video.duration != null) {
                episodeViewHolder.durationText.setText(
                        TextFormatUtils.getMinutesAndSeconds(episode.video.duration));
                episodeViewHolder.durationText.setVisibility(View.VISIBLE);
            } else {
                episodeViewHolder.durationText.setVisibility(View.INVISIBLE);
            }

            // Play is wired only when the video has a non-empty url. Otherwise both listeners are
            // cleared, so a recycled holder does not keep the previous episode's click handlers.
            if (StringUtils.isNotEmpty(episode.video.url)) {
                episodeViewHolder.teaserImage.setOnClickListener(v -> onPlayButtonClicked(episode));
                episodeViewHolder.playButton.setOnClickListener(v -> onPlayButtonClicked(episode));

                episodeViewHolder.playButton.setVisibility(View.VISIBLE);
            } else {
                episodeViewHolder.teaserImage.setOnClickListener(null);
                episodeViewHolder.playButton.setOnClickListener(null);

                episodeViewHolder.playButton.setVisibility(View.GONE);
            }
        } else {
            CnaImageLoader.getInstance().resetImageView(episodeViewHolder.teaserImage);

            // Episode has no video. So no durationText and playButton
            episodeViewHolder.durationText.setVisibility(View.INVISIBLE);
            episodeViewHolder.playButton.setVisibility(View.GONE);
        }

        // Episode title
        episodeViewHolder.titleText.setText(getTitle(episode, context));

        // Share button
        episodeViewHolder.shareButton.setImageResource(
                ViewUtil.isTablet(context) ? R.drawable.ic_menu_share : R.drawable.ic_menu_share_white);
        episodeViewHolder.shareButton.setOnClickListener(v -> onShareButtonClicked(episode));

        // Bookmark button
        ImageButton bookmarkButton = episodeViewHolder.bookmarkButton;
        // Tablet rows use the gray bookmark selector and phones the white one, matching the share
        // icon choice just above.
        bookmarkButton.setImageDrawable(
                AppCompatResources.getDrawable(
                        context,
                        ViewUtil.isTablet(context)
                                ? R.drawable.bookmark_selector_red_gray
                                : R.drawable.bookmark_selector_red_white)
        );

        if (bookmarkButton != null) {
            // The activated state mirrors the content manager's bookmark record for this episode
            // id, so each bind shows the stored state.
            bookmarkButton.setActivated(contentManager.isContentBookmarked(episode.id));
            bookmarkButton.setOnClickListener(v -> {

                // The icon flips at once only when a network is available, but the listener is
                // called either way. After a successful toggle, EpisodeListingFragment rebinds the
                // whole list from the content manager.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    bookmarkButton.setActivated(!bookmarkButton.isActivated());
                }

                onBookmarkClicked(episode.title, episode.id);
            });
        }

        // Date
        if (episode.created != null) {
            episodeViewHolder.dateText.setText(
                    TextFormatUtils.getDateString(episode.created));
            episodeViewHolder.dateText.setVisibility(View.VISIBLE);
        } else {
            episodeViewHolder.dateText.setVisibility(View.INVISIBLE);
        }

        // Description
        episodeViewHolder.descriptionText.setText(episode.description);

        // Expanding needs both the optional expand button and the gradient; both listeners capture
        // the position as it was at bind time.
        if (episodeViewHolder.expandButton != null && episodeViewHolder.descriptionGradientView != null) {
            // Expand the description if the view can be expanded
            episodeViewHolder.descriptionGradientView.setOnClickListener(
                    v -> onExpandButtonClicked(episodeViewHolder, position));
            episodeViewHolder.expandButton.setOnClickListener(
                    v -> onExpandButtonClicked(episodeViewHolder, position));

            // Restore UI state by isExpanded flag.
            if (isExpanded(position)) {
                // Both branches rewrite the line limit and the controls, so a recycled holder does
                // not carry another row's expanded state. Collapsing a position that was never
                // stored simply deletes nothing.
                expand(episodeViewHolder, position);
            } else {
                collapse(episodeViewHolder, position);
            }
        }
    }

    private String getTitle(Episode episode, Context context) {
        // Only tablets prefix the number; for example, number "5" and title "Pilot" give "Ep 5:
        // Pilot", and an empty number leaves the bare title.
        if (ViewUtil.isTablet(context) && StringUtils.isNotEmpty(episode.number)) {
            return String.format(Locale.ENGLISH, "Ep %s: %s",
                    episode.number, episode.title);
        } else {
            return episode.title;
        }
    }

    /**
     * Returns the listener's answer, or false when there is no listener; the click handler ignores
     * the value.
     */
    private boolean onBookmarkClicked(String contentTitle, long contentId) {
        if (bookmarkClickListener != null) {
            return bookmarkClickListener.onBookmarkClicked(contentTitle, contentId);
        }
        return false;
    }

    private void onShareButtonClicked(Episode episode) {
        episodeView.share(episode);
    }

    private void onPlayButtonClicked(Episode episode) {
        episodeView.open(episode);
    }

    /**
     * A tap only expands; a row goes back to collapsed only when a position not in the set is
     * rebound.
     */
    private void onExpandButtonClicked(EpisodeViewHolder episodeViewHolder, int position) {
        expand(episodeViewHolder, position);
    }

    /**
     * Hides the fade and expand button, lifts the line limit and records the position so later
     * binds restore it. Callers must already have null-checked the optional gradient and button
     * views, since this dereferences them.
     */
    private void expand(EpisodeViewHolder episodeViewHolder, int position) {
        episodeViewHolder.descriptionGradientView.setVisibility(View.GONE);
        // INVISIBLE keeps the button's space in the layout.
        episodeViewHolder.expandButton.setVisibility(View.INVISIBLE);
        episodeViewHolder.descriptionText.setMaxLines(ITEM_MAX_LINES_EXPANDED);
        expandedPositions.put(position, true);
    }

    /**
     * Reverse of expand: shows the fade and the button, limits the text to three lines and forgets
     * the position.
     */
    private void collapse(EpisodeViewHolder itemViewHolder, int position) {
        itemViewHolder.descriptionGradientView.setVisibility(View.VISIBLE);
        itemViewHolder.expandButton.setVisibility(View.VISIBLE);
        itemViewHolder.descriptionText.setMaxLines(ITEM_MAX_LINES_COLLAPSED);
        expandedPositions.delete(position);
    }

    private boolean isExpanded(int position) {
        // Positions that were never expanded default to false.
        return expandedPositions.get(position, false);
    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind from the row layout; the number
     * label, gradient and expand button may stay null when the layout lacks them.
     */
    static class EpisodeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.episode_number)
        TextView episodeNumberText;

        @BindView(R.id.text_duration)
        TextView durationText;

        @BindView(R.id.text_title)
        TextView titleText;

        @BindView(R.id.button_share)
        ImageButton shareButton;

        @BindView(R.id.button_bookmark)
        ImageButton bookmarkButton;

        @BindView(R.id.image_teaser)
        ImageView teaserImage;

        @BindView(R.id.button_play)
        ImageView playButton;

        @BindView(R.id.watched_label)
        View watchedLabel;

        @BindView(R.id.text_date)
        TextView dateText;

        @BindView(R.id.text_description)
        TextView descriptionText;

        @BindView(R.id.text_description_gradient)
        View descriptionGradientView;

        @BindView(R.id.button_expand)
        ImageView expandButton;

        EpisodeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
