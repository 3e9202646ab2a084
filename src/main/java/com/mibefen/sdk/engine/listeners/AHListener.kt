package com.mibefen.sdk.engine.listeners

/** The publisher's listener that an ad handed to the SDK carries along (its ad params, handlers). */
interface AHListener
