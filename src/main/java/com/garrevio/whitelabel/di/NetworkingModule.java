/*
 * Builds the app's networking objects: a default Gson, an OkHttpClient with fixed timeouts, a
 * Retrofit Api that uses both, and a Picasso that downloads images through the same OkHttpClient.
 * Each method is marked @Singleton, so within one component each object is made once and then
 * shared. As a result Api calls and image loads use the same client and the same timeouts.
 */
package com.garrevio.whitelabel.di;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garrevio.whitelabel.Constants;
import com.garrevio.whitelabel.WhitelabelApp;
import com.garrevio.whitelabel.logic.Api;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public final class NetworkingModule {

    @Provides
    @Singleton
    Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(WhitelabelApp app) {
        // Opening a connection may take up to 30 seconds, and a single read or write may stall for
        // up to 60 seconds before the call fails. These limits apply to Api calls and to Picasso
        // downloads alike.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Runtime calls pass their full url (constants.getBase() + call); the base url serves the static
     * mobile_api/getVersionURL.json.
     */
    @Provides
    @Singleton
    Api provideApi(Gson gson, OkHttpClient okHttpClient, Constants constants) {
        // Retrofit rejects a base URL whose path does not end with a slash, so SERVER_URL_BASE
        // must end with one. The Rx adapter lets Api methods return RxJava Observables, and the
        // converter uses the injected Gson to turn JSON bodies into objects and back.
        return new Retrofit.Builder()
                .baseUrl(constants.SERVER_URL_BASE)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(Api.class);
    }

    @Provides
    @Singleton
    Picasso picasso(WhitelabelApp app, OkHttpClient client) {
        return new Picasso.Builder(app)
                .downloader(new Downloader() {
                    @Override
                    public Response load(Uri uri, int networkPolicy) throws IOException {
                        // execute() is synchronous and blocks whichever thread Picasso calls load
                        // from until the response headers arrive or a timeout fires.
                        final okhttp3.Response response = client.newCall(new Request.Builder().url(uri.toString()).build()).execute();
                        final ResponseBody body = response.body();
                        // A status outside 200 to 299, or a response with no body, is closed first
                        // so its connection is released. It then fails as a ResponseException. For
                        // example, a 404 gives the message "404 Not Found" and code 404.
                        if (!response.isSuccessful() || body == null) {
                            response.close();
                            throw new ResponseException(response.code() + " " + response.message(), networkPolicy, response.code());
                        }
                        // The second argument tells Picasso whether OkHttp served the bytes from
                        // its cache. contentLength is -1 when the server sent no length. The body
                        // stream stays open here because Picasso reads the image from it.
                        return new Response(body.byteStream(), response.cacheResponse() != null, body.contentLength());
                    }

                    // Nothing is released on shutdown, since the same OkHttpClient instance also
                    // serves Api.
                    @Override
                    public void shutdown() {
                    }
                })
                .build();
    }
}
