package hu.peltafen.tablogworker.view.main

import app.base.SocketEventActivity
import hu.peltafen.tablogworker.model.error.Error

/** The dashboard. */
class MainActivity : SocketEventActivity() {
    override fun onDataReady() {}

    override fun onError(error: Error) {
        showErrorDialog(error.message)
    }
}
