package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MineInfoResponse;

/**
 * Rx callback that casts each item to MineInfoResponse and forwards it to the fragment; other
 * types throw.
 */
final class TeacherInfoMineInfoAction implements Action1 {
    private final TeacherInfoFragment fragment;

    private TeacherInfoMineInfoAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(TeacherInfoFragment fragment) {
        return new TeacherInfoMineInfoAction(fragment);
    }

    @Override
    public void call(Object obj) {
        fragment.onMineInfoLoaded((MineInfoResponse) obj);
    }
}
