/*
 * Carries the fields of one log entry and reuses instances through a small static pool. The pool
 * is a singly linked list threaded through next, with head as its top and size as its count, all
 * changed only while holding lock. obtain pops a record or allocates a new one. recycle clears the
 * entry fields and pushes the record back unless 30 are already pooled. A record must not be used
 * after recycle, since a later obtain may hand it out again.
 */
package app.log.pool;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogRecord {
    public static final Companion Companion = new Companion(null);
    public static LogRecord head;
    public static final Object lock = new Object();
    /**
     * Number of records currently in the pool, kept between 0 and 30.
     */
    public static int size;
    public String tag;
    public String methodName;
    public String message;
    public Throwable throwable;
    public String extra;
    public String stack;
    /**
     * Link to the next free record in the pool.
     */
    public LogRecord next;
    /**
     * Set to true when a record is taken from the pool; freshly allocated records keep false.
     */
    public boolean pooled;
    public Integer level;
    public Throwable exception;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Takes a record from the pool, or creates one when the pool is empty.
        public final LogRecord obtain() {
            synchronized (LogRecord.access$getLock$cp()) {
                // Pops the top record: head moves to its successor, and the link is cleared so the
                // caller cannot reach the rest of the pool.
                LogRecord record = LogRecord.access$getHead$cp();
                if (record != null) {
                    LogRecord.access$setHead$cp(record.getNext());
                    record.setNext(null);
                    LogRecord.access$setPooled$p(record, true);
                    LogRecord.access$setSize$cp(LogRecord.access$getSize$cp() - 1);
                    return record;
                }
            }
            // Allocation happens outside the lock; such a record joins the pool only when it is
            // recycled.
            return new LogRecord();
        }
    }

    public final void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public final void setStack(String stack) {
        this.stack = stack;
    }

    public final String getMethodName() {
        return this.methodName;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setLevel(Integer level) {
        this.level = level;
    }

    public final LogRecord getNext() {
        return this.next;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setException(Throwable exception) {
        this.exception = exception;
    }

    public final void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final String getExtra() {
        return this.extra;
    }

    public final String getStack() {
        return this.stack;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final Throwable getException() {
        return this.exception;
    }

    public final void setNext(LogRecord next) {
        this.next = next;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public static final Object access$getLock$cp() {
        return lock;
    }

    // Clears the record and returns it to the pool, which holds at most 30 records.
    public final void recycle() {
        // Clears every entry field so no old data reaches the next obtain; next and pooled are
        // left unchanged here.
        this.level = null;
        this.tag = null;
        this.message = null;
        this.throwable = null;
        this.extra = null;
        this.exception = null;
        this.methodName = null;
        this.stack = null;
        // When the pool is full, that is when size is 30, the record is not linked in and is left
        // for garbage collection.
        synchronized (lock) {
            if (size < 30) {
                this.next = head;
                head = this;
                size++;
            }
        }
    }

    /**
     * Static accessors through which Companion reads and updates the pool's head and size while it
     * holds lock.
     */
    public static final LogRecord access$getHead$cp() {
        return head;
    }

    public static final void access$setHead$cp(LogRecord logRecord) {
        head = logRecord;
    }

    public static final int access$getSize$cp() {
        return size;
    }

    public static final void access$setSize$cp(int newSize) {
        size = newSize;
    }

    public static final void access$setPooled$p(LogRecord logRecord, boolean pooled) {
        logRecord.pooled = pooled;
    }
}
