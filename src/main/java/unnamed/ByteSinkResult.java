package unnamed;

/**
 * What a ByteSink gives back once a string is written to it.
 */
public interface ByteSinkResult {
}
