/*
 * Loads preview thumbnails into a ThumbnailView with Picasso, looking up the image for a seek
 * position in the current ThumbnailDocument. setThumbnailDocument replaces the document and right
 * away sends Picasso requests for a spread-out subset of its thumbnails, no more than the prefetch
 * count set in the Builder. loadPreview then asks Picasso only when the position maps to a
 * different thumbnail than the last one requested. The Builder supplies the Picasso instance and
 * the prefetch count, building a Picasso from the context when none is given.
 */
package com.brightcove.player.mediacontroller;

import android.content.Context;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DefaultPreviewLoader implements PreviewLoader {

    public static final int DEFAULT_NUMBER_TO_PREFETCH = 50;

    private final Picasso mPicasso;

    private final int mNumberOfImagesToPrefetch;

    /**
     * Compared by reference in loadPreview, so dragging within one thumbnail's time range does not
     * ask Picasso again.
     */
    private TimedThumbnail mLastTimedThumbnailLoaded;

    private ThumbnailDocument mThumbnailDocument;

    private DefaultPreviewLoader(Builder builder) {
        mPicasso = Builder.getPicasso(builder);
        mThumbnailDocument = ThumbnailDocument.EMPTY;
        mLastTimedThumbnailLoaded = TimedThumbnail.EMPTY;
        mNumberOfImagesToPrefetch = Builder.getNumberOfImagesToPrefetch(builder);
    }

    private void fetchTimedThumbnail(TimedThumbnail timedThumbnail) {
        // EMPTY entries are skipped, so no request goes out without a real thumbnail URI.
        if (timedThumbnail != TimedThumbnail.EMPTY) {
            mPicasso.load(timedThumbnail.getThumbnailUri())
                    .d();
        }
    }

    private void prefetchInitialImages(List<TimedThumbnail> allInitials) {
        for (TimedThumbnail eachInitial : allInitials) {
            fetchTimedThumbnail(eachInitial);
        }
    }

    @Override
    public void loadPreview(ThumbnailView thumbnailView, long timeForPreview, long maxTime) {
        Objects.requireNonNull(thumbnailView, "ThumbnailView must not be null");
        // With no document the view is reset and the last-loaded marker cleared, so the first
        // thumbnail found once a document arrives is always requested.
        if (mThumbnailDocument == ThumbnailDocument.EMPTY) {
            mLastTimedThumbnailLoaded = TimedThumbnail.EMPTY;
            thumbnailView.resetImageView();
        } else {
            TimedThumbnail timedThumbnail = mThumbnailDocument.get(timeForPreview);
            // A position outside every range gives EMPTY and leaves the view showing whatever was
            // loaded before.
            if (timedThumbnail != TimedThumbnail.EMPTY && timedThumbnail != mLastTimedThumbnailLoaded) {
                mLastTimedThumbnailLoaded = timedThumbnail;
                mPicasso.load(timedThumbnail.getThumbnailUri())
                        .j()
                        .k()
                        .h(thumbnailView.getImageView());
            }
        }
    }

    /**
     * Picks maxNumberOfImagesToPrefetch entries at evenly spaced indexes by stepping a float index
     * by size / max and truncating it. For example, 120 thumbnails and a max of 50 give a step of
     * 2.4, so indexes 0, 2, 4, 7, 9 and so on up to 117. Lists no larger than the max are returned
     * as they are, not copied.
     */
    public List<TimedThumbnail> selectSublistEvenlyDistributed(List<TimedThumbnail> allThumbnails, int maxNumberOfImagesToPrefetch) {
        Objects.requireNonNull(allThumbnails);
        int size = allThumbnails.size();
        if (size > maxNumberOfImagesToPrefetch) {
            List<TimedThumbnail> timedThumbnailsSubset = new ArrayList<>();
            float offset = ((float) size / maxNumberOfImagesToPrefetch);
            float index = 0F;
            for (int i = 0; i < maxNumberOfImagesToPrefetch; ++i) {
                TimedThumbnail timedThumbnail = allThumbnails.get((int) index);
                timedThumbnailsSubset.add(timedThumbnail);
                index = index + offset;
            }
            return timedThumbnailsSubset;
        } else {
            return allThumbnails;
        }
    }

    @Override
    public void setThumbnailDocument(ThumbnailDocument thumbnailDocument) {
        Objects.requireNonNull(thumbnailDocument, "ThumbnailDocument cannot be null");
        mThumbnailDocument = thumbnailDocument;
        List<TimedThumbnail> allThumbnails = mThumbnailDocument.getAll();
        // Prefetching is capped by the Builder's count, which defaults to
        // DEFAULT_NUMBER_TO_PREFETCH.
        List<TimedThumbnail> prefetchInitialSet = selectSublistEvenlyDistributed(allThumbnails, mNumberOfImagesToPrefetch);
        prefetchInitialImages(prefetchInitialSet);
    }

    /*
     * BUILDER PATTERN STUFF
     */

    public static DefaultPreviewLoader createDefault(Context context) {
        return new Builder(context).build();
    }

    public static final class Builder {

        private Context context;

        private int numberOfImagesToPrefetch;

        private Picasso picasso;

        public Builder(Context context) {
            this.context = context;
            this.numberOfImagesToPrefetch = DEFAULT_NUMBER_TO_PREFETCH;
        }

        private static int getNumberOfImagesToPrefetch(Builder builder) {
            return builder.numberOfImagesToPrefetch;
        }

        private static Picasso getPicasso(Builder builder) {
            return builder.picasso;
        }

        public DefaultPreviewLoader build() {
            // A Picasso given through setPicasso is used as it is; otherwise one is built from the
            // context.
            if (picasso == null) {
                Picasso.Builder builder = new Picasso.Builder(context);
                picasso = builder.build();
            }
            return new DefaultPreviewLoader(this);
        }

        public Builder setNumberOfImagesToPrefetch(int numberOfImagesToPrefetch) {
            this.numberOfImagesToPrefetch = numberOfImagesToPrefetch;
            return this;
        }

        public Builder setPicasso(Picasso picasso) {
            this.picasso = picasso;
            return this;
        }

    }

}
