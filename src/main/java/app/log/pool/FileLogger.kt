package app.log.pool

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.log.LogSink
import app.log.Logger
import app.log.Rc4Cipher
import app.log.NullSafeKt
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.regex.Pattern

internal class FileLogger : LogSink {
    override fun log(level: Int, tag: String?, message: String?, exception: Throwable?) {
        // Each call takes a pooled record; the writer thread recycles it after handling, so fields
        // set here are the only state it carries.
        // The cast makes Kotlin read Companion as the Java field, not as the nested class.
        (LogRecord.Companion as LogRecord.Companion).obtain().also {
            it.level = level
            it.message = message
            it.exception = exception
            it.tag = tag
            // Captured only to read the caller's frame later; callerFrame skips the first
            // callStackIndex entries to get past the logging call chain.
            it.throwable = Throwable()

            // Records below minLevel, or with no logDir, get no stack and are shown in logcat but
            // never written to a file.
            if (level >= minLevel && logDir != null) {
                it.extra = synchronized(dateFormat) { dateFormat.format(Date()) }
                // The first 8 characters of "yyyyMMdd HH:mm:ss.SSS" are the date, so each day gets
                // its own file, e.g. "20240102log.log".
                it.extra?.let { date -> it.stack = date.substring(0, 8) + "log.log" }
            }

            if (showThreadName) it.methodName = Thread.currentThread().name
            // Enqueue before waking the writer so the notify never finds an empty queue for this
            // record.
            queue.offer(it)
            ensureWriterThread()
            synchronized(lock) {
                lock.notify()
            }
        }
    }

    private val callStackIndex = 3
    private val anonymousSuffixPattern: Pattern = Pattern.compile("(\\$\\d+)+$")
    private val queue = ConcurrentLinkedQueue<LogRecord>()
    // Shared by all logging threads, so it is used under its own lock.
    private val dateFormat = SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS", Locale.getDefault())
    private val logDir: String? = Logger.instance.tagPrefix
    private val showThreadName: Boolean = Logger.instance.enabled ?: false
    private val defaultTag: String? = Logger.instance.name
    private val minLevel: Int = Logger.instance.level ?: Log.VERBOSE
    private val encryptMessages = Logger.instance.debugMode ?: false
    private var logThread: Thread? = null
    /**
     * True when logDir lies outside the app's external files and cache dirs; then a file is opened
     * only if WRITE_EXTERNAL_STORAGE is granted. A dir that is missing, as when external storage
     * is unavailable, holds no logDir.
     */
    private val internalOnly = !(Logger.instance.appContext.getExternalFilesDir(null)?.let { logDir?.startsWith(it.absolutePath) } == true
            || Logger.instance.appContext.externalCacheDir?.let { logDir?.startsWith(it.absolutePath) } == true)

    @Synchronized
    private fun ensureWriterThread() {
        // If thread is not running yet, or died due to exception, start a new one; one caller at a
        // time, so threads logging together start one writer.
        if (logThread == null || !logThread!!.isAlive) {
            // Interrupting a dead thread is harmless; this only clears the way for a fresh writer.
            logThread?.interrupt()
            startWriterThread()
        }
    }

