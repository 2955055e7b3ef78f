package unnamed;

/**
 * The scroll state of a collapsing bar.
 */
public class OffsetState {
}
