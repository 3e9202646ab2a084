/*
 * Holds typed references to a back icon, an all-puzzles icon, three text labels, a divider and a
 * bottom guideline inside a ConstraintLayout root. Callers pass an inflated root to bind. It
 * resolves each child by ID once, so later code reads the public fields instead of searching the
 * tree again.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so an instance describes one view tree for
 * its whole life.
 */
public final class GameArchivesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final AppCompatImageView ivAllPuzzles;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvGameArchives;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvMoreGames;

  @NonNull
  public final View vDivider;

  public GameArchivesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull AppCompatImageView ivAllPuzzles,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvGameArchives,
      @NonNull TextView tvGameTitle, @NonNull TextView tvMoreGames, @NonNull View vDivider) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.ivAllPuzzles = ivAllPuzzles;
    this.ivBack = ivBack;
    this.tvGameArchives = tvGameArchives;
    this.tvGameTitle = tvGameTitle;
    this.tvMoreGames = tvMoreGames;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameArchivesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the lookup that breaks out leaves its own
      // resource ID for the error message. Checks run in field order, so when several views are
      // absent only the first in this sequence is reported.
      id = R.id.guideline_bottom;
      // A Guideline is a real child view, so it must exist in the layout just like the visible
      // ones.
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.iv_all_puzzles;
      AppCompatImageView ivAllPuzzles = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAllPuzzles == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_game_archives;
      TextView tvGameArchives = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameArchives == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_games;
      TextView tvMoreGames = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreGames == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new GameArchivesBinding((ConstraintLayout) rootView, guidelineBottom, ivAllPuzzles,
          ivBack, tvGameArchives, tvGameTitle, tvMoreGames, vDivider);
    }
    // getResourceName turns the numeric ID into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
