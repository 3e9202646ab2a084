/*
 * Adds the callback through which the presenter hands the merged gallery items to the screen.
 */
package com.zennoren.app.ui.main.article.gallery;

import com.zennoren.app.ui.base.MvpView;

import java.util.List;

public interface GalleryPagerMvpView extends MvpView {

    void showGallery(List<GalleryItem> galleryItems);

}
