/*
 * Immutable model of one past order line, copied from the parsed JSON line. The first description
 * entry becomes the item name, and the remaining entries are joined into one HTML description;
 * both are parsed to styled text. substitutesLineId links a substitute to its parent line, which
 * PastOrder uses to group lines.
 */
package com.garrevio.whitelabel.models.orders;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.logic.usecases.orders.UCMyOrdersGet;
import com.garrevio.whitelabel.util.html.HtmlTagHandler;
import com.garrevio.whitelabel.youmesushistyling.models.OrderItemPickerState;

public final class PastOrderLine  {

	public final int lineId;
	public final double unitPrice;

	public final double pricePaid;
	public final int rewardPoints;

	/** The quantity booked for this line in the past order */
	public final int quantity;

	/** The size booked for this line in the past order */
	public final String size;
	public final int sizeId;

	public final Spanned itemName;

	@Nullable
	public final Spanned descriptionParsed;

    public final OrderItemPickerState pickerState;

	/**
	 * Shared by every instance, so the constructor clears it before building each description.
	 */
	private static final StringBuilder sb = new StringBuilder();

	public final double refundAmount;

	public final Integer substitutesLineId;

	PastOrderLine(final @NonNull UCMyOrdersGet.JPastOrderLine jPastOrderLine) {

        lineId = jPastOrderLine.lineId;
		unitPrice = jPastOrderLine.unitPrice;
		pricePaid = jPastOrderLine.pricePaid;
		rewardPoints = jPastOrderLine.reward_points;
		quantity = jPastOrderLine.quantity;

		size = jPastOrderLine.size;
		sizeId = jPastOrderLine.sizeId;

		if ( jPastOrderLine.arrayDescription != null && jPastOrderLine.arrayDescription.length > 0 ) {

			final int parsedLinesCount = jPastOrderLine.arrayDescription.length;

			itemName = Html.fromHtml( jPastOrderLine.arrayDescription[0], null, HtmlTagHandler.instance );

			sb.setLength(0);

			// j advances inside the if, so a break goes only between entries; with three entries,
			// ++j gives 2 and adds a break, then 3 and the loop ends.
			for ( int j=1;j<parsedLinesCount; ) {

				sb.append( jPastOrderLine.arrayDescription[j] );

				// add html newline between, except for last element
				if ( ++j != parsedLinesCount ) {
					sb.append("<br\\/>");
				}

			}

			// With a single description entry nothing is appended, so the description stays null.
			if ( sb.length() > 0 ) {
				descriptionParsed = Html.fromHtml( sb.toString(), null, HtmlTagHandler.instance );
			} else {
				descriptionParsed = null;
			}

		} else {
			itemName = null;
			descriptionParsed = null;
		}

        pickerState = OrderItemPickerState.fromString( jPastOrderLine.pickerState );

		refundAmount = jPastOrderLine.refundAmount;

		substitutesLineId = jPastOrderLine.substitutesLineId;

	}

	public boolean requiresRefund() {
		return refundAmount > 0;
	}

	public double getRefundAmount() {
		return refundAmount;
	}

	/**
	 * A null or non-positive substitutesLineId marks a parent line.
	 */
	public boolean isSubstitute() {
		return substitutesLineId != null && substitutesLineId > 0;
	}

	public Integer getSubstitutesLineId() {
		return substitutesLineId != null ? substitutesLineId : 0;
	}

	public OrderItemPickerState getPickerState() {
		return this.pickerState;
	}
    /**
     * Uses unit price times quantity, not pricePaid: 2.50 × 3 gives 7.50.
     */
    public double getTotalPaid() { return unitPrice * quantity; }
}
