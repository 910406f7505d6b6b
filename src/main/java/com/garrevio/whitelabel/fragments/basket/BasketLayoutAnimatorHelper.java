/*
 * Keeps the basket's scroll position in step with a container whose children resize. When the
 * container's CHANGING layout transition starts, the change in the bottom edge is measured and the
 * root view's scrollY is animated by the same amount with matching timing. An adjustment only
 * happens after requestLayoutAnimationAdjustment, and each request is used up by the next
 * animation that starts. Callers must therefore request before triggering the layout change.
 */
package com.garrevio.whitelabel.fragments.basket;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

public class BasketLayoutAnimatorHelper {
    private View llBasketRoot;
    private LayoutTransition layoutTransition;
    /**
     * Set by a request and cleared when an adjustment starts, which makes each request good for
     * exactly one scroll animation.
     */
    private boolean mLayoutAnimationAdjustmentPending;

    void requestLayoutAnimationAdjustment() {
        mLayoutAnimationAdjustmentPending = true;
    }

    private void resetLayoutAnimationAdjustment() {
        mLayoutAnimationAdjustmentPending = false;
    }

    BasketLayoutAnimatorHelper(View llBasketRoot, ViewGroup llBasketContainer) {
        this.llBasketRoot = llBasketRoot;
        resetLayoutAnimationAdjustment();

        // The container must already have a LayoutTransition; getLayoutTransition returns null
        // otherwise, and the next line would throw.
        layoutTransition = llBasketContainer.getLayoutTransition();

        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        Animator animator = layoutTransition.getAnimator(LayoutTransition.CHANGING);

        // The listener is attached only when the CHANGING animator is an ObjectAnimator. Otherwise
        // requests are never consumed and no scrolling happens.
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;

            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    BasketLayoutAnimatorHelper.this.onAnimationStart(animator);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
    }

    private void onAnimationStart(Animator animator) {
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            try {
                PropertyValuesHolder[] values = objectAnimator.getValues();
                for (PropertyValuesHolder value : values) {
                    // Only the holder for the bottom property drives the adjustment; holders for
                    // other properties are skipped.
                    if (value.getPropertyName().equals("bottom")) {

                        // Start and end values are read from the holder's string form
                        String[] bottomValues = value.toString().split("  ");

                        // Index 1 is taken as the start and index 2 as the end. For example, a
                        // start of 400 and an end of 520 gives 120, which raises scrollY by 120. A
                        // missing piece or non-numeric text throws, and the catch below drops the
                        // adjustment for that animation.
                        final int bottomChange =
                                Integer.valueOf(bottomValues[2]) - Integer.valueOf(bottomValues[1]);

                        animateLayoutAdjustment(bottomChange);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    private void animateLayoutAdjustment(int layoutAdjustmentY) {
        if (mLayoutAnimationAdjustmentPending) {
            resetLayoutAnimationAdjustment();

            // The scroll starts from the current offset and copies the duration, start delay and
            // interpolator of the CHANGING transition, so it moves together with the resize.
            int scrollY = llBasketRoot.getScrollY();
            final int adjustedTo = scrollY + layoutAdjustmentY;

            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(llBasketRoot, "scrollY", scrollY, adjustedTo);
            objectAnimator.setDuration(layoutTransition.getDuration(LayoutTransition.CHANGING));
            objectAnimator.setStartDelay(layoutTransition.getStartDelay(LayoutTransition.CHANGING));
            objectAnimator.setInterpolator(layoutTransition.getInterpolator(LayoutTransition.CHANGING));
            objectAnimator.setIntValues(scrollY, scrollY + layoutAdjustmentY);
            objectAnimator.start();
        }
    }
}
