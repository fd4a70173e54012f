package tv.qualatia.habit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava asks the system class loader, outside Robolectric's sandbox, for android.os.Build, whose
 * static initializer cannot run there; under Robolectric it runs as on a plain JVM instead.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return 0;
    }
}
