/*
 * Article item holding a whole protobuf Article, fixed at construction, plus the inherited text
 * scale that remains changeable.
 */
package com.zennoren.app.ui.main.article.items;

import com.zennoren.app.feature.content.model.protobuf.Article;

public class HeaderArticleItem extends ArticleItem {
    public final Article article;

    public HeaderArticleItem(Article article, float textScale) {
        super(textScale);
        this.article = article;
    }
}
