package p.haeg.adnetwork

/**
 * A mediator's settings for handing out a reward the SDK holds back: how often and how long to
 * try.
 */
interface MediationConfig {
    fun getMaxAttempts(): Int
    fun getTimeoutSeconds(): Int
    fun getRetryCount(): Int
}