    private fun startWriterThread() {
        logThread = Thread {
            while (true) {
                var currentStack: String? = null
                var fw: FileWriter? = null
                // The open writer survives across records so consecutive records for the same day
                // append to one file.
                while (queue.size > 0) {
                    val record = queue.poll() ?: continue

                    val tag = buildTag(record)

                    val message = if (encryptMessages) {
                        buildMessage(record)?.let { " [JLog]  : " + Rc4Cipher.encryptToHex(it) }
                    } else {
                        buildMessage(record)
                    }
                    printToLogcat(record.level, tag, message)

                    val stack: String? = record.stack
                    if (stack != null) {
                        // A record whose day differs from the open file closes it before a new one
                        // is opened.
                        if (currentStack != null && currentStack != stack) {
                            //new logfile -> close old one
                            fw?.flush()
                            fw?.close()
                            fw = null
                            currentStack = null
                        }
                        if (currentStack == null && (!internalOnly
                                        || ContextCompat.checkSelfPermission(Logger.instance.appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                            // open new logfile
                            val f = File(logDir + stack)
                            if (!f.exists()) {
                                f.parentFile?.mkdirs()
                            }
                            fw = FileWriter(f, true)
                            currentStack = stack
                        }
                        // fw stays null when permission is missing, so the record is dropped from
                        // the file but was already sent to logcat.
                        if (fw != null) {
                            val line = formatLine(record.extra, record.level, tag, message)
                            if (line != null) {
                                // Lines are prefixed with CRLF, so a new file begins with an empty
                                // line.
                                fw.write("\r\n" + line)
                            }
                        }
                    }
                    record.recycle()
                }
                // Each drained batch closes the file, so the next batch reopens it in append mode.
                fw?.flush()
                fw?.close()
                synchronized(lock) {
                    // The queue is looked at under the lock, so a record offered while the file
                    // closed is handled now instead of waiting for the next log call.
                    if (queue.isEmpty()) lock.wait()
                }
            }
        }.apply {
            name = "logThread"
        }
        logThread?.start()
    }

    private fun formatLine(prefix: String?, level: Int?, tag: String?, message: String?): String? {
        val lvl = when (level) {
            Log.ASSERT -> "A"
            Log.DEBUG -> "D"
            Log.ERROR -> "E"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.VERBOSE -> "V"
            else -> null
        }
        var l = prefix
        if (lvl != null) {
            l = if (l == null) lvl else "$l $lvl"
        }
        l = if (l != null) "$l $tag" else tag
        if (message != null) {
            l = if (l == null) message else "$l $message"
        }
        return l
    }

    /**
     * Builds the bracketed tag prefix for a record.
     * @param record
     *
     * @return the bracketed tag, optionally followed by the bracketed thread name, or "null" if there is none
     */
    private fun buildTag(record: LogRecord): String {
        // The record's tag is used; when absent, the caller frame, then
        // defaultTag, is used instead.
        var tag = if (record.tag != null) "[${record.tag}]" else null
        if (tag == null) {
            val ste = record.throwable
            if (ste != null) {
                val s = callerFrame(ste)
                if (s != null) {
                    tag = "[$s]"
                }
            }
        }

        if (tag == null && defaultTag != null) {
            tag = "[$defaultTag]"
        }

        // add thread name to tag
        val method = record.methodName
        if (method != null) {
            tag = if (tag == null) "[$method]" else "$tag[$method]"
        }
        // Returns the literal string "null" so logcat always receives a non-null tag.
        return tag ?: "null"
    }

    private fun describeFrame(element: StackTraceElement): String {
        val className = element.className
        val method = element.methodName
        val fname = element.fileName
        val lineno = element.lineNumber

        // For anonymous classes (names ending in $1, $2, ...) keep only the simple name
        val anoMatch = anonymousSuffixPattern.matcher(className).find()
        var cls: String = className
        if (anoMatch) {
            // For a class like "a.b.C$1" this keeps "C$1".
            cls = className.substring(className.lastIndexOf('.') + 1)
        }

        // Class#method/FileLine
        return "$cls#$method/$fname$lineno"
    }

    private fun callerFrame(t: Throwable): String? {
        val stack = t.stackTrace
        val size = stack.size
        return if (size > callStackIndex) {
            describeFrame(stack[callStackIndex])
        } else null
    }

    private fun buildMessage(record: LogRecord): String? {
        var msg = record.message

        // Append the full stack trace of the attached exception
        val t = record.exception
        if (t != null) {
            val stack = stackTraceToString(t)
            msg = if (msg == null) stack else "$msg\n$stack"
        }

        return msg
    }

    private fun stackTraceToString(t: Throwable): String {
        val sw = StringWriter(256)
        PrintWriter(sw, false).use { pw ->
            t.printStackTrace(pw)
            pw.flush()
        }
        return sw.toString()
    }

    // Internal LogCat printers
    private fun printToLogcat(logLevel: Int?, tag: String, msg: String?) {
        // Records without a level or message are skipped.
        NullSafeKt.runIfBothNotNull<Int, String>(logLevel, msg) { level, message ->
            when (level) {
                Log.VERBOSE -> Log.v(tag, message)
                Log.DEBUG -> Log.d(tag, message)
                Log.INFO -> Log.i(tag, message)
                Log.WARN -> Log.w(tag, message)
                Log.ERROR -> Log.e(tag, message)
                Log.ASSERT -> Log.println(Log.ASSERT, tag, message)
            }
        }
    }

    companion object {
        private val lock = Object()
    }
}
