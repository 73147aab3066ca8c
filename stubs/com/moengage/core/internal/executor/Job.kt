// Stand-in for the MoEngage SDK's Job: a tagged unit of background work; a synchronous job is
// dropped while another job with the same tag is still queued or running.
package com.moengage.core.internal.executor

class Job(val tag: String, val isSynchronous: Boolean, val runnable: Runnable) {
    constructor(tag: String, isSynchronous: Boolean, block: () -> Unit) : this(tag, isSynchronous, Runnable { block() })
}
