package com.garrevio.whitelabel.models;

import android.content.SharedPreferences;

/**
 * Hold and manage the sessionToken whilst working with the API
 */
public final class Session {

    public static final String PREF_SESSION_TOKEN = "sessionToken";

    /**
     * the minimum value for a submission ID
     */
    private static final int SUBMISSION_START = 1;

    private final SharedPreferences prefs;
    private volatile String sessionToken = "";
    public volatile int userAgeKnownMin = 0;
    /**
     * sent back from server to track the request objects so client can check
     */
    private volatile int counter = SUBMISSION_START;

    public Session(SharedPreferences prefs) {
        this.prefs = prefs;
        this.sessionToken = prefs.getString(PREF_SESSION_TOKEN, "");
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * Update the prefs & memory both (and only if a new token is received)
     */
    public void updateSession(String token) {
        if (!token.equals(sessionToken)) {
            sessionToken = token;
            prefs.edit().putString(PREF_SESSION_TOKEN, token).apply();
            resetSubmissionCounter();//if this changes, reset the counter as this is an entirely new session
            userAgeKnownMin = 0;
        }
        //if the token is the same, do no change
    }

    /**
     * Get a new submission ID (should be constantly incremented) to send to the server when making
     * requests
     *
     * @return a new submission ID.
     */
    public int newSubmissionId() {
        final int val = counter;
        counter++;
        return val;
    }

    /**
     * Reset counter to its constructed state
     */
    public void resetSubmissionCounter() {
        counter = SUBMISSION_START;
    }

    /**
     * Set the current counter to 'user' + 1 as this is the next available value to be sent to the
     * server
     *
     * @param user the submission ID received from the server
     */
    public void setSubmissionIdFromServer(int user) {
        counter = user + 1;
    }
}
