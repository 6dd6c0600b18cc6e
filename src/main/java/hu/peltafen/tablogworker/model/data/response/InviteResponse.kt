/*
 * Wraps a single Meeting in a BaseResponse subtype for invite results.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Meeting

@Keep
data class InviteResponse(
    val meeting: Meeting
) : BaseResponse()
