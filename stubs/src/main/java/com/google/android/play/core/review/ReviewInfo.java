// Stand-in for Play Core 1.x's ReviewInfo (not served).
package com.google.android.play.core.review;

public final class ReviewInfo {
}
