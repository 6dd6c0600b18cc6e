/*
 * Carries one page of colleagues, together with the current page number and the total page count
 * for paging through results.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Colleague

import java.util.ArrayList

@Keep
data class ColleaguesResponse(
    val currentPage: Int,
    val totalPages: Int,
    val users: ArrayList<Colleague>
) : BaseResponse()
