/*
 * A base activity that registers itself with the default EventBus in onCreate when it implements
 * EventCallback, and unregisters in onDestroy. It reports resume and pause to Umeng analytics and
 * finishes when the toolbar home item is selected. RxJava subscriptions that subclasses add are
 * gathered in one lazily created CompositeSubscription. That set is unsubscribed in onDestroy
 * before the superclass call.
 */
package tv.qualatia.habit.activities.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import rx.Subscription;

import tv.qualatia.habit.api.ApiClientHolder;
import tv.qualatia.habit.api.service.HabitApi;
import tv.qualatia.habit.managers.callbacks.EventCallback;

public class BaseAppCompatActivity extends AppCompatActivity {
    /**
     * A single API instance, taken from the client holder when the class loads, is shared by every
     * subclass.
     */
    public static final HabitApi API = ApiClientHolder.getInstance().getApi();

    protected final String TAG;
    {
        TAG = getClass().getSimpleName();
    }

    private rx.subscriptions.CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this instanceof EventCallback) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (this instanceof EventCallback) {
            EventBus.getDefault().unregister(this);
        }

        // The set is null when nothing was ever added, because it is created only on first use.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public rx.subscriptions.CompositeSubscription getSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        return subscriptions;
    }

    /**
     * Null subscriptions are ignored. If the set was already unsubscribed in onDestroy, a
     * CompositeSubscription unsubscribes anything added to it right away.
     */
    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            if (subscriptions == null) {
                subscriptions = new rx.subscriptions.CompositeSubscription();
            }
            subscriptions.add(subscription);
        }
    }
}
