package unnamed;

public abstract class ConsumerIndexedQueue<E> extends BaseQueue<E> {

    // Resolves the field offset of consumerIndex
    static {
        u71.a(ConsumerIndexedQueue.class, "consumerIndex");
    }
}
