package p.haeg.adnetwork

/** Kinds of integration errors the SDK logs. */
enum class AdErrorType {
    CT_ACTIVITY_NOT_FOUND,
    LEVELPLAY_MEDIATION_PROBLEM,
    MISSING_AD_LISTENER,
    SDK_EXCEPTION
}
