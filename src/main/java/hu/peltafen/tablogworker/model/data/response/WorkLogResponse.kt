/*
 * Response wrapping a list of WorkLog items in the worklogs field, with no Parcelable support.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.WorkLog

@Keep
data class WorkLogResponse(
        val worklogs: ArrayList<WorkLog>
) : BaseResponse()
