/*
 * Fetches the business's gallery, turns the response into GalleryImage and GalleryCategory objects
 * and stores the categories in the injected GalleryData. The Single emits true only when
 * categories were stored, and false otherwise. The call is subscribed on the io scheduler, and
 * conversion happens inside map, so any exception thrown while converting reaches subscribers as
 * an error.
 */
package com.garrevio.whitelabel.logic.usecases;

import androidx.annotation.Keep;

import com.garrevio.whitelabel.di.DI;
import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;
import com.garrevio.whitelabel.models.business.BusinessProfile;
import com.garrevio.whitelabel.models.gallery.GalleryCategory;
import com.garrevio.whitelabel.models.gallery.GalleryData;
import com.garrevio.whitelabel.models.gallery.GalleryImage;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Single;
import rx.schedulers.Schedulers;

/** gets the gallery */
public final class UCGalleryGet extends UseCase<Void /*request*/, Boolean /*result*/> {

    @Keep
    public static final class Request {
        public int businessId;
    }

    /** the complete set of images */
    @Keep public static final class Response extends BaseResponse {

        /** the standard results object */
        public Result result;

        @Keep public static final class Result extends BaseResult {

            public JGalleryCategory[] categories;

            /**
             * Keyed by image id written as a decimal string, since the conversion parses each key
             * with Integer.parseInt.
             */
            public HashMap<String, JGalleryImage> images;

            /** path of the thumbnails, relative to the asset domain */
            public String thumbNailsPath;

            /** path of the images, relative to the asset domain */
            public String imagesPath;
        }
    }

    @Keep public static final class JGalleryCategory {
        public int[] imageIds;
        public String name;
    }

    @Keep
    public static final class JGalleryImage {

        public String comment;

        public String filename;
    }

    @Inject BusinessProfile businessProfile;

    @Inject GalleryData galleryData;

    public UCGalleryGet(UseCaseDependencies useCaseDependencies) {
        super(useCaseDependencies, "getGallery.json");
        DI.getAppComponent().inject(this);
    }

    @Override public Single<Boolean> requestRaw(Void ignore) {
        Request request = new Request();
        request.businessId = businessProfile.businessId;

        debugRequest(request);

        return api.galleryGet(runtimeUrl(), request).subscribeOn(Schedulers.io()).map(response -> {
            debugResponse(response);

            // if the version is too out of date the call will fail.
            if(weNeedNewerVersion(response)) {
                return false;
            }

            updateSessionToken(response);

            final boolean status = response.result.status;

            if(status) {
                final String assetDomain = constants.getAssetDomain();

                // Joined by plain concatenation; no separator is added between the asset domain
                // and the relative path.
                final String thumbNailsPath = assetDomain + response.result.thumbNailsPath;
                final String imagesPath = assetDomain + response.result.imagesPath;

                // flatten all the images
                final HashMap<String, JGalleryImage> images = response.result.images;

                // Sized to the map, so an empty map gives an empty array; entries are placed in
                // HashMap iteration order, which is not defined.
                GalleryImage[] img = new GalleryImage[images.size()];

                int imgIndex = 0;

                for (Map.Entry<String, JGalleryImage> entry : images.entrySet()) {
                    // Example: keys "7" and "12" yield two images with ids 7 and 12. A non-numeric
                    // key makes parseInt throw NumberFormatException, which fails the Single.
                    img[imgIndex] = new GalleryImage(Integer.parseInt(entry.getKey()), entry.getValue(), imagesPath, thumbNailsPath);
                    ++imgIndex;
                }

                // and process the categories with the images shared between them.
                final JGalleryCategory[] input = response.result.categories;

                int categoriesLength = input.length;

                GalleryCategory[] categories = new GalleryCategory[categoriesLength];

                for(int i = 0; i < categoriesLength; ++i) {
                    // Every category receives the same full img array rather than a per-category
                    // subset.
                    categories[i] = new GalleryCategory(input[i], img);
                }

                // Replaced wholesale only when status is true; false or outdated responses keep
                // whatever categories were stored before.
                galleryData.galleryCategories = categories;

                return true;
            }
            else {
               return false;
            }
        });
    }
}
