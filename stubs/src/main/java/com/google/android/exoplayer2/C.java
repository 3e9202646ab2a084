// Stand-in for ExoPlayer 2.11's C (com.google.android.exoplayer2; the 2.11 line the code is written
// against is not served, and the served 2.19 removed this API): the constants the code reads.
package com.google.android.exoplayer2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class C {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {
    }

    private C() {
    }
}
