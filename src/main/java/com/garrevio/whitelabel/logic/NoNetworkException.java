package com.garrevio.whitelabel.logic;

/**
 * thrown when the lack of network has been detected.
 */
public final class NoNetworkException extends Exception {
}
