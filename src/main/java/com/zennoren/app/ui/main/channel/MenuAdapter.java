/*
 * Backs the navigation drawer list of ItemMenu entries with a RecyclerView adapter, drawing each
 * entry as a fixed-height CnaNavigationItemView. setItems swaps in the list and records where the
 * entry whose title matches the cna_insider string sits, which getCnaInsiderPosition reports.
 * selectItemByTitle marks the selected entry and refreshes the list.
 */
package com.zennoren.app.ui.main.channel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.ZennoRenApplication;
import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.menu.ItemMenu;
import com.zennoren.app.ui.view.CnaNavigationItemView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ItemMenuViewHolder> {

    private List<ItemMenu> items = new ArrayList<>(12);
    /**
     * Reset to -1 on each list set and holds the match position when one is found.
     */
    private int cnaInsiderPosition = -1;

    @Inject
    public MenuAdapter() {
    }


    public void setItems(@NonNull List<ItemMenu> data) {
        cnaInsiderPosition = -1;
        for (ItemMenu item : data) {
            // The match trims the title and ignores case. indexOf goes by equals, so if an earlier
            // entry is equal to this one, its index is the one recorded.
            if (item.getTitle().trim().equalsIgnoreCase(ZennoRenApplication.getContext().getString(R.string.cna_insider))) {
                cnaInsiderPosition = data.indexOf(item);
                break;
            }
        }
        // The caller's list is kept by reference, and no refresh is sent; the caller has to notify
        // the adapter itself.
        this.items = data;
    }

    @Override
    public ItemMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CnaNavigationItemView itemView = new CnaNavigationItemView(context);
        // The dimension is truncated to whole pixels before being used as the row height.
        int height = (int) context.getResources().getDimension(R.dimen.navigation_drawer_item_height);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new ItemMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemMenuViewHolder holder, int position) {
        ItemMenu item = items.get(position);
        CnaNavigationItemView view = (CnaNavigationItemView) holder.itemView;
        view.setActivated(item.isSelected());
        view.setTitle(item.getTitle());
        // Every row except the last shows a separator.
        view.setShowSeparator(position < getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void selectItemByTitle(String title) {
        for (ItemMenu channel : items) {
            // Exact, case-sensitive match, unlike the one in setItems; every entry with an equal
            // title ends up selected and all others are cleared.
            channel.setSelected(channel.getTitle().equals(title));
        }
        notifyDataSetChanged();
    }

    public int getCnaInsiderPosition() {
        return cnaInsiderPosition;
    }

    class ItemMenuViewHolder extends RecyclerView.ViewHolder {
        ItemMenuViewHolder(View itemView) {
            super(itemView);
        }
    }
}
