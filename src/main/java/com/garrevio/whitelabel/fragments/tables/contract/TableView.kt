/*
 * Callbacks through which the presenter wires clicks, delivers table names and reports forwarded
 * requests.
 */
package com.garrevio.whitelabel.fragments.tables.contract

interface TableView {

    fun setupClickListener()
    fun onTablesLoaded(tables: List<String>)
    fun onRequestForwarded(randomNumber: Int)

}
