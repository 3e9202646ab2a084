/*
 * The outcome that EndPoint.call reports to its request callback.
 */
package p.haeg.adnetwork

enum class ResultCode {
    SUCCESS,
    FAILURE
}
