// Stand-in for Google Play Age Signals (com.google.android.play:age-signals), which no registry serves.
package com.google.android.play.agesignals;

import androidx.annotation.Nullable;

/**
 * Keeps the three values as given; each getter may return null.
 */
public final class AgeSignalsResult {
  private final Integer userStatus;
  private final Integer ageLower;
  private final Integer ageUpper;

  AgeSignalsResult(Integer userStatus, Integer ageLower, Integer ageUpper) {
    this.userStatus = userStatus;
    this.ageLower = ageLower;
    this.ageUpper = ageUpper;
  }

  @Nullable public Integer userStatus() { return userStatus; }

  @Nullable public Integer ageLower() { return ageLower; }

  @Nullable public Integer ageUpper() { return ageUpper; }
}
