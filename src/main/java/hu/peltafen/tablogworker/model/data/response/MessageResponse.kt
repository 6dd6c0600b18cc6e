/*
 * Wraps one Message as a BaseResponse subtype for single-message results.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Message

@Keep
data class MessageResponse(
    val message: Message
) : BaseResponse()
