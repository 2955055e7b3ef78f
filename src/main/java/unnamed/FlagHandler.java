/*
 * Extends BaseHandler with one method that takes a boolean and returns a boolean.
 */
package unnamed;

public interface FlagHandler extends BaseHandler {
    boolean handleFlag(boolean flag);
}
