/*
 * Two named integer constants, one for HTML and one for modal fullscreen display.
 */
package app.inapp.resources;

public final class FullscreenDisplayIds {

    public static final int ua_iam_html_allow_fullscreen_display = 2131034126;
    public static final int ua_iam_modal_allow_fullscreen_display = 2131034127;
}
