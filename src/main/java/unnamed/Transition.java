package unnamed;

/**
 * A transition; an Extension adds to it.
 */
public class Transition {

    public static class Extension {
    }
}
