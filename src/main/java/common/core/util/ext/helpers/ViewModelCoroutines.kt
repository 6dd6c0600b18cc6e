package common.core.util.ext.helpers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs the block off the main thread in the view model's scope, so it stops when the view model is cleared. */
fun ViewModel.launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO) { block() }

/** Runs the block on the main thread, where LiveData values and views may be set. */
suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main) { block() }
