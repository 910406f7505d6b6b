/*
 * Holds the fixed reasons a driver can give for a failed delivery. Each entry pairs a key that
 * goes into the status update, a label shown in the spinner through toString, a flag saying
 * whether a note is mandatory, and a string resource used as the note hint.
 */
package com.garrevio.whitelabel.youmesushistyling.fragments.driver;

import com.garrevio.whitelabel.R;

import java.util.ArrayList;
import java.util.List;

public final class DriverUtils {

    public static class UnableToDeliverEntry {
        public String key;
        public String value;
        public boolean noteRequired;
        public int noteTextResID;

        /**
         * The parameters follow the order key, label, note-required flag, hint resource.
         */
        public UnableToDeliverEntry(final String key, final String value, final boolean required, final int noteText) {
            this.key = key;
            this.value = value;
            noteRequired = required;
            noteTextResID = noteText;
        }

        /**
         * ArrayAdapter displays toString(), so value is the text a driver sees in the spinner.
         */
        @Override
        public String toString () {
            return value;
        }
    }




    /**
     * Double-brace initialisation creates an anonymous ArrayList subclass. The list is public,
     * mutable and shared, so adding or reordering entries changes the spinner on every screen that
     * uses it. Three of the six entries require a note.
     */
    public static final List<UnableToDeliverEntry> unableToDeliverEntries = new ArrayList<UnableToDeliverEntry>() {{
        add(new UnableToDeliverEntry("locationUnreachable", "Unable to reach location", true, R.string.spinner_unable_to_deliver_text_locationUnreachable));
        add(new UnableToDeliverEntry("customerNotAtLocation", "Customer was not at location", false, R.string.spinner_unable_to_deliver_text_customerNotAtLocation));
        add(new UnableToDeliverEntry("unableToFindLocation", "Unable to find location", false, R.string.spinner_unable_to_deliver_text_unableToFindLocation));
        add(new UnableToDeliverEntry("problemWithOrder", "Problem with order", true, R.string.spinner_unable_to_deliver_text_problemWithOrder));
        add(new UnableToDeliverEntry("customerWithoutFunds", "Customer did not have cash payment", false, R.string.spinner_unable_to_deliver_text_customerWithoutFunds));
        add(new UnableToDeliverEntry("proofOfAgeNotSatisfied", "Proof of age unsatisfied", true, R.string.spinner_unable_to_deliver_text_proofOfAgeNotSatisfied));

    }};
}
