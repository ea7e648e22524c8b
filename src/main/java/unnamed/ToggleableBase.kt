/*
 * Adds a mutable isEnabled flag, true by default, to BaseItem.
 */
package unnamed

abstract class ToggleableBase : BaseItem() {
    var isEnabled = true
}
