package com.zennoren.app.ui.main.article;

import com.zennoren.app.feature.content.model.protobuf.Article;
import com.zennoren.app.ui.base.MvpView;
import com.zennoren.app.ui.main.article.items.ArticleItem;

import java.util.List;

/**
 * The article page as its presenter drives it: the article and its items, an item loaded later,
 * the text size, and the empty page.
 */
public interface ArticleMvpView extends MvpView {

    void showArticle(Article article, List<ArticleItem> articleItems);

    void showArticleEmpty();

    void updateArticleItem(ArticleItem articleItem);

    void applyTextSize(float textScale);
}
