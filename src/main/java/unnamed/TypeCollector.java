/*
 * Abstract base with a single pool field whose type is set by the constructor. With the int
 * constructor, pool is either a Queue of Poolable objects or a Set of types. With a Queue, obtain
 * reuses a queued object or calls create, and recycle puts objects back, up to 20. With a Set,
 * visitTypes sends each unseen type to the visit method for its kind, which subclasses override,
 * and records it so repeats are skipped. A method called on the wrong kind of pool throws
 * ClassCastException.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/** Visits each type once, or pools objects, depending on the constructor used. */
public abstract class TypeCollector {

    public final Object pool;

    public TypeCollector(JsBridge jsBridge) {
        Intrinsics.checkNotNullParameter(jsBridge, "jsBridge");
        pool = jsBridge;
    }

    /**
     * 3 gives a HashSet of visited types; any other value gives an ArrayDeque pool with initial
     * capacity 20.
     */
    public TypeCollector(int i) {
        switch (i) {
            case 3:
                pool = new HashSet<Type>();
                break;
            default:
                pool = new ArrayDeque<Poolable>(20);
                break;
        }

    }

    public TypeCollector(Registry.Entry entry) {
        pool = entry;
    }

    public abstract Poolable create();

    public final Poolable obtain() {
        // poll returns null on an empty queue, so an empty pool falls back to create.
        Poolable pooled = (Poolable) ((Queue) pool).poll();
        return pooled == null ? create() : pooled;
    }

    public final void recycle(Poolable state) {
        Object queue = pool;
        // Objects recycled once 20 are already queued are dropped.
        if (((Queue) queue).size() < 20) {
            ((Queue) queue).offer(state);
        }
    }

    public final void visitTypes(Type... types) {
        for (Type type : types) {
            if (type == null) {
                continue;
            } else if (((Set<Type>) pool).add(type)) {
                try {

                    if (type instanceof TypeVariable) {
                        visitTypeVariable((TypeVariable) type);
                    } else if (type instanceof WildcardType) {
                        visitWildcard((WildcardType) type);
                    } else if (type instanceof ParameterizedType) {
                        visitParameterized((ParameterizedType) type);
                    } else if (type instanceof Class) {
                        visitClass((Class) type);
                    } else if (type instanceof GenericArrayType) {
                        visitGenericArray((GenericArrayType) type);
                    } else {
                        // Any Type implementation outside the five standard kinds is rejected.
                        throw new AssertionError("Unknown type: " + type);
                    }
                } catch (Throwable t) {
                    ((Set<Type>) pool).remove(type);
                    // The type is removed before rethrowing, so a later call can visit it again.
                    throw t;
                }
            } else {
                continue;
            }
        }
    }

    public void visitClass(Class klass) {
    }

    public abstract void visitTypeVariable(TypeVariable typeVariable);

    public abstract void visitWildcard(WildcardType wildcardType);

    public void visitGenericArray(GenericArrayType genericArrayType) {
    }

    public void visitParameterized(ParameterizedType parameterizedType) {
    }

}
