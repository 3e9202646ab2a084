/*
 * Named integer constants for child views of in-app message layouts: banner parts, body, buttons,
 * footer, heading, media, modal and web view.
 */
package app.inapp.resources;

public final class ViewIds {

    public static final int ua_iam_banner_content_left_image = 2131364181;
    public static final int ua_iam_modal_header_body_media = 2131364182;
    /**
     * From here on the values rise in the order listed; the two ua_iam entries above hold larger
     * values and sit outside that order.
     */
    public static final int banner = 2131361943;
    public static final int banner_content = 2131361944;
    public static final int banner_pull = 2131361945;
    public static final int body = 2131361958;
    public static final int buttons = 2131362077;
    public static final int content_holder = 2131362383;
    public static final int dismiss = 2131362460;
    public static final int footer = 2131362672;
    public static final int footer_holder = 2131362673;
    public static final int heading = 2131362739;
    public static final int media = 2131363098;
    public static final int modal = 2131363118;
    public static final int modal_content = 2131363119;
    public static final int progress = 2131363448;
    public static final int web_view = 2131364294;
}
