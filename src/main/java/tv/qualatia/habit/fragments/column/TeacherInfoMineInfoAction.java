/*
 * Adapts a TeacherInfoFragment to an Rx Action1 so that each MineInfoResponse is forwarded to
 * onMineInfoLoaded. Instances are made only by create, since the constructor is private, and each
 * holds one fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.MineInfoResponse;

/**
 * Rx callback that forwards each MineInfoResponse to the fragment.
 */
final class TeacherInfoMineInfoAction implements Action1<MineInfoResponse> {
    private final TeacherInfoFragment fragment;

    private TeacherInfoMineInfoAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<MineInfoResponse> create(TeacherInfoFragment fragment) {
        return new TeacherInfoMineInfoAction(fragment);
    }

    @Override
    public void call(MineInfoResponse response) {
        fragment.onMineInfoLoaded(response);
    }
}
