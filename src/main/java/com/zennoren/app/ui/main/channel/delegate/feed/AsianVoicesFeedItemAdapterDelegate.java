/*
 * Renders Asian Voices feed items, which are quotations with an author and optionally a linked
 * article, as cards in a feed list. The adapter framework uses isForViewType to decide which items
 * belong here, onCreateViewHolder inflates the card and binds its views, and onBindViewHolder
 * fills them. Binding has three independent parts: the citation text with an optional inline
 * closing quote icon, the author shown with or without a photo depending on image presence and
 * compact layout, and the article's category, timestamp, title and share button, which are hidden
 * or cleared when the quote has no article.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.AsianVoice;
import com.zennoren.app.feature.content.model.protobuf.Author;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.ui.base.RelativeTimeTextView;
import com.zennoren.app.ui.main.article.ArticleHelper;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.ShareClickListener;
import com.zennoren.app.ui.main.channel.items.AsianVoicesFeedItem;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.settings.SettingsManager;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AsianVoicesFeedItemAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    /**
     * Non-breaking spaces keep the appended quote icon on the same line as the citation's last
     * word.
     */
    private static final String NON_BREAKING_SPACE = "\u00A0";

    private final ShareClickListener shareClickListener;
    /**
     * Looks up section metadata by feed id to get a category's title and colour.
     */
    private final SectionMetaDataCache colorLookupService;
    private final SettingsManager settingsManager;
    private final ContentManager contentManager;

    public AsianVoicesFeedItemAdapterDelegate(ShareClickListener shareClickListener,
        SectionMetaDataCache colorLookupService, SettingsManager settingsManager, ContentManager contentManager) {
        this.shareClickListener = shareClickListener;
        this.colorLookupService = colorLookupService;
        this.settingsManager = settingsManager;
        this.contentManager = contentManager;
    }

    @Override
    protected boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        // Claims items purely by type, so only AsianVoicesFeedItem entries reach onBindViewHolder
        // below.
        return items.get(position) instanceof AsianVoicesFeedItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_feed_asian_voices, parent, false);
        ViewUtil.setFullSpan(view);
        return new AsianVoicesViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedItem> items, int position,
        @NonNull RecyclerView.ViewHolder holder,
        @NonNull List<Object> payloads) {
        AsianVoicesViewHolder viewHolder = (AsianVoicesViewHolder) holder;
        AsianVoicesFeedItem feedItem = (AsianVoicesFeedItem) items.get(position);
        Context context = viewHolder.itemView.getContext();

        AsianVoice asianVoice = feedItem.asianVoice;
        // Both asianVoice and its citation must be non-null here.
        String citation = asianVoice.citation.text;
        boolean isCompactLayoutEnabled = settingsManager.isCompactLayout();

        // Whether the layout contains the quote image view decides whether the icon is drawn
        // inline; layouts without that view get the plain citation.
        boolean hasQuoteSymbol = viewHolder.imageQuote != null;
        if (hasQuoteSymbol) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(citation);

            Drawable image = ContextCompat.getDrawable(context, R.drawable.ic_quotation_2);

            // Closing quotation mark icon placed on the last of the appended spaces
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Three spaces give length 3, so the span covers index 2 to 3, only the last space,
            // and the first two act as a gap between the text and the icon.
            builder.append(NON_BREAKING_SPACE).append(NON_BREAKING_SPACE).append(NON_BREAKING_SPACE);
            builder.setSpan(new ImageSpan(image, ImageSpan.ALIGN_BASELINE),
                builder.length() - 1,
                builder.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // A drawable from getDrawable starts with empty bounds, so the span would draw nothing
            // without this; the size comes from dimension resources and is set before setText
            // measures the text.
            image.setBounds(0,
                0,
                context.getResources()
                    .getDimensionPixelSize(R.dimen.item_feed_asian_voices_quote_width),
                context.getResources()
                    .getDimensionPixelSize(R.dimen.item_feed_asian_voices_quote_height)
            );

            stringBuilder.append(builder);
            viewHolder.textCitation.setText(stringBuilder);
        } else {
            viewHolder.textCitation.setText(citation);
        }

        Author author = asianVoice.citation.author;
        // The photo layout needs an author with an image and compact layout off. Otherwise only
        // the no-image name line can show. Both branches set the visibility of the author views so
        // recycled holders do not keep the other layout.
        if (author != null && author.image != null && !isCompactLayoutEnabled) {
            CnaImageLoader.getInstance().displayImage(author.image, viewHolder.imageAuthor);
            viewHolder.textAuthor.setText(author.name);
            viewHolder.textAuthorNoImage.setVisibility(View.GONE);
            viewHolder.textAuthor.setVisibility(View.VISIBLE);
            viewHolder.containerAuthor.setVisibility(View.VISIBLE);
        } else {
            if (author != null) {
                viewHolder.textAuthorNoImage.setText(author.name);
                viewHolder.textAuthorNoImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.textAuthorNoImage.setVisibility(View.GONE);
            }
            viewHolder.textAuthor.setVisibility(View.GONE);
            viewHolder.containerAuthor.setVisibility(View.GONE);
        }

        Article article = asianVoice.article;
        if (article != null) {
            SectionMetaData category = colorLookupService.getCategoryById(article.feed_id);
            if (category != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the trimmed metadata colour must be in a supported form such as #RRGGBB.
                int categoryColor = Color.parseColor(category.color.trim());
                viewHolder.textCategory.setText(category.title);
                viewHolder.textCategory.setTextColor(categoryColor);
                viewHolder.categoryStripe.setBackgroundColor(categoryColor);
            }
            // Made visible here because the no-article branch hides it on holders that may be
            // reused.
            viewHolder.categoryStripe.setVisibility(View.VISIBLE);

            // Picks the later of created and last_modified, so created 900 against last_modified
            // 800 gives 900; last_modified must be non-null here since the comparison unboxes it.
            boolean isPublishedAfterModified =
                article.created != null && article.created > article.last_modified;
            viewHolder.publishedAtText
                .setReferenceTime(isPublishedAfterModified ? article.created : article.last_modified);
            viewHolder.publishedAtText.setVisibility(View.VISIBLE);

            viewHolder.textTitle.setText(article.title);

            // The listener uses the article captured at bind time; a valid web_url is shared
            // unchanged, otherwise the content manager makes it absolute.
            viewHolder.shareButton
                .setOnClickListener(v -> {
                    if (shareClickListener != null) {
                        Image image = ArticleHelper.getArticleMainImage(article);
                        String thumbnailUrl = CnaImageLoader.getInstance().getThumbnailUrl(image);
                        String articleUrl = URLUtil.isValidUrl(article.web_url) ? article.web_url: contentManager.absoluteWebUrl(article.web_url);
                        shareClickListener.onShareClicked(articleUrl, article.title, thumbnailUrl);
                    }
                });
        } else {
            // Clears article views and the click listener so a holder reused from an item with an
            // article shows no stale title or share action.
            viewHolder.categoryStripe.setVisibility(View.GONE);
            viewHolder.publishedAtText.setVisibility(View.GONE);
            viewHolder.textTitle.setText(null);
            viewHolder.shareButton.setOnClickListener(null);
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its delegate; ButterKnife.bind
     * fills the annotated fields from itemView in the constructor.
     */
    class AsianVoicesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.category_stripe)
        View categoryStripe;
        @BindView(R.id.text_citation)
        TextView textCitation;
        @BindView(R.id.image_quote)
        View imageQuote;
        @BindView(R.id.text_author)
        TextView textAuthor;
        @BindView(R.id.text_author_no_image)
        TextView textAuthorNoImage;
        @BindView(R.id.image_author)
        CircleImageView imageAuthor;
        @BindView(R.id.container_author)
        View containerAuthor;
        @BindView(R.id.text_category)
        TextView textCategory;
        @BindView(R.id.text_main)
        TextView textTitle;
        @BindView(R.id.button_share)
        ImageButton shareButton;
        @BindView(R.id.text_published_at)
        RelativeTimeTextView publishedAtText;

        public AsianVoicesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
