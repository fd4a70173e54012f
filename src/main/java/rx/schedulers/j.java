package rx.schedulers;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.BooleanSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Scheduler whose workers queue actions on the current thread and run them one after another,
 * ordered by execution time and then by the order in which they were scheduled.
 */
public final class j extends Scheduler {

    /**
     * One shared instance is enough because the scheduler itself holds no state; each worker owns
     * its own queue and counters.
     */
    private static final j INSTANCE = new j();

    /* package */
    static j instance() {
        return INSTANCE;
    }

    /**
     * Constructs and returns a worker ready to schedule actions on the current thread,
     * these actions being queued to be executed serially.
     *
     * @return a {@code Worker} that performs its work on the current thread in a queue
     */
    @Override
    public Scheduler.Worker createWorker() {
        return new InnerCurrentThreadScheduler();
    }

    /* package */
    j() {
    }

    /**
     * Compares by order rather than by subtraction, so counters far apart cannot overflow into the
     * wrong sign.
     */
    private static int compare(int lhs, int rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

    /**
     * Queue entry ordered by execution time, then by scheduling sequence, so entries with equal
     * times keep their scheduling order.
     */
    static final class TimedAction implements Comparable {
        final Action0 action;
        final Long execTime;
        final int count;

        @Override
        public int compareTo(Object other) {
            return this.compareTo((TimedAction) other);
        }

        private TimedAction(Action0 action, Long execTime, int count) {
            this.action = action;
            this.execTime = execTime;
            this.count = count;
        }

        /**
         * Example: two entries both due at 1000 ms, with sequence 3 and 5; the one with 3 runs
         * first.
         */
        public int compareTo(TimedAction that) {
            int result = this.execTime.compareTo(that.execTime);
            if (result == 0) {
                return j.compare(this.count, that.count);
            }
            return result;
        }
    }

    /**
     * Worker whose wip counter makes only the caller that raises it from 0 drain the queue;
     * re-entrant schedule calls just enqueue.
     */
    static class InnerCurrentThreadScheduler extends Scheduler.Worker implements Subscription {

        /* package */
        final AtomicInteger counter = new AtomicInteger();

        /* package */
        final PriorityBlockingQueue<TimedAction> queue = new PriorityBlockingQueue<TimedAction>();
        private final BooleanSubscription innerSubscription = new BooleanSubscription();
        private final AtomicInteger wip = new AtomicInteger();

        private InnerCurrentThreadScheduler() {
        }

        @Override
        public Subscription schedule(Action0 action) {
            return enqueue(action, this.now());
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            // Absolute due time in milliseconds, e.g. now 1000 plus 250 ms gives 1250; toMillis
            // drops sub-millisecond delays to 0.
            final long execTime = this.now() + unit.toMillis(delayTime);
            return enqueue(new SleepingAction(action, this, execTime), execTime);
        }

        private Subscription enqueue(Action0 action, long execTime) {
            // Once this worker is unsubscribed, new actions are dropped instead of queued.
            if (innerSubscription.isUnsubscribed()) {
                return Subscriptions.unsubscribed();
            }

            // The sequence number increases on every schedule call and breaks ties between equal
            // due times.
            final TimedAction queuedAction = new TimedAction(action, execTime, counter.incrementAndGet());
            queue.add(queuedAction);

            // The loop runs once per wip increment, so each action enqueued while draining gets a
            // poll; a null poll is skipped and still uses up one count.
            if (wip.getAndIncrement() == 0) {
                do {
                    final TimedAction polled = queue.poll();
                    if (polled != null) {
                        polled.action.call();
                    }
                } while (wip.decrementAndGet() > 0);

                // By the time the draining caller returns, its own action has already run.
                return Subscriptions.unsubscribed();
            } else {
                // a parent is already processing the queue
                return Subscriptions.create(() -> queue.remove(queuedAction));
            }
        }

        @Override
        public void unsubscribe() {
            innerSubscription.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return innerSubscription.isUnsubscribed();
        }
    }
}
