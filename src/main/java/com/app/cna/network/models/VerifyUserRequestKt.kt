/*
 * Converts the common-data verify request into this network model, copying both fields unchanged.
 */
package com.app.cna.network.models

fun com.app.cna.common.data.VerifyUserRequest.toVerifyUserRequest(): VerifyUserRequest = VerifyUserRequest(
    clientId = this.clientId,
    username = this.username
)
