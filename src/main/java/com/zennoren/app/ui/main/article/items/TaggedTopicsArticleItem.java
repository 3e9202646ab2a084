/*
 * Article item holding a list of topic strings; the field is final, but the list is stored as
 * passed in, not copied.
 */
package com.zennoren.app.ui.main.article.items;

import java.util.List;

public class TaggedTopicsArticleItem extends ArticleItem {
    public final List<String> topics;

    public TaggedTopicsArticleItem(List<String> topics, float textScale) {
        super(textScale);
        this.topics = topics;
    }
}
