/*
 * Small standalone extension helpers with no shared state: an Rx Single thread-scheduling
 * shortcut, View visibility toggles, Joda DateTime calendar-day comparisons, and numeric
 * conversions for density pixels and decimal rounding.
 */
package com.garrevio.whitelabel.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.View

import org.joda.time.DateTime

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import kotlin.math.pow
import kotlin.math.roundToInt

fun <T> Single<T>.ioToMain(): Single<T> {
    // Work is subscribed on the io scheduler and results are delivered on the Android main thread.
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.isLoading(isLoading: Boolean) {
    if(isLoading)
        visible()
    else
        gone()
}

fun View?.isVisible(): Boolean {
    return (this?.visibility == View.VISIBLE)
}

fun DateTime.isTomorrowComparedWith(dt: DateTime): Boolean {
    // Only local dates are compared, so time of day is ignored; true when the receiver falls on
    // the day after dt.
    return dt.plusDays(1).toLocalDate().compareTo(toLocalDate()) == 0
}

fun DateTime.isToday(dt: DateTime): Boolean {
    return dt.toLocalDate().compareTo(toLocalDate()) == 0
}

fun Int.dpToPx(context: Context): Float {
    // Scales by densityDpi over the 160 dpi baseline, e.g. 10 at 320 dpi gives 20.0.
    return this * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
}

fun Double.roundDownToDecimals(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    // Rounds to the nearest value, e.g. 2.346 with 2 decimals gives 234.6, then 235, then 2.35.
    return (this * factor).roundToInt() / factor
}
