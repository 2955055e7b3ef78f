/*
 * Wraps one value as a reactive event: null stands for completion, as in COMPLETED, a
 * NotificationLite error wrapper stands for an error, and anything else is a next value. Equality
 * and hash follow only the wrapped value.
 */
package unnamed;

import java.util.Objects;

import io.reactivex.internal.util.NotificationLite;

public final class Notification<T> {

    public static final Notification<Object> COMPLETED = new Notification(null);
    public final Object value;

    public Notification(Object value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Notification)) {
            return false;
        }
        return Objects.equals(this.value, ((Notification) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        if (obj == null) {
            return "OnCompleteNotification";
        }
        // isError recognises the error wrapper, and getError unwraps the Throwable for the text.
        if (NotificationLite.isError(obj)) {
            return "OnErrorNotification[" + NotificationLite.getError(obj) + "]";
        }
        return "OnNextNotification[" + obj + "]";
    }
}
