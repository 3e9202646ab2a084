/*
 * comScore content kinds: a live stream, or short-form or long-form on demand.
 */
package sg.valnedor.domain.comscore

enum class ComScoreContentType { LIVE, SHORT_FORM_ON_DEMAND, LONG_FORM_ON_DEMAND }
