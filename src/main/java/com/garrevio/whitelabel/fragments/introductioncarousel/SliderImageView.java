package com.garrevio.whitelabel.fragments.introductioncarousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.garrevio.whitelabel.R;

/**
 * One slide of the introduction carousel: the slide's image, with a progress bar while it loads.
 */
public class SliderImageView extends BaseSliderView {

    public SliderImageView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.slider_image_view, null);
        ImageView ivSlide = view.findViewById(R.id.ivSlide);
        bindEventAndShow(view, ivSlide);
        return view;
    }
}
