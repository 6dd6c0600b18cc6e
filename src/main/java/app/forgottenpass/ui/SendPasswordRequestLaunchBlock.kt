package app.forgottenpass.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The password request's body: sendPasswordRequest for the view model, as a launch block. */
class SendPasswordRequestCoroutine(private val viewModel: EmailViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.sendPasswordRequest() }).startCoroutineUninterceptedOrReturn(completion)
}
