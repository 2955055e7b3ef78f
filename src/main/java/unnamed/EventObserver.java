package unnamed;

import io.reactivex.disposables.Disposable;

public interface EventObserver<T> {
  void onComplete();

  void onError(Throwable error);

  void onNext(T value);

  /**
   * Receives the Disposable that the observer can use to dispose the subscription.
   */
  void onSubscribe(Disposable disposable);
}
