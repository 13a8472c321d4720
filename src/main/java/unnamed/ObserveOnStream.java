/*
 * Moves an upstream's signals onto a Scheduler worker, so the downstream observer receives onNext,
 * onError and onComplete on that worker's thread. subscribeActual wraps the downstream in a
 * DeliveringObserver unless the scheduler is a trampoline; in that case it subscribes the source
 * directly. The observer puts items into a queue, either one it builds from bufferSize or a fused
 * upstream queue. Each signal calls schedule, which uses the inherited atomic counter so that only
 * one drain runs on the worker at a time and any extra signals are counted as missed work. The
 * drain delivers queued items, then the terminal event according to delayError, and releases the
 * worker.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Stream that emits the events from its upstream on
 * a specific scheduler.
 *
 * @param <T> the value type
 */
public final class ObserveOnStream<T> extends UpstreamStream<T, T> {
    public final Scheduler scheduler;
    public final boolean delayError;
    public final int bufferSize;

    public ObserveOnStream(ObservableSource<T> source, Scheduler scheduler, boolean delayError, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(StreamObserver<? super T> s) {
        // A trampoline runs work on the calling thread, so there is no thread to switch to and the
        // downstream is subscribed directly.
        if (scheduler instanceof TrampolineScheduler) {
            source.subscribe(s);
        } else {
            Scheduler.Worker w = scheduler.createWorker();
            source.subscribe(new DeliveringObserver<>(s, w, delayError, bufferSize));
        }
    }

    /**
     * Acts as the upstream's observer, as the Runnable that the worker executes, and as a fusable
     * queue that the downstream may poll.
     */
    public static final class DeliveringObserver<T> extends IntQueueHandle<T>
    implements StreamObserver<T>, Runnable {

        public final StreamObserver<? super T> downstream;
        public final Scheduler.Worker worker;
        public final boolean delayError;
        public final int bufferSize;

        /**
         * Set in onSubscribe before downstream.onSubscribe is called.
         */
        public ValueQueue<T> queue;

        public SubscriptionHandle upstream;

        public Throwable error;
        /**
         * Volatile because the upstream thread writes it and the drain on the worker thread reads
         * it; error is written before done, so a drain that sees done also sees the error.
         */
        public volatile boolean done;

        public volatile boolean cancelled;

        /**
         * In mode 2 the upstream fills the fused queue itself, so onNext only schedules a drain
         * and does not offer the value.
         */
        public int sourceMode;

        /**
         * Set when the downstream takes async fusion; the drain then only sends wake-up signals,
         * and the downstream pulls items through poll.
         */
        public boolean outputFast;

        public DeliveringObserver(StreamObserver<? super T> actual, Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.downstream = actual;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public void onSubscribe(SubscriptionHandle d) {
            // validate rejects a second subscription while one is already set.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                if (d instanceof FusableQueueHandle) {
                    FusableQueue<T> qd = (FusableQueueHandle<T>) d;

                    // fusion result: 1 = synchronous, 2 = asynchronous
                    int m = qd.requestFusion(7);

                    // In synchronous mode the fused queue already holds every item, and poll
                    // returning null means the end, so done is set at once and a drain is
                    // scheduled right away.
                    if (m == 1) {
                        sourceMode = m;
                        queue = qd;
                        done = true;
                        downstream.onSubscribe(this);
                        schedule();
                        return;
                    }
                    // In asynchronous mode the upstream later calls onNext to announce that items
                    // are ready in the fused queue.
                    if (m == 2) {
                        sourceMode = m;
                        queue = qd;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                // With no fusion, items are queued here by onNext.
                queue = new BufferedValueQueue<>(bufferSize);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Signals after a terminal event are dropped.
            if (done) {
                return;
            }

            if (sourceMode != 2) {
                queue.offer(t);
            }
            schedule();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second terminal error cannot reach the downstream, so it goes to the global
                // RxJavaPlugins handler.
                RxJavaPlugins.onError(t);
                return;
            }
            error = t;
            done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            schedule();
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;

                upstream.dispose();
                worker.dispose();

                // A zero count means no drain is running, so the queue is cleared here. Otherwise
                // the running drain sees cancelled in checkTerminated and clears it. The increment
                // also keeps schedule from starting a new drain.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        public void schedule() {
            // Only the call that moves the counter from 0 to 1 schedules the drain. A signal that
            // arrives mid-drain just raises the count, for example from 1 to 2, so the running
            // drain loops once more.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        public void drainNormal() {
            int missed = 1;

            final ValueQueue<T> q = queue;
            final StreamObserver<? super T> a = downstream;

            for (;;) {
                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                for (;;) {

                    // done is read before poll so that when d is true and poll returns null,
                    // nothing more can arrive and termination is correct.
                    boolean d = done;
                    T v;

                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        upstream.dispose();
                        q.clear();
                        a.onError(ex);
                        worker.dispose();
                        return;
                    }

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);
                }

                // Subtracts the work that has been handled. For example, with the counter at 3 the
                // first pass subtracts 1 and leaves 2, so the loop runs again; the next pass
                // subtracts 2, reaches 0 and stops.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * The downstream polls items itself, so each pass sends onNext(null) as a wake-up signal,
         * then the terminal event once done is set.
         */
        public void drainFastPath() {
            int missed = 1;

            for (;;) {
                if (cancelled) {
                    return;
                }

                boolean d = done;

                Throwable ex = error;

                // Without delayError an error goes out at once, even if the downstream has not yet
                // polled everything.
                if (!delayError && d && ex != null) {
                    downstream.onError(ex);
                    worker.dispose();
                    return;
                }

                downstream.onNext(null);

                if (d) {
                    ex = error;
                    if (ex != null) {
                        downstream.onError(ex);
                    } else {
                        downstream.onComplete();
                    }
                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public void run() {
            if (outputFast) {
                drainFastPath();
            } else {
                drainNormal();
            }
        }

        /**
         * With delayError the terminal event waits until the queue is empty. Without it, an error
         * is sent at once and the queue is cleared, while completion still waits for the queue to
         * empty. Every terminal path disposes the worker.
         */
        public boolean checkTerminated(boolean d, boolean empty, StreamObserver<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                if (delayError) {
                    if (empty) {
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else
                    if (e != null) {
                        queue.clear();
                        a.onError(e);
                        worker.dispose();
                        return true;
                    } else
                        if (empty) {
                            a.onComplete();
                            worker.dispose();
                            return true;
                        }
            }

            return false;
        }

        @Override
        public void clear() {
            queue.clear();
        }

        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public T poll() {
            return queue.poll();
        }

        @Override
        public int requestFusion(int mode) {
            // Only async fusion is granted; a request without the async bit gets 0 and the normal
            // drain path.
            if ((mode & 2) != 0) {
                outputFast = true;
                return 2;
            }
            return 0;
        }
    }
}
