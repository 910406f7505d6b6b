/*
 * Shows the introductory carousel of help slides in a dialog, coloured from injected style
 * constants. onCreateDialog injects dependencies, binds the views and applies the colours.
 * onResume sizes the window to 90% of the display and, unless the slider already has pages,
 * fetches slides asynchronously and passes them to loadImages, which fills the slider and later
 * starts auto-cycling. Tapping the close view dismisses the dialog and then notifies the optional
 * callback.
 */
package com.garrevio.whitelabel.fragments.introductioncarousel;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.daimajia.slider.library.Tricks.InfiniteViewPager;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.StyleConstants;
import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.usecases.UCGetHelpSlides;
import com.garrevio.whitelabel.models.appstyle.BrewdogStyle;
import com.garrevio.whitelabel.models.appstyle.Trait;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.views.TextViewStyled;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import uk.co.hungrrr.villatoscana.R;

public class CarouselDialog extends DialogFragment {

    /**
     * Set only by getInstance and never placed in the arguments bundle, so it may be null;
     * cancelDialog checks for that.
     */
    private CarouselDialogCallbacks mCallbacks;

    public interface CarouselDialogCallbacks {
        void onCarouselDialogClosed();
    }

    @BindView(com.garrevio.whitelabel.R.id.tvCarouselDialogIntroduction)
    TextViewStyled tvIntroduction;
    @BindView(com.garrevio.whitelabel.R.id.tvCarouselDialogClose)
    TextViewStyled tvClose;
    @BindView(com.garrevio.whitelabel.R.id.llProgressBarContainer)
    View progressBarContainer;
    @BindView(com.garrevio.whitelabel.R.id.pbIndeterminate)
    ProgressBar progressBar;
    @BindView(com.garrevio.whitelabel.R.id.imagesSlider)
    SliderLayout sliderLayout;
    @BindView(com.garrevio.whitelabel.R.id.sliderIndicator)
    PagerIndicator sliderIndicator;
    @BindView(R.id.root)
    LinearLayout llRoot;

    @Inject
    BusinessProfile businessProfile;
    @Inject
    StyleConstants styleConstants;
    @Inject
    UCGetHelpSlides ucGetHelpSlides;
    @Inject
    Picasso picasso;
    @Inject
    Constants constants;
    @Inject
    BrewdogStyle brewdogStyle;

    public static CarouselDialog getInstance(final CarouselDialogCallbacks callbacks) {
        CarouselDialog carouselDialog = new CarouselDialog();
        carouselDialog.mCallbacks = callbacks;
        return carouselDialog;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps mCallbacks across configuration changes, because it lives
        // only in a field.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // A null parent is passed because the AlertDialog supplies the container through setView
        // below.
        final View view = inflater.inflate(com.garrevio.whitelabel.R.layout.carousel_dialog, null);
        // Injection has to run before styleConstants is read, and binding has to run before any
        // view field is touched; the following lines depend on both.
        DI.getAppComponent().inject(this);
        ButterKnife.bind(this, view);

        final int progressBarColour = styleConstants.COLOR_BASE_LIGHTER.get();
        // SRC_IN replaces the spinner drawable's own colour with the lighter base colour.
        progressBar.getIndeterminateDrawable().setColorFilter(progressBarColour, PorterDuff.Mode.SRC_IN);

        final int baseLighterColour = styleConstants.COLOR_BASE_LIGHTER.get();

        final int baseDarkColour = styleConstants.COLOR_BASE_DARK.get();
        // Despite its name, this value is the foreground colour. It is used as the introduction
        // text colour and as the fallback unselected indicator colour.
        final int backgroundColour = styleConstants.COLOR_FOREGROUND.get();

        tvIntroduction.setText(getString(com.garrevio.whitelabel.R.string.carousel_dialog_introduction), true);
        tvIntroduction.setTextColor(backgroundColour);
        tvClose.setText(getString(com.garrevio.whitelabel.R.string.carousel_dialog_close), true);
        tvClose.setBackgroundColor(baseLighterColour);

        // With the traits override on, the pagination trait comes from an integer resource. The
        // indicator background is changed only if the trait defines one, and the unselected dot
        // colour falls back to backgroundColour. The introduction background and close text colour
        // are left unset on this branch.
        if (constants.useTraitsOverride()) {
            Trait t = brewdogStyle.getTrait(getResources().getInteger(com.garrevio.whitelabel.R.integer.start_information_carousel_pagination_bar));
            Integer background = t.getBackgroundColour();
            if (background != null) {
                sliderIndicator.setBackgroundColor(background);
            }
            Integer unselected = t.getUnselectedColour();
            // The first argument is the selected dot colour and the second is the unselected one.
            sliderIndicator.setDefaultIndicatorColor(baseLighterColour, unselected != null ? unselected.intValue() : backgroundColour);
        } else {
            // Without the override, the dark base colour is used for both the introduction strip
            // and the indicator bar.
            tvIntroduction.setBackgroundColor(baseDarkColour);
            tvClose.setTextColor(backgroundColour);
            sliderIndicator.setDefaultIndicatorColor(baseLighterColour,backgroundColour);
            sliderIndicator.setBackgroundColor(baseDarkColour);
        }

        builder.setView(view);
        return builder.create();
    }

