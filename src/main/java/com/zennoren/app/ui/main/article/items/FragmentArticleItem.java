/*
 * Article item wrapping one protobuf Fragment, final once constructed, alongside the inherited
 * text scale, which callers can still change through the setter.
 */
package com.zennoren.app.ui.main.article.items;

import com.zennoren.app.feature.content.model.protobuf.Fragment;

public class FragmentArticleItem extends ArticleItem {
    public final Fragment fragment;

    public FragmentArticleItem(Fragment fragment, float textScale) {
        super(textScale);
        this.fragment = fragment;
    }
}
