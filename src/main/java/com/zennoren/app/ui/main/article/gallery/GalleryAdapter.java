/*
 * Supplies the gallery ViewPager with one fragment per gallery item. The list starts null and
 * counts as zero pages, so the pager can be attached before any data exists. setItems then
 * installs the list and calls notifyDataSetChanged so the pager rebuilds its pages.
 */
package com.zennoren.app.ui.main.article.gallery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

class GalleryAdapter extends FragmentPagerAdapter {

  private List<GalleryItem> galleryItems;

  GalleryAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    // Each page gets a new fragment that carries only its item, so the adapter keeps no per-page
    // state.
    return GalleryFragment.newInstance(galleryItems.get(position));
  }

  @Override
  public int getCount() {
    return galleryItems == null ? 0 : galleryItems.size();
  }

  public void setItems(List<GalleryItem> items) {
    this.galleryItems = items;
    notifyDataSetChanged();
  }

  public List<GalleryItem> getGalleryItems() {
    return galleryItems;
  }

}
