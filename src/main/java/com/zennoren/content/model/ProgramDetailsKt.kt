/*
 * Turns program details into a new mutable map of three custom parameters, keeping null values
 * under their keys.
 */
@file:JvmName("ProgramDetailsKt")

package com.zennoren.content.model

fun ProgramDetails.toCustomParamHashMap(): HashMap<String, Any?> {
    val customParam = HashMap<String, Any?>()

    customParam["c_id"] = id
    customParam["c_title"] = title
    customParam["s_id"] = programid

    return customParam
}
