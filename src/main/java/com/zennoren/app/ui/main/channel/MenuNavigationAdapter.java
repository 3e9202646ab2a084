/*
 * Backs a navigation list of Feed entries with a RecyclerView adapter, each shown as a
 * fixed-height CnaNavigationItemView. setItems replaces the list and redraws it right away. Each
 * row takes its title and background color from the feed's metadata and carries the Feed as the
 * view's tag.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Feed;
import com.zennoren.app.ui.view.CnaNavigationItemView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MenuNavigationAdapter extends RecyclerView.Adapter<MenuNavigationAdapter.ItemMenuViewHolder> {

    private List<Feed> items = new ArrayList<>(12);


    @Inject
    public MenuNavigationAdapter() {
    }


    public void setItems(@NonNull List<Feed> data) {
        // Stores the caller's list by reference and refreshes all rows.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public ItemMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CnaNavigationItemView itemView = new CnaNavigationItemView(context);
        int height = (int) context.getResources().getDimension(R.dimen.navigation_drawer_item_height);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new ItemMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemMenuViewHolder holder, int position) {
        Feed item = items.get(position);
        CnaNavigationItemView view = (CnaNavigationItemView) holder.itemView;
        view.setTitle(item.meta.title);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // binding fails on a malformed color.
        view.setBackgroundColor(Color.parseColor(item.meta.color));
        // The tag lets code that receives only the view recover the Feed it shows.
        view.setTag(item);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemMenuViewHolder extends RecyclerView.ViewHolder {
        ItemMenuViewHolder(View itemView) {
            super(itemView);
        }


    }
}
