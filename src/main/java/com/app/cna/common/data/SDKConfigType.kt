/*
 * Lists two config keys, each carrying its own default string value.
 */
package com.app.cna.common.data

enum class SDKConfigType(val default: String) {
    AGE_VERIFY_FEATURE("enable"),
    AGE_VERIFY_FEATURE_TEST_MODE("disable")
}
