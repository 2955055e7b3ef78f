package unnamed;

/**
 * Base of the sequences of E values.
 */
public abstract class BaseSequence<E> {
}
