/*
 * Abstract base for resource targets that must also report whether they can be cached.
 */
package unnamed;

@Deprecated
public abstract class AbstractResource<ResourceT>
    implements ResourceTarget<ResourceT> {

  public abstract boolean isCacheable();
}
