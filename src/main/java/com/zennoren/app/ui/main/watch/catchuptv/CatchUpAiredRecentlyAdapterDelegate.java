/*
 * RecyclerView delegate that renders an episode card for each aired-recently item in a feed list.
 * When a holder is bound, the card's image, optional show title, relative time, title and duration
 * are filled from the Episode. The play and open clicks are wired to the featured view, and the
 * bookmark button is wired to a login-gated toggle. Holders are recycled, so each bind resets
 * every visibility and listener it touches. It also tags the bookmark button with the episode id,
 * so a late toggle result cannot mark the wrong card.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.bookmark.BookmarkService;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Episode;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.base.BaseActivity;
import com.zennoren.app.ui.base.RelativeTimeTextView;
import com.zennoren.app.ui.main.channel.items.CatchUpTvAiredRecentlyItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.FeedUtil;
import com.zennoren.app.util.NetworkUtils;
import com.zennoren.app.util.TextFormatUtils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import rx.SingleSubscriber;

class CatchUpAiredRecentlyAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    /**
     * Receives open and share requests from every card this delegate binds.
     */
    private final FeaturedMvpView featuredView;
    private final SsoApi ssoApi;
    /**
     * Provides the cached bookmark state shown at bind time and the toggle used on click.
     */
    private final BookmarkService bookmarkService;

    public CatchUpAiredRecentlyAdapterDelegate(FeaturedMvpView featuredView, SsoApi ssoApi, BookmarkService bookmarkService) {
        this.featuredView = featuredView;
        this.ssoApi = ssoApi;
        this.bookmarkService = bookmarkService;
    }

    @Override
    public boolean isForViewType(List<FeedItem> items, int position) {
        return items.get(position) instanceof CatchUpTvAiredRecentlyItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View catchUpCardView = inflater.inflate(R.layout.catch_up_tv_aired_recently, parent, false);
        return new CatchUpAiredRecentlyViewHolder(catchUpCardView);
    }

    @Override
    public void onBindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        CatchUpAiredRecentlyViewHolder catchAiredRecentlyHolder = (CatchUpAiredRecentlyViewHolder) holder;
        final Episode episode = ((CatchUpTvAiredRecentlyItem) items.get(position)).episode;
        final Context context = catchAiredRecentlyHolder.itemView.getContext();

        // The image is reset when there is no preview, so a recycled holder does not keep the
        // previous episode's picture.
        if (episode.video != null && episode.video.preview != null) {
            CnaImageLoader.getInstance().displayImage(episode.video.preview, catchAiredRecentlyHolder.imageTeaser);
        } else {
            CnaImageLoader.getInstance().resetImageView(catchAiredRecentlyHolder.imageTeaser);
        }

        // The category view exists only in some layouts; when it does, it shows the show title or
        // is hidden if the title is missing.
        if (catchAiredRecentlyHolder.category != null && episode.tv_show_title != null) {
            catchAiredRecentlyHolder.category.setText(episode.tv_show_title);
            catchAiredRecentlyHolder.category.setVisibility(View.VISIBLE);
        } else if (catchAiredRecentlyHolder.category != null) {
            catchAiredRecentlyHolder.category.setVisibility(View.GONE);
        }
        // Same pattern for the optional relative-time view, driven by the episode's created time.
        if (catchAiredRecentlyHolder.publishedAtText != null && episode.created != null) {
            catchAiredRecentlyHolder.publishedAtText.setReferenceTime(episode.created);
            catchAiredRecentlyHolder.publishedAtText.setVisibility(View.VISIBLE);
        } else if (catchAiredRecentlyHolder.publishedAtText != null) {
            catchAiredRecentlyHolder.publishedAtText.setVisibility(View.GONE);
        }

        catchAiredRecentlyHolder.title.setText(FeedUtil.getEpisodeTitle(episode, context));
        // Without a video, the duration, image and play button lose their click handlers. The
        // whole card still opens the episode through the itemView listener set below.
        if (episode.video != null) {
            if (episode.video.duration != null) {
                catchAiredRecentlyHolder.duration.setText(TextFormatUtils.getMinutesAndSeconds(episode.video.duration));
                catchAiredRecentlyHolder.duration.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the duration's space in the layout.
                catchAiredRecentlyHolder.duration.setVisibility(View.INVISIBLE);
            }
            catchAiredRecentlyHolder.duration.setOnClickListener(v -> featuredView.open(episode));
            catchAiredRecentlyHolder.imageTeaser.setOnClickListener(v -> featuredView.open(episode));
            catchAiredRecentlyHolder.playButton.setOnClickListener(v -> featuredView.open(episode));
        } else {
            catchAiredRecentlyHolder.duration.setVisibility(View.INVISIBLE);
            catchAiredRecentlyHolder.duration.setOnClickListener(null);
            catchAiredRecentlyHolder.imageTeaser.setOnClickListener(null);
            catchAiredRecentlyHolder.playButton.setOnClickListener(null);
        }

        catchAiredRecentlyHolder.shareButton.setOnClickListener(v -> featuredView.share(episode));
        // The tag records which episode this button currently shows; the toggle callback compares
        // against it after recycling.
        catchAiredRecentlyHolder.bookMarkButton.setTag(episode.id);
        catchAiredRecentlyHolder.bookMarkButton.setOnClickListener(v -> updateBookMark(context, episode, catchAiredRecentlyHolder.bookMarkButton));
        // Reads only the local cache, so binding makes no network call.
        boolean bookmarked = bookmarkService.isContentBookmarkedInCache(episode.id);
        catchAiredRecentlyHolder.bookMarkButton.setActivated(bookmarked);
        catchAiredRecentlyHolder.itemView.setOnClickListener(v -> onItemClick(episode));
    }

    /**
     * Checks run in order: no network shows a toast and stops; a logged-in user toggles the
     * bookmark; anyone else is sent to the login page.
     */
    private void updateBookMark(Context context, Episode episode, ImageButton bookmarkButton) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            Toast.makeText(context, context.getResources().getText(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        } else if (ssoApi.isLoggedIn()) {
            // The id is captured now so the async callback compares against this episode even if
            // the button is rebound meanwhile.
            Long id = episode.id;
            bookmarkService.toggleBookmark(id)
                    .subscribe(new SingleSubscriber<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            // The button shows the returned state if it is still bound to this
                            // episode.
                            if (id != null && id.equals(bookmarkButton.getTag())) {
                                bookmarkButton.setActivated(Boolean.TRUE.equals(result));
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // The button state is left unchanged on failure.
                            CNAExceptionHandler.handleException(error);
                        }
                    });
        } else {
            // If the context is not a BaseActivity, a logged-out tap does nothing.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).gotoLoginPage();
            }
        }
    }

    private void onItemClick(Episode episode) {
        featuredView.open(episode);
    }

    /**
     * The inner class is not static, so each holder keeps a reference to its delegate instance.
     */
    class CatchUpAiredRecentlyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_teaser)
        ImageView imageTeaser;

        @BindView(R.id.text_title)
        TextView title;

        /**
         * Nullable, because some layouts omit this view.
         */
        @Nullable
        @BindView(R.id.text_category)
        TextView category;

        @BindView(R.id.button_play)
        ImageView playButton;

        @BindView(R.id.button_share)
        ImageButton shareButton;

        @BindView(R.id.button_bookmark)
        ImageButton bookMarkButton;

        @BindView(R.id.video_duration)
        TextView duration;

        @Nullable
        @BindView(R.id.text_published_at)
        public RelativeTimeTextView publishedAtText;

        public CatchUpAiredRecentlyViewHolder(View catchUpCardView) {
            super(catchUpCardView);
            // Fills the annotated fields from the card view. Fields that are not marked nullable
            // must exist in the layout.
            ButterKnife.bind(this, catchUpCardView);
        }
    }
}
