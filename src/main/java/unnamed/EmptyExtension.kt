/*
 * Declares an open subclass of ExtensionBase that adds no members of its own.
 */
package unnamed

open class EmptyExtension : ExtensionBase()
