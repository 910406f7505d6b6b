// Stand-in for com.realexpayments.hpp.HPPManagerListener (Realex hosted payment page SDK, served by no registry): the
// activity that hears how the hosted payment page ended.
package com.realexpayments.hpp;

public interface HPPManagerListener<T> {
    void hppManagerCompletedWithResult(T result);

    void hppManagerFailedWithError(HPPError error);

    void hppManagerCancelled();
}
