/*
 * Binds the season episode layout, giving typed access to an episode frame, a search field, an
 * on-screen keyboard, a search icon and a title. Either inflate overload builds the tree and
 * passes it to bind, which finds the five children in a fixed order and throws with the first ID
 * it cannot find. A returned instance therefore holds five non-null child references plus the
 * root.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;
import com.zennoren.cna.widgets.keyboard.SearchKeyboardLayout;

public final class FragmentSeasonEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout episodeFrameLayout;

  /**
   * Declared as EditText, so the view under et_shows_search must be an EditText or a subclass for
   * the typed access to hold.
   */
  @NonNull
  public final EditText etShowsSearch;

  @NonNull
  public final SearchKeyboardLayout keyboard;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvTitle;

  private FragmentSeasonEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout episodeFrameLayout, @NonNull EditText etShowsSearch,
      @NonNull SearchKeyboardLayout keyboard, @NonNull ImageView searchIcon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.episodeFrameLayout = episodeFrameLayout;
    this.etShowsSearch = etShowsSearch;
    this.keyboard = keyboard;
    this.searchIcon = searchIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_season_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // id is declared before this labeled block and updated before each lookup, so after a break it
    // names the first view not found.
    missingId: {
      id = R.id.episode_frame_layout;
      FrameLayout episodeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (episodeFrameLayout == null) {
        break missingId;
      }

      id = R.id.et_shows_search;
      EditText etShowsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etShowsSearch == null) {
        break missingId;
      }

      id = R.id.keyboard;
      SearchKeyboardLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup passed at this point; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentSeasonEpisodeBinding((ConstraintLayout) rootView, episodeFrameLayout,
          etShowsSearch, keyboard, searchIcon, tvTitle);
    }
    // Example: if keyboard is missing, the first two lookups pass, id holds R.id.keyboard, and the
    // message ends with id/keyboard whatever else is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
