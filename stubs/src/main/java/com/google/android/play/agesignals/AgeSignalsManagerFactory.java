// Stand-in for Google Play Age Signals (com.google.android.play:age-signals), which no registry serves.
package com.google.android.play.agesignals;

import android.content.Context;
import com.google.android.gms.tasks.Tasks;

/** The stand-in manager answers as Play does where no age signal applies: every value null. */
public final class AgeSignalsManagerFactory {
  private AgeSignalsManagerFactory() {}

  public static AgeSignalsManager create(Context context) {
    return request -> Tasks.forResult(new AgeSignalsResult(null, null, null));
  }
}
