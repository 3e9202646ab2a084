/*
 * Gives the article screen a named method for each place it can navigate to. Each method forwards
 * its arguments to the matching NavActions factory and returns that action unchanged, so these
 * destinations use the same actions as the rest of the graph. The private constructor keeps this a
 * holder of static methods only.
 */
package details;

import androidx.annotation.NonNull;
import app.navigation4.NavActions;

/** Where the article screen leads: the main graph's global actions. */
public class ArticleFragmentDirections {
  private ArticleFragmentDirections() {
  }

  @NonNull
  public static NavActions.OpenShortFormFragment openPelvaTo() {
    return NavActions.toShortFormFragment();
  }

  @NonNull
  public static NavActions.OpenArticleDetails openArticleDetails(@NonNull String id) {
    return NavActions.toArticleDetails(id);
  }

  @NonNull
  public static NavActions.OpenAudioDetails openAudioDetails(@NonNull String id) {
    return NavActions.toAudioDetails(id);
  }

  @NonNull
  public static NavActions.OpenProgramDetails openProgramDetails(@NonNull String id) {
    return NavActions.toProgramDetails(id);
  }

  @NonNull
  public static NavActions.OpenVideoDetails openVideoDetails(@NonNull String videoId) {
    return NavActions.toVideoDetails(videoId);
  }

  @NonNull
  public static NavActions.OpenEvneBex openEvneBex(@NonNull String topicId, boolean isVideoProgram) {
    return NavActions.toEvneBex(topicId, isVideoProgram);
  }

  @NonNull
  public static NavActions.OpenWatchProgramLanding openLandingPage(@NonNull String landingId) {
    return NavActions.toWatchProgramLanding(landingId);
  }
}
