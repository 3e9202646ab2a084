/*
 * Binds a topics screen with a ConstraintLayout root. It holds two RecyclerViews, for trending and
 * more topics, each with a heading text and an empty-state text, plus a no-topic text and a
 * NestedScrollView. bind performs eight id lookups below the root in a fixed order and constructs
 * the binding only if all succeed. Otherwise it reports the first absent id by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class TopicsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This view is found under ll_all_topic but typed as NestedScrollView. A view of another type
     * carrying that id would fail with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final NestedScrollView allTopicsScroll;

    @NonNull
    public final RecyclerView moreTopicsList;

    @NonNull
    public final RecyclerView trendingTopicsList;

    @NonNull
    public final TextView emptyMoreTopicsText;

    @NonNull
    public final TextView emptyTrendingTopicsText;

    @NonNull
    public final TextView moreTopicText;

    /**
     * noTopicText is a separate view from the two empty-state texts. It is looked up under
     * tv_no_topic_text, next to last.
     */
    @NonNull
    public final TextView noTopicText;

    @NonNull
    public final TextView trendingTopicText;

    public TopicsBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView allTopicsScroll, @NonNull RecyclerView moreTopicsList,
            @NonNull RecyclerView trendingTopicsList, @NonNull TextView emptyMoreTopicsText,
            @NonNull TextView emptyTrendingTopicsText, @NonNull TextView moreTopicText,
            @NonNull TextView noTopicText, @NonNull TextView trendingTopicText) {
        this.rootView = rootView;
        this.allTopicsScroll = allTopicsScroll;
        this.moreTopicsList = moreTopicsList;
        this.trendingTopicsList = trendingTopicsList;
        this.emptyMoreTopicsText = emptyMoreTopicsText;
        this.emptyTrendingTopicsText = emptyTrendingTopicsText;
        this.moreTopicText = moreTopicText;
        this.noTopicText = noTopicText;
        this.trendingTopicText = trendingTopicText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicsBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.ll_all_topic;
            NestedScrollView allTopicsScroll = ViewBindings.findChildViewById(rootView, id);
            if (allTopicsScroll == null) {
                break missingId;
            }

            // The two lists are checked in the order more, then trending, so if both are missing
            // the message names rv_more_topics.
            id = R.id.rv_more_topics;
            RecyclerView moreTopicsList = ViewBindings.findChildViewById(rootView, id);
            if (moreTopicsList == null) {
                break missingId;
            }

            id = R.id.rv_trending_topics;
            RecyclerView trendingTopicsList = ViewBindings.findChildViewById(rootView, id);
            if (trendingTopicsList == null) {
                break missingId;
            }

            // The empty-state texts are required views too. A layout without them fails here
            // rather than binding with null fields.
            id = R.id.tv_empty_more_topics;
            TextView emptyMoreTopicsText = ViewBindings.findChildViewById(rootView, id);
            if (emptyMoreTopicsText == null) {
                break missingId;
            }

            id = R.id.tv_empty_trending_topics;
            TextView emptyTrendingTopicsText = ViewBindings.findChildViewById(rootView, id);
            if (emptyTrendingTopicsText == null) {
                break missingId;
            }

            id = R.id.tv_more_topic;
            TextView moreTopicText = ViewBindings.findChildViewById(rootView, id);
            if (moreTopicText == null) {
                break missingId;
            }

            id = R.id.tv_no_topic_text;
            TextView noTopicText = ViewBindings.findChildViewById(rootView, id);
            if (noTopicText == null) {
                break missingId;
            }

            id = R.id.tv_trending_topic;
            TextView trendingTopicText = ViewBindings.findChildViewById(rootView, id);
            if (trendingTopicText == null) {
                break missingId;
            }

            // This is reached only when all eight lookups returned non-null. The root cast here
            // throws ClassCastException if the root is not a ConstraintLayout, after every child
            // was already found.
            return new TopicsBinding((ConstraintLayout) rootView, allTopicsScroll, moreTopicsList,
                    trendingTopicsList, emptyMoreTopicsText, emptyTrendingTopicsText, moreTopicText,
                    noTopicText, trendingTopicText);
        }
        // id holds the last value assigned before the break, which is exactly the lookup that
        // returned null. getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
