/*
 * Concrete Transition.Extension subclass that adds nothing to its parent.
 */
package unnamed;

public final class EmptyLibraryExtension extends Transition.Extension {
}
