/*
 * Renders each TvShow as a row with teaser image, title, description and air times, and routes row
 * and share taps to a TvShowView. isForViewType accepts every position, so this delegate handles
 * all rows of the list it is given.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.TvShow;
import com.zennoren.app.ui.main.watch.TvShowUtil;
import com.zennoren.app.ui.main.watch.TvShowView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

public class TvShowAdapterDelegate extends AdapterDelegate<List<TvShow>> {

    private final TvShowView tvShowView;

    public TvShowAdapterDelegate(TvShowListingMvpView tvShowView) {
        // The listing view is stored as its TvShowView supertype, since only open and share are
        // called on it.
        this.tvShowView = tvShowView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tv_show_item, parent, false);
        return new TvShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<TvShow> items, int position,
                                 RecyclerView.ViewHolder holder, List<Object> payloads) {
        TvShowViewHolder vh = (TvShowViewHolder) holder;
        TvShow tvShow = items.get(position);

        // Visibility is set on both branches because holders are recycled, so a show without a
        // teaser image does not keep the image of a previous show.
        if (TvShowUtil.hasTeaserImage(tvShow)) {
            CnaImageLoader.getInstance().displayImage(TvShowUtil.getTeaserImage(tvShow), vh.teaserImage);
            vh.teaserImage.setVisibility(View.VISIBLE);
        } else {
            vh.teaserImage.setVisibility(View.GONE);
        }
        vh.title.setText(tvShow.title);
        vh.description.setText(tvShow.description);
        vh.airTimeText.setText(tvShow.air_times);

        if (vh.shareButton != null) {
            // Listeners are replaced on every bind and capture the show at this position, so a
            // recycled row never opens or shares the show it held before.
            vh.shareButton.setOnClickListener(v -> tvShowView.share(tvShow));
        }
        vh.itemView.setOnClickListener(v -> tvShowView.open(tvShow));
    }

    @Override
    public boolean isForViewType(List<TvShow> items, int position) {
        return true;
    }

    class TvShowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_teaser)
        ImageView teaserImage;

        @BindView(R.id.text_title)
        TextView title;

        @BindView(R.id.text_description)
        TextView description;

        @BindView(R.id.text_air_time)
        TextView airTimeText;

        @BindView(R.id.button_share)
        ImageButton shareButton;

        TvShowViewHolder(View view) {
            super(view);
            // Binds the annotated fields to this row's views at construction.
            ButterKnife.bind(this, view);
        }
    }
}
