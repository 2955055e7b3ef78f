/*
 * Declares an abstract subclass of BaseHolder that adds no members.
 */
package unnamed

abstract class AbstractBaseHolder : BaseHolder()
