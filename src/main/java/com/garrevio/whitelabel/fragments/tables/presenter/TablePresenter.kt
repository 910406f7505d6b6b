/*
 * Drives the table-selection screen: it loads table names and sends a table choice, then reports
 * back through an attached TableView. setUpTableView must be called first, since every callback is
 * skipped until then. A repeat selection within three minutes skips the network request and is
 * reported as forwarded straight away.
 */
package com.garrevio.whitelabel.fragments.tables.presenter

import com.garrevio.whitelabel.di.DI
import com.garrevio.whitelabel.fragments.tables.contract.TableView
import com.garrevio.whitelabel.logic.usecases.UCGetStoreTables
import com.garrevio.whitelabel.logic.usecases.UCSelectTable
import java.util.Random
import javax.inject.Inject

class TablePresenter @Inject constructor(
        private val ucGetStoreTables: UCGetStoreTables,
        private val ucSelectTable: UCSelectTable
) {
    /**
     * Attached after construction, so each callback checks isInitialized and calls made before
     * attachment are dropped instead of throwing.
     */
    private lateinit var tableView: TableView

    init {
        DI.getAppComponent().inject(this)
    }

    fun setUpTableView(tableView: TableView) {
        this.tableView = tableView
    }

    fun setUpListener() {
        if (::tableView.isInitialized) {
            tableView.setupClickListener()
        }
    }

    /**
     * Maps each returned table to its name; a null result produces no callback.
     */
    fun loadTables() {
        ucGetStoreTables.requestAsync(UCGetStoreTables.Request())
                .subscribe({ table ->
                    table.result?.let { result ->
                        val tables = result.tables.map { it.name }
                        if (::tableView.isInitialized) {
                            tableView.onTablesLoaded(tables)
                        }
                    }
                }, false, null)
    }

    fun selectTable(lastTimeRequested: Long, selectedTable: String) {
        val passedTime = System.currentTimeMillis() - lastTimeRequested
        // Example: a request made 100,000 ms ago is below minutes(3) = 180,000 ms, so the view
        // hears the request was forwarded without the use case being called again.
        if (passedTime < minutes(3)) {
            forwardedRequest()
        } else {
            ucSelectTable.requestAsync(UCSelectTable.createRequest(selectedTable))
                    .subscribe({ table ->
                        if (table.result?.status == true) {
                            // Only a result whose status is true counts as forwarded; a false
                            // status or a null result gives the view no callback.
                            forwardedRequest()
                        }
                    }, false, null)
        }
    }

    private fun forwardedRequest() {
        if (::tableView.isInitialized) {
            // The view receives 0 or 1, picked at random.
            tableView.onRequestForwarded(Random().nextInt(2))
        }
    }

    /**
     * Converts minutes to milliseconds, e.g. 3 gives 180,000.
     */
    private fun minutes(minutes: Int): Long = minutes * 60 * 1000L
}
