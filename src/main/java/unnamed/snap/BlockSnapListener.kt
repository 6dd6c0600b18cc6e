package unnamed.snap

/** Told where a snapping list is going (onBlockSnapping) and where it came to rest (onBlockSnapped). */
interface BlockSnapListener {
    fun onBlockSnapped(position: Int)
    fun onBlockSnapping(position: Int)
}
