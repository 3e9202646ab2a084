/*
 * Abstract base for article items, holding a text scale that is set at construction and can be
 * changed later through setTextScale.
 */
package com.zennoren.app.ui.main.article.items;

public abstract class ArticleItem {
    private float textScale;

    public ArticleItem(float textScale) {
        this.textScale = textScale;
    }

    public float getTextScale() {
        return textScale;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }
}
