package com.zennoren.content.di

/**
 * HTTP header names and the JSON media type used as header values.
 */
const val Content_Type = "Content-Type"

const val Accept= "Accept"

const val Application_Json = "application/json"
