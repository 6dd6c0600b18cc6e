/*
 * Wraps a single Company returned in a response, as a BaseResponse subtype.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Company

@Keep
data class CompanyResponse(
    val company: Company
) : BaseResponse()
