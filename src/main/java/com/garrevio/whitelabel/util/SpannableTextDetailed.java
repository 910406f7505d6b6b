/*
 * A label entry that, for standard labels, adds a formatted unit price and a repeat count to the
 * base text.
 */
package com.garrevio.whitelabel.util;

public class SpannableTextDetailed extends SpannableText {

	private double unitPrice;
	private int count;

	public SpannableTextDetailed(String text, Type type, double unitPrice) {

		super(text, type);
		this.unitPrice = unitPrice;
		this.count = 1;
	}

	public void incrementCount() {

		count++;
	}

	@Override
	public String getLabel() {

		// For example, text Soup with price 2.5 after two increments gives Soup, then the
		// formatted 2.5, then x 3. A price of 0 and a count of 1 add nothing, and other types use
		// the base label.
		if (getType() != null && getType() == Type.STANDARD_LABEL) {

			StringBuilder stringBuilder = new StringBuilder();
			stringBuilder.append(getText());

			if (unitPrice > 0) {
				stringBuilder.append(" ");
				stringBuilder.append(PriceFormatter.format(unitPrice));
			}

			if (count > 1) {
				stringBuilder.append(" x ");
				stringBuilder.append(count);
			}

			return stringBuilder.toString();
		}

		return super.getLabel();
	}
}
