/*
 * Abstract generic subtype of BaseSequence that declares no members of its own.
 */
package unnamed;

public abstract class AbstractSequence<E> extends BaseSequence<E> {
}
