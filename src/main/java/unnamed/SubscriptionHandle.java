package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * What a StreamObserver receives on subscribing: it ends the subscription.
 */
public interface SubscriptionHandle extends Disposable {
}
