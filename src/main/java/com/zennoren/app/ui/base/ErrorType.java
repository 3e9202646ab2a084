/*
 * Error categories that presenters pass to views and BaseUtils turns into messages.
 */
package com.zennoren.app.ui.base;

public enum ErrorType {
    SERVER, CLIENT, NO_CONNECTION, SSO, ONLY_IF_ONLINE, OTHER
}
