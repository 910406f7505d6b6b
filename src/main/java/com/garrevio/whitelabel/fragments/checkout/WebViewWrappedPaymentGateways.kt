/*
 * Shows a hosted payment page inside a WebView and turns the page's JavaScript callbacks into
 * order confirmation or a return to the basket. onViewCreated injects dependencies, reads the
 * gateway ordinal written by fillBundle and builds a checkout URL from the selected store, the
 * basket total and the fresh order id. The page reports back through the JSInterface bridge, which
 * hops to the main thread. On success the code first re-checks loyalty point redemptions against a
 * refreshed basket, then asks for confirmation of the order. Every failure path, and every basket
 * emission while resumed, leaves this screen.
 */
package com.garrevio.whitelabel.fragments.checkout

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.Toast

import androidx.annotation.LayoutRes

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.garrevio.whitelabel.R
import com.garrevio.whitelabel.contextstack.ProgressStack
import com.garrevio.whitelabel.di.DI
import com.garrevio.whitelabel.fragments.FragmentBase
import com.garrevio.whitelabel.fragments.basket.BasketFragment
import com.garrevio.whitelabel.fragments.ordercomplete.OrderCompleteFragment
import com.garrevio.whitelabel.logic.usecases.basket.UCBasketGet
import com.garrevio.whitelabel.logic.usecases.paypal.UCConfirmPayPalPayment
import com.garrevio.whitelabel.models.basket.Basket
import com.garrevio.whitelabel.models.basket.BasketUserDetailsCache
import com.garrevio.whitelabel.models.business.BusinessProfile
import com.garrevio.whitelabel.models.business.OrderTimeModel
import com.garrevio.whitelabel.models.orders.OrdersCache
import com.garrevio.whitelabel.models.user.StoreCache
import com.garrevio.whitelabel.models.user.UserDetailsCache
import com.garrevio.whitelabel.util.gone
import com.garrevio.whitelabel.util.ioToMain
import com.garrevio.whitelabel.util.roundDownToDecimals
import com.garrevio.whitelabel.util.visible

import javax.inject.Inject

import rx.functions.Action0
import rx.functions.Action1

/**
 * Hosts one of the two gateway pages in the wvPayPal WebView; create it with arguments from
 * fillBundle so the gateway can be read back.
 */
class WebViewWrappedPaymentGateways : FragmentBase() {

    /**
     * Stored in arguments by ordinal, so reordering the constants changes which gateway an
     * existing bundle selects; ordinal 0, PAYPAL, is also the fallback when no value is set.
     */
    enum class Gateway {
        PAYPAL,
        WIPAY
    }

    /**
     * Field-injected in onViewCreated, so none of these may be read before the view exists.
     */
    @Inject lateinit var ucConfirmPayPalPayment: UCConfirmPayPalPayment
    @Inject lateinit var basket: Basket
    @Inject lateinit var progressStack: ProgressStack
    @Inject lateinit var userDetailsCache: UserDetailsCache
    @Inject lateinit var ordersCache: OrdersCache
    @Inject lateinit var ucBasketGet: UCBasketGet
    @Inject lateinit var businessProfile: BusinessProfile
    @Inject lateinit var basketUserDetailsCache: BasketUserDetailsCache
    @Inject lateinit var storeCache: StoreCache

    // Bridge exposed to the payment page's JavaScript under the name "Android"
    class JSInterface(
            val onPayPalSuccess: () -> Unit,
            val onError: (String) -> Unit) {

        /**
         * The WebView calls bridge methods on a background thread, so each method posts its
         * callback to the main looper before any fragment or view work happens.
         */
        @JavascriptInterface
        fun transactionSuccess() {
            Handler(Looper.getMainLooper()).post { onPayPalSuccess() }
        }

        /**
         * Same effect as transactionSuccess; the page may call either name and both run the
         * success callback.
         */
        @JavascriptInterface
        fun paypalSuccess() {
            Handler(Looper.getMainLooper()).post { onPayPalSuccess() }
        }

        /**
         * The message text comes from the page unchanged and ends up in a toast via the fragment's
         * onError.
         */
        @JavascriptInterface
        fun onError(msg: String) {
            Handler(Looper.getMainLooper()).post { onError.invoke(msg) }
        }
    }

    /**
     * Layout holding the wvPayPal WebView and the loadingHolder overlay.
     */
    @LayoutRes
    private val LAYOUT: Int = R.layout.paypal_fragment

