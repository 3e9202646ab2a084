/*
 * Shows a block of up to five recommended articles inside an article list. On each bind it asks
 * AlteTraService for recommendations on an IO thread and handles the result on the main thread.
 * convertWidgetIntoMap turns the WidgetItem list into one string map per item. showRecommendations
 * then inflates a teaser row for each usable entry into the holder's item container. Tapping a row
 * opens the article by its numeric id, loads a click-image URL derived from the item's click URL,
 * and reports the open to the service, passing the WidgetItem stored as the row's tag.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.data.altetra.AlteTraService;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.SectionMetaData;
import com.zennoren.app.ui.main.article.ArticlePagerActivity;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.AlteTraArticleItem;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.ShareClickListener;
import com.zennoren.app.ui.main.channel.delegate.feed.ArticleFeedTeaserAdapterDelegate;
import com.zennoren.app.util.CNAExceptionHandler;
import com.altetra.cxensesdk.model.WidgetItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlteTraAdapter extends AdapterDelegate<List<ArticleItem>> {

    /**
     * Keys looked up in each item's property map. The first four come from WidgetItem properties;
     * the last three are written by convertWidgetIntoMap itself.
     */
    private static final String ALTETRA_THUMBNAIL_KEY_VALUE = "dominantthumbnail";
    private static final String ALTETRA_CATEGORY_KEY_VALUE = "mdc-context";
    private static final String ALTETRA_TIMESTAMP_KEY_VALUE = "recs-publishtime";
    private static final String ALTETRA_ID_KEY_VALUE = "recs-articleid";
    private static final String ALTETRA_TITLE_KEY_VALUE = "title";
    private static final String ALTETRA_CLICK_URL_KEY_VALUE = "click_url";
    private static final String ALTETRA_URL_KEY_VALUE = "url";
    /**
     * Pattern used to parse the publish time property in showRecommendations.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Cap on the entries tried per bind; an entry whose id does not parse still uses up one of
     * these slots.
     */
    private static final int MAX_RECOMMENDATIONS_COUNT = 5;

    /**
     * Set by the constructor. The share listener and the service are called from row click
     * handlers, and the cache is used by getCategoryColor.
     */
    private ShareClickListener shareClickListener;
    private SectionMetaDataCache colorLookupService;
    private AlteTraService alteTraService;

    public AlteTraAdapter(ShareClickListener shareClickListener, SectionMetaDataCache colorLookupService, AlteTraService alteTraService) {
        this.shareClickListener = shareClickListener;
        this.colorLookupService = colorLookupService;
        this.alteTraService = alteTraService;
    }

    @Override
    public boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
        // Claims only AlteTraArticleItem positions; the item's own content is never read, since
        // the rows come from the service.
        return items.get(position) instanceof AlteTraArticleItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View altetraContainer = LayoutInflater.from(parent.getContext()).inflate(R.layout.container_altetra, parent, false);
        return new AlteTraViewHolder(altetraContainer);
    }

    @Override
    public void onBindViewHolder(@NonNull List<ArticleItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // A new request is made on every bind, so binding the block again fetches again. Results
        // arrive on the main thread because they touch views. On error only the message is passed
        // to CNAExceptionHandler, and the block keeps whatever it showed before.
        alteTraService.getRecommendedData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(widgetItems -> convertWidgetIntoMap(holder, widgetItems),
                        throwable -> CNAExceptionHandler.handleException(throwable.getMessage()));
    }

    /**
     * Flattens each WidgetItem into a map of its String-valued properties and drops values of
     * other types. One map is added per WidgetItem, in the same order, so index i in the map list
     * matches index i in widgetItems.
     */
    private void convertWidgetIntoMap(RecyclerView.ViewHolder holder, List<WidgetItem> widgetItems) {
        AlteTraViewHolder alteTraViewHolder = (AlteTraViewHolder) holder;

        // 10 and 1 are only initial capacities; both collections grow as needed.
        List<Map<String, String>> items = new ArrayList<>(10);
        for (WidgetItem widgetItem : widgetItems) {
            Map<String, String> propertyMap = new HashMap<>(1);
            for (Map.Entry<String, Object> object : widgetItem.getProperties().entrySet()) {
                if (object.getValue() instanceof String) {
                    propertyMap.put(object.getKey(), (String) object.getValue());
                }
            }
            // These are written after the properties, so these three values replace any property
            // of the same name.
            propertyMap.put(ALTETRA_TITLE_KEY_VALUE, widgetItem.getTitle());
            propertyMap.put(ALTETRA_CLICK_URL_KEY_VALUE, widgetItem.getClickUrl());
            propertyMap.put(ALTETRA_URL_KEY_VALUE, widgetItem.getUrl());
            items.add(propertyMap);
        }
        showRecommendations(alteTraViewHolder, items, widgetItems);
    }

    /**
     * Rebuilds the rows from scratch. programs and widgetItem must be index-aligned, as
     * convertWidgetIntoMap makes them.
     */
    private void showRecommendations(@NonNull AlteTraViewHolder holder, @NonNull List<Map<String, String>> programs, List<WidgetItem> widgetItem) {
        ViewGroup itemsContainer = holder.containerItems;
        // Removes rows left from an earlier bind so they are not duplicated.
        itemsContainer.removeAllViews();

        if (programs.isEmpty()) {
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.GONE);
            Context context = holder.container.getContext();

            // Only the first five maps are tried. Example: with eight maps, five are tried. If two
            // of those five lack a parsable id, three rows are shown, and maps six to eight are
            // never used.
            int itemsCount = Math.min(MAX_RECOMMENDATIONS_COUNT, programs.size());
            for (int i = 0; i < itemsCount; i++) {
                Map<String, String> item = programs.get(i);
                long programId;
                try {
                    // A missing id gives Long.valueOf(null), which also throws
                    // NumberFormatException, so the entry is skipped. The container is made
                    // visible only after an id parses. If none parse, it stays hidden.
                    programId = Long.valueOf(item.get(ALTETRA_ID_KEY_VALUE));
                    holder.container.setVisibility(View.VISIBLE);
                } catch (NumberFormatException e) {
                    continue;
                }

                String title = item.get(ALTETRA_TITLE_KEY_VALUE);
                String pictureUrl = item.get(ALTETRA_THUMBNAIL_KEY_VALUE);
                String category = item.get(ALTETRA_CATEGORY_KEY_VALUE);
                String timestamp = item.get(ALTETRA_TIMESTAMP_KEY_VALUE);
                String articleLink = item.get(ALTETRA_URL_KEY_VALUE);
                String clickUrl = item.get(ALTETRA_CLICK_URL_KEY_VALUE);

                int categoryColor = getCategoryColor(category);

                // Inflated without a parent; addView attaches it at the end of this iteration.
                View altetraItemLayout = LayoutInflater.from(context).inflate(R.layout.container_altetra_item, null);
                // The row reuses the feed teaser holder type to reach its child views.
                ArticleFeedTeaserAdapterDelegate.NormalFeedTeaserViewHolder alteTraViewHolder = new ArticleFeedTeaserAdapterDelegate.NormalFeedTeaserViewHolder(altetraItemLayout);

                CnaImageLoader.getInstance().displayImage(pictureUrl, alteTraViewHolder.teaserImage);
                alteTraViewHolder.categoryText.setTextColor(categoryColor);
                alteTraViewHolder.categoryText.setText(category);
                alteTraViewHolder.teaserText.setText(title);
                alteTraViewHolder.categoryStripe.setBackgroundColor(categoryColor);
                // No duration is read from the map, so the duration view is hidden.
                alteTraViewHolder.videoDuration.setVisibility(View.GONE);
                try {
                    // Locale.ENGLISH keeps parsing independent of the device locale. The 'Z' is a
                    // literal, so the time zone is set to UTC explicitly.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // defaultString turns a missing timestamp into an empty string. Parsing that
                    // throws ParseException, so the time view is hidden instead.
                    long elapsed = simpleDateFormat.parse(StringUtils.defaultString(timestamp)).getTime();
                    alteTraViewHolder.publishedAtText.setReferenceTime(elapsed);
                    alteTraViewHolder.publishedAtText.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    alteTraViewHolder.publishedAtText.setVisibility(View.GONE);
                }

                // The lambda captures this row's values, so each row shares its own article.
                alteTraViewHolder.shareButton.setOnClickListener(v -> shareClickListener.onShareClicked(articleLink, title, pictureUrl));

                // The tag carries the WidgetItem at the same index to the click handler, which
                // passes it to trackOpenArticleItem.
                alteTraViewHolder.itemView.setTag(widgetItem.get(i));
                alteTraViewHolder.itemView.setOnClickListener(v -> {
                    // programId is the id parsed above for this row. The empty string and empty
                    // list are passed to getStartIntent as they stand.
                    context.startActivity(ArticlePagerActivity.getStartIntent(context, programId, "", new ArrayList<>(), true, false));
                    callAltetraPixelimg(clickUrl, alteTraViewHolder.altetraPixelimg);
                    alteTraService.trackOpenArticleItem(v.getTag());
                });

                itemsContainer.addView(altetraItemLayout);
            }
        }
    }

    /**
     * Looks the category up by name in the section cache and returns black when there is no entry
     * or no color. A color string that Color.parseColor does not accept makes it throw
     * IllegalArgumentException.
     */
    @ColorInt
    private int getCategoryColor(String category) {
        int categoryColor = Color.BLACK; // default
        SectionMetaData categoryInfo = colorLookupService.getCategoryByName(category);
        if (categoryInfo != null) {
            if (categoryInfo.color != null) {
                categoryColor = Color.parseColor(categoryInfo.color.trim());
            }
        }
        return categoryColor;
    }

    /**
     * Builds the click-image URL and loads it into altetraPixelimg so the request is made. Empty or
     * null clickUrl does nothing.
     */
    private void callAltetraPixelimg(String clickUrl, ImageView altetraPixelimg) {
        if (!StringUtils.isEmpty(clickUrl)) {
            // Inserts image after the click segment. Example: a/click/xyz splits into a and xyz,
            // giving a/click/image/xyz.
            String[] parts = clickUrl.split("/click/");
            String imageUrl = parts[0] + "/click/image/" + parts[1];
            CnaImageLoader.getInstance().displayImage(imageUrl, altetraPixelimg);
        }
    }

    @Override
    protected void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Drops the inflated rows when the holder is recycled; the next bind rebuilds them once
        // its request returns.
        AlteTraViewHolder alteTraViewHolder = (AlteTraViewHolder) holder;
        ViewGroup itemsContainer = alteTraViewHolder.containerItems;
        itemsContainer.removeAllViews();
    }

    /**
     * Holds the outer block view, whose visibility is toggled, and the group that receives the
     * rows; ButterKnife fills both in the constructor.
     */
    class AlteTraViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.altetra_container)
        View container;

        @BindView(R.id.container_altetra_items)
        ViewGroup containerItems;

        AlteTraViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
