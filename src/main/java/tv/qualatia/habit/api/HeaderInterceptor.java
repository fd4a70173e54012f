package tv.qualatia.habit.api;

import b.ac;
import b.ao;

import java.io.IOException;

final class HeaderInterceptor implements ac {
    private static final HeaderInterceptor instance;
    static {
        instance = new HeaderInterceptor();
    }

    private HeaderInterceptor() {
    }

    public static ac getInstance() {
        return instance;
    }

    @Override
    public ao a(ac.a_2 chain) throws IOException {
        return ApiClient.addCommonHeaders(chain);
    }
}
