package app.dialogs

/**
 * The parking jobs post kotlin.Result values, which Java can't unbox: these read one for the
 * dialogs' observers. The value is null for a failure; the failure is null for a success.
 */
fun resultValue(result: Any?): Any? = (result as Result<*>).getOrNull()

fun resultFailure(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()
