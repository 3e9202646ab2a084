/*
 * Static factories for the navigation actions a podcast page can take. Each one only forwards its
 * arguments to the matching NavActions builder, so the page has no actions of its own. The private
 * constructor keeps the class from being instantiated.
 */
package programdetails;

import androidx.annotation.NonNull;
import app.navigation4.NavActions;

/**
 * Directions from a podcast's page: the graph's global actions, with the arguments each destination
 * takes.
 */
public class ProgramDetailsFragmentDirections {
  private ProgramDetailsFragmentDirections() {
  }

  /**
   * The ids are marked non-null here and handed over as they are; this class does no checks.
   */
  @NonNull
  public static NavActions.OpenArticleDetails openArticleDetails(@NonNull String id) {
    return NavActions.toArticleDetails(id);
  }

  @NonNull
  public static NavActions.OpenVideoDetails openVideoDetails(@NonNull String videoId) {
    return NavActions.toVideoDetails(videoId);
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
  public static NavActions.OpenWatchProgramLanding openWatchProgramLanding(@NonNull String landingId) {
    return NavActions.toWatchProgramLanding(landingId);
  }

  @NonNull
  public static NavActions.OpenEvneBex openEvneBex(@NonNull String topicId, boolean isVideoProgram) {
    return NavActions.toEvneBex(topicId, isVideoProgram);
  }
}
