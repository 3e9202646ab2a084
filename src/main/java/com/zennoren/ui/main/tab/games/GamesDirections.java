/*
 * Builds NavDirections for the game completion screen from the games tab. toGameCompletion creates
 * an OpenGameCompletionFragment that holds a required Game, date and time taken in a public map.
 * An optional puzzle title can be added with the chained setter before navigating. getArguments()
 * copies the map into a Bundle under the same key names, and getActionId() returns
 * R.id.openGameCompletionFragment, the id ArchiveDirections.OpenGameCompletion also returns.
 */
package com.zennoren.ui.main.tab.games;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennoren.R;
import com.zennoren.content.model.Game;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class GamesDirections {
  /**
   * time is the value stored under timeTaken; no puzzle title is set here.
   */
  public static OpenGameCompletionFragment toGameCompletion(Game game, String date, String time) {
    return new OpenGameCompletionFragment(game, date, time);
  }

  public static class OpenGameCompletionFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * game, date and timeTaken are each null-checked just before their put, in that order, so a
     * failed call reports the first null argument.
     */
    public OpenGameCompletionFragment(Game game, String date, String timeTaken) {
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
      return R.id.openGameCompletionFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("game")) {
        Game game = (Game) arguments.get("game");
        // The branch depends on how Game is declared, so it is the same for every call. If Game
        // implemented neither Parcelable nor Serializable, getArguments() would throw
        // UnsupportedOperationException instead.
        if (Parcelable.class.isAssignableFrom(Game.class) || game == null) {
          __result.putParcelable("game", Parcelable.class.cast(game));
        } else if (Serializable.class.isAssignableFrom(Game.class)) {
          __result.putSerializable("game", Serializable.class.cast(game));
        } else {
          throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // date and timeTaken are written only when present, which after construction they always are
      // unless removed through the public map.
      if (arguments.containsKey("date")) {
        String date = (String) arguments.get("date");
        __result.putString("date", date);
      }
      if (arguments.containsKey("timeTaken")) {
        String timeTaken = (String) arguments.get("timeTaken");
        __result.putString("timeTaken", timeTaken);
      }
      // Unlike the other keys, puzzleTitle is always written: when unset, the Bundle gets a null
      // string, so the receiving side sees the key either way.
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
      // A null result means either never set or set to null; this getter cannot tell the two
      // apart.
      return (String) arguments.get("puzzleTitle");
    }

    /**
     * Returns this, so toGameCompletion(game, date, time).setPuzzleTitle(title) builds in one
     * expression; the new entry also changes equals and hashCode for this instance.
     */
    public OpenGameCompletionFragment setPuzzleTitle(String puzzleTitle) {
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
      OpenGameCompletionFragment that = (OpenGameCompletionFragment) object;
      // Each key is compared first for presence and then for value. The Game comparison defers to
      // Game.equals, and an explicit null puzzle title is unequal to an unset one.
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
      // Worked number: with no puzzle title that step adds 0, so it is 31 times the running
      // result; the last step then adds the action id.
      result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + (getTimeTaken() != null ? getTimeTaken().hashCode() : 0);
      result = 31 * result + (getPuzzleTitle() != null ? getPuzzleTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the getter values, so an unset puzzle title shows as null.
      return "OpenGameCompletionFragment(actionId=" + getActionId() + "){"
          + "game=" + getGame()
          + ", date=" + getDate()
          + ", timeTaken=" + getTimeTaken()
          + ", puzzleTitle=" + getPuzzleTitle()
          + "}";
    }
  }
}
