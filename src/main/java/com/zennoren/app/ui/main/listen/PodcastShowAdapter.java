/*
 * Turns a list of podcasts into rows showing a teaser image, title and teaser text. Tapping a row
 * hands its podcast to the click listener. The adapter starts empty and shows whatever list
 * setPodcasts last stored; setPodcasts sends no change notice, so the caller must notify
 * afterwards. Each holder binds its views once when created and is then reused for other positions
 * by onBindViewHolder.
 */
package com.zennoren.app.ui.main.listen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Podcast;

import java.util.Collections;
import java.util.List;

class PodcastShowAdapter extends RecyclerView.Adapter<PodcastShowAdapter.PodcastShowItemViewHolder> {

    private List<Podcast> podcasts;
    private final PodcastShowClickListener clickListener;

    public PodcastShowAdapter(PodcastShowClickListener clickListener) {
        this.clickListener = clickListener;
        // Starting empty makes getItemCount return 0 before data arrives, rather than failing on
        // null.
        podcasts = Collections.emptyList();
    }

    @Override
    public PodcastShowItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PodcastShowItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.podcast_show_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PodcastShowItemViewHolder holder, int position) {
        Podcast podcast = podcasts.get(position);


        // Requests the small (S) teaser image for this row's ImageView.
        CnaImageLoader.getInstance().displayImage(podcast.teaser_image, holder.teaserImage, CnaImageLoader.Size.S);

        holder.titleText.setText(podcast.title);
        holder.descriptionText.setText(podcast.teaser_text);

        // The listener is replaced on every bind, so a reused row opens the podcast now at its
        // position, not the one it showed before.
        holder.itemView.setOnClickListener((v) -> {
            clickListener.openPodcast(podcast);
        });
    }

    @Override
    public int getItemCount() {
        return podcasts.size();
    }

    class PodcastShowItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_teaser) ImageView teaserImage;
        @BindView(R.id.text_title) TextView titleText;
        @BindView(R.id.text_description) TextView descriptionText;

        public PodcastShowItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setPodcasts(List<Podcast> podcasts) {
        // Keeps the caller's reference without copying. A null list would make getItemCount throw.
        this.podcasts = podcasts;
    }
}
