package com.moengage.core.internal.model

import android.app.job.JobParameters

/**
 * Job details requiring for scheduling a job
 *
 * @param jobParameters details related to jobParameters
 * @param needsReschedule mark if a job requires to be rescheduled
 */
/** @suppress */
class JobMeta(
    val jobParameters: JobParameters,
    val needsReschedule: Boolean
)
