/*
 * Turns text typed into an EditText into Places autocomplete queries and splits a picked
 * prediction into address fields. Once the text reaches a length threshold, a query runs; the
 * predictions go to a caller-supplied callback, and a RecyclerView fades in or out depending on
 * whether any came back. onAddressClick parses the prediction's primary and secondary text into
 * address lines, town and country, and passes each to an optional setter callback. One session
 * token is shared by every query until a prediction is picked. startObservingChanges must run
 * first, because it creates the client that query needs.
 */
package com.garrevio.whitelabel.util

import android.animation.ValueAnimator
import android.app.Application
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.garrevio.whitelabel.fragments.checkout.address.CountryData
import java.util.Locale
import java.util.MissingResourceException
import java.util.concurrent.atomic.AtomicReference
import rx.functions.Action1

/**
 * The constructor is private, so instances come only from the nested Builder, which supplies every
 * argument.
 */
class AutoCompleteUtil private constructor(
    private val edittext: EditText, private val threshold: Int,
    private val limitSearchToCountry: String, private val rvAutocompletePlaces: RecyclerView,
    private val includePlacesInSuggestions: Boolean,
    private val updateAutoCompleteAdapterItems: Action1<List<AutocompletePrediction>>
) {

    /**
     * Stays null until startObservingChanges runs; until then query does nothing.
     */
    private var mPlacesClient: PlacesClient? = null
    internal var postcodeSubmitRunnable: Runnable? = null
    internal val handler: Handler = Handler()
    internal val ON_TEXT_CHANGED_DELAY_MS: Long = 100
    private var autocompleteSessionToken: AutocompleteSessionToken? = null
    /**
     * Holds the last requested visibility, so repeated calls with the same value are ignored
     * instead of restarting the fade.
     */
    private var isAutocompleteListVisible: Boolean = false
    /**
     * Kept so that a new fade can cancel one still running and the two never fight over alpha.
     */
    private var visibilityAnimator: ValueAnimator? = null
    /**
     * Set when a prediction is picked and consumed by the next query call, which then returns
     * without searching.
     */
    private var onAddressClick: Boolean = false

    /**
     * Initialises Places with the given key and creates the client, then attaches a text listener
     * that shares this instance and a flag starting at true. Each call adds one more listener.
     */
    fun startObservingChanges(whitelabelApp: Application, googlePlacesApi: String) {
        Places.initialize(whitelabelApp, googlePlacesApi)
        mPlacesClient = Places.createClient(whitelabelApp)
        val firstInput = AtomicReference<Boolean?>(true)
        edittext.addTextChangedListener(AutoCompleteUtilStartObservingChangesClosure(this, firstInput))

    }


    /**
     * With threshold 3, "AB" hides the list and "ABC" queries. Hiding does not clear the adapter
     * items.
     */
    internal fun onPostcodeInputChanged(toString: String) {
        if (toString.length < threshold) {
            onAutoCompleteListVisibility(false);
        }
        if (toString.length >= threshold) {
            query(toString)
        }

    }

    private fun query(query: String) {
        // Skips exactly one query after a pick, then resets so later typing searches again.
        if (onAddressClick) {
            // clear query prediction if Google Places clicked on results.
            onAddressClick = false
            return
        }
        if (Places.isInitialized() && mPlacesClient != null) {

            // The token is created lazily and reused by every query until onAddressClick clears
            // it.
            if (autocompleteSessionToken == null) {
                // Create a new token for the autocompleteSessionToken request; it is reused until an address is picked
                autocompleteSessionToken = AutocompleteSessionToken.newInstance()
            }

            // A blank limit means no country restriction and no type filter.
            val countryCode = when {
                limitSearchToCountry.isBlank().not() -> {
                    limitSearchToCountry
                }
                else -> null
            }

            val country = countryCode?.toLowerCase()
            // The lowercase uses the default locale. A limit of "IE" selects GEOCODE, any other
            // country selects ADDRESS, and no country selects no filter.
            val postalCodeFilter = when (country) {
                null -> null
                "ie" -> TypeFilter.GEOCODE
                else -> TypeFilter.ADDRESS
            }

            val builder = FindAutocompletePredictionsRequest.builder()
                .setSessionToken(autocompleteSessionToken)
                .setQuery(query)

            // The type filter applies only when places are excluded from suggestions.
            if (postalCodeFilter != null && !includePlacesInSuggestions)
                builder.setTypeFilter(postalCodeFilter)

            // The country is passed as given, not lowercased.
            if (limitSearchToCountry.isBlank().not())
                builder.setCountry(limitSearchToCountry)

            // The request is asynchronous. A success result goes through invalidateAdapter; a
            // failure that is not an ApiException produces no log.
            mPlacesClient!!.findAutocompletePredictions(builder.build())
                .addOnSuccessListener(object : OnSuccessListener<FindAutocompletePredictionsResponse> {

                    override fun onSuccess(response: FindAutocompletePredictionsResponse) {
                        val placesResult = response.autocompletePredictions
                        invalidateAdapter(placesResult)
                    }
                })
                .addOnFailureListener(OnFailureListener { exception ->
                    if (exception is ApiException) {
                        val apiException = exception as ApiException
                        Log.e(
                            javaClass.simpleName, "Place not found: " + apiException.getStatusCode()
                        )
                    }
                })
        }
    }

    /**
     * Visibility is updated before the items are pushed, so an empty result hides the list while
     * still passing the empty list to the callback.
     */
    private fun invalidateAdapter(placesData: List<AutocompletePrediction>) {
        onAutoCompleteListVisibility(placesData.isNotEmpty())
        updateAutoCompleteAdapterItems.call(placesData)
    }

    /**
     * The result is primary and secondary text joined by a comma with no space. It is called only
     * if set.
     */
    fun setOnSetFullAddress(onSetFullAddress: Action1<String>) { //Full address 1 & 2 separated by a comma
        this.onSetFullAddress = onSetFullAddress
    }


    fun setOnAddress1(onAddress1Set: Action1<String>) { //Expects full address 1 with building number, building name and street name
        this.onSetAddress1 = onAddress1Set
    }

    fun setOnAddress2(onSetAddress2: Action1<String>) { //Expects full address 2 with county
        this.onSetAddress2 = onSetAddress2
    }

    fun setOnTown(onSetTown: Action1<String>) { //expects the town location
        this.onSetTown = onSetTown
    }

    fun setOnCountry(onSetCountry: Action1<CountryData>) { //receives the country matched by its long display name
        this.onSetCountry = onSetCountry
    }

    /**
     * Each of these stays null until its setter runs; unset ones are skipped through the safe
     * calls in onAddressClick.
     */
    private var onSetFullAddress: Action1<String>? = null
    private var onSetAddress1: Action1<String>? = null
    private var onSetAddress2: Action1<String>? = null
    private var onSetTown: Action1<String>? = null
    private var onSetCountry: Action1<CountryData>? = null

    @Suppress("NullableProblems")
    fun onAddressClick(autocompletePrediction: AutocompletePrediction) {
        data class CountryHelper(val displayCountry: String, val locale: Locale, val iso: String)

        // The flag is set first, so the next query call is skipped.
        onAddressClick = true
        onAutoCompleteListVisibility(false)
        // Clearing the token makes the next query start a new session.
        autocompleteSessionToken = null
        this.onSetFullAddress?.call("${autocompletePrediction.getPrimaryText(null)},${autocompletePrediction.getSecondaryText(null)}")

        val address1 = autocompletePrediction.getPrimaryText(null).toString()
        onSetAddress1?.call(address1)

        val line2AndTownAndCountry = autocompletePrediction.getSecondaryText(null).toString()

        // A NullPointerException or IndexOutOfBoundsException inside this block ends parsing with
        // no callback for the remaining fields.
        try {
            // Chooses by comma count. With two parts, "London, UK" gives town "London" and an
            // empty address 2. Any other count empties both fields.
            when (line2AndTownAndCountry.split(",").size) {
                2 -> {
                    val townFrom1stComma = line2AndTownAndCountry.lastIndexOf(",")
                    val town = line2AndTownAndCountry.substring(0, townFrom1stComma)
                    onSetAddress2?.call("")
                    onSetTown?.call(town)
                }
                3 -> {
                    // The +2 skips the comma and one space. With "Soho, London, UK", the first
                    // comma is at 4 and the last at 12, so the town is substring(6, 12) = "London"
                    // and address 2 is "Soho".
                    val townFrom1stComma = line2AndTownAndCountry.indexOf(",") + 2
                    val townFrom2ndComma = line2AndTownAndCountry.lastIndexOf(",")
                    val town = line2AndTownAndCountry.substring(townFrom1stComma, townFrom2ndComma)
                    onSetTown?.call(town)

                    val address2from1stComma = line2AndTownAndCountry.indexOf(",")
                    val address2 = line2AndTownAndCountry.substring(0, address2from1stComma)
                    onSetAddress2?.call(address2)
                }
                else -> {
                    onSetAddress2?.call("")
                    onSetTown?.call("")
                }
            }

            // The country is the text after the last comma, lowercased and trimmed; "London, UK"
            // gives "uk". Without a comma, the whole secondary text is used.
            val countryInit: String = when {
                line2AndTownAndCountry.contains(",") -> {
                    val countryIndex = line2AndTownAndCountry.lastIndexOf(",") + 1
                    val country = line2AndTownAndCountry.substring(countryIndex).toLowerCase().trim()
                    country
                }
                else -> {
                    line2AndTownAndCountry.toLowerCase().trim()
                }
            }

            // Maps the abbreviations to full names, and turns " and " into " & ", so "bosnia and
            // herzegovina" becomes "bosnia & herzegovina" before matching.
            val country = when (countryInit) {
                "uk", "gb" -> "United Kingdom".toLowerCase(); "us", "usa" -> "United States".toLowerCase()
                else -> if (countryInit.contains(" and "))
                    countryInit.replace(" and ", " & ")
                else
                    countryInit
            }

            // Builds a display name for every ISO country code and skips codes whose name lookup
            // throws MissingResourceException.
            val countryHelpers = mutableListOf<CountryHelper>()
            val countries = Locale.getISOCountries()
            for (isoCode in countries) {
                try {
                    val locale = Locale("", isoCode)
                    // displayCountry is rendered in the default display locale, so matching
                    // depends on that locale's country names.
                    val data = locale.displayCountry
                    countryHelpers.add(CountryHelper(data, locale, isoCode))
                } catch (ex: MissingResourceException) {

                }
            }

            // Compares lowercased, trimmed display names and takes the first match.
            val countryData = countryHelpers.firstOrNull { it.displayCountry.toLowerCase().trim() == country }

            // When no display name matches, the country callback is not called.
            if (countryData != null) {
                onSetCountry?.call(CountryData(countryData.iso, countryData.displayCountry))
            }

        } catch (ex: NullPointerException) {
        } catch (ex: IndexOutOfBoundsException) {
        }
    }

    /**
     * Returns early when the state is unchanged. Otherwise it cancels any running fade and
     * animates alpha linearly over 444 ms.
     */
    fun onAutoCompleteListVisibility(isVisible: Boolean) {
        if ((isAutocompleteListVisible && isVisible) || ((!isAutocompleteListVisible) && (!isVisible)))
            return

        isAutocompleteListVisible = isVisible

        visibilityAnimator?.cancel()
        val animator = when {
            isVisible -> {
                // Alpha is reset to 0 before the view becomes visible, so the list does not flash
                // at full opacity before the fade-in starts.
                rvAutocompletePlaces.alpha = 0f
                rvAutocompletePlaces.visibility = View.VISIBLE
                ValueAnimator.ofFloat(0f, 1f)
            }
            else -> {
                ValueAnimator.ofFloat(1f, 0f)
            }
        }
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val alpha: Float = animation.animatedValue as Float
                rvAutocompletePlaces.alpha = alpha

                // Only on a hide fade, once alpha drops below 0.01, the view is set GONE so it
                // stops taking layout space and touches.
                if (alpha < 0.01f && !isVisible)
                    rvAutocompletePlaces.visibility = View.GONE
            }
        })
        animator.interpolator = LinearInterpolator()
        animator.duration = 444
        visibilityAnimator = animator
        animator.start()
    }

    /**
     * Create Builder for AutoCompleteUtil
     */
    companion object Builder {

        /**
         * Defaults are threshold 3, a blank country limit meaning unrestricted, and places
         * excluded. build() throws a NullPointerException unless the RecyclerView and the items
         * callback have both been set.
         */
        class Builder(et_: EditText) {
            private var et: EditText = et_
            private var threshold: Int = 3
            private var countryDetectedServerSide: String = ""
            private var recyclerView: RecyclerView? = null
            private var updateAutoCompleteAdapterItems: Action1<List<AutocompletePrediction>>? = null
            private var includePlacesInSuggestions = false

            fun withEditText(et: EditText): Builder {
                this.et = et
                return this
            }

            fun setThreshold(threshold: Int): Builder {
                this.threshold = threshold
                return this
            }

            fun setCountryLimit(countryDetectedServerSide: String): Builder {
                this.countryDetectedServerSide = countryDetectedServerSide
                return this
            }

            fun setRecyclerView(recyclerView: RecyclerView): Builder {
                this.recyclerView = recyclerView
                return this
            }

            /**
             * Stores the callback that receives each prediction list.
             */
            fun updateAutoCompleteAdapterItems(countryDetectedServerSide: Action1<List<AutocompletePrediction>>): Builder {
                this.updateAutoCompleteAdapterItems = countryDetectedServerSide
                return this
            }

            fun includePlacesInSuggestions(includePlacesInSuggestions: Boolean): Builder {
                this.includePlacesInSuggestions = includePlacesInSuggestions
                return this
            }

            /**
             * Passes the stored values positionally into the private constructor.
             */
            fun build() = AutoCompleteUtil(
                et,
                threshold,
                countryDetectedServerSide,
                recyclerView!!,
                includePlacesInSuggestions,
                updateAutoCompleteAdapterItems!!
            )
        }

    }
}
