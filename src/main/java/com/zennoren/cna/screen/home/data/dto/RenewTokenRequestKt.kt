/*
 * Maps the local renewal request onto the network layer's class of the same name.
 */
@file:JvmName("RenewTokenRequestKt")

package com.zennoren.cna.screen.home.data.dto

fun RenewTokenRequest.toRenewTokenRequest(): com.app.cna.network.models.RenewTokenRequest {
    // The arguments are positional, so they must follow that constructor's parameter order.
    return com.app.cna.network.models.RenewTokenRequest(clientId, secretKey, tokenExpiry, token)
}
