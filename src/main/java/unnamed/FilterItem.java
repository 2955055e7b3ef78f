package unnamed;

/**
 * An item that a Filter is asked about.
 */
public interface FilterItem {
}
