/*
 * OkHttp interceptor held as a single instance, created in a static initializer, that hands each
 * intercepted request to ApiClient.addCommonHeaders so the common headers are attached before the
 * request proceeds.
 */
package tv.qualatia.habit.api;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

final class HeaderInterceptor implements Interceptor {
    private static final HeaderInterceptor instance;
    static {
        instance = new HeaderInterceptor();
    }

    private HeaderInterceptor() {
    }

    public static Interceptor getInstance() {
        return instance;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return ApiClient.addCommonHeaders(chain);
    }
}
