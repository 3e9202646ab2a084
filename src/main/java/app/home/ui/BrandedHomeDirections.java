/*
 * Static factories for leaving the branded home screen. Each forwards its arguments, in the same
 * order, to one NavActions factory and returns the action that factory builds, keeping no state
 * between calls.
 */
package app.home.ui;

import app.navigation4.NavActions;
import app.navigation4.NavActions.OpenAudioDetails;
import app.navigation4.NavActions.OpenLifeStyleArticleFragment;
import app.navigation4.NavActions.OpenLuxuryArticleFragment;
import app.navigation4.NavActions.OpenLuxuryVideoDetails;
import app.navigation4.NavActions.OpenProgramDetails;
import app.navigation4.NavActions.OpenTodayArticleFragment;
import app.navigation4.NavActions.OpenEvneBex;
import app.navigation4.NavActions.OpenWatchProgramLanding;

import androidx.navigation.NavDirections;

/**
 * Go by the NavActions call each method makes: toCategory opens audio details, toSearchResults a
 * lifestyle article, and toEvneBex a Today article.
 */
public class BrandedHomeDirections {
  public static OpenAudioDetails toCategory(String programId) {
    return NavActions.toAudioDetails(programId);
  }

  public static OpenLifeStyleArticleFragment toSearchResults(String articleId, String title,
      String menuTitle) {
    return NavActions.toLifeStyleArticle(articleId,title,menuTitle);
  }

  /**
   * Builds a luxury article action through NavActions.toLuxuryArticle, passing pageTitle as its
   * second argument.
   */
  public static OpenLuxuryArticleFragment toVideoPlayer(String articleId, String pageTitle,
      String menuTitle) {
    return NavActions.toLuxuryArticle(articleId,pageTitle,menuTitle);
  }

  /**
   * Yields a luxury video details action for the given videoId.
   */
  public static OpenLuxuryVideoDetails toTopicPage(String videoId) {
    return NavActions.toLuxuryVideoDetails(videoId);
  }

  /**
   * Takes no arguments and returns NavActions.toMenu() under the general NavDirections type.
   */
  public static NavDirections toHomeNavigation() {
    return NavActions.toMenu();
  }

  /**
   * Opens program details, forwarding the topicId parameter as that action's only argument.
   */
  public static OpenProgramDetails toStoryList(String topicId) {
    return NavActions.toProgramDetails(topicId);
  }

  public static OpenTodayArticleFragment toEvneBex(String articleId) {
    return NavActions.toTodayArticle(articleId);
  }

  /**
   * Reaches the same target as BrandedHomeNavActions.openEvneBex, with isDeepLink forwarded
   * unchanged.
   */
  public static OpenEvneBex toLandingPage(String landingId, boolean isDeepLink) {
    return NavActions.toEvneBex(landingId,isDeepLink);
  }

  /**
   * Builds a watch program landing action from programId.
   */
  public static OpenWatchProgramLanding toLiveChannel(String programId) {
    return NavActions.toWatchProgramLanding(programId);
  }
}
