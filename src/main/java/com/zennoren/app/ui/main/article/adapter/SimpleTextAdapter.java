/*
 * Shows article fragments whose properties contain a "TEXT" entry as scaled, selectable text.
 * isForViewType claims only FragmentArticleItem instances that have this key, which lets the
 * unchecked casts in onBindViewHolder hold. The string is passed to the base class, which converts
 * its HTML and sets it at the item's text scale.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennoren.app.R;
import com.zennoren.app.feature.content.model.protobuf.Fragment;
import com.zennoren.app.ui.main.article.items.ArticleItem;
import com.zennoren.app.ui.main.article.items.FragmentArticleItem;
import com.zennoren.app.ui.view.SimpleScalableTextView;

import java.util.List;

public class SimpleTextAdapter extends TextAdapter {

  /**
   * Property key that marks a fragment as plain text and holds its string value.
   */
  private static final String PROPERTY_TEXT_KEY = "TEXT";

  @Override
  public boolean isForViewType(@NonNull List<ArticleItem> items, int position) {
    ArticleItem item = items.get(position);
    // Non-fragment items, and fragments without the key, are left to other delegates.
    return item instanceof FragmentArticleItem &&
        ((FragmentArticleItem) item).fragment.properties.containsKey(PROPERTY_TEXT_KEY);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    return new SimpleTextViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.article_fragment_simple_text, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull List<ArticleItem> items, int position, @NonNull RecyclerView.ViewHolder holder,
                               @NonNull List<Object> payloads) {
    SimpleTextViewHolder simpleTextViewHolder = (SimpleTextViewHolder) holder;
    ArticleItem item = items.get(position);
    // The cast relies on isForViewType having matched this position.
    Fragment.Value value = ((FragmentArticleItem) item).fragment.properties.get(PROPERTY_TEXT_KEY);

    // A key mapped to null leaves the view as it was, so a recycled holder keeps its previous
    // text.
    if (value != null) {
      // Selection is turned off for a measure pass and turned back on before the new text is set.
      simpleTextViewHolder.text.setTextIsSelectable(false);
      simpleTextViewHolder.text.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
      simpleTextViewHolder.text.setTextIsSelectable(true);
      setViewText(simpleTextViewHolder.text, value.as_string, item.getTextScale());
    }
  }

  class SimpleTextViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text)
    SimpleScalableTextView text;

    SimpleTextViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
