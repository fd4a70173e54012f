/*
 * Builds the app's two Retrofit service proxies over one OkHttp setup whose interceptor adds
 * common headers to every request. The habit service's base URL comes from the habit.api.url
 * system property, with a fixed address as fallback, while the WeChat service uses a fixed URL.
 * ApiClientHolder creates the instance, and callers reach the services through the getters.
 */
package tv.qualatia.habit.api;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.qualatia.habit.api.service.HabitApi;
import tv.qualatia.habit.api.service.WeChatApi;
import tv.qualatia.habit.utils.HeaderUtils;

public class ApiClient {
    final HabitApi habitService;
    final WeChatApi weChatService;

    ApiClient() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30L, TimeUnit.SECONDS);
        client.writeTimeout(30L, TimeUnit.SECONDS);
        // Reads may take 60 seconds, twice the 30-second connect and write limits.
        client.readTimeout(60L, TimeUnit.SECONDS);
        // Registered as an application interceptor, so every call on either service goes through
        // addCommonHeaders.
        client.interceptors().add(HeaderInterceptor.getInstance());

        Retrofit.Builder builder = new Retrofit.Builder();

        this.habitService = builder
                .baseUrl(System.getProperty("habit.api.url", "http://203.0.113.10:8080/habit/"))
                .client(client.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HabitApi.class);

        // The same Retrofit.Builder is reused here: baseUrl and client are replaced, and
        // client.build() makes a second OkHttpClient with the same settings.
        this.weChatService = builder
                .baseUrl("https://api.weixin.qq.com/sns/")
                .client(client.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(WeChatApi.class);
    }

    public HabitApi getApi() {
        return this.habitService;
    }

    public WeChatApi getWeChatService() {
        return this.weChatService;
    }

    /**
     * addHeader appends rather than replaces, so a header name the request already carries gets a
     * second value instead of being overwritten.
     */
    static Response addCommonHeaders(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> extra : HeaderUtils.getCommonHeaders().entrySet()) {
            builder.addHeader(extra.getKey(), extra.getValue());
        }
        return chain.proceed(builder.build());
    }
}
