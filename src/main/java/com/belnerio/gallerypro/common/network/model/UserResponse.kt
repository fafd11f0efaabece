/*
 * Response model with one allowAccess flag, required because it has no default.
 */
package com.belnerio.gallerypro.common.network.model

data class UserResponse(
    var allowAccess: Boolean,
)
