package tv.qualatia.habit.fragments.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.service.HabitApi;
import tv.qualatia.habit.managers.callbacks.EventCallback;

/**
 * Base of the app's fragments: the shared API, a TAG, requests that end with the view, a
 * progress dialog, and EventBus registration for EventCallback fragments.
 */
public class BaseFragment extends Fragment {
    /**
     * Resolved once when this class is loaded and shared by every fragment.
     */
    public static final HabitApi apiService = ApiClientHolder.getInstance().getApi();

    public final String TAG = getClass().getSimpleName();

    private CompositeSubscription subscriptions;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof EventCallback) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Requests still running when the view goes are unsubscribed, so no result reaches a view that
     * is gone.
     */
    @Override
    public void onDestroyView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (this instanceof EventCallback) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            if (subscriptions == null) {
                subscriptions = new CompositeSubscription();
            }
            subscriptions.add(subscription);
        }
    }

    /**
     * Sets the title of the host activity's action bar, when it has one.
     */
    protected void setActionBarTitle(CharSequence title) {
        ActionBar actionBar = getActivity() instanceof AppCompatActivity
                ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Shows a progress dialog with the message until hideProgressDialog; back does not close it.
     */
    protected void createProgressDialog(String message) {
        hideProgressDialog();
        progressDialog = ProgressDialog.show(getActivity(), null, message, true, false);
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
