package unnamed;

/**
 * A result handed to OaidResultCallback.handleResult.
 */
public interface ResultInfo {
}
