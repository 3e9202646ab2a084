package com.zennoren.app.common;

/**
 * General exception to be raised when the internet connectivity is down and attempt to perform internet operation
 */
public class OfflineException extends Throwable {
}
