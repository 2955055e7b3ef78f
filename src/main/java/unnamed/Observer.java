/*
 * Receives a stream's events: any number of next values, then an error or a completion.
 */
package unnamed;

public interface Observer<T> {
    void onCompleted();

    void onError(Throwable th);

    void onNext(T t);
}
