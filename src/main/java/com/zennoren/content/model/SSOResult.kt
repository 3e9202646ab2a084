/*
 * Bundles an SSO auth status with an optional title and description. The shorter constructors need
 * a non-null status and fill omitted texts with empty strings.
 */
package com.zennoren.content.model

import com.valnedor.mobilesso.MCMobileSSOAuthStatus

data class SSOResult(
    val mCMobileSSOAuthStatus: MCMobileSSOAuthStatus?,
    val title: String?,
    val description: String?
) {
    constructor(mCMobileSSOAuthStatus: MCMobileSSOAuthStatus) : this(mCMobileSSOAuthStatus, "", "")

    constructor(mCMobileSSOAuthStatus: MCMobileSSOAuthStatus, title: String?) :
        this(mCMobileSSOAuthStatus, title, "")
}
