/*
 * Buffers outgoing events in a local database and uploads them in batches. submitEvent encodes
 * each event as Base64 text, inserts it, trims the table to 500 rows and calls uploadPending once
 * 20 or more rows are waiting. uploadPending splits the entries into batches of 20, merges each
 * batch's payloads into one report, and deletes a batch only when the upload policy accepts that
 * report. A single shared timer, started at construction or on submit if none is running,
 * schedules a RefreshTask every two minutes.
 */
package com.google.android.recaptcha.internal

import android.content.ContentValues
import android.content.Context
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CacheManager(
	context: Context,
	private val uploadPolicy: UploadPolicy,
	internal val scope: CoroutineScope,
) : EventSink {

	/**
	 * Reuses the shared CacheDatabase or creates and registers one. If that throws, database stays
	 * null and every cache operation returns early.
	 */
	internal val database = run {
		try {
			(CacheDatabase.get() ?: CacheDatabase(context, null)).also {
				CacheDatabase.set(it)
			}
		} catch (_: Exception) {
			null
		}
	}

	companion object {
		internal var cleanupTimer: Timer? = null
	}

	init {
		scheduleCleanup()
	}

	override fun submitEvent(event: EnvelopeMessage) {
		scope.launch {
			// Locks on the EventSink class, the same lock TimerCancelCoroutine takes, so inserts,
			// trimming and uploads never interleave.
			synchronized(EventSink::class.java) {
				val db = database ?: return@synchronized
				val bytes = event.toByteArray()
				val encoded = Base64Codec.getInstance().encode(bytes, 0, bytes.size)
				val entry = CacheEntry(encoded, System.currentTimeMillis(), 0)
				db.writableDatabase.let { writer ->
					val vals = ContentValues().apply {
						put("ss", entry.text)
						put("ts", entry.timestamp)
					}
					writer.insert("ce", null, vals)
				}
				// With 503 rows, overflow is 3, so the first three entries returned by entries()
				// are removed and the table is capped at 500.
				val overflow = db.size() - 500
				if (overflow > 0) {
					val toRemove = db.entries().take(overflow)
					db.removeAll(toRemove)
				}
				if (db.size() >= 20) uploadPending()
			}
		}
		scheduleCleanup()
	}

	internal fun uploadPending() {
		val db = database ?: return
		val bucketed = db.entries().chunked(20)
		for (batch in bucketed) {
			val report = ReportMessage.newBuilder()
			val processedSet = ArrayList<CacheEntry>()
			for (entry in batch) {
				val envelope = try {
					val bytes = Base64Codec.getInstance().decode(entry.text)
					EnvelopeMessage.parseFrom(bytes)
				} catch (_: Exception) {
					// An entry that cannot be decoded or parsed is deleted at once, so it never
					// blocks later uploads.
					db.remove(entry)
					continue
				}
				// Entries without a payload are still marked as processed.
				when (envelope.valueCase) {
					EnvelopeMessage.ValueCase.FIRST_PAYLOAD -> {
						report.setFirstPayload(envelope.firstPayload)
					}
					EnvelopeMessage.ValueCase.SECOND_PAYLOAD -> {
						report.setSecondPayload(envelope.secondPayload)
					}
					else -> {}
				}
				processedSet.add(entry)
			}
			// If no entry in a batch carried a payload, no report is built and those entries stay
			// cached.
			if (report.firstCount() + report.secondCount() != 0) {
				val payload = report.build().toByteArray()
				// If the policy rejects the payload, the batch's entries stay in the cache for a
				// later attempt.
				if (uploadPolicy.shouldUpload(payload)) {
					db.removeAll(processedSet)
				}
			}
		}
	}

	private fun scheduleCleanup() {
		// Only one timer exists per process, and repeated calls leave a running timer in place.
		if (cleanupTimer == null) {
			val timer = Timer()
			cleanupTimer = timer
			// Runs every two minutes.
			timer.schedule(RefreshTask(this), 120000L, 120000L)
		}
	}
}
