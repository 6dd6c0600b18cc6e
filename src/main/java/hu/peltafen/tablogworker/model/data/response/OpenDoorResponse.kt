/*
 * Carries only the isExit flag and, unlike its siblings, extends no BaseResponse.
 */
package hu.peltafen.tablogworker.model.data.response

import androidx.annotation.Keep

@Keep
data class OpenDoorResponse(
  val isExit: Boolean
)
