package unnamed;

/**
 * The shared default instance that DefaultHolder holds.
 */
public class DefaultInstance {
}
