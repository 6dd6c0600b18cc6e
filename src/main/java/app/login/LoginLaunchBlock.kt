package app.login

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The login coroutine's body: loginCoroutine for the view model, as a launch block. */
class LoginCoroutine(private val viewModel: LoginViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { viewModel.loginCoroutine() }).startCoroutineUninterceptedOrReturn(completion)
}
