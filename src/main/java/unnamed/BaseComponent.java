package unnamed;

/**
 * Declares an abstract subtype of OaidResultCallback that adds no members.
 */
public abstract class BaseComponent extends OaidResultCallback {
}
