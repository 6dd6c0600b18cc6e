/*
 * Response wrapping one WorkLog, the single-item counterpart of WorkLogResponse, also not
 * Parcelable.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.WorkLog

@Keep
data class WorkLogSingleResponse(
        val worklog: WorkLog
) : BaseResponse()
