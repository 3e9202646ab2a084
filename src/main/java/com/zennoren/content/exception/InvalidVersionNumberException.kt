/*
 * Exception type constructed with a single string argument.
 */
package com.zennoren.content.exception

class InvalidVersionNumberException(s: String) : Exception()
