/*
 * Declares a handle that can be cancelled and asked whether it has been cancelled.
 */
package unnamed;

public interface Subscription {

    boolean isUnsubscribed();

    void unsubscribe();
}
