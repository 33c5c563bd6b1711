@file:JvmName("a")

package androidx.sqlite.db

/**
 * 默认实现：不支持执行该 sql 语句，直接抛出 UnsupportedOperationException。
 */
fun a(_this: SupportSQLiteDatabase?, sql: String, os: Array<out Any?>?) {
    // Every call throws, so callers cannot execute SQL through this function.
    throw UnsupportedOperationException()
}

/**
 * 默认实现：始终返回 false，表示不支持。
 */
fun b(database: SupportSQLiteDatabase?): Boolean = false
