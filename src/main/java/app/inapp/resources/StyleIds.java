/*
 * Named integer constants for the style entries of four in-app message kinds: banner, fullscreen,
 * HTML and modal. Each name joins a base entry and its parts with underscores, so names read as a
 * hierarchy, e.g. Layout, then Layout_Bottom and Layout_Top. The values rise by exactly one per
 * line, in the same order as the names sort, from 2132084659 to 2132084735: seventy-seven entries
 * with no gaps.
 */
package app.inapp.resources;

public final class StyleIds {

    /**
     * Banner entries: the base style, then its body, button, heading, layout, media and pull
     * parts; layout and pull each split into Top and Bottom variants, and media into Left and
     * Right.
     */
    public static final int UrbanAirship_InAppBanner = 2132084659;
    public static final int UrbanAirship_InAppBanner_Body = 2132084660;
    public static final int UrbanAirship_InAppBanner_Button = 2132084661;
    public static final int UrbanAirship_InAppBanner_ButtonLayout = 2132084662;
    public static final int UrbanAirship_InAppBanner_Heading = 2132084663;
    public static final int UrbanAirship_InAppBanner_Layout = 2132084664;
    public static final int UrbanAirship_InAppBanner_Layout_Bottom = 2132084665;
    public static final int UrbanAirship_InAppBanner_Layout_Top = 2132084666;
    public static final int UrbanAirship_InAppBanner_MediaView = 2132084667;
    /**
     * Left and Right variants line up by name with the banner content layouts that put media on
     * the left or the right.
     */
    public static final int UrbanAirship_InAppBanner_MediaView_Left = 2132084668;
    public static final int UrbanAirship_InAppBanner_MediaView_Right = 2132084669;
    public static final int UrbanAirship_InAppBanner_Pull = 2132084670;
    public static final int UrbanAirship_InAppBanner_Pull_Bottom = 2132084671;
    public static final int UrbanAirship_InAppBanner_Pull_Top = 2132084672;
    /**
     * Fullscreen entries start here; the activity, dismiss button, footer and scroll view parts
     * have one entry each.
     */
    public static final int UrbanAirship_InAppFullscreen = 2132084673;
    public static final int UrbanAirship_InAppFullscreen_Activity = 2132084674;
    public static final int UrbanAirship_InAppFullscreen_Body = 2132084675;
    /**
     * Body, Heading, Layout and MediaView each come in three variants named after an order of
     * header, body and media, matching the three fullscreen layouts in LayoutIds.
     */
    public static final int UrbanAirship_InAppFullscreen_Body_HeaderBodyMedia = 2132084676;
    public static final int UrbanAirship_InAppFullscreen_Body_HeaderMediaBody = 2132084677;
    public static final int UrbanAirship_InAppFullscreen_Body_MediaHeaderBody = 2132084678;
    public static final int UrbanAirship_InAppFullscreen_Button = 2132084679;
    public static final int UrbanAirship_InAppFullscreen_ButtonLayout = 2132084680;
    public static final int UrbanAirship_InAppFullscreen_DismissButton = 2132084681;
    public static final int UrbanAirship_InAppFullscreen_DismissButtonHolder = 2132084682;
    public static final int UrbanAirship_InAppFullscreen_Footer = 2132084683;
    public static final int UrbanAirship_InAppFullscreen_FooterHolder = 2132084684;
    public static final int UrbanAirship_InAppFullscreen_Heading = 2132084685;
    public static final int UrbanAirship_InAppFullscreen_Heading_HeaderBodyMedia = 2132084686;
    public static final int UrbanAirship_InAppFullscreen_Heading_HeaderMediaBody = 2132084687;
    public static final int UrbanAirship_InAppFullscreen_Heading_MediaHeaderBody = 2132084688;
    public static final int UrbanAirship_InAppFullscreen_Layout = 2132084689;
    public static final int UrbanAirship_InAppFullscreen_Layout_HeaderBodyMedia = 2132084690;
    public static final int UrbanAirship_InAppFullscreen_Layout_HeaderMediaBody = 2132084691;
    public static final int UrbanAirship_InAppFullscreen_Layout_MediaHeaderBody = 2132084692;
    public static final int UrbanAirship_InAppFullscreen_MediaView = 2132084693;
    public static final int UrbanAirship_InAppFullscreen_MediaView_HeaderBodyMedia = 2132084694;
    public static final int UrbanAirship_InAppFullscreen_MediaView_HeaderMediaBody = 2132084695;
    public static final int UrbanAirship_InAppFullscreen_MediaView_MediaHeaderBody = 2132084696;
    /**
     * ScrollView closes the fullscreen group; the HTML group follows with no gap in value.
     */
    public static final int UrbanAirship_InAppFullscreen_ScrollView = 2132084697;
    /**
     * HTML entries have no header, body or media variants; instead Activity, Content and Layout
     * each have a Fullscreen variant, matching the html and html_fullscreen layouts.
     */
    public static final int UrbanAirship_InAppHtml = 2132084698;
    public static final int UrbanAirship_InAppHtml_Activity = 2132084699;
    public static final int UrbanAirship_InAppHtml_Activity_Fullscreen = 2132084700;
    public static final int UrbanAirship_InAppHtml_Content = 2132084701;
    public static final int UrbanAirship_InAppHtml_Content_Fullscreen = 2132084702;
    public static final int UrbanAirship_InAppHtml_DismissButton = 2132084703;
    public static final int UrbanAirship_InAppHtml_Layout = 2132084704;
    public static final int UrbanAirship_InAppHtml_Layout_Fullscreen = 2132084705;
    /**
     * Progress and WebView appear only in the HTML group.
     */
    public static final int UrbanAirship_InAppHtml_Progress = 2132084706;
    public static final int UrbanAirship_InAppHtml_WebView = 2132084707;
    /**
     * Modal entries combine both patterns: a Fullscreen variant for Activity, DismissButton and
     * Layout, and three ordering variants for Body, Content, Heading and MediaView.
     */
    public static final int UrbanAirship_InAppModal = 2132084708;
    public static final int UrbanAirship_InAppModal_Activity = 2132084709;
    public static final int UrbanAirship_InAppModal_Activity_Fullscreen = 2132084710;
    public static final int UrbanAirship_InAppModal_Body = 2132084711;
    public static final int UrbanAirship_InAppModal_Body_HeaderBodyMedia = 2132084712;
    public static final int UrbanAirship_InAppModal_Body_HeaderMediaBody = 2132084713;
    public static final int UrbanAirship_InAppModal_Body_MediaHeaderBody = 2132084714;
    public static final int UrbanAirship_InAppModal_Button = 2132084715;
    public static final int UrbanAirship_InAppModal_ButtonLayout = 2132084716;
    public static final int UrbanAirship_InAppModal_Content = 2132084717;
    public static final int UrbanAirship_InAppModal_Content_HeaderBodyMedia = 2132084718;
    public static final int UrbanAirship_InAppModal_Content_HeaderMediaBody = 2132084719;
    public static final int UrbanAirship_InAppModal_Content_MediaHeaderBody = 2132084720;
    /**
     * Fullscreen has both a dismiss button entry and a holder entry; the HTML and modal groups
     * have the dismiss button entry without a holder.
     */
    public static final int UrbanAirship_InAppModal_DismissButton = 2132084721;
    public static final int UrbanAirship_InAppModal_DismissButton_Fullscreen = 2132084722;
    public static final int UrbanAirship_InAppModal_Footer = 2132084723;
    /**
     * Footer and FooterHolder mirror the fullscreen pair of the same names.
     */
    public static final int UrbanAirship_InAppModal_FooterHolder = 2132084724;
    public static final int UrbanAirship_InAppModal_Heading = 2132084725;
    public static final int UrbanAirship_InAppModal_Heading_HeaderBodyMedia = 2132084726;
    public static final int UrbanAirship_InAppModal_Heading_HeaderMediaBody = 2132084727;
    public static final int UrbanAirship_InAppModal_Heading_MediaHeaderBody = 2132084728;
    public static final int UrbanAirship_InAppModal_Layout = 2132084729;
    public static final int UrbanAirship_InAppModal_Layout_Fullscreen = 2132084730;
    public static final int UrbanAirship_InAppModal_MediaView = 2132084731;
    public static final int UrbanAirship_InAppModal_MediaView_HeaderBodyMedia = 2132084732;
    public static final int UrbanAirship_InAppModal_MediaView_HeaderMediaBody = 2132084733;
    public static final int UrbanAirship_InAppModal_MediaView_MediaHeaderBody = 2132084734;
    public static final int UrbanAirship_InAppModal_ScrollView = 2132084735;
}
