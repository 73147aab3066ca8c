package com.moengage.core.internal.model

import android.app.job.JobParameters
import com.moengage.core.internal.listeners.OnJobCompleteListener

/**
 * Job details along with its completion listener
 *
 * @param jobParameters details related to jobParameters
 * @param jobCompleteListener job completion listener class object
 */
/** @suppress */
internal class MoEJobParameters(
    val jobParameters: JobParameters,
    val jobCompleteListener: OnJobCompleteListener
)
