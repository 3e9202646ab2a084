/*
 * Connects SDK reporting features to FeatureManager callbacks that receive an enabled flag. The
 * callbacks are only registered when c_2.p() returns true. A false flag does nothing, so features
 * are only switched on, never off. CrashShield and ThreadCheck are only considered when crash
 * reporting is enabled.
 */
package instrument

import com.facebook.c_2
import com.facebook.internal.FeatureManager
import com.facebook.internal.FeatureManager.Feature
import com.facebook.internal.instrument.a_2
import anr.AnrReporter
import crash.CrashReporter
import crashshield.CrashShield
import errorreport.ErrorReporter
import threadcheck.ThreadChecker

internal object SdkFeatureSetup {
  @JvmStatic
  fun initFeatureCallbacks() {
    // Nothing is registered here, so none of the reporters are enabled.
    if (!c_2.p()) {
      return
    }
    FeatureManager.a(Feature.CrashReport) { enabled -> onCrashReportToggled(enabled) }
    FeatureManager.a(Feature.ErrorReport) { enabled -> onErrorReportToggled(enabled) }
    FeatureManager.a(Feature.AnrReport) { enabled -> onAnrReportToggled(enabled) }
  }

  private fun onCrashReportToggled(isEnabled: Boolean) {
    if (isEnabled) {
      CrashReporter.instance.enable()
      // CrashShield and ThreadCheck are dependent on crash report setting
      if (FeatureManager.g(Feature.CrashShield)) {
        // a_2.b() runs before CrashShield.enable(), inside the same feature check.
        a_2.b()
        CrashShield.enable()
      }
      if (FeatureManager.g(Feature.ThreadCheck)) {
        ThreadChecker.enable()
      }
    }
  }

  private fun onErrorReportToggled(isEnabled: Boolean) {
    if (isEnabled) {
      ErrorReporter.enable()
    }
  }

  private fun onAnrReportToggled(isEnabled: Boolean) {
    if (isEnabled) {
      AnrReporter.enable()
    }
  }
}
