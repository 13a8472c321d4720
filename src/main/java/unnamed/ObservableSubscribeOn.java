package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source ObservableSource on the specified Scheduler.
 *
 * @param <T> the value type of the sequence
 */
public final class ObservableSubscribeOn<T> extends UpstreamObservable<T, T> {

	public final Scheduler scheduler;

	public ObservableSubscribeOn(ObservableSource<T> source, Scheduler scheduler) {
		super(source);
		this.scheduler = scheduler;
	}

	@Override
	public void subscribeActual(final Observer<? super T> observer) {
		final SubscribeObserver<T> parent = new SubscribeObserver<T>(observer);

		// onSubscribe comes before scheduling so the observer can dispose before or while the
		// source is subscribed on the scheduler.
		observer.onSubscribe(parent);

		// Only the subscription to the source moves to the scheduler. Events reach the observer on
		// whatever thread the source emits them.
		parent.setDisposable(scheduler.scheduleDirect(new SubscribeTask(parent)));
	}

	public final class SubscribeTask implements Runnable {

		public final SubscribeObserver<T> subscription;

		public SubscribeTask(SubscribeObserver<T> subscription) {
			this.subscription = subscription;
		}

		@Override
		public void run() {
			source.subscribe(subscription);
		}

	}

	/**
	 * Forwards events to the actual observer and holds both the upstream disposable
	 * and the one returned by the Scheduler.
	 *
	 * @param <T> the value type to relay
	 */
	public static final class SubscribeObserver<T>
	extends AtomicReference<DismissListener>
	implements Observer<T>, DismissListener {

		public final Observer<? super T> downstream;

		/**
		 * Kept apart from the scheduled task held in this object, so onDismiss can dispose both.
		 */
		public final AtomicReference<DismissListener> upstream;

		public SubscribeObserver(Observer<? super T> downstream) {
			this.downstream = downstream;
			this.upstream = new AtomicReference<DismissListener>();
		}

		@Override
		public void onNext(T t) {
			downstream.onNext(t);
		}

		@Override
		public void onError(Throwable t) {
			downstream.onError(t);
		}

		@Override
		public void onComplete() {
			downstream.onComplete();
		}

		@Override
		public void onSubscribe(DismissListener d) {
			DisposableHelper.set(upstream, d);
		}

		@Override
		public void onDismiss() {
			// Disposes the upstream first, then the scheduled task, so a subscription not yet
			// started is dropped as well.
			DisposableHelper.dispose(upstream);
			DisposableHelper.dispose(this);
		}

		public void setDisposable(DismissListener d) {
			DisposableHelper.set(this, d);
		}

	}

}
