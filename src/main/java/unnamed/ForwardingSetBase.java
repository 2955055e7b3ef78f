/*
 * Set that forwards collection calls and equality to delegate(). The standard* methods give
 * iterator-based versions for subclasses that override other operations.
 */
package unnamed;

import com.google.common.collect.ForwardingCollection;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public abstract class ForwardingSetBase<E> extends ForwardingCollection<E> implements Set<E> {


    @Override
    public abstract Set<E> delegate();


    @Override
    public boolean equals(Object object) {
        return object == this || delegate().equals(object);
    }


    @Override
    public int hashCode() {
        return delegate().hashCode();
    }


    public boolean standardEquals(Object object) {
        // Copies the elements into a HashSet and compares that copy, so the result follows this
        // set's own iteration.
        return Sets.newHashSet(this).equals(object);
    }


    public int standardHashCode() {
        return Sets.newHashSet(this).hashCode();
    }


    @Override
    public boolean standardRemoveAll(Collection<?> collection) {
        // Fails fast on a null collection, then removes through this set's iterator each element
        // the collection contains.
        collection.getClass();
        return Iterators.removeAll(iterator(), collection);
    }
}
