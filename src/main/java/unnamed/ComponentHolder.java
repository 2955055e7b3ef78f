/*
 * Wraps a TrackerSource and returns its tracker from getTracker, while onReset does nothing, so a
 * reset releases nothing held here.
 */
package unnamed;

public final class ComponentHolder extends ScopedModel {
  public final TrackerSource delegate;

  public ComponentHolder(TrackerSource delegate) {
    this.delegate = delegate;
  }

  @Override
  public final RetainedLifecycle.Tracker getTracker() {
    return this.delegate.getTracker();
  }

  @Override
  public final void onReset() {
  }
}
