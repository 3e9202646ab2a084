/*
 * Article item that holds nothing beyond the text scale given to its constructor.
 */
package com.zennoren.app.ui.main.article.items;

public class AlteTraArticleItem extends ArticleItem {

    public AlteTraArticleItem(float textScale) {
        super(textScale);
    }
}
