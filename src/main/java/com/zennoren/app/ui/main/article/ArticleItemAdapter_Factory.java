/*
 * Stateless factory that shares one instance; every get() builds a new ArticleItemAdapter with no
 * delegates and an empty list.
 */
package com.zennoren.app.ui.main.article;

import dagger.internal.Factory;

public final class ArticleItemAdapter_Factory implements Factory<ArticleItemAdapter> {
    private static final ArticleItemAdapter_Factory INSTANCE = new ArticleItemAdapter_Factory();

    @Override
    public ArticleItemAdapter get() {
        return new ArticleItemAdapter();
    }

    public static ArticleItemAdapter_Factory create() {
        return INSTANCE;
    }
}
