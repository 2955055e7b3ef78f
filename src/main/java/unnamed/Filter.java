/*
 * A single-method predicate that decides whether a FilterItem matches.
 */
package unnamed;

public interface Filter {
    boolean matches(FilterItem item);
}
