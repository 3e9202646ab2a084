/*
 * Shows an article's tagged topics as a row of buttons in a flow layout, for positions holding a
 * TaggedTopicsArticleItem. Each bind clears the container and inflates one button per topic
 * string, in list order. Tapping a button starts TopicActivity for that topic, with "horizontal
 * menu" as the second argument. An empty topic list leaves the container empty.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.TaggedTopicsArticleItem;
import com.zennoren.app.ui.main.topic.landing.TopicActivity;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.nex3z.flowlayout.FlowLayout;

import java.util.List;

public class TaggedTopicsAdapter extends AdapterDelegate<List<ArticleItem>> {

  @Override
  public boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
    return items.get(position) instanceof TaggedTopicsArticleItem;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    return new ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.article_footer_tagged_topics, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull List<ArticleItem> items, int position, @NonNull RecyclerView.ViewHolder holder,
                               @NonNull List<Object> payloads) {
    ViewHolder topicsViewHolder = (ViewHolder) holder;
    TaggedTopicsArticleItem item = (TaggedTopicsArticleItem) items.get(position);

    // Buttons from an earlier bind are removed first, so the container is empty and is rebuilt
    // for the bound item on every bind.
    topicsViewHolder.topicsContainer.removeAllViews();
    // removeAllViews just above leaves zero children, so this branch runs on every bind.
    if (topicsViewHolder.topicsContainer.getChildCount() == 0) {
      final Context context = topicsViewHolder.topicsContainer.getContext();
      for (String topic : item.topics) {
        // Inflated against the container so its layout params apply, but not attached; addView
        // below attaches it.
        Button button = (Button) LayoutInflater.from(context)
            .inflate(R.layout.button_tagged_topic, topicsViewHolder.topicsContainer, false);
        button.setText(topic);
        // Each listener captures its own topic string, so every button opens the topic it shows.
        button.setOnClickListener(v -> context.startActivity(TopicActivity.getStartIntent(context, topic, "horizontal menu")));
        topicsViewHolder.topicsContainer.addView(button);
      }
    }
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tagged_topic_container)
    FlowLayout topicsContainer;

    ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
