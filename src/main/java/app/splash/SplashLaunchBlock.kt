package app.splash

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The splash coroutine's body: checkAccount for the view model, as a launch block. */
class SplashLaunchBlock(private val viewModel: SplashViewModel, completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { checkAccount(viewModel) }).startCoroutineUninterceptedOrReturn(completion)
}
