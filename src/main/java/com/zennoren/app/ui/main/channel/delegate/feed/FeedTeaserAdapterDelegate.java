/*
 * Shared base for teaser delegates over FeedItem lists, supplying the holder whose view fields
 * each teaser layout binds into. It implements none of the delegate methods, so concrete
 * subclasses must provide type matching, holder creation and binding.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.RelativeTimeTextView;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.annotation.Nullable;

public abstract class FeedTeaserAdapterDelegate extends AdapterDelegate<List<FeedItem>> {



    /**
     * Binding happens in this constructor, so every field is set, or left null where the lookup is
     * optional, before a subclass constructor body runs.
     */
    abstract static class FeedTeaserViewHolder extends RecyclerView.ViewHolder {

        /**
         * Marked nullable because the binding looks this view up optionally; a layout without
         * image_teaser leaves it null, so callers check it before use.
         */
        @BindView(R.id.image_teaser)
        @Nullable
        public ImageView teaserImage;

        @BindView(R.id.button_share)
        public ImageButton shareButton;

        @BindView(R.id.button_bookmark)
        @Nullable
        public ImageButton bookmarkButton;

        @BindView(R.id.text_teaser)
        public TextView teaserText;

        @BindView(R.id.text_published_at)
        public RelativeTimeTextView publishedAtText;

        @BindView(R.id.related_topic)
        public Button relatedTopicButton;

        @BindView(R.id.imgpixel)
        public ImageView altetraPixelimg;



        FeedTeaserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
