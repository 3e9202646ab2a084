/*
 * Factory for WebPresenter: create returns one shared factory instance, while get builds a new
 * presenter on every call.
 */
package com.zennoren.app.ui.main.article.web;

import dagger.internal.Factory;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
    private static final WebPresenter_Factory INSTANCE = new WebPresenter_Factory();

    @Override
    public WebPresenter get() {
        return new WebPresenter();
    }

    public static WebPresenter_Factory create() {
        return INSTANCE;
    }
}
