/*
 * Named integer constants for banner, fullscreen, HTML and modal layouts; fullscreen and modal
 * each come in three orderings of header, body and media.
 */
package app.inapp.resources;

public final class LayoutIds {

    public static final int ua_iam_banner_button = 2131559346;
    public static final int ua_iam_banner_top = 2131559349;
    public static final int ua_iam_fullscreen_button = 2131559350;
    public static final int ua_iam_fullscreen_header_body_media = 2131559351;
    public static final int ua_iam_fullscreen_header_media_body = 2131559352;
    public static final int ua_iam_fullscreen_media_header_body = 2131559353;
    public static final int ua_iam_html = 2131559354;
    public static final int ua_iam_html_fullscreen = 2131559355;
    public static final int ua_iam_modal = 2131559356;
    public static final int ua_iam_modal_button = 2131559357;
    public static final int ua_iam_modal_fullscreen = 2131559358;
    public static final int ua_iam_modal_header_body_media = 2131559359;
    public static final int ua_iam_modal_header_media_body = 2131559360;
    public static final int ua_iam_modal_media_header_body = 2131559361;
    /**
     * The seventeen values run without gaps from 2131559345 to 2131559361, but they are not listed
     * in value order: these last three belong among the first four values of the range.
     */
    public static final int ua_iam_banner_bottom = 2131559345;
    public static final int ua_iam_banner_content_left_media = 2131559347;
    public static final int ua_iam_banner_content_right_media = 2131559348;
}
