package com.garrevio.whitelabel.fragments.tables.presenter

import rx.functions.Action0

// Adapts a Kotlin function to an rx Action0
internal class TablePresenterSamRxFunctionsAction0Closure0(private val function: () -> Any) : Action0 {
    override fun call() {
        function()
    }
}
