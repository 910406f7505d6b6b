/*
 * A named surcharge and its cost, built by PastOrder from each JSON surcharge.
 */
package com.garrevio.whitelabel.models.orders;

import androidx.annotation.NonNull;

public final class PastSurcharge {

	public final String name;
	public final double cost;

	PastSurcharge(@NonNull String name, double v) {
		this.name=name;
		this.cost=v;
	}

}
