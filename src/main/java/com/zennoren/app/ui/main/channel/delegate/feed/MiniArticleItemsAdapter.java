/*
 * Displays a list of article teasers in a bordered layout, with image, category and title, and
 * passes a tapped row to a click listener. setItems replaces the list with only the
 * ArticleFeedItem entries of the given feed items. onBindViewHolder then reads each article: the
 * main image goes to the image loader, and the feed id is looked up in the section metadata cache
 * for the category title and color. Share and bookmark views are always hidden.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.ui.main.article.ArticleHelper;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.items.ArticleFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.util.ColorUtils;

import java.util.List;

import rx.Observable;

public class MiniArticleItemsAdapter extends RecyclerView.Adapter<MiniArticleItemsAdapter.ArticeFeedItemViewHolder> {

    private final SavedBookmarksClickListener clickListener;

    /**
     * Supplies category metadata by feed id; an unknown id yields null.
     */
    private final SectionMetaDataCache colorLookupService;
    /**
     * Set by setItems; holds only ArticleFeedItem entries, in the order they were given.
     */
    private List<ArticleFeedItem> items;

    public MiniArticleItemsAdapter(SavedBookmarksClickListener clickListener, SectionMetaDataCache colorLookupService) {
        this.clickListener = clickListener;
        this.colorLookupService = colorLookupService;
    }

    @Override
    public ArticeFeedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feed_teaser_normal_bordered, parent, false);

        return new ArticeFeedItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ArticeFeedItemViewHolder holder, int position) {
        final ArticleFeedItem articleItem = items.get(position);
        final Article article = articleItem.article;
        // set image
        if (holder.teaserImage != null) {
            // The article's main image is chosen by ArticleHelper and loaded asynchronously by the
            // shared loader instance.
            Image mainImage = ArticleHelper.getArticleMainImage(article);
            CnaImageLoader.getInstance().displayImage(mainImage, holder.teaserImage);
        } else {
            CnaImageLoader.getInstance().resetImageView(holder.teaserImage);
        }

        // article.feed_id is the lookup key for the category shown above the title.
        SectionMetaData category = colorLookupService.getCategoryById(article.feed_id);

        @ColorInt
        int color;
        // set category
        if (category != null) {
            // The category's color string becomes both the text color and the source of the color
            // variable.
            color = ColorUtils.parseColor(category.color);
            holder.category.setTextColor(color);
            holder.category.setText(category.title);
        } else {
            // Without metadata the category text is emptied so a recycled row shows no stale
            // label.
            holder.category.setText(null);
        }

        //set text
        holder.teaserText.setText(article.title);

        //register clicking
        holder.itemView.setOnClickListener(v -> clickListener.openArticleItem(articleItem));

        // items does not displays share, neither bookmark
        holder.shareButton.setVisibility(View.GONE);
        // The bordered layout includes share and bookmark views, but this list hides both on every
        // bind.
        holder.bookmarkButton.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(final Iterable<FeedItem> items) {
        // The feed is filtered and cast in order, and toBlocking().first() returns the collected
        // list at once because Observable.from emits synchronously. Example: items [article A,
        // loader, article B] become [A, B]; an empty input gives an empty list. No change
        // notification is sent here.
        this.items = Observable.from(items).filter(feedItem -> feedItem instanceof ArticleFeedItem)
                .map(articleFeedItem -> (ArticleFeedItem) articleFeedItem)
                .toList()
                .toBlocking()
                .first();
    }

    class ArticeFeedItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_teaser)
        ImageView teaserImage;

        @BindView(R.id.text_category)
        TextView category;

        @BindView(R.id.text_teaser)
        TextView teaserText;

        @BindView(R.id.include_share)
        View shareButton;

        @BindView(R.id.include_bookmark)
        View bookmarkButton;

        public ArticeFeedItemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding, which throws if a required
            // view is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
