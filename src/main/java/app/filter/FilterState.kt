/*
 * Holds a client and a mutable set of filter groups, empty by default.
 */
package app.filter

import app.client.Client

class FilterState(
    val client: Client,
    var filterGroups: Set<Any> = emptySet()
) : ThumbnailLayout
