/*
 * Lazily builds one Retrofit client for the app's API and hands back that same instance on every
 * later call, so all services created from it share one OkHttp client and Gson converter.
 */
package app.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClientFactory {
    public static Retrofit client;


    /**
     * The base URL is read only when the client is built, so changing baseUrl afterwards has no
     * effect unless client is first set back to null.
     */
    public static Retrofit getClient() {
        if (client == null) {


            // Connect and read may each wait up to 30 minutes, while a write times out after 30
            // seconds.
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.MINUTES)
                    .readTimeout(30L, TimeUnit.MINUTES)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .build();

            // Retrofit instance on the base url, with a Gson converter and the platform's defaults
            client = new Retrofit.Builder()
                    .baseUrl(AppUtils.baseUrl)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
        }
        return client;
    }




}
