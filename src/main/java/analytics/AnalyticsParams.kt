package analytics

/** What a tracker's mapping step hands to its tracking step. */
interface AnalyticsParams
