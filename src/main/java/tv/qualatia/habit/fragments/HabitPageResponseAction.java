/*
 * Success callback for one page of habits that reports the response to onPageLoaded together with
 * the page it was created for.
 */
package tv.qualatia.habit.fragments;

import rx.functions.Action1;

import tv.qualatia.habit.api.models.responses.HabitsResponse;

final class HabitPageResponseAction implements Action1<HabitsResponse> {

    private final HabitFragment fragment;
    /**
     * The page is fixed at creation, so a reply is matched to its request even if currentPage has
     * changed since, for example through another pull.
     */
    private final int page;

    private HabitPageResponseAction(HabitFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    public static Action1<HabitsResponse> create(HabitFragment fragment, int page) {
        return new HabitPageResponseAction(fragment, page);
    }

    @Override
    public void call(HabitsResponse habitsResponse) {
        fragment.onPageLoaded(page, habitsResponse);
    }
}
