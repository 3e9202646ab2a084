/*
 * Fills the header row of an article's RecyclerView list. isForViewType claims positions holding a
 * HeaderArticleItem, onCreateViewHolder inflates either the news-clip or the regular header
 * layout, and onBindViewHolder copies the wrapped Article into the holder's views, showing or
 * hiding each section. onBindViewHolder calls displayHeaderImage first and then displayBrief or
 * displayVideoBrief for the text under the title. Because holders are reused across rows, most
 * branches set a view's visibility or listener in both the shown and the hidden case. The category
 * cache and the date formatter are shared by every bind.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.feature.content.model.protobuf.Author;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.feature.content.model.protobuf.Video;
import com.zennoren.app.tracking.MediaDetail;
import com.zennoren.app.ui.main.article.ArticleHelper;
import com.zennoren.app.ui.main.article.ImageScalingActivity;
import com.zennoren.app.ui.main.article.gallery.GalleryPagerActivity;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.HeaderArticleItem;
import com.zennoren.app.ui.main.article.text.HtmlToSpannedBuilder;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.view.SimpleScalableTextView;
import com.zennoren.app.ui.view.video.FullscreenVideoActivity;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.ColorUtils;
import com.zennoren.app.util.TextViewUtils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;

/**
 * Receives the whole item list, so it can sit beside other delegates for the same list and answers
 * only for header items.
 */
public class HeaderAdapter extends AdapterDelegate<List<ArticleItem>> {

    /**
     * Used twice: to join several author names and, as a regex, to find the joined separators for
     * styling. It holds no regex metacharacters, so the pattern matches it literally.
     */
    private static final String AUTHORS_SEPARATOR = " and ";
    /**
     * Prints epoch milliseconds as day without a leading zero, three-letter English month,
     * four-digit year and 24-hour time, in the formatter's default zone.
     */
    private final DateTimeFormatter formatter = DateTimeFormat.forPattern(
            "d MMM yyyy HH:mm").withLocale(Locale.ENGLISH);
    /**
     * Looked up by the article's feed_id to get the category title and its color.
     */
    private SectionMetaDataCache colorLookupService;
    /**
     * Assigned only in the constructor, so every holder this adapter creates uses the same layout.
     */
    private boolean isNewsClip;

    public HeaderAdapter(SectionMetaDataCache colorLookupService,boolean isNewsClip) {
        this.colorLookupService = colorLookupService;
        this.isNewsClip = isNewsClip;
    }

    @Override
    protected boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
        // Positions at or past the end of the list are refused instead of reaching items.get and
        // throwing.
        if(items.size() > position)
            return items.get(position) instanceof HeaderArticleItem;

