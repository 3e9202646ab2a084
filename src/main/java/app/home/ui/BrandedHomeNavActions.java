/*
 * Static factories that each hand their arguments unchanged to one NavActions method and return
 * the resulting action. They cover audio, branded sections, lifestyle and luxury articles and
 * topics, videos, programs, Today articles and the EvneBex landing. No state is held, so calls may
 * come in any order, and the destination is fixed by the NavActions method called. Several of
 * these build the same actions as BrandedHomeDirections under other names.
 */
package app.home.ui;

import app.navigation4.NavActions;
import app.navigation4.NavActions.OpenAudioDetails;
import app.navigation4.NavActions.OpenBrandedSectionLanding;
import app.navigation4.NavActions.OpenLifeStyleArticleFragment;
import app.navigation4.NavActions.OpenLifeStyleEvneBex;
import app.navigation4.NavActions.OpenLuxuryArticleFragment;
import app.navigation4.NavActions.OpenLuxuryEvneBex;
import app.navigation4.NavActions.OpenLuxuryVideoDetails;
import app.navigation4.NavActions.OpenProgramDetails;
import app.navigation4.NavActions.OpenTodayArticleFragment;
import app.navigation4.NavActions.OpenEvneBex;
import app.navigation4.NavActions.OpenVideoDetails;
import app.navigation4.NavActions.OpenWatchProgramLanding;

import com.zennoren.content.model.SectionMenu;

public class BrandedHomeNavActions {
  public static OpenAudioDetails openAudioDetails(String programId) {
    return NavActions.toAudioDetails(programId);
  }

  /**
   * The only factory here that takes a SectionMenu object rather than id strings; it is passed
   * through together with menuTitle.
   */
  public static OpenBrandedSectionLanding openBrandedSection(SectionMenu sectionMenu,
      String menuTitle) {
    return NavActions.toBrandedSectionLanding(sectionMenu,menuTitle);
  }

  public static OpenLifeStyleArticleFragment openLifeStyleArticle(String articleId, String title,
      String menuTitle) {
    return NavActions.toLifeStyleArticle(articleId,title,menuTitle);
  }

  /**
   * Builds the lifestyle topic action from the topic id and its title.
   */
  public static OpenLifeStyleEvneBex openLifeStyleTopic(String topicId, String title) {
    return NavActions.toLifeStyleEvneBex(topicId,title);
  }

  public static OpenLuxuryArticleFragment openLuxuryArticle(String articleId, String pageTitle,
      String menuTitle) {
    return NavActions.toLuxuryArticle(articleId,pageTitle,menuTitle);
  }

  /**
   * Luxury counterpart of openLifeStyleTopic, taking a menu title in place of a title.
   */
  public static OpenLuxuryEvneBex openLuxuryTopic(String topicId, String menuTitle) {
    return NavActions.toLuxuryEvneBex(topicId,menuTitle);
  }

  public static OpenLuxuryVideoDetails openLuxuryVideo(String videoId) {
    return NavActions.toLuxuryVideoDetails(videoId);
  }

  public static OpenProgramDetails openProgramDetails(String topicId) {
    return NavActions.toProgramDetails(topicId);
  }

  public static OpenTodayArticleFragment openTodayArticle(String articleId) {
    return NavActions.toTodayArticle(articleId);
  }

  public static OpenEvneBex openEvneBex(String landingId, boolean isDeepLink) {
    return NavActions.toEvneBex(landingId,isDeepLink);
  }

  /**
   * Plain video details, a different action from the luxury video action built by openLuxuryVideo.
   */
  public static OpenVideoDetails openVideoDetails(String videoId) {
    return NavActions.toVideoDetails(videoId);
  }

  public static OpenWatchProgramLanding openWatchProgram(String programId) {
    return NavActions.toWatchProgramLanding(programId);
  }
}
