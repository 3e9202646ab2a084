/*
 * Attribute arrays with index constants; each index gives a position in the array that has the
 * same prefix.
 */
package app.inapp.resources;

public final class StyleableIds {
    public static final int AirshipEmbeddedView_airshipEmbeddedId = 0;
    public static final int AirshipEmbeddedView_airshipInAnimation = 1;
    public static final int AirshipEmbeddedView_airshipOutAnimation = 2;
    public static final int AirshipEmbeddedView_airshipPlaceholder = 3;
    /**
     * Four entries, so valid indexes are 0 to 3; the placeholder index 3 reads the last one.
     */
    public static final int[] AirshipEmbeddedView = {2130968628, 2130968629, 2130968630, 2130968631};
    public static final int UrbanAirshipInAppButtonLayout_urbanAirshipButtonLayoutResourceId = 0;
    public static final int UrbanAirshipInAppButtonLayout_urbanAirshipSeparatedSpaceWidth = 1;
    public static final int UrbanAirshipInAppButtonLayout_urbanAirshipStackedSpaceHeight = 2;
    /**
     * Three entries, indexed 0 to 2 by the constants above.
     */
    public static final int[] UrbanAirshipInAppButtonLayout = {2130970424, 2130970427, 2130970428};
}
