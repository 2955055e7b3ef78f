/*
 * A base type joining ResultSource and ValueSource on a BaseState built with null and false.
 */
package unnamed

open class GenericCollectionBase<T> protected constructor() : BaseState<T>(null, false), ResultSource<T>, ValueSource<T>
