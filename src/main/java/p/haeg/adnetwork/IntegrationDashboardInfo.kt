/*
 * Immutable bundle of launch count, date, device and app info, and sections.
 */
package p.haeg.adnetwork

internal data class IntegrationDashboardInfo(
    val launchCount: Int,
    val date: String,
    val deviceInfo: DeviceInfo,
    val appInfo: AppInfo,
    val sections: List<Section>,
)
