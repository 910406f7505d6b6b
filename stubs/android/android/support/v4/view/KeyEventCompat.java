// Stand-in for android.support.v4.view.KeyEventCompat (support library, deleted in 27.0.0): called by the slider library.
package android.support.v4.view;

import android.view.KeyEvent;

/**
 * Shim for com.daimajia.slider:library:1.1.5, whose ViewPagerEx.executeKeyEvent (TAB key) calls these two
 * methods: KeyEventCompat was deprecated in support library 26.1.0 and deleted in 27.0.0 (androidx.core has no
 * copy either, so a Jetifier build would have the same NoClassDefFoundError). Same bodies as 26.1.0 on API 11+.
 */
public final class KeyEventCompat {
    private KeyEventCompat() {}

    public static boolean hasNoModifiers(KeyEvent event) {
        return event.hasNoModifiers();
    }

    public static boolean hasModifiers(KeyEvent event, int modifiers) {
        return event.hasModifiers(modifiers);
    }
}
