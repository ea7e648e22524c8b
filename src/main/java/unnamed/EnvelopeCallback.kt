/*
 * Defines a callback pair: one method receives a nullable envelope bean, the other a nullable
 * error text.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeGetOneMessageBean

interface EnvelopeCallback {
    fun onEnvelopeReceived(data: EnvelopeGetOneMessageBean?)
    fun onFailure(error: String?)
}
