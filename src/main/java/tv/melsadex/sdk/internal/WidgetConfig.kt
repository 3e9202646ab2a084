/*
 * Holds the nine values needed to set up a widget container and gives them value-style equality
 * written out by hand. equals compares every property one by one, and hashCode folds the same nine
 * properties with the multiplier 31. Configs that are equal therefore always hash alike, so they
 * work as map or set keys and can be compared to detect a changed setup.
 */
package tv.melsadex.sdk.internal

/**
 * Configuration for the widget container.
 *
 * @property widgetId The widget ID.
 * @property widgetIndex The widget index.
 * @property installationKey The installation key.
 * @property darkMode Whether to enable dark mode.
 */
internal class WidgetConfig(
  val url: String,
  val widgetId: String,
  val widgetIndex: Int,
  val installationKey: String,
  val userId: String?,
  val darkMode: Boolean,
  val extId: String?,
  val extSecondaryId: String?,
  val pubImpId: String?
) {
  companion object {
    /**
     * A single shared instance built once when the companion initialises; every optional
     * identifier is null, widgetIndex is 0 and dark mode is off.
     */
    val DEFAULT =
      WidgetConfig(
        url = "https://mobile-demo.content-host.example/",
        widgetId = "MB_1",
        widgetIndex = 0,
        installationKey = "INSTALLATION_KEY_PLACEHOLDER",
        userId = null,
        darkMode = false,
        extId = null,
        extSecondaryId = null,
        pubImpId = null,
      )
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WidgetConfig) return false
    if (url != other.url) return false
    if (widgetId != other.widgetId) return false
    if (widgetIndex != other.widgetIndex) return false
    if (installationKey != other.installationKey) return false
    if (userId != other.userId) return false
    if (darkMode != other.darkMode) return false
    if (extId != other.extId) return false
    if (extSecondaryId != other.extSecondaryId) return false
    if (pubImpId != other.pubImpId) return false
    return true
  }

  override fun hashCode(): Int {
    // Starts from the url hash, then for each later property multiplies by 31 and adds that
    // property's hash; a null optional adds 0, so a null userId and a userId whose hash is 0 fold
    // the same way, while equals still tells them apart.
    var result = url.hashCode()
    result = 31 * result + widgetId.hashCode()
    result = 31 * result + widgetIndex.hashCode()
    result = 31 * result + installationKey.hashCode()
    result = 31 * result + (userId?.hashCode() ?: 0)
    result = 31 * result + darkMode.hashCode()
    result = 31 * result + (extId?.hashCode() ?: 0)
    result = 31 * result + (extSecondaryId?.hashCode() ?: 0)
    result = 31 * result + (pubImpId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SFWidgetConfig(url=$url, widgetId=$widgetId, widgetIndex=$widgetIndex, installationKey=$installationKey, userId=$userId, darkMode=$darkMode, extId=$extId, extSecondaryId=$extSecondaryId, OBPubImp=$pubImpId)"
  }

}
