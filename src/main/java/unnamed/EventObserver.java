package unnamed;

public interface EventObserver<T> {
  void onComplete();

  void onError(Throwable error);

  void onNext(T value);

  /**
   * Receives the mm handle that the observer can use to dispose the subscription.
   */
  void onSubscribe(mm disposable);
}
