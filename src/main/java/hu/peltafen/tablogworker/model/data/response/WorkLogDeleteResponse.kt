/*
 * Response holding a single Long id; it is not Parcelable.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse

@Keep
data class WorkLogDeleteResponse(
        val id: Long
) : BaseResponse()
