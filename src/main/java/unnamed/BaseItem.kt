package unnamed

/** Base of the list items, such as [ToggleableBase]. */
abstract class BaseItem
