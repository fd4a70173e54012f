package tv.qualatia.habit.activities;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds ActivityDetailActivity's view fields by resource id. Each lookup uses findRequiredView, so
 * a layout that lacks one of these views fails at bind time. The btn_in view also gets a click
 * listener that holds both this binder and the target. unbind clears every field bound here, so
 * the target keeps no references to the views.
 */
public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
         // One View variable is reused for each lookup. castView converts it to the type of the
         // target field.
         View  view = finder.findRequiredView(source, tv.qualatia.habit.R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, tv.qualatia.habit.R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, tv.qualatia.habit.R.id.content_recycler_view, "field 'contentRecyclerView'");
        target.contentRecyclerView = finder.castView(view, tv.qualatia.habit.R.id.content_recycler_view, "field 'contentRecyclerView'");
        view = finder.findRequiredView(source, tv.qualatia.habit.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, tv.qualatia.habit.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, tv.qualatia.habit.R.id.btn_in, "field 'btnIn' and method 'onClick'");
        target.btnIn = finder.castView(view, tv.qualatia.habit.R.id.btn_in, "field 'btnIn'");
        // Only btn_in gets a click listener here; the other views are bound as fields only.
        view.setOnClickListener(new ActivityDetailClickListener(this, target));
        view = finder.findRequiredView(source, tv.qualatia.habit.R.id.fab, "field 'fab'");
        target.fab = finder.castView(view, tv.qualatia.habit.R.id.fab, "field 'fab'");
        view = finder.findRequiredView(source, tv.qualatia.habit.R.id.fl_bottom, "field 'flBottom'");
        target.flBottom = finder.castView(view, tv.qualatia.habit.R.id.fl_bottom, "field 'flBottom'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.contentRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.btnIn = null;
        target.fab = null;
        target.flBottom = null;
    }
}
