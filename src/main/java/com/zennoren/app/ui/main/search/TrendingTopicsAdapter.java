/*
 * Shows trending topic strings as clickable rows in a RecyclerView and reports the clicked
 * position to an optional listener. The adapter keeps the list it was given and reads it on every
 * bind and count. Changes to that list appear only after the adapter is notified.
 */
package com.zennoren.app.ui.main.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.app.R;

import java.util.List;

/**
 * Trending topics Adapter in the search screen
 */
public class TrendingTopicsAdapter extends
    RecyclerView.Adapter<TrendingTopicsAdapter.ViewHolder> {

  private List<String> mData;

  private LayoutInflater mInflater;

  private ItemClickListener mClickListener;

  // data is passed into the constructor
  TrendingTopicsAdapter(Context context, List<String> data) {
    this.mInflater = LayoutInflater.from(context);
    this.mData = data;
  }

  // inflates the row layout from xml when needed
  @Override
  public TrendingTopicsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.layout_trending_topic, parent, false);
    return new ViewHolder(view);
  }


  @Override
  public void onBindViewHolder(TrendingTopicsAdapter.ViewHolder holder, int position) {
    // The position indexes straight into the list, so the list must not shrink without a matching
    // notify call.
    String trendingTopic = mData.get(position);
    holder.tvTrendingTopics.setText(trendingTopic);
  }

  @Override
  public int getItemCount() {
    return mData.size();
  }


  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView tvTrendingTopics;

    ViewHolder(View itemView) {
      super(itemView);
      // The row layout's root must be a TextView, or this cast fails when the holder is created.
      tvTrendingTopics = (TextView) itemView;
      itemView.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
      // Clicks are ignored until a listener is set; the position can be RecyclerView.NO_POSITION
      // once the row has no bound position.
      if (mClickListener != null) {
        mClickListener.onItemClick(v, getAdapterPosition());
      }
    }
  }


  // allows clicks events to be caught
  void setClickListener(ItemClickListener itemClickListener) {
    this.mClickListener = itemClickListener;
  }

  // receives click events on trending topic items
  public interface ItemClickListener {

    void onItemClick(View view, int position);
  }
}
