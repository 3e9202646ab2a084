/*
 * Plain exception type without message, cause or extra fields.
 */
package com.zennoren.content.exception

class DisableFeatureException : Exception()
