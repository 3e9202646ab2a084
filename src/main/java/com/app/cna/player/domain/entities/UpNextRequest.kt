/*
 * Pairs a numeric nid with an optional uuid, with no Moshi annotations.
 */
package com.app.cna.player.domain.entities

data class UpNextRequest(val nid:Int, val uuid:String?)
