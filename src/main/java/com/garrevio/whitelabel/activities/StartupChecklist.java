/*
 * Process-wide startup flags; the first two are volatile, so writes are visible to readers on
 * other threads.
 */
package com.garrevio.whitelabel.activities;

public final class StartupChecklist {

    public static volatile boolean appStyle;
    public static volatile boolean businessProfile;
    public static boolean restoreSession;
    public static boolean registerFCM;

    private StartupChecklist() {}

}
