/*
 * Builds the two NavDirections that leave the games archive screen, each holding its arguments in
 * a public map keyed by argument name. OpenGameArchive carries a required Game. OpenGameCompletion
 * carries a required Game, date and time taken, plus an optional puzzle title set afterwards
 * through a chained setter. getArguments() turns the map into a Bundle, writing the Game as
 * Parcelable or Serializable by its declared type and always writing a puzzleTitle entry, null
 * when unset. equals, hashCode and toString read the same entries through the getters.
 */
package com.zennoren.ui.main.tab.games;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.R;
import com.zennoren.content.model.Game;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Two actions: a game archive, and a completion action that reports the same id from getActionId() as
 * GamesDirections.OpenGameCompletionFragment.
 */
public class ArchiveDirections {
  /**
   * The time parameter is stored as timeTaken; puzzleTitle stays unset until setPuzzleTitle is
   * called on the result.
   */
  public static OpenGameCompletion toGameCompletion(Game game, String date, String time) {
    return new OpenGameCompletion(game, date, time);
  }

  public static OpenGameArchive toGameArchive(Game game) {
    return new OpenGameArchive(game);
  }

  /**
   * Holds only game. getArguments() writes it as Parcelable or Serializable depending on how Game is
   * declared.
   */
  public static class OpenGameArchive implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * game is checked before it is stored, so a built instance always holds a non-null Game.
     */
    public OpenGameArchive(Game game) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      arguments.put("game", game);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.openGameArchive;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("game")) {
        Game game = (Game) arguments.get("game");
        // The type test is on the Game class, not on the value, so every call takes the same
        // branch; a null value goes to putParcelable.
        if (Parcelable.class.isAssignableFrom(Game.class) || game == null) {
          __result.putParcelable("game", Parcelable.class.cast(game));
        } else if (Serializable.class.isAssignableFrom(Game.class)) {
          __result.putSerializable("game", Serializable.class.cast(game));
        } else {
          throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Game getGame() {
      return (Game) arguments.get("game");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenGameArchive that = (OpenGameArchive) object;
      // Both sides must agree on whether "game" is present before the values are compared with
      // Game.equals, so equality depends on how Game defines it.
      if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
        return false;
      }
      if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked number: with no game this gives 31 * 1 + 0 = 31, and the next step gives 961 plus
      // the action id.
      result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenGameArchive(actionId=" + getActionId() + "){"
          + "game=" + getGame()
          + "}";
    }
  }

  /**
   * Has the same keys, checks and defaults as GamesDirections.OpenGameCompletionFragment, but
   * equals tests getClass(), so an instance of one is never equal to an instance of the other,
   * even with identical arguments.
   */
  public static class OpenGameCompletion implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Arguments are checked in the order game, date, timeTaken, each just before its put, so the
     * first null one is the one reported.
     */
    public OpenGameCompletion(Game game, String date, String timeTaken) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      arguments.put("game", game);
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      arguments.put("date", date);
      if (timeTaken == null) {
        throw new IllegalArgumentException("Argument \"timeTaken\" is marked as non-null but was passed a null value.");
      }
      arguments.put("timeTaken", timeTaken);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      // Shares R.id.openGameCompletionFragment with the Games version, so both classes return the
      // same value from getActionId().
      return R.id.openGameCompletionFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("game")) {
        Game game = (Game) arguments.get("game");
        if (Parcelable.class.isAssignableFrom(Game.class) || game == null) {
          __result.putParcelable("game", Parcelable.class.cast(game));
        } else if (Serializable.class.isAssignableFrom(Game.class)) {
          __result.putSerializable("game", Serializable.class.cast(game));
        } else {
          throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("date")) {
        String date = (String) arguments.get("date");
        __result.putString("date", date);
      }
      if (arguments.containsKey("timeTaken")) {
        String timeTaken = (String) arguments.get("timeTaken");
        __result.putString("timeTaken", timeTaken);
      }
      // puzzleTitle is always put, so when no title was set a receiver finds the key with a null
      // value rather than no key at all.
      if (arguments.containsKey("puzzleTitle")) {
        String puzzleTitle = (String) arguments.get("puzzleTitle");
        __result.putString("puzzleTitle", puzzleTitle);
      } else {
        __result.putString("puzzleTitle", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Game getGame() {
      return (Game) arguments.get("game");
    }

    @SuppressWarnings("unchecked")
    public String getDate() {
      return (String) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    public String getTimeTaken() {
      return (String) arguments.get("timeTaken");
    }

    @SuppressWarnings("unchecked")
    public String getPuzzleTitle() {
      // Returns null both when no title was set and when null was set explicitly.
      return (String) arguments.get("puzzleTitle");
    }

    /**
     * Accepts null and returns this so calls can chain, e.g. toGameCompletion(game, date,
     * time).setPuzzleTitle(title). Putting null still adds the key, which equals notices but
     * hashCode does not.
     */
    public OpenGameCompletion setPuzzleTitle(String puzzleTitle) {
      arguments.put("puzzleTitle", puzzleTitle);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenGameCompletion that = (OpenGameCompletion) object;
      if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
        return false;
      }
      if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
        return false;
      }
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
        return false;
      }
      if (arguments.containsKey("timeTaken") != that.arguments.containsKey("timeTaken")) {
        return false;
      }
      if (getTimeTaken() != null ? !getTimeTaken().equals(that.getTimeTaken()) : that.getTimeTaken() != null) {
        return false;
      }
      // An instance given setPuzzleTitle(null) differs here from one never given a title, although
      // getArguments() writes a null puzzleTitle for both.
      if (arguments.containsKey("puzzleTitle") != that.arguments.containsKey("puzzleTitle")) {
        return false;
      }
      if (getPuzzleTitle() != null ? !getPuzzleTitle().equals(that.getPuzzleTitle()) : that.getPuzzleTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Absent or null values all add 0; for example, a missing puzzle title makes that step just
      // 31 times the running result.
      result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + (getTimeTaken() != null ? getTimeTaken().hashCode() : 0);
      result = 31 * result + (getPuzzleTitle() != null ? getPuzzleTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label reads OpenGameCompletionFragment, the same text the GamesDirections class
      // prints, so toString output alone does not show which class built the object.
      return "OpenGameCompletionFragment(actionId=" + getActionId() + "){"
          + "game=" + getGame()
          + ", date=" + getDate()
          + ", timeTaken=" + getTimeTaken()
          + ", puzzleTitle=" + getPuzzleTitle()
          + "}";
    }
  }
}
