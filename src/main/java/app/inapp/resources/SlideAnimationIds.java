/*
 * Four consecutive integer constants for sliding in and out at the top or bottom edge.
 */
package app.inapp.resources;

public final class SlideAnimationIds {
    public static final int ua_iam_slide_in_bottom = 2130837556;
    public static final int ua_iam_slide_in_top = 2130837557;
    public static final int ua_iam_slide_out_bottom = 2130837558;
    public static final int ua_iam_slide_out_top = 2130837559;
}
