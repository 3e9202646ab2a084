/*
 * Holds only the root FrameLayout of the episodes layout. inflate builds the view and passes it to
 * bind, which rejects a null root and casts it. There are no child lookups, so no missing-id error
 * can arise.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennoren.cna.R;

public final class FragmentEpisodesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentEpisodesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the false flag leaves attaching to the next step.
    View root = inflater.inflate(R.layout.fragment_episodes, parent, false);
    // addView is called on parent here, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodesBinding bind(@NonNull View rootView) {
    // Null would pass the cast below unnoticed, so it is rejected here with the parameter's name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentEpisodesBinding((FrameLayout) rootView);
  }
}
