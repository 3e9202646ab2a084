/*
 * Carries device and app identity; buildSummary joins it as model|os|name version, for example
 * X1|14|App 2.0.
 */
package app.analytics.gfk

data class GfkConfig(
    val appName: String,
    val deviceModel: String,
    val osVersion: String,
    val appVersion: String,
) {
    fun buildSummary(): String {
        return "$deviceModel|$osVersion|$appName $appVersion"
    }
}
