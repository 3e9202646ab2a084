/*
 * Renders podcast-episode entries inside a mixed feed list. The delegate claims positions whose
 * item is a PodcastEpisodeFeedItem and inflates the episode teaser layout into the holder type
 * owned by PodcastEpisodeAdapter. On bind it looks up the episode's bookmark state from the
 * ContentManager and passes everything to the static PodcastEpisodeAdapter.applyValues, which
 * fills the holder. Feed teasers and the episode list therefore share one binding routine, and
 * only the share and bookmark icons are chosen here.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.protobuf.PodcastEpisode;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.PodcastEpisodeFeedItem;
import com.zennoren.app.ui.main.listen.PodcastEpisodeAdapter;
import com.zennoren.app.ui.main.listen.PodcastEpisodeItemClickListener;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public class PodcastEpisodeFeedItemAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    private ContentManager contentManager;
    private PodcastEpisodeItemClickListener listener;
    private Context context;

    public PodcastEpisodeFeedItemAdapterDelegate(Context context,
                                                 ContentManager contentManager,
                                                 PodcastEpisodeItemClickListener listener) {
        this.contentManager = contentManager;
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        // Dispatch depends on the runtime type of the item at this position, and onBindViewHolder
        // casts on the same basis, so the two checks must stay in step.
        return items.get(position) instanceof PodcastEpisodeFeedItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new PodcastEpisodeAdapter.PodcastEpisodeItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.podcast_episode_teaser_item,
                parent,
                false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        PodcastEpisodeFeedItem item = (PodcastEpisodeFeedItem) items.get(position);
        PodcastEpisode podcastEpisode = item.podcastEpisode;
        // Bookmark state is queried on every bind, so the icon reflects the ContentManager's state
        // at the time of the bind rather than a value stored on the item.
        boolean isBookmarked = contentManager.isContentBookmarked(podcastEpisode.id);
        // The last two arguments pick the share icon and the red/gray bookmark selector for this
        // feed variant.
        PodcastEpisodeAdapter.applyValues((PodcastEpisodeAdapter.PodcastEpisodeItemViewHolder) holder,
                listener,
                context,
                podcastEpisode,
                isBookmarked,
                R.drawable.ic_menu_share,
                R.drawable.bookmark_selector_red_gray);
    }
}
