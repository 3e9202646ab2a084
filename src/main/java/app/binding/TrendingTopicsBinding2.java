/*
 * Binds a trending-topics section made of a ConstraintLayout root, a title container, a
 * RecyclerView of topics and a title text view. bind checks the three children in order and
 * returns a binding only when all of them exist. Otherwise it throws an exception naming the first
 * missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrendingTopicsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView rvTrendingTopics;

  @NonNull
  public final AppCompatTextView tvTitle;

  public TrendingTopicsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull RecyclerView rvTrendingTopics,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.rvTrendingTopics = rvTrendingTopics;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingTopicsBinding2 bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // Checks run cl_title, rv_trending_topics, tv_title; with the list and the title both absent,
    // the error names rv_trending_topics.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rv_trending_topics;
      RecyclerView rvTrendingTopics = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingTopics == null) {
        break missingId;
      }

      // This id comes from a different R class than the other two children.
      id = com.mibefen.sdk.R.id.tv_title;
      // Needs an AppCompatTextView or a subclass; another TextView class under this id throws
      // ClassCastException.
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded.
      return new TrendingTopicsBinding2((ConstraintLayout) rootView, clTitle, rvTrendingTopics,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
