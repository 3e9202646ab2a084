/*
 * Builds navigation requests for the games area: static factory methods return NavDirections
 * objects, either from the two nested classes defined here or handed off to NavActions. Each
 * nested class checks its required arguments for null in the constructor and keeps them in a
 * public map keyed by argument name. getArguments copies them into a Bundle under the same keys,
 * choosing Parcelable or Serializable storage by the declared type. The action id comes from
 * generated resources and takes part in equality, hashing and the string form, so two requests
 * match only when both their arguments and their action agree.
 */
package com.zennoren.ui.main.tab.games;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zennoren.R;
import com.zennoren.content.model.Game;

import java.io.Serializable;
import java.util.HashMap;

import app.navigation4.NavActions;

public class GamesDirections2 {
  /**
   * Wraps the game for the archive destination; a null game throws here, at construction, rather
   * than later during navigation.
   */
  public static OpenGameArchive toGameArchive(Game game) {
    return new OpenGameArchive(game);
  }

  /**
   * Unlike toGameDetails, this builds a local OpenGameDetails that also carries the entry source
   * string, and both arguments must be non-null.
   */
  public static OpenGameDetails toGameDetailsFromSource(Game game,
      String entrySource) {
    return new OpenGameDetails(game, entrySource);
  }

  /**
   * Delegates to NavActions, so the arguments and action id of the result are decided there, not
   * in this class.
   */
  public static NavActions.OpenBelvoDorFragment toGameDetails(Game game) {
    return NavActions.toBelvoDor(game);
  }

  /**
   * The home and list routes take no arguments and return whatever NavDirections NavActions
   * supplies.
   */
  public static NavDirections toGamesHome() {
    return NavActions.toGameLearn();
  }

  public static NavDirections toGamesList() {
    return NavActions.toMenu();
  }

  public static class OpenGameArchive implements NavDirections {
    /**
     * Holds argument values by name; the constructor puts "game" in, and getArguments, getGame,
     * equals and hashCode read that same key back.
     */
    public final HashMap arguments = new HashMap();

    public OpenGameArchive(Game game) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      arguments.put("game", game);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("game")) {
        Game game = (Game) arguments.get("game");
        // The type test is on the declared class Game, not the runtime object, so the storage
        // choice is fixed for the class; a null value would take the Parcelable branch, though the
        // constructor rejects null.
        if (Parcelable.class.isAssignableFrom(Game.class) || game == null) {
          __result.putParcelable("game", Parcelable.class.cast(game));
        } else if (Serializable.class.isAssignableFrom(Game.class)) {
          __result.putSerializable("game", Serializable.class.cast(game));
        } else {
          // Reached only when Game is neither Parcelable nor Serializable, and then on every call
          // that finds a game in the map.
          throw new UnsupportedOperationException(Game.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.openGameArchive;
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
      // Key presence is compared before the value, so a missing entry and a stored null, which
      // both make getGame return null, are still told apart.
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
      // Starts from 1 and folds in each field with the factor 31; with a null game the steps give
      // 31, then 31 * 31 + actionId, that is 961 + actionId.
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

  public static class OpenGameDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    public OpenGameDetails(Game game, String entrySource) {
      if (game == null) {
        throw new IllegalArgumentException("Argument \"game\" is marked as non-null but was passed a null value.");
      }
      arguments.put("game", game);
      // Each argument is checked just before it is stored; a null entrySource throws after game is
      // already in the map, but the half-filled object is never returned.
      if (entrySource == null) {
        throw new IllegalArgumentException("Argument \"entrySource\" is marked as non-null but was passed a null value.");
      }
      arguments.put("entrySource", entrySource);
    }

    @Override
    @SuppressWarnings("unchecked")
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
      // entrySource is a String, so it goes into the Bundle through putString without the
      // Parcelable or Serializable test used for game.
      if (arguments.containsKey("entrySource")) {
        String entrySource = (String) arguments.get("entrySource");
        __result.putString("entrySource", entrySource);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.openGameDetails;
    }

    @SuppressWarnings("unchecked")
    public Game getGame() {
      return (Game) arguments.get("game");
    }

    @SuppressWarnings("unchecked")
    public String getEntrySource() {
      return (String) arguments.get("entrySource");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      OpenGameDetails that = (OpenGameDetails) object;
      if (arguments.containsKey("game") != that.arguments.containsKey("game")) {
        return false;
      }
      if (getGame() != null ? !getGame().equals(that.getGame()) : that.getGame() != null) {
        return false;
      }
      // Arguments are compared in the order the constructor stores them, each first by key
      // presence and then by value, and the action id is checked last.
      if (arguments.containsKey("entrySource") != that.arguments.containsKey("entrySource")) {
        return false;
      }
      if (getEntrySource() != null ? !getEntrySource().equals(that.getEntrySource()) : that.getEntrySource() != null) {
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
      result = 31 * result + (getGame() != null ? getGame().hashCode() : 0);
      result = 31 * result + (getEntrySource() != null ? getEntrySource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "OpenGameDetails(actionId=" + getActionId() + "){"
          + "game=" + getGame()
          + ", entrySource=" + getEntrySource()
          + "}";
    }
  }
}
