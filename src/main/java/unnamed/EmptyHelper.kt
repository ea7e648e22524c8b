/*
 * Declares an open class with no members that other classes can extend.
 */
package unnamed

open class EmptyHelper
