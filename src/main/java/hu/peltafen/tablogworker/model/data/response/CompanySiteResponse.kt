/*
 * Lists the site addresses of one company, identified by companyId, as a BaseResponse subtype.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.CompanySite

import java.util.ArrayList

@Keep
data class CompanySiteResponse(
    val companyId: Long,
    val addresses: ArrayList<CompanySite>
) : BaseResponse()
