package com.zennoren.app.ui.main.article.items;

public class CopyrightArticleItem extends ArticleItem {
    public final String copyright;

    public CopyrightArticleItem(String copyright, float textScale) {
        super(textScale);
        this.copyright = copyright;
    }
}
