/*
 * Feeds a paged view with one CarouselFragment per article, in list order, and gives each fragment
 * the same bookmark click listener. The list is held by reference, so its current size sets the
 * page count.
 */
package com.zennoren.app.ui.main.channel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.ui.main.article.CarouselFragment;
import com.zennoren.app.ui.view.video.BookmarkClickListener;

import java.util.List;

public class GECarouselViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Article> articleList;
    private final BookmarkClickListener bookClickListener;

    public GECarouselViewPagerAdapter(FragmentManager fm, List<Article> data, BookmarkClickListener listener) {
        super(fm);
        articleList = data;
        bookClickListener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call for the article at that position, so position must
        // be below getCount.
        final CarouselFragment carouselFragment = CarouselFragment.newInstance(articleList.get(position), true);
        carouselFragment.setListener(bookClickListener);
        return carouselFragment;
    }

    @Override
    public int getCount() {
        return articleList.size();
    }
}
