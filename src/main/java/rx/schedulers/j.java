package rx.schedulers;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;

/**
 * Scheduler whose workers queue actions on the current thread and run them one after another,
 * ordered by execution time and then by the order in which they were scheduled.
 */
public final class j extends Scheduler {

    /**
     * One shared instance is enough because the scheduler itself holds no state; each worker owns
     * its own queue and counters.
     */
    private static final j a = new j();

    /* package */
    static j a() {
        return a;
    }

    /**
     * Constructs and returns a worker ready to schedule actions on the current thread,
     * these actions being queued to be executed serially.
     *
     * @return a {@code Worker} that performs its work on the current thread in a queue
     */
    @Override
    public Scheduler.Worker createWorker() {
        return new a_2();
    }

    /* package */
    j() {
    }

    /**
     * Compares by order rather than by subtraction, so counters far apart cannot overflow into the
     * wrong sign.
     */
    private static int b(int lhs, int rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

    /**
     * Queue entry ordered by execution time, then by scheduling sequence, so entries with equal
     * times keep their scheduling order.
     */
    static final class b_2 implements Comparable {
        final Action0 a;
        final Long b;
        final int c;

        @Override
        public int compareTo(Object other) {
            return this.a((b_2) other);
        }

        private b_2(Action0 action, Long execTime, int count) {
            this.a = action;
            this.b = execTime;
            this.c = count;
        }

        /**
         * Example: two entries both due at 1000 ms, with sequence 3 and 5; the one with 3 runs
         * first.
         */
        public int a(b_2 that) {
            int result = this.b.compareTo(that.b);
            if (result == 0) {
                return j.b(this.c, that.c);
            }
            return result;
        }
    }

    /**
     * Worker whose d counter makes only the caller that raises it from 0 drain the queue;
     * re-entrant schedule calls just enqueue.
     */
    static class a_2 extends Scheduler.Worker implements Subscription {

        /* package */
        final AtomicInteger a = new AtomicInteger();

        /* package */
        final PriorityBlockingQueue<b_2> b = new PriorityBlockingQueue<b_2>();
        private final rx.subscriptions.BooleanSubscription c = new rx.subscriptions.BooleanSubscription();
        private final AtomicInteger d = new AtomicInteger();

        private a_2() {
        }

        @Override
        public Subscription schedule(Action0 action) {
            return a(action, this.now());
        }

        @Override
        public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
            // Absolute due time in milliseconds, e.g. now 1000 plus 250 ms gives 1250; toMillis
            // drops sub-millisecond delays to 0.
            final long execTime = this.now() + unit.toMillis(delayTime);
            return a(new SleepingAction(action, this, execTime), execTime);
        }

        private Subscription a(Action0 action, long execTime) {
            // Once this worker is unsubscribed, new actions are dropped instead of queued.
            if (c.isUnsubscribed()) {
                return rx.subscriptions.Subscriptions.unsubscribed();
            }

            // The sequence number increases on every schedule call and breaks ties between equal
            // due times.
            final b_2 queuedAction = new b_2(action, execTime, a.incrementAndGet());
            b.add(queuedAction);

            // The loop runs once per increment of d, so each action enqueued while draining gets a
            // poll; a null poll is skipped and still uses up one count.
            if (d.getAndIncrement() == 0) {
                do {
                    final b_2 polled = b.poll();
                    if (polled != null) {
                        polled.a.call();
                    }
                } while (d.decrementAndGet() > 0);

                // By the time the draining caller returns, its own action has already run.
                return rx.subscriptions.Subscriptions.unsubscribed();
            } else {
                // a parent is already processing the queue
                return rx.subscriptions.Subscriptions.create(() -> b.remove(queuedAction));
            }
        }

        @Override
        public void unsubscribe() {
            c.unsubscribe();
        }

        @Override
        public boolean isUnsubscribed() {
            return c.isUnsubscribed();
        }
    }
}
