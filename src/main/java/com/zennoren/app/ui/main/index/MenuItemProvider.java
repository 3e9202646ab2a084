/*
 * Turns ContentManager channel and feed streams, plus string resources, into the lists the
 * navigation drawer and related screens show. Each public method returns an Observable that emits
 * one list, built either with just or by flattening feeds and collecting them again with toList.
 */
package com.zennoren.app.ui.main.index;

import android.content.res.Resources;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.model.menu.ItemMenu;
import com.zennoren.app.feature.content.model.menu.NormalItemMenu;
import com.zennoren.app.feature.content.model.protobuf.Feed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * A helper class for providing a list of navigation menu items.
 */
public class MenuItemProvider {

  private final ContentManager contentManager;
  private final Resources resources;

  /**
   * Channel titles left out of the watch-news clip categories. It is filled once in the
   * constructor from string resources, and the filter compares titles exactly, case-sensitive.
   */
  private List<String> excludeList = new ArrayList<>();

  @Inject
  public MenuItemProvider(Resources resources, ContentManager contentManager) {
    this.contentManager = contentManager;
    this.resources = resources;

    excludeList.add(this.resources.getString(R.string.singapore_budget_2019));
    excludeList.add(this.resources.getString(R.string.asean));
    excludeList.add(this.resources.getString(R.string.special_reports));
  }

  /**
   * Builds one NormalItemMenu per entry of the bottom-items string array, in array order.
   */
  public Observable<List<ItemMenu>> getBottomMenuItems() {
    String[] bottomMenuItems = resources.getStringArray(R.array.navigation_drawer_bottom_items);

    List<ItemMenu> itemMenus = new ArrayList<>();
    for (String title : bottomMenuItems) {
      itemMenus.add(new NormalItemMenu(title));
    }
    return Observable.just(itemMenus);
  }

  /**
   * Keeps only each dynamic channel's title. toList makes the stream emit a single list, which
   * lets IndexPresenter call toSingle on it.
   */
  public Observable<List<ItemMenu>> getDynamicMenuItems() {
    return contentManager.getDynamicChannels()
        .flatMapIterable(feeds -> feeds)
        .map(feed -> new ItemMenu(feed.meta.title))
        .toList();
  }

  public Observable<List<Feed>> getNavigationItems() {
    return contentManager.getNavigationFeed()
        .flatMapIterable(feeds -> feeds)
        .toList();
  }

  /**
   * Puts the all-categories label first, then the dynamic channel titles not in excludeList, in
   * channel order.
   */
  public Observable<List<String>> getWatchNewsClipCategories() {
    Observable<String> othersListTitles = contentManager.getDynamicChannels()
        .flatMapIterable(feeds -> feeds)
        .filter(feed -> !excludeList.contains(feed.meta.title))
        .map(feed -> feed.meta.title);

    return Observable.concat(
        Observable.just(resources.getString(R.string.all_categories)), othersListTitles).toList();
  }
}
