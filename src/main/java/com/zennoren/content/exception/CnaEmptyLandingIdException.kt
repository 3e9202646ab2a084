/*
 * Plain exception type with no message, cause or extra fields.
 */
package com.zennoren.content.exception

class CnaEmptyLandingIdException : Exception()
