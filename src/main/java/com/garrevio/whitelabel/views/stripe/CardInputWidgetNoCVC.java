package com.garrevio.whitelabel.views.stripe;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.stripe.android.model.Card;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.ExpiryDateEditText;

import kotlin.Pair;

/**
 * Card entry of a card number and an expiry date, without the CVC: the parts of Stripe's CardInputWidget for cards
 * whose CVC is asked for later (e.g. saved Realex cards).
 */
public class CardInputWidgetNoCVC extends LinearLayout {

    private final ImageView ivCardIcon;
    private final CardNumberEditText etCardNumber;
    private final ExpiryDateEditText etExpiryDate;

    public CardInputWidgetNoCVC(Context context) {
        this(context, null);
    }

    public CardInputWidgetNoCVC(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInputWidgetNoCVC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        ivCardIcon = new ImageView(context);
        etCardNumber = new CardNumberEditText(context);
        etExpiryDate = new ExpiryDateEditText(context);

        etCardNumber.setHint(com.stripe.android.R.string.card_number_hint);
        etExpiryDate.setHint(com.stripe.android.R.string.expiry_date_hint);
        etCardNumber.setSingleLine(true);
        etExpiryDate.setSingleLine(true);

        addView(ivCardIcon, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(etCardNumber, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(etExpiryDate, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        updateCardIcon();
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCardIcon();
                //Move on to the expiry date once the whole card number is in.
                if (etCardNumber.isCardNumberValid() && s.length() >= etCardNumber.getLengthMax() && etCardNumber.hasFocus())
                    etExpiryDate.requestFocus();
            }
        });
    }

    /**
     * Gets the card entered, without a CVC.
     *
     * @return the card, or null when the card number or the expiry date is not valid.
     */
    @Nullable
    public Card getCard() {
        String cardNumber = etCardNumber.getCardNumber();
        Pair<Integer, Integer> expiry = etExpiryDate.getValidDateFields();
        if (cardNumber == null || expiry == null)
            return null;

        return Card.create(cardNumber, expiry.getFirst(), expiry.getSecond(), null);
    }

    private void updateCardIcon() {
        ivCardIcon.setImageResource(Card.getBrandIcon(etCardNumber.getCardBrand()));
    }
}
