/*
 * Draws the rows of one article list, where each row pairs a marker with the entry's text at the
 * given text scale. A numbered list shows the row's 1-based index as the marker; otherwise a red
 * arrow drawable, sized from the text scale, is placed before the text.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.SimpleScalableTextView;

import java.util.List;

public class ListItemAdapter extends RecyclerView.Adapter<ListItemAdapter.ViewHolder> {
    private static final float BULLET_SCALE_RATIO = 0.10f;
    private List<String> items;
    private boolean isNumbered;
    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder to load the bullet;
     * RecyclerView creates a holder before binding it, so this is set by the first bind.
     */
    private Context context;
    private final float textScale;

    public ListItemAdapter(List<String> items, boolean isNumbered, float textScale) {
        this.items = items;
        this.isNumbered = isNumbered;
        this.textScale = textScale;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_article_fragment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isNumbered) {
            // Position 0 shows "1" and position 4 shows "5". The drawable is cleared because a
            // recycled row may still hold a bullet.
            holder.paragraph.setText(String.valueOf(position + 1), textScale);
            holder.paragraph.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable bullet = AppCompatResources.getDrawable(context, R.drawable.ic_arrow_red_right);
            // The bullet size is the drawable's intrinsic size times 0.10 times the text scale,
            // truncated to whole pixels: a 96-pixel arrow at text scale 1.5 gives a ratio of 0.15
            // and a size of 14 pixels.
            float scaledRatio = BULLET_SCALE_RATIO * textScale;
            int width = (int) (bullet.getIntrinsicWidth() * scaledRatio);
            int height = (int) (bullet.getIntrinsicHeight() * scaledRatio);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // before the drawable is attached.
            bullet.setBounds(0, 0, width, height);
            holder.paragraph.setCompoundDrawables(bullet, null, null, null);
        }
        holder.title.setText(items.get(position), textScale);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_paragraph)
        SimpleScalableTextView paragraph;
        @BindView(R.id.text_title)
        SimpleScalableTextView title;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
