/*
 * Formats a price as text with digit grouping, separators chosen by the business profile, and a
 * currency symbol placed before or after the number. The shorter overloads default to two decimals
 * and no store, and a missing store falls back to the cached selected store. The caches and the
 * profile are fetched from the DI app component on each call.
 */
package com.garrevio.whitelabel.util;

import android.content.Context;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.business.Store;
import com.garrevio.whitelabel.models.user.StoreCache;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class PriceFormatter {

	private PriceFormatter() {
	}

	private static Context appContext() {
		return DI.getAppComponent().app();
	}

	private static StoreCache getStoreCache() {
		return DI.getAppComponent().storeCache();
	}

	private static BusinessProfile getBusinessProfile() {
		return DI.getAppComponent().businessProfile();
	}

	public static String format(double value) {
		return PriceFormatter.format(value, false);
	}

	public static String format(double value, boolean formatWholeNumbers) {
		return PriceFormatter.format(value, formatWholeNumbers, null);
	}

	public static String format(double value, boolean formatWholeNumbers, Store store) {
		if (store == null) {
			store = getStoreCache().getSelectedStore();
		}
		DecimalFormat formatter;

		if (formatWholeNumbers) {
			// Whole-number mode drops the fraction: for example, 1234.6 gives 1,235.
			formatter = new DecimalFormat("#,###");
		} else {
			// This pattern always shows two decimals: for example, 1234.5 gives 1,234.50, or
			// 1.234,50 when the profile turns off the dot decimal point.
			formatter = new DecimalFormat("#,##0.00");
		}

		// Only the decimal and grouping separators are overridden; every other symbol keeps its
		// default.
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();

		BusinessProfile businessProfile = getBusinessProfile();
		StoreCache storeCache = getStoreCache();

		if (businessProfile.dotForDecimalPointPrice) {
			otherSymbols.setDecimalSeparator('.');
			otherSymbols.setGroupingSeparator(',');
		} else {
			otherSymbols.setDecimalSeparator(',');
			otherSymbols.setGroupingSeparator('.');
		}

		formatter.setDecimalFormatSymbols(otherSymbols);

		String currencySymbol;
		// The symbol comes first from the given or selected store, then from the first cached
		// store, then from the profile's own symbol. If none of these is available, the number is
		// never formatted and N/A is returned.
		if (store != null) {
			currencySymbol = store.currencyCharSymbol;
		} else if (storeCache.getStores().size() > 0){
			currencySymbol = storeCache.getStores().get(0).currencyCharSymbol;
		} else if (businessProfile.currencySymbol == null || businessProfile.currencySymbol.isEmpty()) {
			return "N/A";
		} else {
			currencySymbol = businessProfile.currencySymbol;
		}

		if (getBusinessProfile().prefixCurrencySymbol) {
			return currencySymbol + formatter.format(value);
		} else {
			return formatter.format(value) + currencySymbol;
		}
	}
}
