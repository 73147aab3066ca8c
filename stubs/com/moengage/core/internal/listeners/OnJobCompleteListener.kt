// Stand-in for the MoEngage SDK's job-completion callback.
package com.moengage.core.internal.listeners

import com.moengage.core.internal.model.JobMeta

interface OnJobCompleteListener {
    fun jobComplete(jobMeta: JobMeta)
}
