/*
 * Binds three layout views of DriverActivity to its fields and routes taps on the settings button
 * to openSettings, then undoes all of it in unbind. The one-argument constructor delegates to the
 * two-argument one, using the window's decor view as the root to search. Each lookup throws if the
 * view id is absent, and the typed lookups also throw on a type mismatch, so a layout change
 * surfaces at bind time.
 */
package com.garrevio.whitelabel.youmesushistyling.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrevio.whitelabel.R;

public class DriverActivity_ViewBinding implements Unbinder {
    private DriverActivity target;

    /**
     * Kept only so unbind can detach the listener it installed on the settings button.
     */
    private View view2131296346;

    @UiThread
    public DriverActivity_ViewBinding(DriverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverActivity_ViewBinding(final DriverActivity target, View source) {
        this.target = target;

        target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", LinearLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.llPermissions = Utils.findRequiredViewAsType(source, R.id.llPermissions, "field 'llPermissions'", LinearLayout.class);
        view2131296346 = Utils.findRequiredView(source, R.id.btnSettings, "method 'openSettings'");
        // The debouncing listener collapses rapid repeated taps, so openSettings is not triggered
        // several times by one burst.
        view2131296346.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openSettings();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverActivity target = this.target;
        // A second unbind call throws, because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainContent = null;
        target.viewpager = null;
        target.llPermissions = null;

        view2131296346.setOnClickListener(null);
        view2131296346 = null;
    }
}
