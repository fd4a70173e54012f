/*
 * Error callback bound to one SettingsFragment, which passes each Throwable to its onLogoutError.
 * SettingsResponseAction, by contrast, keeps no fragment because its handler is static.
 */
package tv.qualatia.habit.fragments;

final class SettingsErrorAction implements rx.functions.Action1<Throwable> {
    private final SettingsFragment fragment;

    private SettingsErrorAction(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1<Throwable> create(SettingsFragment fragment) {
        return new SettingsErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onLogoutError(throwable);
    }
}
