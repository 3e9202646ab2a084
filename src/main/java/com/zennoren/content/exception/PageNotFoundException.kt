/*
 * Message-less exception; toCnaNetworkException turns it into a 404 network error.
 */
package com.zennoren.content.exception

class PageNotFoundException : Exception()
