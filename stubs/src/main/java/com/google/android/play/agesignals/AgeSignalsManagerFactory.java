// Stand-in for Google Play Age Signals (com.google.android.play:age-signals), which no registry serves.
package com.google.android.play.agesignals;

import android.content.Context;
import com.google.android.gms.tasks.Tasks;

/**
 * The stand-in manager answers as Play does where no age signal applies: every value null. Only a test's own
 * call to {@link #answer} gives it a signal, as Play would for a reader it knows.
 */
public final class AgeSignalsManagerFactory {
  private static AgeSignalsResult result = new AgeSignalsResult(null, null, null);

  private AgeSignalsManagerFactory() {}

  public static AgeSignalsManager create(Context context) {
    return request -> Tasks.forResult(result);
  }

  /** For tests: the signal that later checks get; all null is no signal. */
  public static void answer(Integer userStatus, Integer ageLower, Integer ageUpper) {
    result = new AgeSignalsResult(userStatus, ageLower, ageUpper);
  }
}
