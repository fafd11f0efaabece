/*
 * Response model with a single created flag, which has no default.
 */
package com.belnerio.gallerypro.common.network.model

data class SAFResponse(
    var created: Boolean,
)
