package com.valnedor.mobilesso;

/**
 * Told of every status change of the SSO session; message is null or a reason for the status.
 */
public interface MCMobileSSOListener {
    void onAuthChange(MCMobileSSOAuthStatus status, String message);
}
