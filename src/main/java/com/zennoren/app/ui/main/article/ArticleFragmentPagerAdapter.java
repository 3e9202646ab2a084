/*
 * Supplies one ArticleFragment per article id to a view pager, giving every page the same flags,
 * ad section and URL. FragmentStatePagerAdapter creates pages on demand through getItem. The page
 * count stays zero until setArticlesIds supplies the id list.
 */
package com.zennoren.app.ui.main.article;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

class ArticleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final boolean isComplexArticle;
    private final boolean setTitle;
    private final boolean isNewsClip;
    private final String adSection;
    private final String articleUrl;
    private List<Long> articlesIds;

    public ArticleFragmentPagerAdapter(FragmentManager fragmentManager, boolean isComplexArticle,
                                       boolean isNewsClip, boolean setTitle, String adSection, String articleUrl) {
        super(fragmentManager);
        this.isComplexArticle = isComplexArticle;
        this.setTitle = setTitle;
        this.isNewsClip = isNewsClip;
        this.adSection = adSection;
        this.articleUrl = articleUrl;
    }

    /**
     * Every page gets the same articleUrl, so on an error any page falls back to that one address.
     */
    @Override
    public Fragment getItem(int position) {
        return ArticleFragment.newInstance(articlesIds.get(position), isComplexArticle, isNewsClip, setTitle,
                adSection, articleUrl);
    }

    @Override
    public int getCount() {
        // The list is null until setArticlesIds is called; getItem and getArticleId must not run
        // before then.
        return articlesIds == null ? 0 : articlesIds.size();
    }

    /**
     * Stores the caller's list itself, not a copy, then tells the pager to refresh its pages.
     */
    public void setArticlesIds(List<Long> articlesIds) {
        this.articlesIds = articlesIds;
        notifyDataSetChanged();
    }

    public long getArticleId(int position) {
        return articlesIds.get(position);
    }
}
