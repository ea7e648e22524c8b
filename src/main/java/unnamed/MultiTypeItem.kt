/*
 * Lets a list item report its own view type, so that an adapter can choose a layout for it.
 */
package unnamed

/** A list item that names its own view type. */
interface MultiTypeItem {
    fun getItemType(): Int
}
