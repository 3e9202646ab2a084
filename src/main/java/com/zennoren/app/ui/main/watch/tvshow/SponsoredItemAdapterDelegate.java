/*
 * Adapter delegate that shows SponsoredItem entries of an episode list as WebViews displaying each
 * item's HTML. The host adapter calls isForViewType for each position. For matching positions it
 * creates a holder from the sponsored_item layout and binds it by loading the item's HTML with
 * JavaScript and cookies turned on.
 */
package com.zennoren.app.ui.main.watch.tvshow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.watch.item.EpisodeListItem;
import com.zennoren.app.ui.main.watch.item.SponsoredItem;
import com.zennoren.app.util.WebViewUtils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.nio.charset.StandardCharsets;
import java.util.List;

class SponsoredItemAdapterDelegate extends AdapterDelegate<List<EpisodeListItem>>
{
    @Override
    protected boolean isForViewType(final List<EpisodeListItem> items, final int position)
    {
        // Claims a position only when its item is a SponsoredItem, so the two casts in
        // onBindViewHolder hold for every position routed here by this check.
        return items.get(position) instanceof SponsoredItem;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.sponsored_item, parent, false);
        return new SponsoredItemViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final List<EpisodeListItem> items, final int position, final RecyclerView.ViewHolder holder,
        final List<Object> payloads)
    {
        SponsoredItemViewHolder viewHolder = (SponsoredItemViewHolder) holder;

        SponsoredItem sponsoredItem = (SponsoredItem) items.get(position);
        String html = sponsoredItem.html;

        viewHolder.webView.getSettings().setJavaScriptEnabled(true);
        // Holders are recycled, so every bind reloads the WebView with the current item's HTML.
        // payloads is not read, so partial updates also trigger a full reload.
        viewHolder.webView.loadData(html, "text/html", StandardCharsets.UTF_8.name());
        WebViewUtils.enableWebViewCookies(viewHolder.webView);
    }

    static class SponsoredItemViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.webview)
        WebView webView;

        SponsoredItemViewHolder(final View itemView)
        {
            super(itemView);
            // Fills webView from itemView; until this runs the field is null and onBindViewHolder
            // would fail on it.
            ButterKnife.bind(this, itemView);
        }
    }
}
