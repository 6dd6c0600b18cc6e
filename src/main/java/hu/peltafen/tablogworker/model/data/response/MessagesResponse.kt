/*
 * Carries one page of messages, along with the current page number and the total page count.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Message

import java.util.ArrayList

@Keep
data class MessagesResponse(
    val currentPage: Int,
    val totalPages: Int,
    val messages: ArrayList<Message>
) : BaseResponse()