        return false;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Both layouts must contain every id bound in HeaderViewHolder, because a missing one
        // makes binding throw.
        final int layout = isNewsClip ? R.layout.article_header_newsclip : R.layout.article_header;
        final View view = LayoutInflater.from(parent.getContext()).inflate(layout,
                parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<ArticleItem> items,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder holderr,
                                    @NonNull List<Object> payloads) {
        // Both casts depend on isForViewType having matched this position and on
        // onCreateViewHolder creating only HeaderViewHolder.
        HeaderViewHolder holder = (HeaderViewHolder) holderr;
        HeaderArticleItem article =
                (HeaderArticleItem) items.get(position);
        // Passed to every SimpleScalableTextView setText call below that takes a size factor.
        float textSizeMultiplier = article.getTextScale();

        Article rawArticle = article.article;
        final Context context = holder.itemView.getContext();

        // The image area is hidden only when the article has neither header images nor header
        // videos.
        if (CollectionUtils.isEmpty(rawArticle.header_images) &&
                CollectionUtils.isEmpty(rawArticle.header_videos)) {
            holder.imageHeaderContainer.setVisibility(View.GONE);
        } else {
            holder.imageHeaderContainer.setVisibility(View.VISIBLE);
        }

        // displayHeaderImage attaches a zoom listener to the teaser, so the clear at the next step
        // must come after it; when videos exist, the play button is the only tap target.
        displayHeaderImage(rawArticle, holder.imageTeaser);

        if (CollectionUtils.isNotEmpty(rawArticle.header_videos)) {
            holder.imageVideoPlay.setVisibility(View.VISIBLE);
            holder.imageTeaser.setOnClickListener(null);
            // The list is checked again at click time because the lambda reads rawArticle when
            // tapped. The map carries tracking fields, and key_parent_info is built as mapped doc
            // type, underscore, id, underscore, title.
            holder.imageVideoPlay.setOnClickListener(view -> {
                if (CollectionUtils.isNotEmpty(rawArticle.header_videos)) {
                    Video video = rawArticle.header_videos.get(0);
                    HashMap map = new HashMap<>();
                    map.put("web_url",rawArticle.web_url);
                    map.put("created",rawArticle.created);
                    map.put("mediaseriesname",rawArticle.categoryname);
                    map.put("key_parent_info", MediaDetail.getDocType(rawArticle.docType) + "_" + rawArticle.id + "_" + rawArticle.title);
                    map.put("key_house_id", video.houseid);
                    map.put("key_master_ref_id", video.masterrefid);
                    context.startActivity(FullscreenVideoActivity.getStartIntent(context, video.url,
                            video.id, video.title, context.getString(R.string.video_type_short_clip), true,map));
                }
            });
        } else {
            holder.imageVideoPlay.setVisibility(View.GONE);
        }

        // Distinct header videos followed by distinct header images
        List<?> images = Observable.concat(
            Observable.from(rawArticle.header_videos).distinct(video -> video.id),
            Observable.from(rawArticle.header_images).distinct(image -> image.id)
        ).toList().toBlocking().first();
        // Ids are de-duplicated within each list, not across them. For example, videos with ids v,
        // v and images with ids a, a, b give 1 + 2 = 3 entries.
        int imageCount = images.size();

        // The gallery badge appears only for two or more distinct entries; its "%s" format prints
        // the count as plain decimal, e.g. "3".
        if (imageCount > 1) {
            holder.containerGallery.setVisibility(View.VISIBLE);
            holder.textGalleryAmount.setText(String.format("%s", imageCount), textSizeMultiplier);
            holder.containerGallery.setOnClickListener(view -> context.startActivity(
                    GalleryPagerActivity.getStartIntent(context, rawArticle)));
        } else {
            holder.containerGallery.setVisibility(View.GONE);
        }

        if (CollectionUtils.isNotEmpty(rawArticle.header_videos) &&
                rawArticle.header_videos.get(0).preview != null) {
            Image image = rawArticle.header_videos.get(0).preview;
            holder.textCopyright.setText(image.copyright, textSizeMultiplier);
            holder.textCopyright.setVisibility(View.VISIBLE);
        } else if (CollectionUtils.isNotEmpty(rawArticle.header_images)) {
            Image image = rawArticle.header_images.get(0);
            holder.textCopyright.setText(image.copyright, textSizeMultiplier);
            holder.textCopyright.setVisibility(View.VISIBLE);
        } else {
            holder.textCopyright.setVisibility(View.GONE);
        }

        // A cached category gives the title and its parsed color. Without one, the raw
        // categoryname is shown in black, and with neither the whole category row is hidden.
        SectionMetaData category = colorLookupService.getCategoryById(rawArticle.feed_id);
        if (category != null) {
            holder.containerCategory.setVisibility(View.VISIBLE);
            holder.textCategory.setText(category.title, textSizeMultiplier);
            holder.textCategory.setTextColor(ColorUtils.parseColor(category.color));
        } else {
            if (rawArticle.categoryname != null) {
                holder.containerCategory.setVisibility(View.VISIBLE);
                holder.textCategory.setText(rawArticle.categoryname, textSizeMultiplier);
                holder.textCategory.setTextColor(Color.BLACK);
            } else {
                holder.containerCategory.setVisibility(View.GONE);
            }
        }

        // The doc type is compared case-insensitively with a string resource. For that type the
        // text is the first video's caption, and an empty string when there are no videos, which
        // displayVideoBrief then hides.
        if (rawArticle.docType != null &&
                rawArticle.docType.equalsIgnoreCase(context.getString(R.string.article_doc_type_mc_video))) {
            final String video_caption = CollectionUtils.isNotEmpty(rawArticle.header_videos)
                    ? rawArticle.header_videos.get(0).caption : "";
            displayVideoBrief(holder, video_caption, textSizeMultiplier);
        } else {
            displayBrief(holder, rawArticle.brief, textSizeMultiplier);
        }

        // BooleanUtils.isTrue treats null as false. When both flags are true, the exclusive label
        // wins and analysis is not shown.
        if (BooleanUtils.isTrue(rawArticle.is_exclusive) ||
                BooleanUtils.isTrue(rawArticle.is_analysis)) {
            holder.textCategoryType.setVisibility(View.VISIBLE);
            holder.textCategoryTypeSeparator.setVisibility(View.VISIBLE);
            if (BooleanUtils.isTrue(rawArticle.is_exclusive)) {
                holder.textCategoryType.setText(context.getString(R.string.article_exclusive_text),
                        textSizeMultiplier);
            } else if (BooleanUtils.isTrue(rawArticle.is_analysis)) {
                holder.textCategoryType.setText(context.getString(R.string.article_analysis_text),
                        textSizeMultiplier);
            }
        } else {
            holder.textCategoryType.setVisibility(View.GONE);
            holder.textCategoryTypeSeparator.setVisibility(View.GONE);
        }

        holder.textTitle.setText(rawArticle.title, textSizeMultiplier);

        // The authors list is preferred. A lone author field is wrapped as a one-item list, and
        // when both are absent authors stays null and the author row is hidden.
        List<Author> authors = null;
        if(CollectionUtils.isNotEmpty(rawArticle.authors)) {
            authors = rawArticle.authors;
        } else if (rawArticle.author != null) {
            authors = Arrays.asList(rawArticle.author);
        }

        if (authors != null) {
            // Only a single author gets a photo, job line and Twitter link; two or more get a
            // joined name line only.
            if (authors.size() == 1) {
                holder.containerAuthor.setVisibility(View.VISIBLE);
                Author author = authors.get(0);
                if (author.image != null) {
                    CnaImageLoader.getInstance().displaySmallImage(author.image, holder.imageAuthor);
                    holder.imageAuthor.setVisibility(View.VISIBLE);
                } else {
                    holder.imageAuthor.setVisibility(View.GONE);
                }
                holder.textAuthor.setText(author.name, textSizeMultiplier);
                final String twitter_account = author.twitter_account;
                if (StringUtils.isNotEmpty(twitter_account)) {
                    holder.twitterContainer.setVisibility(View.VISIBLE);
                    holder.twitterAccount.setText(String.format("%s%s", "@", twitter_account));
                    holder.twitterAccount.setOnClickListener(view -> {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("twitter://user?screen_name=" + twitter_account));
                            context.startActivity(intent);
                        } catch (Exception e) {
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://twitter.com/#!/" + twitter_account)));
                            } catch (Exception ignored) {
                                // No app could open the profile either.
                            }
                        }
                    });
                } else {
                    holder.twitterContainer.setVisibility(View.GONE);
                }
                final String job = author.job;
                if (StringUtils.isNotEmpty(job)) {
                    holder.textJob.setVisibility(View.VISIBLE);
                    holder.textJob.setText(job);
                } else {
                    holder.textJob.setVisibility(View.GONE);
                }
            } else {
                holder.containerAuthor.setVisibility(View.VISIBLE);
                // Names are joined with " and ", e.g. A, B, C become "A and B and C". The matcher
                // then finds the separators at 1 to 6 and 7 to 12, and each range gets normal
                // weight, light sans-serif and gray2, so only the names keep the view's own style.
                // An " and " inside a name is matched and styled as well.
                final String joined = StringUtils.join(Observable.from(authors)
                    .map(author -> author.name)
                    .toList()
                    .toBlocking()
                    .first(), AUTHORS_SEPARATOR);
                final Spannable authorsLink = new SpannableString(joined);
                final Matcher matcher = Pattern.compile(AUTHORS_SEPARATOR).matcher(joined);
                while (matcher.find()) {
                    final int start = matcher.start();
                    final int end = matcher.end();
                    authorsLink.setSpan(new StyleSpan(Typeface.NORMAL), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    authorsLink.setSpan(new TypefaceSpan("sans-serif-light"), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    authorsLink.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(context, R.color.gray2)), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.textAuthor.setText(authorsLink, textSizeMultiplier);
                // These are cleared because the recycled holder may still show a single author's
                // job, Twitter link and photo.
                holder.textJob.setVisibility(View.GONE);
                holder.twitterContainer.setVisibility(View.GONE);
                holder.imageAuthor.setVisibility(View.GONE);
            }
        } else {
            holder.containerAuthor.setVisibility(View.GONE);
        }

        // The posted line uses created alone and is hidden when it is null.
        if (rawArticle.created != null) {
            holder.textPosted.setText(context.getString(R.string.article_created_time,
                formatter.print(rawArticle.created)), textSizeMultiplier);
            holder.textPosted.setVisibility(View.VISIBLE);
        } else {
            holder.textPosted.setVisibility(View.GONE);
        }

        // Picks created when it exists and is later than last_modified, or when last_modified is
        // null; otherwise it picks last_modified, which may itself be null. For example, 300 and
        // 200 give 300, 100 and 200 give 200, null and 200 give 200, and null and null hide the
        // line.
        Long time = (rawArticle.created != null && (rawArticle.last_modified == null
                || rawArticle.created > rawArticle.last_modified)) ?
                rawArticle.created : rawArticle.last_modified;
        if (time != null) {
            holder.textUpdated.setText(context.getString(R.string.article_upadted_time,
                    formatter.print(time)), textSizeMultiplier);
            holder.textUpdated.setVisibility(View.VISIBLE);
        } else {
            holder.textUpdated.setVisibility(View.GONE);
        }

        // A sponsored article shows both the label and the sponsor's image; otherwise both are
        // hidden.
        if (BooleanUtils.isTrue(rawArticle.is_sponsored)) {
            holder.textSponsored.setVisibility(View.VISIBLE);
            holder.imageSponsored.setVisibility(View.VISIBLE);
            holder.textSponsored.setText(context.getString(R.string.article_sponsored_text),
                    textSizeMultiplier);
            CnaImageLoader.getInstance().displaySmallImage(rawArticle.sponsor_image,
                    holder.imageSponsored);
        } else {
            holder.textSponsored.setVisibility(View.GONE);
            holder.imageSponsored.setVisibility(View.GONE);
        }
    }

    /**
     * The image comes from ArticleHelper.getArticleMainImage. An image whose ratio string matches
     * RATIO_0_0, compared case-insensitively, goes through displayImage1X1 with the 16:9 ratio
     * string; any other image is loaded at size L.
     */
    private void displayHeaderImage(Article rawArticle, ImageView imageTeaser) {
        Image image = ArticleHelper.getArticleMainImage(rawArticle);
        if (image != null) {
            if (image.ratio != null && image.ratio.equalsIgnoreCase(CnaImageLoader.Ratio.RATIO_0_0.getRatioString())) {
                CnaImageLoader.getInstance().displayImage1X1(image, imageTeaser,
                        CnaImageLoader.Ratio.RATIO_16_9.getRatioString(), CnaImageLoader.Size.L);
            } else {
                CnaImageLoader.getInstance().displayImage(image, imageTeaser, CnaImageLoader.Size.L);
            }
        }

        // The listener is attached whether or not an image was found, and it opens
        // ImageScalingActivity with the size L address of that same image.
        imageTeaser.setOnClickListener((view) -> {
            view.getContext().startActivity(ImageScalingActivity.getStartIntent(
                    view.getContext(),
                    CnaImageLoader.getInstance().getImageUrl(image, CnaImageLoader.Size.L)));
        });


    }

    /**
     * Shows the plain brief with its links opened in custom tabs. textVideoBrief is always
     * hidden.
     */
    private void displayBrief(HeaderViewHolder holder, String brief, float sizeFactor) {
        holder.textVideoBrief.setVisibility(View.GONE);
        // TextUtils.isEmpty covers both null and "", so either hides the brief.
        if (TextUtils.isEmpty(brief)) {
            holder.textBrief.setVisibility(View.GONE);
        } else {
            holder.textBrief.setVisibility(View.VISIBLE);
            holder.textBrief.setScalable(false);
            holder.textBrief.setText(brief, sizeFactor);
            TextViewUtils.makeLinksOpenInCustomTabs(holder.textBrief);
        }
    }

    /**
     * Renders the video caption from HTML in the Merriweather font with red links. textBrief is
     * always hidden.
     */
    private void displayVideoBrief(HeaderViewHolder holder, String briefText, float sizeFactor) {
        holder.textBrief.setVisibility(View.GONE);
        if (TextUtils.isEmpty(briefText)) {
            holder.textVideoBrief.setVisibility(View.GONE);
        } else {
            holder.textVideoBrief.setVisibility(View.VISIBLE);
            holder.textVideoBrief.setScalable(false);
            // The HTML caption becomes styled text using the Merriweather font asset at the given
            // path.
            Spanned brief = new HtmlToSpannedBuilder(holder.textVideoBrief.getContext()).convert(
                    briefText, "fonts/Merriweather-Regular.ttf");
            holder.textVideoBrief.setText(brief, sizeFactor);
            // Applies to the link spans produced by the conversion above.
            holder.textVideoBrief.setLinkTextColor(Color.RED);
            TextViewUtils.makeLinksWebUrlOpenInCustomTabs(holder.textVideoBrief);
            holder.textVideoBrief.setTextIsSelectable(false);
            holder.textVideoBrief.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.textVideoBrief.setTextIsSelectable(true);
        }
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     * Each id listed here must exist in both header layouts.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_header_container)
        View imageHeaderContainer;
        @BindView(R.id.container_category)
        View containerCategory;
        @BindView(R.id.container_gallery)
        View containerGallery;
        @BindView(R.id.image_teaser)
        ImageView imageTeaser;
        @BindView(R.id.text_category_type)
        SimpleScalableTextView textCategoryType;
        @BindView(R.id.text_category_type_separator)
        SimpleScalableTextView textCategoryTypeSeparator;
        @BindView(R.id.text_category)
        SimpleScalableTextView textCategory;
        @BindView(R.id.text_title)
        SimpleScalableTextView textTitle;
        @BindView(R.id.text_brief)
        SimpleScalableTextView textBrief;
        @BindView(R.id.text_video_brief)
        SimpleScalableTextView textVideoBrief;
        @BindView(R.id.container_author)
        View containerAuthor;
        @BindView(R.id.image_author)
        ImageView imageAuthor;
        @BindView(R.id.text_author)
        SimpleScalableTextView textAuthor;
        @BindView(R.id.text_job)
        SimpleScalableTextView textJob;
        @BindView(R.id.container_author_twitter)
        ViewGroup twitterContainer;
        @BindView(R.id.twitter_link)
        SimpleScalableTextView twitterAccount;
        @BindView(R.id.text_posted)
        SimpleScalableTextView textPosted;
        @BindView(R.id.text_updated)
        SimpleScalableTextView textUpdated;
        @BindView(R.id.text_sponsored)
        SimpleScalableTextView textSponsored;
        @BindView(R.id.image_sponsored)
        ImageView imageSponsored;
        @BindView(R.id.image_video_play)
        View imageVideoPlay;
        @BindView(R.id.text_gallery_amount)
        SimpleScalableTextView textGalleryAmount;
        @BindView(R.id.text_image_copyright)
        SimpleScalableTextView textCopyright;

        public HeaderViewHolder(View view) {
            super(view);
            // Fills every @BindView field from the given root view. A missing or mistyped view
            // throws here, during onCreateViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
