/*
 * Measures the time between a start() call and the matching end(id, label) call, and logs the
 * milliseconds as a warning. Start times live in a fixed 30-slot array that all threads share,
 * guarded by its own lock.
 */
package com.garrevio.whitelabel.util;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * uses constant size buffer
 * ids wrap around after maxUserCount starts
 */

public final class PerfUtil {

	private static final double NS_TO_MS_FACTOR = 0.000001;

	private static final int maxUserCount = 30;
	private static final long[] startingTimes = new long[maxUserCount];

	private static final AtomicInteger idCounter = new AtomicInteger(0);

	/**
	 * @return the generated id for start call
	 */
	public static int start() {

		synchronized (startingTimes) {
			// Ids cycle through 0..29: after 29 is handed out, the counter reaches 30 and is reset
			// to 0, so the 31st start reuses slot 0.
			final int id = idCounter.getAndIncrement();

			idCounter.compareAndSet(maxUserCount, 0);

			startingTimes[id] = System.nanoTime();
			return id;
		}
	}

	public static void end(final int id, final String callId) {

		// The time is read before taking the lock, so waiting on the lock is not counted.
		final long rawNanosPassed = System.nanoTime();

		long startTime;

		synchronized (startingTimes) {
			startTime = startingTimes[id];
		}

		final long nanosPassed = rawNanosPassed - startTime;

		// For example, 2,500,000 ns times 0.000001 logs 2.5 ms.
		Timber.w("%s: %s ms", callId, nanosPassed * NS_TO_MS_FACTOR);
	}
}
