package com.garrilix.common.bean.walk

/** One red envelope's message, as [unnamed.EnvelopeCallback] receives it. */
class EnvelopeGetOneMessageBean
