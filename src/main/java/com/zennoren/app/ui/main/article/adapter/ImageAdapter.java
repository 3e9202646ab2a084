package com.zennoren.app.ui.main.article.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Fragment;
import com.zennoren.app.ui.main.article.ImageScalingActivity;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.FragmentArticleItem;
import com.zennoren.app.ui.view.DynamicImageView;
import com.zennoren.app.ui.view.SimpleScalableTextView;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

/**
 * Delegate that handles images from Fragment hidden key "IMAGE".
 */
public class ImageAdapter extends AdapterDelegate<List<ArticleItem>> {
    private static final String PROPERTY_KEY = "IMAGE";

    @Override
    public boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
        // There is no bounds check here, so position must be a valid index into items.
        ArticleItem item = items.get(position);

        if (item instanceof FragmentArticleItem) {
            FragmentArticleItem fragmentArticleItem = (FragmentArticleItem) item;
            return fragmentArticleItem.fragment.properties.containsKey(PROPERTY_KEY);
        }

        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // ButterKnife fills the holder's fields in its constructor, so they are ready before any
        // bind.
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.article_fragment_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<ArticleItem> items, int position,
                                 @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        ArticleItem item = items.get(position);

        // The cast holds because isForViewType accepts only a FragmentArticleItem at this
        // position.
        Fragment.Value imageValue = ((FragmentArticleItem) item).fragment.properties.get(PROPERTY_KEY);

        // If the entry is present but null, the holder's image, texts and click listener are left
        // as they were.
        if (imageValue != null) {
            CnaImageLoader.getInstance().displayImage(
                    imageValue.as_image,
                    imageViewHolder.image,
                    CnaImageLoader.Size.XL
            );

            float textScale = item.getTextScale();

            imageViewHolder.description.setText(imageValue.as_image.caption, textScale);
            imageViewHolder.copyright.setText(imageValue.as_image.copyright, textScale);
            // The listener captures this bind's imageValue, so rebinding the holder with another
            // image replaces it.
            imageViewHolder.image.setOnClickListener(v ->
                    imageViewHolder.image.getContext()
                            .startActivity(ImageScalingActivity.getStartIntent(
                                    imageViewHolder.image.getContext(),
                                    CnaImageLoader.getInstance()
                                            .getImageUrl(imageValue.as_image, CnaImageLoader.Size.L))
                            )
            );
        }

    }

    /**
     * The fields are package-visible because the binding class assigns them directly.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        DynamicImageView image;
        @BindView(R.id.copyright)
        SimpleScalableTextView copyright;
        @BindView(R.id.description)
        SimpleScalableTextView description;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
