package com.garrevio.whitelabel.views;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garrevio.whitelabel.R;

/**
 * Knows how to create and show dialog boxes.
 */

public final class DialogHelper {
    private DialogHelper() {
        //Utility class only.
    }

    /**
     * Creates a new builder with the app style applied.
     *
     * @param context The calling context. Note that anything wishing to show a dialog MUST be in an Activity (e.g UI) context. So don't pass application. This includes any stray context that
     *                is happening deriving from the event bus - this is too delicate of an area to do things with the UI and is probably wrong anyway. If you need to, re-evaluate your UI
     *                flow, or add a new context parameter. In some flows, passing the Activity up the hierarchy may be required (so hold the context until you need it).
     * @return a new builder with the fonts and colours of the app style applied.
     */
    public static MaterialDialog.Builder builderWithAppStyle(Context context) {
        Integer shareBtnColour = StyledResourceFinder.getColor(context.getResources().getInteger(R.integer.color_base_lighter), Color.RED);
        return new MaterialDialog.Builder(context)
               .typeface(StyledResourceFinder.getFont(4, context), StyledResourceFinder.getFont(3, context))
               .itemsColor(Color.BLACK)
               .contentColor(Color.BLACK)
               .positiveColor(shareBtnColour)
               .negativeColor(shareBtnColour)
               .neutralColor(shareBtnColour)
               .widgetColor(shareBtnColour);
    }

    /**
     * Shows a one-button dialog with only an ok button. You can optionally specify a different button text.
     *
     * @param context         The calling context. Note that anything wishing to show a dialog MUST be in an Activity (e.g UI) context. So don't pass application. This includes any stray context that is happening deriving from the event bus - this is too delicate of an area to do things with the UI and is probably wrong anyway. If you need to, re-evaluate your UI flow, or add a new context parameter.
     * In some flows, passing the Activity up the hierarchy may be required (so hold the context until you need it).
     *
     * @param title           The title of the dialog.
     * @param messageContent  the message for the body of the dialog.
     * @param btnTextOverride The text for the single button on the dialog.
     * @param overrideCallback The callback for the button; if null, the button dismisses the dialog.
     * @return the dialog thats been opened.
     */
    public static MaterialDialog showInfoDialog(Context context, CharSequence title, CharSequence messageContent, @Nullable CharSequence btnTextOverride, @Nullable MaterialDialog.SingleButtonCallback overrideCallback) {
        MaterialDialog dialog = DialogHelper.builderWithAppStyle(context)

                .canceledOnTouchOutside(false) //Don't want this being accidentally clicked or swiped.
                .cancelable(false)

                .title(title)
                .content(messageContent)

                .positiveText(btnTextOverride == null ? context.getString(R.string.ok) : btnTextOverride)
                .onPositive(overrideCallback == null ? (callbackDialog, which) -> callbackDialog.dismiss() : overrideCallback)

                .show();
        return dialog;
    }

    public static MaterialDialog showInfoDialogWithTwoButtons(Context context, CharSequence title, CharSequence messageContent, CharSequence positiveBtnText, CharSequence negativeBtnText, MaterialDialog.ButtonCallback onButtonCallback) {
        return showInfoDialogWithTwoButtons(context, title, messageContent, positiveBtnText, negativeBtnText, false, onButtonCallback);
    }

    public static MaterialDialog showInfoDialogWithTwoButtons(Context context, CharSequence title, CharSequence messageContent, CharSequence positiveBtnText, CharSequence negativeBtnText, boolean cancelable, MaterialDialog.ButtonCallback onButtonCallback) {
        Integer shareBtnColour = StyledResourceFinder.getColor(context.getResources().getInteger(R.integer.color_base_lighter), Color.RED);

        MaterialDialog dialog = DialogHelper.builderWithAppStyle(context)
                                .canceledOnTouchOutside(cancelable) //Touch out decides on whether the user can cancel (without having to explicitly tap one of the buttons).
                                .cancelable(cancelable)

                                .title(title)
                                .content(messageContent)

                                .positiveColor(shareBtnColour)
                                .negativeColor(shareBtnColour)

                                .positiveText(positiveBtnText)
                                .onPositive((callbackDialog, which) -> {
                                    callbackDialog.dismiss();
                                    onButtonCallback.onPositive(callbackDialog);
                                })

                                .negativeText(negativeBtnText)
                                .onNegative((callbackDialog, which) -> {
                                    callbackDialog.dismiss();
                                    onButtonCallback.onNegative(callbackDialog);
                                })
                                .show();
        return dialog;
    }
}
