/*
 * Article item holding a web URL string, fixed at construction, plus the inherited text scale.
 */
package com.zennoren.app.ui.main.article.items;

public class OutbrainArticleItem extends ArticleItem {
    public final String webUrl;

    public OutbrainArticleItem(String webUrl, float textScale) {
        super(textScale);
        this.webUrl = webUrl;
    }
}
