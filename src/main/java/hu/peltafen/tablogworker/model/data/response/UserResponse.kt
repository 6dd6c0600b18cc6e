/*
 * Holds the user, their vehicles and reservations, a parking module status code and an access
 * token as one response; unlike most neighbouring responses it is not Parcelable.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

import hu.peltafen.tablogworker.model.data.BaseResponse
import hu.peltafen.tablogworker.model.data.Reservation
import hu.peltafen.tablogworker.model.data.User
import hu.peltafen.tablogworker.model.data.Vehicle

@Keep
data class UserResponse(
        val user: User,
        val vehicles: ArrayList<Vehicle>,
        val reservations: ArrayList<Reservation>,
        val parkingModuleStatus: Int,
        val accessToken: String
) : BaseResponse()
