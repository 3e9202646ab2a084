package com.zennoren.app.data.altetra;

import android.content.Context;

import com.altetra.cxensesdk.model.WidgetItem;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.ui.main.settings.SettingsManager;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Altetra (Cxense) recommendations for the article page and the tracking of their clicks. The
 * Cxense SDK is absent here, so there are no recommendations and a click records nothing.
 */
@Singleton
public class AlteTraService {
    private final Context context;
    private final SettingsManager settingsManager;
    private final ContentManager contentManager;

    @Inject
    public AlteTraService(Context context, SettingsManager settingsManager, ContentManager contentManager) {
        this.context = context;
        this.settingsManager = settingsManager;
        this.contentManager = contentManager;
    }

    public Observable<List<WidgetItem>> getRecommendedData() {
        return Observable.just(Collections.emptyList());
    }

    public void trackOpenArticleItem(Object widgetItem) {
    }
}
