/*
 * Lists the destinations a Fast card can lead to. Each method forwards its arguments unchanged to
 * one NavActions factory and returns its directions.
 */
package navigation;

import androidx.annotation.NonNull;
import app.navigation4.NavActions;
import com.zennoren.ui.main.details.model.SwipeArticleStory;

/**
 * Directions from the Fast cards: a card's full story opens in the article swipe, or on its own
 * site's article page.
 */
public class ShortFormFragmentDirections {
  private ShortFormFragmentDirections() {
  }

  @NonNull
  public static NavActions.OpenTodayArticleFragment openCnaTodayArticle(@NonNull String id) {
    return NavActions.toTodayArticle(id);
  }

  /**
   * Luxury and lifestyle articles need the content origin and home page type as well as the id,
   * and all three must be non-null.
   */
  @NonNull
  public static NavActions.OpenLuxuryArticleFragment openLuxuryArticle(@NonNull String id,
      @NonNull String contentOrigin, @NonNull String homePageType) {
    return NavActions.toLuxuryArticle(id, contentOrigin, homePageType);
  }

  @NonNull
  public static NavActions.OpenLifeStyleArticleFragment openLifestyleArticle(@NonNull String id,
      @NonNull String contentOrigin, @NonNull String homePageType) {
    return NavActions.toLifeStyleArticle(id, contentOrigin, homePageType);
  }

  @NonNull
  public static NavActions.OpenArticleDetails openArticle(@NonNull String id) {
    return NavActions.toArticleDetails(id);
  }

  /**
   * Takes a whole SwipeArticleStory rather than an id, and opens the story in the article swipe.
   */
  @NonNull
  public static NavActions.OpenArticleSwipe openArticleSwipe(@NonNull SwipeArticleStory story) {
    return NavActions.toArticleSwipe(story);
  }
}
