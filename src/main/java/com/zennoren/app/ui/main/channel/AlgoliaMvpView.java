/*
 * Feed channel view contract that also shows errors and a list of category labels.
 */
package com.zennoren.app.ui.main.channel;

import java.util.List;

public interface AlgoliaMvpView extends FeedChannelMvpView {

    void showError(String source);

    void displayCategoryItems(List<String> categoryLabels);
}
