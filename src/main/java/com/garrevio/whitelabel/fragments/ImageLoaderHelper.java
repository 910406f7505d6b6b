/*
 * Loads an image into an ImageView with Picasso, preferring the primary path and falling back to
 * the second path when the primary is unset or fails to load.
 */
package com.garrevio.whitelabel.fragments;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrevio.whitelabel.util.Util;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageLoaderHelper {

  public static void loadImage(@NonNull final Picasso picasso,
                               @Nullable final ImageView imageView,
                               @Nullable final String imagePath,
                               @Nullable final String fallbackImagePath) {

    // Example: an unset imagePath with a set fallback picks the fallback; when both are unset, the
    // check below skips loading entirely.
    String actualImagePath = Util.isSet(imagePath) ? imagePath : fallbackImagePath;

    if (imageView != null && Util.isSet(actualImagePath)) {

      picasso.load(actualImagePath).into(imageView, new Callback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError() {
          // The fallback is requested without a callback, so a second failure ends here instead of
          // looping.
          picasso.load(fallbackImagePath).into(imageView);
        }
      });
    }

  }
}
