/*
 * Carries only a user id and has no parceling support.
 */
package hu.peltafen.tablogworker.model.data

import androidx.annotation.Keep

@Keep
data class UpdateUser(
    val userId: Long,
)
