// Stand-in for sqip.CardEntry (Square In-App Payments card entry, served by no registry): no card entry screen can be
// shown here, so every card entry ends cancelled and no card nonce is ever produced.
package sqip;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class CardEntry {
    private CardEntry() {}

    public static void startCardEntryActivity(Activity activity) {
        Log.i("CardEntry", "Square card entry stand-in: cancelled");
    }

    public static void handleActivityResult(Intent data, Callback<CardEntryActivityResult> callback) {
        callback.onResult(CardEntryActivityResult.canceled());
    }
}
