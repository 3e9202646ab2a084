package com.zennoren.app.ui.main.article.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennoren.app.feature.content.image.CnaImageLoader;
import com.zennoren.app.feature.content.model.protobuf.Image;
import com.zennoren.app.feature.content.model.protobuf.Video;

/**
 * One page of an article's gallery: a picture, or a video shown by its preview picture. Passed to
 * the page fragment as a Parcelable.
 */
public class GalleryItem implements Parcelable {
    private final long id;
    private final String imageUrl;
    private final String caption;
    private final String copyright;
    private final String videoUrl;
    private final String videoTitle;

    public GalleryItem(Image image) {
        this(image.id == null ? 0 : image.id, CnaImageLoader.getInstance().getImageUrl(image, CnaImageLoader.Size.XL),
                image.caption, image.copyright, null, null);
    }

    public GalleryItem(Video video) {
        this(video.id == null ? 0 : video.id, CnaImageLoader.getInstance().getImageUrl(video.preview, CnaImageLoader.Size.XL),
                video.caption, null, video.url, video.title);
    }

    private GalleryItem(long id, String imageUrl, String caption, String copyright, String videoUrl, String videoTitle) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.caption = caption;
        this.copyright = copyright;
        this.videoUrl = videoUrl;
        this.videoTitle = videoTitle;
    }

    public long getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCaption() {
        return caption;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * The same value as getId: for a video item it is the video's id, or 0 when that id was null.
     */
    public long getVideoId() {
        return id;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as one long followed by five strings, and createFromParcel reads them back in
        // exactly this order, so adding or moving a field means changing both. writeString accepts
        // null, so absent fields survive the trip.
        dest.writeLong(id);
        dest.writeString(imageUrl);
        dest.writeString(caption);
        dest.writeString(copyright);
        dest.writeString(videoUrl);
        dest.writeString(videoTitle);
    }

    public static final Creator<GalleryItem> CREATOR = new Creator<GalleryItem>() {
        @Override
        public GalleryItem createFromParcel(Parcel in) {
            return new GalleryItem(in.readLong(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public GalleryItem[] newArray(int size) {
            return new GalleryItem[size];
        }
    };
}
