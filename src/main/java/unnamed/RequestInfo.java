package unnamed;

/**
 * The request whose failure OaidResultCallback.onFailure is told about.
 */
public interface RequestInfo {
}
