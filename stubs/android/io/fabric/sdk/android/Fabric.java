// Stand-in for io.fabric.sdk.android.Fabric (served by no registry): starts crash-reporting kits; here it only logs.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private Fabric() {}

    public static Fabric with(Context context, Object... kits) {
        Log.i("Fabric", "crash reporting stand-in: " + kits.length + " kit(s), nothing is reported");
        return new Fabric();
    }
}
