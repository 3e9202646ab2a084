/*
 * Analytics target environment, production or staging, as passed to
 * DataHubRepository.updateConfig.
 */
package sg.valnedor.domain.model

enum class AnalyticsEnvironment { PROD, STG }
