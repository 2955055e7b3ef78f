package unnamed;

/**
 * Holds a generated component: h() returns it.
 */
public interface yy {
    Object h();
}
