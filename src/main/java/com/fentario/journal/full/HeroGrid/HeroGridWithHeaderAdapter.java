/*
 * Shows recommendations as one large header row followed by rows of two cells each, all read from
 * the public recommendations list. getItemViewType marks row 0 as the header and every later row
 * as a grid row. getItemCount turns the list size into a row count, and onBindViewHolder maps each
 * row back to list indices. Each bound cell forwards taps on its overlay button to the
 * OBWidgetListener with the recommendation it shows.
 */
package com.fentario.journal.full.HeroGrid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentario.OBSDK.Entities.OBRecommendation;
import com.fentario.journal.R;
import com.fentario.journal.full.OBWidgetListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HeroGridWithHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;

    public static final int HEADER_TYPE = 0;
    public static final int GRID_TYPE = 1;

    /**
     * Callers fill this list directly. Nothing in this class calls a notify method, so whoever
     * changes the list must notify the adapter.
     */
    public final ArrayList<OBRecommendation> recommendations;
    private final OBWidgetListener listener;

    public HeroGridWithHeaderAdapter(Context context, OBWidgetListener listener) {
        this.context = context;
        recommendations = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_TYPE:
                return new HeaderViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.outbrain_grid_hero_header, parent, false));
            case GRID_TYPE:
                return new GridViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.outbrain_grid_hero_cell, parent, false));
        }
        // Any other view type falls back to a header holder. getItemViewType here only returns the
        // two constants.
        return new HeaderViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.outbrain_grid_hero_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_TYPE:
                // The header row is position 0, so it shows the first recommendation.
                final OBRecommendation headerRecommendation = recommendations.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.titleTextView.setText(headerRecommendation.getContent());
                headerViewHolder.authorTextView.setText(headerRecommendation.getSourceName());
                // Picasso loads the thumbnail asynchronously and sets it on the image view when it
                // arrives.
                Picasso.get().load(headerRecommendation.getThumbnail().getUrl())
                        .into(headerViewHolder.imageView);

                // The listener captures the recommendation bound now. A later rebind replaces the
                // listener, so a recycled view never reports an old item.
                headerViewHolder.overlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onRecommendationClick(headerRecommendation);
                    }
                });
                break;
            case GRID_TYPE:
                // Row 0 holds the header; every later row shows the recommendations at 2n-1 and 2n.
                int index;
                final OBRecommendation recommendation;

                if (position == 0) {
                    index = 0;
                    recommendation = recommendations.get(index);
                } else {
                    index = position * 2 - 1;
                    recommendation = recommendations.get(index);
                }
                GridViewHolder gridViewHolder = (GridViewHolder) holder;

                gridViewHolder.titleTextViewLeft.setText(recommendation.getContent());
                gridViewHolder.authorTextViewLeft.setText(recommendation.getSourceName());

                Picasso.get().load(recommendation.getThumbnail().getUrl())
                        .into(gridViewHolder.imageViewLeft);
                gridViewHolder.overlayButtonLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onRecommendationClick(recommendation);
                    }
                });

                // With 4 recommendations, getItemCount gives 3 rows. Row 1 shows indices 1 and 2,
                // and row 2 shows index 3 with no right neighbour, so it takes the else branch.
                if (index + 1 < recommendations.size()) {
                    final OBRecommendation docRight = recommendations.get(index + 1);
                    gridViewHolder.titleTextViewRight.setText(docRight.getContent());
                    gridViewHolder.authorTextViewRight.setText(docRight.getSourceName());

                    Picasso.get().load(docRight.getThumbnail().getUrl())
                            .into(gridViewHolder.imageViewRight);

                    gridViewHolder.overlayButtonRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onRecommendationClick(docRight);
                        }
                    });
                } else {
                    // Holders are recycled, so the empty right cell must be cleared. Otherwise it
                    // would keep the text, image and tap target of whatever row used it before.
                    gridViewHolder.titleTextViewRight.setText("");
                    gridViewHolder.authorTextViewRight.setText("");
                    // Cancelling the request stops a pending load from a previous bind from
                    // filling the cleared image later.
                    Picasso.get().cancelRequest(gridViewHolder.imageViewRight);
                    gridViewHolder.imageViewRight.setImageDrawable(null);
                    gridViewHolder.overlayButtonRight.setOnClickListener(null);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, not even the header.
        if (recommendations.size() == 0) {
            return 0;
        } else {
            // One header row plus one row per pair of the remaining recommendations.
            return (recommendations.size() / 2) + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HEADER_TYPE;
        }
        return GRID_TYPE;
    }

    /**
     * Looks up the header layout's views once per holder, so binding does not search the view tree
     * again.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView authorTextView;
        ImageView imageView;
        Button overlayButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(R.id.outbrain_layouts_title_text_label);
            authorTextView = itemView.findViewById(R.id.outbrain_layouts_author_text_label);
            imageView = itemView.findViewById(R.id.outbrain_layouts_image_view);
            overlayButton = itemView.findViewById(R.id.outbrain_layouts_grid_button);
        }
    }

    /**
     * Holds the left and right halves of a grid row, each with its own title, author, image and
     * overlay button.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextViewLeft;
        TextView authorTextViewLeft;
        ImageView imageViewLeft;
        Button overlayButtonLeft;

        TextView titleTextViewRight;
        TextView authorTextViewRight;
        ImageView imageViewRight;
        Button overlayButtonRight;

        public GridViewHolder(View itemView) {
            super(itemView);

            titleTextViewLeft = itemView.findViewById(R.id.outbrain_layouts_title_text_label_left);
            authorTextViewLeft =
                    itemView.findViewById(R.id.outbrain_layouts_author_text_label_left);
            imageViewLeft = itemView.findViewById(R.id.outbrain_layouts_image_view_left);
            overlayButtonLeft = itemView.findViewById(R.id.outbrain_layouts_grid_button_left);

            titleTextViewRight =
                    itemView.findViewById(R.id.outbrain_layouts_title_text_label_right);
            authorTextViewRight =
                    itemView.findViewById(R.id.outbrain_layouts_author_text_label_right);
            imageViewRight = itemView.findViewById(R.id.outbrain_layouts_image_view_right);
            overlayButtonRight = itemView.findViewById(R.id.outbrain_layouts_grid_button_right);
        }
    }
}
