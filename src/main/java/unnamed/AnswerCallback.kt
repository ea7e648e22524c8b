/*
 * Lets the answer result panel ask its screen to act and report its choices to it.
 */
package unnamed

/** What the answer result panel asks of its screen. */
interface AnswerCallback {
    fun showRedPacket()
    fun proceedNext()
    fun refresh(showLoading: Boolean)
    fun onFinished()
}

/** What the answer result panel reports to its screen. */
interface AnswerListener {
    fun onRedSelected(index: String)
    fun onAdLifeAdded()
    fun openLifeUrl(url: String?)
    fun onLifeEmpty(live: com.garrilix.common.bean.ccy.LiveBean)
}
