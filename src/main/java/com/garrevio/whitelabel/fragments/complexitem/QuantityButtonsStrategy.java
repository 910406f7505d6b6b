/*
 * Runs a quantity stepper whose layout holds two complete panels, a default one and a styled one.
 * The constructor picks one panel from constants.useTraitsOverride(), shows it, hides the other
 * and wires its plus and minus buttons to the given actions. Each setter then acts only on the
 * chosen panel. This class stores no count: the caller reacts to the actions and pushes the new
 * number through setQuantityValue.
 */
package com.garrevio.whitelabel.fragments.complexitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.R;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.views.QuantityButtonStyled;
import com.garrevio.whitelabel.views.TextViewStyled;

import javax.inject.Inject;

import rx.functions.Action0;

public class QuantityButtonsStrategy {

    @BindView(R.id.btnQuantityMinusDefault) protected ImageButton minusDefault;
    @BindView(R.id.tvQuantityValueDefault) protected TextViewStyled quantityDefault;
    @BindView(R.id.btnQuantityPlusDefault) protected ImageButton plusDefault;
    @BindView(R.id.llQuantityButtonsPanelRootDefault) protected LinearLayout rootDefault;

    @BindView(R.id.btnQuantityMinusStyled) protected QuantityButtonStyled minusStyled;
    @BindView(R.id.tvQuantityValueStyled) protected TextViewStyled quantityStyled;
    @BindView(R.id.btnQuantityPlusStyled) protected QuantityButtonStyled plusStyled;
    @BindView(R.id.llQuantityButtonsPanelRootStyled) protected LinearLayout rootStyled;

    @Inject StyleConstants styleConstants;
    @Inject Constants constants;

    /**
     * Fixed after the constructor. The other panel's views stay bound but are never touched again.
     */
    private boolean useStyledButtons;

    public QuantityButtonsStrategy(View rootView, final Action0 onPlusClicked, final Action0 onMinusClicked) {
        // Injection comes first because constants and styleConstants are read below. Binding must
        // come before any view is touched.
        DI.getAppComponent().inject(this);

        ButterKnife.bind(this, rootView);

        useStyledButtons = constants.useTraitsOverride();
        if (useStyledButtons) {
            rootStyled.setVisibility(View.VISIBLE);
            rootDefault.setVisibility(View.GONE);

            // Each click runs the action once. No debouncing or bounds check happens here.
            plusStyled.setOnClickListener(v -> onPlusClicked.call());
            minusStyled.setOnClickListener(v -> onMinusClicked.call());

            // Only the styled label gets the configured background color.
            quantityStyled.setBackgroundColor(styleConstants.QUANTITY_LABEL_BACKGROUND.get());

        } else {
            rootStyled.setVisibility(View.GONE);
            rootDefault.setVisibility(View.VISIBLE);

            plusDefault.setOnClickListener(v -> onPlusClicked.call());
            minusDefault.setOnClickListener(v -> onMinusClicked.call());
        }
    }

    public void setQuantityValue(int value) {
        if (useStyledButtons) {
            quantityStyled.setText(String.valueOf(value));
        } else {
            quantityDefault.setText(String.valueOf(value));
        }
    }

    /**
     * The styled button stays visible and only its enabled look is updated. The default button is
     * hidden with GONE, which collapses its space.
     */
    public void setMinusButtonState(boolean state) {
        if (useStyledButtons) {
            minusStyled.invalidateStyledEnabledState(state);
        } else {
            minusDefault.setVisibility(state ? View.VISIBLE : View.GONE);
        }
    }

    public void setPlusButtonState(boolean state) {
        if (useStyledButtons) {
            plusStyled.invalidateStyledEnabledState(state);
        } else {
            plusDefault.setVisibility(state ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Has no effect on the styled panel, whose label is always shown.
     */
    public void setQuantityValueState(boolean state) {
        if (!useStyledButtons) {
            quantityDefault.setVisibility(state ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Acts only on the chosen root, so the other panel stays hidden.
     */
    public void setPanelVisibility(boolean state) {
        if (useStyledButtons) {
            rootStyled.setVisibility(state ? View.VISIBLE : View.GONE);
        } else {
            rootDefault.setVisibility(state ? View.VISIBLE : View.GONE);
        }
    }
}
