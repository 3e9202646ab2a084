/*
 * View contract for showing proposed topics, reporting subscription update success or error, and
 * routing to login before continuing.
 */
package com.zennoren.app.ui.main.topic.proposed;

import com.zennoren.app.ui.base.MvpView;

import java.util.List;

public interface ProposedTopicsView extends MvpView {

    void showProposedTopics(List<String> proposedTopics);

    void updateSubscribedTopicSuccess();

    void updateSubscribedTopicError();

    void openLoginScreenBeforeProceeding(List<String> proposedTopics);
}
