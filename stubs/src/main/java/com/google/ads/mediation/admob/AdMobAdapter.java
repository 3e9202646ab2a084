// Stand-in for Google Mobile Ads' AdMobAdapter (not served by Maven Central): only named as the key
// of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
