/*
 * Counts bytes as they pass from requestBody into the network sink: writeTo layers a buffer over a
 * ForwardingSink, and every chunk that reaches it updates the byte count and calls both listener
 * methods, with elapsed time taken as at least 1 ms. Content type and length come from requestBody
 * unchanged.
 */
package com.belbera.yb_game.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps requestBody and, while it is written, reports the percentage sent, the speed and the time
 * left to listener.
 */
class ProgressRequestBody(
    private val listener: RetrofitProgressUploadListener,
    private val requestBody: RequestBody
) : RequestBody() {

    override fun contentType(): MediaType? = requestBody.contentType()

    override fun contentLength(): Long = requestBody.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val start = System.currentTimeMillis()
        var written = 0L
        val countingSink = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                // bytes per second since the write began
                val speed = written * 1000.0 / (System.currentTimeMillis() - start).coerceAtLeast(1)
                // With 2 MB of a 10 MB body written after one second, progress is 20, speed is
                // 2.0MB/s and time left is 4s; an unknown length (-1) gives 0 and "--".
                listener.progress(if (total > 0) (written * 100 / total).toInt() else 0)
                listener.speedAndTimeLeft(
                    if (speed >= 1024 * 1024) String.format("%.1fMB/s", speed / 1024 / 1024)
                    else String.format("%.1fKB/s", speed / 1024),
                    if (total > 0) "${((total - written) / speed).toLong()}s" else "--"
                )
            }
        }.buffer()
        requestBody.writeTo(countingSink)
        // Flushing pushes the last buffered bytes through the counting sink, so the final report
        // is sent.
        countingSink.flush()
    }
}
