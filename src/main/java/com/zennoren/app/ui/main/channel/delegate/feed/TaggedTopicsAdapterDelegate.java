/*
 * Shows a row of suggested topic tags in a feed and links it to one shared
 * ProposedTopicsPresenter. Positions holding a TaggedTopicFeedItem get a full-span holder. On
 * bind, and on each attach to the window, the presenter receives a new ProposedTopicsView that
 * wraps that holder; on detach, the presenter is told to detach. The presenter then calls back
 * into that view: showProposedTopics rebuilds the tag layout, a successful subscription asks for
 * fresh suggestions, and errors become a generic error message. Tapping the expand gradient
 * reveals every tag.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.base.BaseUtils;
import com.zennoren.app.ui.base.ErrorType;
import com.zennoren.app.ui.main.channel.items.FeedItem;
import com.zennoren.app.ui.main.channel.items.TaggedTopicFeedItem;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsPresenter;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsUtil;
import com.zennoren.app.ui.main.topic.proposed.ProposedTopicsView;
import com.zennoren.app.util.ViewUtil;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class TaggedTopicsAdapterDelegate extends AdapterDelegate<List<FeedItem>> {

    /**
     * One presenter instance is shared by every holder this delegate creates. Each attach hands it
     * a new handler for the holder in question.
     */
    private final ProposedTopicsPresenter proposedTopicsPresenter;
    private final Context context;
    private final EventTracker eventTracker;

    public TaggedTopicsAdapterDelegate(ProposedTopicsPresenter proposedTopicsPresenter, Context context, EventTracker eventTracker) {
        this.proposedTopicsPresenter = proposedTopicsPresenter;
        this.context = context;
        this.eventTracker = eventTracker;
    }

    @Override
    protected boolean isForViewType(@NonNull List<FeedItem> items, int position) {
        return items.get(position) instanceof TaggedTopicFeedItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_feed_trending_topics, viewGroup, false);
        ViewUtil.setFullSpan(view);
        return new TaggedTopicsViewHolder(view);
    }

    @Override
    protected void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // detachView takes no holder argument, so the call is the same whichever holder leaves the
        // window.
        proposedTopicsPresenter.detachView();
    }

    @Override
    protected void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder coming back from the cache is not rebound, so the presenter is attached to it here.
        proposedTopicsPresenter.attachView(new OnProposedTopicsViewHandler((TaggedTopicsViewHolder) holder, context));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<FeedItem> items, int position, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        TaggedTopicsViewHolder holder = (TaggedTopicsViewHolder) viewHolder;

        // Topic view detachment is done inside each adapter delegate's onViewDetachedFromWindow
        OnProposedTopicsViewHandler onProposedTopicsViewListener = new OnProposedTopicsViewHandler(holder, context);
        // Binding attaches too, as well as onViewAttachedToWindow, so a new holder can be attached
        // twice, each time with its own handler.
        proposedTopicsPresenter.attachView(onProposedTopicsViewListener);

        // The listener is set again on every bind. It replaces the listener from an earlier item
        // and captures this holder.
        holder.expandGradient.setOnClickListener(v -> {
            int childCount = holder.topicsContainer.getChildCount();
            // Makes every tag in the FlowLayout visible, then hides the gradient itself so the row
            // stays expanded.
            for (int j = 0; j < childCount; j++) {
                holder.topicsContainer.getChildAt(j).setVisibility(View.VISIBLE);
            }
            v.setVisibility(View.GONE);
        });
    }

    /**
     * Bridges the presenter's ProposedTopicsView callbacks to one holder. It is an inner class so
     * it can reach the delegate's presenter and eventTracker.
     */
    private class OnProposedTopicsViewHandler implements ProposedTopicsView {
        private final TaggedTopicsViewHolder holder;
        private final Context context;

        public OnProposedTopicsViewHandler(TaggedTopicsViewHolder taggedTopicsViewHolder, Context context) {
            this.holder = taggedTopicsViewHolder;
            this.context = context;
        }

        @Override
        public void showProposedTopics(List<String> proposedTopics) {
            // Old tags are removed first, so that repeated calls do not append duplicates to the
            // same layout.
            holder.topicsContainer.removeAllViews();
            ProposedTopicsUtil.applyProposedTopics(
                    proposedTopics,
                    holder.topicsContainer,
                    holder.expandGradient,
                    context,
                    null,
                    proposedTopicsPresenter::selectedTopicToSaveInstantly,
                    eventTracker,
                    context.getString(R.string.tracker_my_news_feed));

        }

        @Override
        public void showError(ErrorType errorType, String... values) {
            BaseUtils.showGenericErrorMessage(context, errorType, values);
        }

        @Override
        public void updateSubscribedTopicSuccess() {
            // After a successful subscription, the presenter is asked to reload its suggestions.
            proposedTopicsPresenter.refreshProposedTopics();
        }

        /**
         * A failed subscription update gives no feedback in this row.
         */
        @Override
        public void updateSubscribedTopicError() {
        }

        /**
         * The login request is not acted on here, so nothing opens.
         */
        @Override
        public void openLoginScreenBeforeProceeding(List<String> toList) {
        }
    }

    /**
     * A static holder, so it keeps no reference to the delegate. ButterKnife binds its two views
     * in the constructor.
     */
    static class TaggedTopicsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.trending_topics_container)
        FlowLayout topicsContainer;

        @BindView(R.id.expand_gradient)
        ViewGroup expandGradient;

        TaggedTopicsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
