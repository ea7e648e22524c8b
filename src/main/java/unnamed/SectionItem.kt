package unnamed

interface SectionItem : MultiTypeItem {

    companion object Holder

    /**
     * Whether the item is a header.
     * @return is header
     */
    fun isHeader(): Boolean

    /**
     * Get item view type: -99 for a header, -100 for any other item.
     * @return The ViewType
     */
    override fun getItemType(): Int {
        // Headers and all other items get the fixed view types -99 and -100.
        return if (isHeader()) -99
        else -100
    }

}
