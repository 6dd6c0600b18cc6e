@file:JvmName("ParkingResults")

package app.parking.viewmodel

/**
 * What the Java observers read from a parking LiveData's Result (Java can't unbox a kotlin.Result):
 * the value on success, the Throwable on failure.
 */
fun payloadOf(result: Any?): Any? = (result as Result<*>).getOrElse { it }
