/*
 * Draws the section header rows of a feed list. isForViewType claims the positions that hold a
 * SectionHeaderFeedItem. onCreateViewHolder inflates item_feed_section_header across the full
 * span. onBindViewHolder takes the title, colour and header image from the item's feed meta data.
 * If there is a header image, it shows that image on a transparent row; if not, it shows the
 * emblem on the section colour. The view holder gets its three views through ButterKnife when it
 * is constructed.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.SectionHeaderFeedItem;
import com.zennoren.app.util.ColorUtils;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public class SectionHeaderFeedAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    @Override
    protected boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof SectionHeaderFeedItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_feed_section_header, viewGroup, false);
        ViewUtil.setFullSpan(view);
        return new SectionHeaderViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedItem> items,
                                    int position,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    @NonNull List<Object> payloads) {
        SectionHeaderFeedItem sectionHeaderFeedItem = (SectionHeaderFeedItem) items.get(position);
        SectionHeaderViewHolder holder = (SectionHeaderViewHolder) viewHolder;

        // The parsed colour is used only in the branch with no header image. There, a result of 0
        // counts as no colour and the row falls back to dark grey.
        int color = ColorUtils.parseColor(sectionHeaderFeedItem.feed.meta.color);
        holder.textTitle.setText(sectionHeaderFeedItem.feed.meta.title);
        // The two branches are exclusive: a header image replaces the emblem, and without one the
        // emblem shows over a coloured background.
        if (sectionHeaderFeedItem.feed.meta.header_image != null) {
            CnaImageLoader.getInstance()
                    .displayImage(sectionHeaderFeedItem.feed.meta.header_image, holder.imageHeader, CnaImageLoader.Size.L);
            holder.imageHeader.setVisibility(View.VISIBLE);
            holder.imageEmblem.setVisibility(View.GONE);
            // The background is reset here because a recycled holder may still carry the colour
            // set by an earlier bind in the else branch.
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.imageHeader.setVisibility(View.GONE);
            holder.imageEmblem.setVisibility(View.VISIBLE);
            if (color != 0) {
                holder.itemView.setBackgroundColor(color);
            } else {
                holder.itemView.setBackgroundColor(Color.DKGRAY);
            }
        }
    }

    class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.image_header)
        ImageView imageHeader;
        @BindView(R.id.image_emblem)
        ImageView imageEmblem;

        SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
