/*
 * Receives one of three outcomes of a Realex hosted payment page: a result map, an HPPError, or
 * cancellation.
 */
package com.garrevio.whitelabel.fragments.realex;

import com.realexpayments.hpp.HPPError;

import java.util.Map;

public interface IRealexHPPResponseListener {
    void hppManagerCompletedWithResult(final Map<String, String> result);
    void hppManagerFailedWithError(final HPPError error);
    void hppManagerCancelled();
}
