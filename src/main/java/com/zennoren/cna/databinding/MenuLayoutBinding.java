/*
 * Binds the menu_layout layout, made of six menu entries whose views are each reached through an
 * image view, a LinearLayout, a text label and a plain View. Unlike the other bindings, inflation
 * here attaches to a caller-supplied parent and then binds that parent itself, so getRoot returns
 * the container passed in rather than a view made by the inflater. bind searches the given root
 * for twenty-five child ids in a fixed order and throws a NullPointerException naming the first
 * one absent. On success the private constructor stores them in public final fields that never
 * change afterwards.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class MenuLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View and stored without a cast, because the root is whatever view bind was
   * given; after inflate it is the parent container.
   */
  @NonNull
  private final View rootView;

  /**
   * The six civ fields are image views, one per menu entry: home, live TV, my account, search,
   * shows and TV schedule.
   */
  @NonNull
  public final ImageView civHome;

  @NonNull
  public final ImageView civLiveTv;

  @NonNull
  public final ImageView civMyAccount;

  @NonNull
  public final ImageView civSearch;

  @NonNull
  public final ImageView civShows;

  @NonNull
  public final ImageView civTvSchedule;

  /**
   * The six cll fields are the LinearLayouts for the same six entries, in the same order as the
   * image views.
   */
  @NonNull
  public final LinearLayout cllHomeView;

  @NonNull
  public final LinearLayout cllLiveTv;

  @NonNull
  public final LinearLayout cllMyAccount;

  @NonNull
  public final LinearLayout cllSearchView;

  @NonNull
  public final LinearLayout cllShowsView;

  @NonNull
  public final LinearLayout cllTvScheduleView;

  /**
   * Seven text views: tvMyAccount plus one txt label per entry; the TV schedule label is bound
   * from the id txt_tvSchedule_label, whose casing differs from the field name.
   */
  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView txtHomeMenuLabel;

  @NonNull
  public final TextView txtLiveTvLabel;

  @NonNull
  public final TextView txtMyAccountLabel;

  @NonNull
  public final TextView txtSearchMenuLabel;

  @NonNull
  public final TextView txtShowsMenuLabel;

  @NonNull
  public final TextView txtTvScheduleLabel;

  /**
   * The six view fields are plain Views for the same entries, declared as View so a widget of any
   * type with these ids satisfies the lookup.
   */
  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewLiveTv;

  @NonNull
  public final View viewMyAccount;

  @NonNull
  public final View viewSearch;

  @NonNull
  public final View viewShows;

  @NonNull
  public final View viewTvSchedule;

  /**
   * Takes the root followed by the twenty-five child views in declaration order; private so every
   * instance comes from bind.
   */
  private MenuLayoutBinding(@NonNull View rootView, @NonNull ImageView civHome,
      @NonNull ImageView civLiveTv, @NonNull ImageView civMyAccount, @NonNull ImageView civSearch,
      @NonNull ImageView civShows, @NonNull ImageView civTvSchedule,
      @NonNull LinearLayout cllHomeView, @NonNull LinearLayout cllLiveTv,
      @NonNull LinearLayout cllMyAccount, @NonNull LinearLayout cllSearchView,
      @NonNull LinearLayout cllShowsView, @NonNull LinearLayout cllTvScheduleView,
      @NonNull TextView tvMyAccount, @NonNull TextView txtHomeMenuLabel,
      @NonNull TextView txtLiveTvLabel, @NonNull TextView txtMyAccountLabel,
      @NonNull TextView txtSearchMenuLabel, @NonNull TextView txtShowsMenuLabel,
      @NonNull TextView txtTvScheduleLabel, @NonNull View viewHome, @NonNull View viewLiveTv,
      @NonNull View viewMyAccount, @NonNull View viewSearch, @NonNull View viewShows,
      @NonNull View viewTvSchedule) {
    this.rootView = rootView;
    this.civHome = civHome;
    this.civLiveTv = civLiveTv;
    this.civMyAccount = civMyAccount;
    this.civSearch = civSearch;
    this.civShows = civShows;
    this.civTvSchedule = civTvSchedule;
    this.cllHomeView = cllHomeView;
    this.cllLiveTv = cllLiveTv;
    this.cllMyAccount = cllMyAccount;
    this.cllSearchView = cllSearchView;
    this.cllShowsView = cllShowsView;
    this.cllTvScheduleView = cllTvScheduleView;
    this.tvMyAccount = tvMyAccount;
    this.txtHomeMenuLabel = txtHomeMenuLabel;
    this.txtLiveTvLabel = txtLiveTvLabel;
    this.txtMyAccountLabel = txtMyAccountLabel;
    this.txtSearchMenuLabel = txtSearchMenuLabel;
    this.txtShowsMenuLabel = txtShowsMenuLabel;
    this.txtTvScheduleLabel = txtTvScheduleLabel;
    this.viewHome = viewHome;
    this.viewLiveTv = viewLiveTv;
    this.viewMyAccount = viewMyAccount;
    this.viewSearch = viewSearch;
    this.viewShows = viewShows;
    this.viewTvSchedule = viewTvSchedule;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent is offered, since the binding's root is the parent itself.
   */
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check makes a null parent fail
    // here with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the menu's views end up
    // under parent and no separate root is returned or kept.
    inflater.inflate(R.layout.menu_layout, parent);
    // Binds parent rather than a new view, so the lookups search everything under the container
    // the menu was added to.
    return bind(parent);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in groups of image views, LinearLayouts, text views and plain views; when
    // several are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.civ_home;
      ImageView civHome = ViewBindings.findChildViewById(rootView, id);
      if (civHome == null) {
        break missingId;
      }

      id = R.id.civ_live_tv;
      ImageView civLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (civLiveTv == null) {
        break missingId;
      }

      id = R.id.civ_my_account;
      ImageView civMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (civMyAccount == null) {
        break missingId;
      }

      id = R.id.civ_search;
      ImageView civSearch = ViewBindings.findChildViewById(rootView, id);
      if (civSearch == null) {
        break missingId;
      }

      id = R.id.civ_shows;
      ImageView civShows = ViewBindings.findChildViewById(rootView, id);
      if (civShows == null) {
        break missingId;
      }

      id = R.id.civ_tv_schedule;
      ImageView civTvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (civTvSchedule == null) {
        break missingId;
      }

      id = R.id.cll_home_view;
      LinearLayout cllHomeView = ViewBindings.findChildViewById(rootView, id);
      if (cllHomeView == null) {
        break missingId;
      }

      id = R.id.cll_live_tv;
      LinearLayout cllLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (cllLiveTv == null) {
        break missingId;
      }

      id = R.id.cll_my_account;
      LinearLayout cllMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (cllMyAccount == null) {
        break missingId;
      }

      id = R.id.cll_search_view;
      LinearLayout cllSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cllSearchView == null) {
        break missingId;
      }

      id = R.id.cll_shows_view;
      LinearLayout cllShowsView = ViewBindings.findChildViewById(rootView, id);
      if (cllShowsView == null) {
        break missingId;
      }

      id = R.id.cll_tv_schedule_view;
      LinearLayout cllTvScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (cllTvScheduleView == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.txt_home_menu_label;
      TextView txtHomeMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeMenuLabel == null) {
        break missingId;
      }

      id = R.id.txt_live_tv_label;
      TextView txtLiveTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTvLabel == null) {
        break missingId;
      }

      id = R.id.txt_my_account_label;
      TextView txtMyAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAccountLabel == null) {
        break missingId;
      }

      id = R.id.txt_search_menu_label;
      TextView txtSearchMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchMenuLabel == null) {
        break missingId;
      }

      id = R.id.txt_shows_menu_label;
      TextView txtShowsMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtShowsMenuLabel == null) {
        break missingId;
      }

      id = R.id.txt_tvSchedule_label;
      TextView txtTvScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtTvScheduleLabel == null) {
        break missingId;
      }

      id = R.id.view_home;
      View viewHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.view_live_tv;
      View viewLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveTv == null) {
        break missingId;
      }

      id = R.id.view_my_account;
      View viewMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewMyAccount == null) {
        break missingId;
      }

      id = R.id.view_search;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }

      id = R.id.view_shows;
      View viewShows = ViewBindings.findChildViewById(rootView, id);
      if (viewShows == null) {
        break missingId;
      }

      id = R.id.view_tv_schedule;
      View viewTvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewTvSchedule == null) {
        break missingId;
      }

      // All twenty-five lookups succeeded; rootView is passed through without a cast, unlike the
      // other bindings.
      return new MenuLayoutBinding(rootView, civHome, civLiveTv, civMyAccount, civSearch, civShows,
          civTvSchedule, cllHomeView, cllLiveTv, cllMyAccount, cllSearchView, cllShowsView,
          cllTvScheduleView, tvMyAccount, txtHomeMenuLabel, txtLiveTvLabel, txtMyAccountLabel,
          txtSearchMenuLabel, txtShowsMenuLabel, txtTvScheduleLabel, viewHome, viewLiveTv,
          viewMyAccount, viewSearch, viewShows, viewTvSchedule);
    }
    // id still holds the last id assigned before the break: if civ_home and cll_live_tv are both
    // absent, the block stops at civ_home and that name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
