package unnamed

/** Base of the extensions; [EmptyExtension] adds nothing to it. */
abstract class ExtensionBase
