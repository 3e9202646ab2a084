/*
 * Shows the user's saved content as a horizontal strip inside the feed. Binding the
 * SavedContentsFeedItem row builds a new MiniArticleItemsAdapter, attaches it with a horizontal
 * layout manager, points the show-more link at the bookmarks page, and then starts an asynchronous
 * load of saved contents from the ContentManager. When the load returns content, the items are
 * converted to feed items, the adapter is refilled, and the show-more link appears only when there
 * are more than three items. The adapter, link view and subscription are fields of the delegate,
 * so each bind replaces the ones from the previous bind.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.bookmark.ContentFilterType;
import com.zennoren.app.ui.main.bookmark.SavedContentsUtil;
import com.zennoren.app.ui.main.channel.SectionMetaDataCache;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.SavedContentsFeedItem;
import com.zennoren.app.ui.view.ItemOffsetDecoration;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SavedItemsAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    private ContentManager contentManager;

    private SectionMetaDataCache sectionMetaDataCache;

    /**
     * Replaced on every bind; the load callback refills whichever adapter is current when its
     * results arrive.
     */
    private MiniArticleItemsAdapter adapter;

    private final SavedBookmarksClickListener clickListener;

    /**
     * Subscription for the latest load; each bind overwrites it.
     */
    private Subscription subscription;

    /**
     * Link view of the most recently bound holder, updated by applyToLinkTextView once a load
     * completes.
     */
    private TextView savedItemsText;

    public SavedItemsAdapterDelegate(ContentManager contentManager,
                                     SectionMetaDataCache sectionMetaDataCache,
                                     SavedBookmarksClickListener clickListener
    ) {
        this.contentManager = contentManager;
        this.sectionMetaDataCache = sectionMetaDataCache;
        this.clickListener = clickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof SavedContentsFeedItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View viewGroup = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_contents_pager,
                parent, false);
        ViewUtil.setFullSpan(viewGroup);
        return new SavedItemsAdapterViewHolder(viewGroup);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedItem> items,
                                    int position, @NonNull RecyclerView.ViewHolder holder,
                                    @NonNull List<Object> payloads) {
        SavedItemsAdapterViewHolder viewHolder = (SavedItemsAdapterViewHolder) holder;
        Context context = viewHolder.itemView.getContext();
        adapter = new MiniArticleItemsAdapter(clickListener, sectionMetaDataCache);
        // Until the load below delivers saved contents, the strip's adapter holds the feed's own
        // item list.
        adapter.setItems(items);
        viewHolder.savedItemsViewpager.setLayoutManager(getLayoutManager(context));
        viewHolder.savedItemsViewpager.setAdapter(adapter);
        savedItemsText = viewHolder.savedItemsText;
        // Taps on the show-more link go to the bookmarks page.
        savedItemsText.setOnClickListener(view -> this.clickListener.gotoBookmarksPage());
        ViewUtil.setLeftDrawable(context,
                viewHolder.sectionHeaderText,
                R.drawable.ic_bookmark_dark_gray);
        // Runs on every bind, so each time the row is bound again a new load starts.
        triggerBookmarkRetrieval();
    }

    private void triggerBookmarkRetrieval() {
        // getSavedContents is subscribed on the IO scheduler and its results arrive on the main
        // thread, where the adapter and link view may be changed.
        this.subscription = contentManager.getSavedContents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(savedContents -> {
                    // Null or empty results leave the strip unchanged, as does an error.
                    if (savedContents != null && SavedContentsUtil.hasAnyContents(savedContents)) {
                        // Converts all saved contents, with the ALL filter, into a stream that is
                        // collected into one list and taken as its first emission. The raw cast
                        // lets that list be stored as a list of FeedItem.
                        List<FeedItem> list = (List)
                                SavedContentsUtil.getFeedItemsFromSavedContents(savedContents, ContentFilterType.ALL)
                                        .toList()
                                        .toBlocking()
                                        .first();
                        // The link and the strip are updated in the same callback, from the same
                        // converted list.
                        applyToLinkTextView(list.size());
                        adapter.setItems(list);
                        adapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    // A failed load leaves the strip showing whatever it already holds.
                });
    }

    private void applyToLinkTextView(int cnt) {
        // For example, 4 saved items show the link with 4 formatted into the show-more string,
        // while 3 or fewer hide it.
        if (cnt > 3) {
            savedItemsText.setVisibility(View.VISIBLE);
            Context context = savedItemsText.getContext();
            String text;
            text = context.getString(R.string.saved_contents_teaser_show_more, cnt);
            savedItemsText.setText(text);
        } else {
            savedItemsText.setVisibility(View.GONE);
        }
    }

    /**
     * Protected so a subclass can lay the strip out differently; the default scrolls horizontally
     * in normal, not reversed, order.
     */
    protected RecyclerView.LayoutManager getLayoutManager(Context context) {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    protected class SavedItemsAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.saved_items_viewpager)
        RecyclerView savedItemsViewpager;
        @BindView(R.id.saved_items_view_all)
        TextView savedItemsText;
        @BindView(R.id.section_header_text)
        TextView sectionHeaderText;

        protected SavedItemsAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Added once per holder in the constructor rather than on bind, so the item spacing is
            // not added again each time the row is rebound.
            savedItemsViewpager.addItemDecoration(new ItemOffsetDecoration(context,
                    R.dimen.catch_up_tv_item_padding));
        }
    }
}
