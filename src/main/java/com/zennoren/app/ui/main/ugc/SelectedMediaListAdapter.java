/*
 * Lists media paths by file name as plain text rows, with one extra row after them for adding. A
 * tap on a file row reports its current position, and a tap on the last row reports an add. The
 * list is held by reference, so whoever removes from it must also notify the adapter.
 */
package com.zennoren.app.ui.main.ugc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

/**
 * The attached media files, one row each (tap to remove), and a last row to add another.
 */
public class SelectedMediaListAdapter extends RecyclerView.Adapter<SelectedMediaListAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onGalleryItemDetelete(View view, int position);

        void addClickListener(View view);
    }

    private final List<String> media;
    private final ItemClickListener listener;

    public SelectedMediaListAdapter(List<String> media, ItemClickListener listener) {
        this.media = media;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Padding is in pixels, not dp.
        view.setPadding(24, 24, 24, 24);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        // Positions below media.size() are files; the one position equal to it is the add row.
        if (position < media.size()) {
            text.setText(new File(media.get(position)).getName());
            // The position is read at tap time, so a row still reports its current index after
            // earlier rows were removed.
            text.setOnClickListener(v -> listener.onGalleryItemDetelete(v, holder.getAdapterPosition()));
        } else {
            text.setText("+");
            text.setOnClickListener(listener::addClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of files, for the add row; an empty list still shows the add
        // row.
        return media.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
