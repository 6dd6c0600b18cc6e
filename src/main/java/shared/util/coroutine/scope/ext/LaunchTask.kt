package shared.util.coroutine.scope.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a view model's request job off the main thread; the jobs switch to Dispatchers.Main
 * themselves for their callbacks. Java callers pass (scope, continuation) -> job.run(continuation).
 */
fun ViewModel.launchTask(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.IO) { block() }
