/*
 * Binds the fragment_news_episode layout under a ConstraintLayout root: a search TextView, a
 * SearchKeyboardLayout, a search icon, a FrameLayout for the shows list, and a TextView. Both
 * inflate methods build the view tree and delegate to bind. bind finds the five children by ID in
 * field order and passes them to the private constructor. The first child not found ends bind with
 * a NullPointerException naming its ID.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentNewsEpisodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView, so the view with ID et_shows_search only needs to be a TextView or a
     * subclass of it.
     */
    @NonNull
    public final TextView etShowsSearch;

    /**
     * Typed as the app's SearchKeyboardLayout, so the view with ID keyboard must be that class or
     * bind throws ClassCastException.
     */
    @NonNull
    public final SearchKeyboardLayout keyboard;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final FrameLayout showsListContainer;

    @NonNull
    public final TextView tvAllProgram;

    private FragmentNewsEpisodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView etShowsSearch, @NonNull SearchKeyboardLayout keyboard,
            @NonNull ImageView searchIcon, @NonNull FrameLayout showsListContainer,
            @NonNull TextView tvAllProgram) {
        this.rootView = rootView;
        this.etShowsSearch = etShowsSearch;
        this.keyboard = keyboard;
        this.searchIcon = searchIcon;
        this.showsListContainer = showsListContainer;
        this.tvAllProgram = tvAllProgram;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsEpisodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached, and addView below is the only place it joins the parent.
        // Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_news_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsEpisodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_shows_search;
            TextView etShowsSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (etShowsSearch == null) {
                break missingId;
            }

            id = R.id.keyboard;
            // This cast is checked only at runtime. A view found under this ID but of another
            // class fails here with ClassCastException, not with the missing-ID error.
            SearchKeyboardLayout keyboard = (SearchKeyboardLayout) ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.shows_list_container;
            FrameLayout showsListContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (showsListContainer == null) {
                break missingId;
            }

            id = R.id.tv_all_program;
            TextView tvAllProgram = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAllProgram == null) {
                break missingId;
            }

            // The root is cast only after all five lookups succeed.
            return new FragmentNewsEpisodeBinding((ConstraintLayout) rootView, etShowsSearch,
                    keyboard, searchIcon, showsListContainer, tvAllProgram);
        }
        // id holds the ID of the failing lookup, for example R.id.search_icon when the icon is
        // absent, so the message names search_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
