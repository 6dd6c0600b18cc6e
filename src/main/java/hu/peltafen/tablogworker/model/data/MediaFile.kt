/*
 * Holds one media item's id, Uri, date and pixel resolution; not Parcelable.
 */
package hu.peltafen.tablogworker.model.data

import android.graphics.Point
import android.net.Uri
import androidx.annotation.Keep

@Keep
data class MediaFile(
    val id: Long,
    var uri: Uri,
    val date: Long,
    var resolution: Point
)
