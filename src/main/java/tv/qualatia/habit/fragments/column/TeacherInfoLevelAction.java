package tv.qualatia.habit.fragments.column;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.LevelResponse;

/**
 * Rx callback that casts each item to LevelResponse and forwards it to the fragment; other types
 * throw.
 */
final class TeacherInfoLevelAction implements Action1 {
    private final TeacherInfoFragment fragment;

    private TeacherInfoLevelAction(TeacherInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(TeacherInfoFragment fragment) {
        return new TeacherInfoLevelAction(fragment);
    }

    @Override
    public void call(Object obj) {
        fragment.showLevel((LevelResponse) obj);
    }
}
