// Stand-in for Google Play Age Signals (com.google.android.play:age-signals), which no registry serves.
package com.google.android.play.agesignals;

public class AgeSignalsException extends Exception {
  private final int errorCode;

  public AgeSignalsException(int errorCode) {
    super("Age signals error " + errorCode);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
