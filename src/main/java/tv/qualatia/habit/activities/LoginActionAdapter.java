/*
 * An ImageCacheHelper result callback that keeps a reference to the login activity it was created
 * for.
 */
package tv.qualatia.habit.activities;

import tv.qualatia.habit.utils.ImageCacheHelper;

class LoginActionAdapter implements ImageCacheHelper.ResultCallback {
    final LoginActivity activity;

    LoginActionAdapter(LoginActivity activity) {
        this.activity = activity;
    }

}
