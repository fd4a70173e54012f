/*
 * Adapts a TeacherInfoFragment to an Rx Action1 so that each LevelResponse is passed to showLevel.
 * The constructor is private, so instances come from create, each bound to one fragment.
 */
package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.LevelResponse;

/**
 * Rx callback that forwards each LevelResponse to the fragment.
 */
final class TeacherInfoLevelAction implements Action1<LevelResponse> {
    private final TeacherInfoFragment fragment;

    private TeacherInfoLevelAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<LevelResponse> create(TeacherInfoFragment fragment) {
        return new TeacherInfoLevelAction(fragment);
    }

    @Override
    public void call(LevelResponse response) {
        fragment.showLevel(response);
    }
}