    /**
     * Client for the PAYPAL page: hides the WebView behind the loading overlay while a page loads
     * and fades it in once loading finishes.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            requireView().findViewById<LinearLayout>(R.id.loadingHolder)?.visible()
            requireView().findViewById<WebView>(R.id.wvPayPal)?.gone()
            super.onPageStarted(view, url, favicon)
        }

        // Skips all of the work below when wvPayPal cannot be found in the view.
        override fun onPageFinished(view: WebView?, url: String?) {
            requireView().findViewById<WebView>(R.id.wvPayPal) ?: return
            requireView().findViewById<WebView>(R.id.wvPayPal).alpha = 0f
            requireView().findViewById<WebView>(R.id.wvPayPal).visible()
            // Fades in linearly from alpha 0 to 1 over 666 ms, since alpha was set to 0 just
            // before the view became visible.
            requireView().findViewById<WebView>(R.id.wvPayPal).animate()
                    .alpha(1f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(666)
                    .start()
            requireView().findViewById<LinearLayout>(R.id.loadingHolder).gone()
            // After the first finished page this client is replaced by a plain one, so later
            // navigations no longer show the loading overlay or run the overrides below.
            requireView().findViewById<WebView>(R.id.wvPayPal).webViewClient = WebViewClient()
            super.onPageFinished(view, url)
        }

        // Keeps navigation inside this WebView by loading the target URL here rather than handing
        // it to another app.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return false
        }

        // String-based overload used by older platform versions; it returns true, so the WebView
        // leaves the load to the loadUrl call above.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url)
            return true
        }
    }

    /**
     * Only inflates; all setup waits for onViewCreated, after injection has run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LAYOUT, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before the gateway setup below, which reads businessProfile, basket,
        // storeCache and ordersCache.
        DI.getAppComponent().inject(this)
        // Missing arguments and a missing key both give ordinal 0, which selects PAYPAL; the
        // stored value must be a valid Gateway ordinal, as fillBundle writes it.
        val methodOfPayment = Gateway.values()[arguments?.getInt(ARG_GATEWAY) ?: 0]
        // JavaScript must be on for the page to reach the "Android" bridge; DOM storage and
        // database support are enabled for pages that use them.
        requireView().findViewById<WebView>(R.id.wvPayPal).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.wvPayPal).settings.setSupportMultipleWindows(true)
        requireView().findViewById<WebView>(R.id.wvPayPal).settings.databaseEnabled = true
        requireView().findViewById<WebView>(R.id.wvPayPal).settings.domStorageEnabled = true
        // Each branch sets the tab's toolbar title, then attaches the bridge and client before
        // loading, so early page callbacks already reach them.
        when(methodOfPayment){
            Gateway.PAYPAL -> {
                setToolbarTitle(tabIndex, getString(R.string.paypal_fragment_toolbar_title))
                initPayPalWebView()
            }
            Gateway.WIPAY -> {
                setToolbarTitle(tabIndex, getString(R.string.wipay_fragment_toolbar_title))
                initWiPayWebView()
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun initPayPalWebView() {
        // Bridge success goes to verifyPayPalPayment and page errors go to onError.
        requireView().findViewById<WebView>(R.id.wvPayPal)
                .addJavascriptInterface(
                        JSInterface(
                                onPayPalSuccess = ::verifyPayPalPayment,
                                onError = ::onError
                        ), "Android")
        requireView().findViewById<WebView>(R.id.wvPayPal).webViewClient = webViewClient
        // A null or empty gateway URL shows an error dialog instead of loading anything.
        val payPalGatewayUrl = businessProfile.payPalGatewayUrl
        if (payPalGatewayUrl != null && payPalGatewayUrl.isNotEmpty()) {
            // trimIndent removes the shared indentation and the blank first and last lines.
            // storeId and freshOrderId are inserted without encoding, and the total is the raw
            // basket totalCost.
            val url = """
            $payPalGatewayUrl
            ?selected_store=${storeCache.selectedStore.storeId}
            &order_total_cost=${basket.totalCost}
            &orderId=${ordersCache.freshOrderId}
            &currentPlatform=android
        """.trimIndent()
            Log.d("robintesting", url)
            requireView().findViewById<WebView>(R.id.wvPayPal).loadUrl(url)
        } else {
            val toolbarTitle = getString(R.string.paypal_fragment_toolbar_title)
            // Title and body strings take the toolbar title as a format argument; confirming
            // dismisses the dialog and navigates back.
            showDialog(getString(R.string.paypal_url_missing_err_dialog_title, toolbarTitle),
                    getString(R.string.paypal_url_missing_err_dialog_body, toolbarTitle),
                    object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            dialog.dismiss()
                            onBackPressed()
                        }
                    })
        }
    }

    private fun initWiPayWebView() {
        // Same bridge as for PAYPAL, but success goes to verifyWiPayPayment.
        requireView().findViewById<WebView>(R.id.wvPayPal).addJavascriptInterface(
                JSInterface(onPayPalSuccess = ::verifyWiPayPayment, onError = ::onError), "Android")
        // Matches the PAYPAL client except that it is never replaced after a page finishes, so
        // every navigation shows the loading overlay and fades the page back in; both overrides
        // return false.
        requireView().findViewById<WebView>(R.id.wvPayPal).webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                requireView().findViewById<LinearLayout>(R.id.loadingHolder)?.visible()
                requireView().findViewById<WebView>(R.id.wvPayPal)?.gone()
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                requireView().findViewById<WebView>(R.id.wvPayPal) ?: return
                requireView().findViewById<WebView>(R.id.wvPayPal).alpha = 0f
                requireView().findViewById<WebView>(R.id.wvPayPal).visible()
                requireView().findViewById<WebView>(R.id.wvPayPal).animate()
                        .alpha(1f)
                        .setInterpolator(LinearInterpolator())
                        .setDuration(666)
                        .start()
                requireView().findViewById<LinearLayout>(R.id.loadingHolder).gone()
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?,
                                                  request: WebResourceRequest?): Boolean {
                view?.loadUrl(request?.url.toString())
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return false
            }
        }

        // Unlike PAYPAL, this URL comes from the selected store rather than from the business
        // profile.
        val wiPayCheckoutUrl = storeCache.selectedStore.wiPayCheckoutUrl
        if (wiPayCheckoutUrl != null && wiPayCheckoutUrl.isNotEmpty()) {

            // The total passes through roundDownToDecimals(2). Telephone, email and the trimmed
            // full name go through Uri.encode, so characters such as spaces, @ and + are
            // percent-encoded.
            val url = """
            $wiPayCheckoutUrl
            ?selected_store=${storeCache.selectedStore.storeId}
            &order_total_cost=${basket.totalCost.roundDownToDecimals(2)}
            &orderId=${ordersCache.freshOrderId}
            &currentPlatform=android
            &telephone=${Uri.encode(basketUserDetailsCache.telephone)}
            &email=${Uri.encode(basketUserDetailsCache.email)}
            &name=${Uri.encode(basketUserDetailsCache.fullName.trim())}
        """.trimIndent()
            Log.d("robintesting", url)
            requireView().findViewById<WebView>(R.id.wvPayPal).loadUrl(url)
        } else {
            val toolbarTitle = getString(R.string.wipay_fragment_toolbar_title)
            showDialog(getString(R.string.paypal_url_missing_err_dialog_title, toolbarTitle),
                    getString(R.string.paypal_url_missing_err_dialog_body, toolbarTitle),
                    object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            dialog.dismiss()
                            onBackPressed()
                        }
                    })
        }
    }

    /**
     * Shows the page's message as a long toast, then returns to the BasketFragment in the history.
     */
    fun onError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
        performUiEventToHistoryFrag(BasketFragment::class.java)
    }

    /**
     * Asks for confirmation of the payment for the fresh order and routes on the result. A
     * confirmed order opens OrderCompleteFragment with this fragment's arguments, unless the order
     * time model is SUBSCRIPTION; that case returns to the basket, just like a refusal or an
     * error.
     */
    fun verificationRequest() {
        // With no fresh order id the request is still sent, carrying -1.
        val orderId = ordersCache.freshOrderId ?: -1

        ucConfirmPayPalPayment.requestRaw(
                UCConfirmPayPalPayment.Request(orderId)
        ).ioToMain().subscribe(object : Action1<UCConfirmPayPalPayment.ResponseResult> {
            override fun call(t: UCConfirmPayPalPayment.ResponseResult) {
                if (t.status) {
                    if (businessProfile.orderTimeModel == OrderTimeModel.SUBSCRIPTION) {
                        performUiEventToHistoryFrag(BasketFragment::class.java)
                    } else {
                        performUiEvent(OrderCompleteFragment::class.java, arguments)
                    }
                } else {
                    performUiEventToHistoryFrag(BasketFragment::class.java)
                }
            }
        }, object : Action1<Throwable> {
            // Errors from the request are not shown; the user is simply returned to the basket.
            override fun call(e: Throwable) {
                performUiEventToHistoryFrag(BasketFragment::class.java)
            }
        })
    }

    /**
     * Success path for WIPAY; its logic is identical to verifyPayPalPayment, so a change to one
     * usually belongs in both.
     */
    private fun verifyWiPayPayment() {
        val userLP = basket.loyaltyPoints
        // Only baskets that redeem loyalty points, with deductCost above 0, are re-checked; any
        // other basket goes straight to verificationRequest.
        if (userLP != null && userLP.deductCost > 0) {
            val lp = userLP.deductCost
            progressStack.add(R.string.progress_verifying, "verifyLoyalty")
            // Refreshes the basket, then compares deductCost before and after. For example, 50
            // before and 50 after continues to verification. 50 before and 30 after, or no loyalty
            // points after the refresh, returns to the basket and shows the redemptions conflict
            // dialog.
            ucBasketGet.requestAsync(null)
                    .subscribe(object : Action1<Boolean> {
                        override fun call(t: Boolean) {
                            progressStack.remove("verifyLoyalty")
                            // When the refresh reports false, only the progress entry is cleared
                            // here and the user stays on this screen.
                            if (t) {
                                val newUserLp = basket.loyaltyPoints
                                if (newUserLp != null && lp == newUserLp.deductCost) {
                                    verificationRequest()
                                } else {
                                    performUiEventToHistoryFrag(BasketFragment::class.java)
                                    showInfoDialog(
                                            getString(R.string.order_redemptions_conflict_title),
                                            getString(R.string.order_redemptions_conflict_body, businessProfile.loyaltyPointsName), null
                                    )
                                }
                            }
                        }
                    }, true, object : Action0 {
                        // This extra callback also removes the "verifyLoyalty" entry, so the
                        // progress indicator is cleared on that path too.
                        override fun call() {
                            progressStack.remove("verifyLoyalty")
                        }
                    })
        } else {
            verificationRequest()
        }
    }

    /**
     * Success path for PAYPAL; it runs the same loyalty check as verifyWiPayPayment.
     */
    private fun verifyPayPalPayment() {
        val userLP = basket.loyaltyPoints
        if (userLP != null && userLP.deductCost > 0) {
            val lp = userLP.deductCost
            // The "verifyLoyalty" key pairs this progress entry with both remove calls below; keep
            // the strings identical.
            progressStack.add(R.string.progress_verifying, "verifyLoyalty")
            ucBasketGet.requestAsync(null)
                    .subscribe(object : Action1<Boolean> {
                        override fun call(t: Boolean) {
                            progressStack.remove("verifyLoyalty")
                            if (t) {
                                val newUserLp = basket.loyaltyPoints
                                if (newUserLp != null && lp == newUserLp.deductCost) {
                                    verificationRequest()
                                } else {
                                    performUiEventToHistoryFrag(BasketFragment::class.java)
                                    showInfoDialog(
                                            getString(R.string.order_redemptions_conflict_title),
                                            getString(R.string.order_redemptions_conflict_body, businessProfile.loyaltyPointsName), null
                                    )
                                }
                            }
                        }
                    }, true, object : Action0 {
                        override fun call() {
                            progressStack.remove("verifyLoyalty")
                        }
                    })
        } else {
            verificationRequest()
        }
    }

    /**
     * While resumed, any emission from the basket observable navigates back; the subscription goes
     * into compositeSubscription.
     */
    override fun onResume() {
        super.onResume()
        compositeSubscription.add(basket.obsOnMain().subscribe(object : Action1<Basket> {
            override fun call(basket: Basket) {
                onBackPressed()
            }
        }))
    }

    companion object Builder {
        /**
         * Arguments key under which fillBundle stores the gateway ordinal and onViewCreated reads
         * it.
         */
        val ARG_GATEWAY = "paymentGateWay"

        /**
         * Builds arguments for this fragment from three sources in order: base arguments for the
         * tab, then the caller's bundle, then the gateway.
         */
        fun fillBundle(bundle: Bundle, tabID: Int, gateway: Gateway): Bundle {
            val args = createBaseArgs(tabID)
            // putAll runs after createBaseArgs, so keys in the caller's bundle replace base
            // entries with the same name.
            args.putAll(bundle)
            // Written last, so this gateway value overrides any ARG_GATEWAY key already in the
            // caller's bundle.
            args.putInt(ARG_GATEWAY, gateway.ordinal)
            return args
        }
    }
}