    @OnClick(R.id.tvCarouselDialogClose)
    public void cancelDialog() {
        // The dialog is dismissed before the caller is told, so the callback runs with the dialog
        // already closing.
        dismiss();
        if (mCallbacks != null) {
            mCallbacks.onCarouselDialogClosed();
        }
    }

    @Override
    public void onResume() {
        // The window is resized on every resume, before the early return below. For example, a
        // 1080x1920 display gives a 972x1728 window.
        final Window window = getDialog().getWindow();
        final Point size = new Point();

        final Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        final int width = (int) (size.x * 0.90);
        final int height = (int) (size.y * 0.90);

        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);

        super.onResume();

        // Prevent slider from being recreated
        InfiniteViewPager pager = sliderLayout.findViewById(com.garrevio.whitelabel.R.id.daimajia_slider_viewpager);
        // A pager that already has children means slides were loaded earlier, for example on a
        // retained instance. Returning here skips the refetch and the business-specific styling.
        if (pager != null && pager.getChildCount() > 0) {
            return;
        }

        // Only for business id 766, the root gets a fixed background and the introduction text is
        // hidden.
        if (businessProfile.businessId == 766) {
            llRoot.setBackgroundColor(Color.parseColor("#656469"));
            tvIntroduction.setVisibility(View.GONE);
        }

        // The spinner is visible while the request runs. It is hidden in the result callback and
        // also in the last callback passed to subscribe.
        progressBarContainer.setVisibility(View.VISIBLE);

        ucGetHelpSlides.requestAsync(UCGetHelpSlides.createRequest()).subscribe(r -> {
            progressBarContainer.setVisibility(View.GONE);
            loadImages(ucGetHelpSlides.convertItems(r));
        }, true, () -> progressBarContainer.setVisibility(View.GONE));
    }

    /**
     * Does nothing for a null or empty array, leaving any existing slides in place. Otherwise it
     * replaces every slide with one CenterInside image per entry and starts cycling after a delay.
     */
    public void loadImages(final CarouselSlide[] slides) {
        if (slides != null && slides.length > 0) {
            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            sliderLayout.setCustomIndicator(sliderIndicator);
            // With a single slide the indicator is INVISIBLE rather than GONE, so it still takes
            // up its layout space.
            sliderIndicator.setVisibility(slides.length > 1 ? View.VISIBLE : View.INVISIBLE);

            // 4500 ms is the time each slide stays up once auto-cycling runs.
            sliderLayout.setDuration(4500);
            sliderLayout.stopAutoCycle();
            // Cycling is stopped and old sliders are removed first, so a second load replaces the
            // pages instead of appending to them.
            sliderLayout.removeAllSliders();
            for (CarouselSlide slide : slides) {
                SliderImageView imageView = new SliderImageView(getContext());
                imageView.image(slide.getFullImagePath()).setScaleType(BaseSliderView.ScaleType.CenterInside);
                sliderLayout.addSlider(imageView);
            }

            sliderIndicator.redraw();
            sliderLayout.setCurrentPosition(0, true);

            if (businessProfile.businessId == 766) {
                sliderLayout.stopAutoCycle();
                // For business 766 the Default preset set above is replaced by a transformer whose
                // onTransform does nothing, so pages move without any extra transform effect.
                sliderLayout.setPagerTransformer(false, new BaseTransformer() {

                    @Override
                    protected void onTransform(View page, float position) {
                    }
                });
            }

            // Cycling begins 8000 ms after loading, on a Handler bound to the calling thread's
            // looper. After that, slides advance every 4500 ms.
            new Handler().postDelayed(() -> sliderLayout.startAutoCycle(), 8000);
        }
    }
}
