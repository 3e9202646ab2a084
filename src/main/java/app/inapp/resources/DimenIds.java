/*
 * Two named integer constants, for banner animation duration and button stroke width.
 */
package app.inapp.resources;

public final class DimenIds {

    public static final int ua_iam_banner_animation_duration = 2131427423;
    public static final int ua_iam_button_stroke_width_dps = 2131427424;
}
