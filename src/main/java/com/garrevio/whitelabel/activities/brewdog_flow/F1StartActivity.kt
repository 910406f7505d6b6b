package com.garrevio.whitelabel.activities.brewdog_flow

import android.os.Bundle

import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.activities.ActivityBase
import com.garrevio.whitelabel.activities.brewdog_flow.fragments.hostfragment.F1HostFragment
import com.garrevio.whitelabel.activities.startactivity.BackgroundWorkPresenter
import com.garrevio.whitelabel.di.DI

/**
 * Start screen of the Brewdog flow ("flow 1"): hosts [F1HostFragment] (order type, then choose store).
 * Like StartActivity it reads the extra FRESH (default true); a non-fresh start skips the start-up requests.
 */
class F1StartActivity : ActivityBase() {

    private var onBackPressedAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DI.getAppComponent().inject(this)
        setContentView(R.layout.activity_f1_start)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.flF1Container, F1HostFragment())
                    .commit()
        }
    }

    fun isFresh(): Boolean = intent.getBooleanExtra(BackgroundWorkPresenter.ARG_FRESH, true)

    /** The host fragment steps its pager back (or closes its store picker) before the activity is left. */
    fun setOnBackPressed(action: () -> Unit) {
        onBackPressedAction = action
    }

    override fun onBackPressed() {
        val action = onBackPressedAction
        // dialogs shown as fragments on top (login, app update) are closed first
        if (action == null || supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            action()
        }
    }
}
