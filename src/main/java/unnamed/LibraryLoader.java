package unnamed;

/**
 * Finds and loads native libraries.
 */
public interface LibraryLoader {
}
