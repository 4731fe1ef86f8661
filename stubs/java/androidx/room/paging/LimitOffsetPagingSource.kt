/*
 * Stand-in for androidx.room:room-paging's LimitOffsetPagingSource. The registry serves only
 * room-paging 2.8.4, whose LimitOffsetPagingSource no longer fits the Room 2.6.1 generated DAO
 * code (constructor + convertRows(Cursor)), so this holds only those members and does the same
 * work over room-runtime: pages by LIMIT/OFFSET over the DAO's query, keyed by row offset, and
 * invalidates itself when one of the observed tables changes.
 */
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String,
) : PagingSource<Int, Value>() {

    private val registered = AtomicBoolean(false)

    /** Held here because the tracker keeps its weak observers only as long as someone else does. */
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) {
            invalidate()
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.addWeakObserver(observer)
            }
            try {
                loadPage(params)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        val itemCount = queryItemCount()
        val key = params.key ?: 0
        // A prepend reads the rows before the key; refresh and append read from the key on.
        val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
        }
        val data = queryPage(limit, offset)
        val nextPosToLoad = offset + data.size
        return LoadResult.Page(
            data = data,
            prevKey = if (offset <= 0 || data.isEmpty()) null else offset,
            nextKey = if (data.isEmpty() || data.size < limit || nextPosToLoad >= itemCount) null else nextPosToLoad,
            itemsBefore = offset,
            itemsAfter = maxOf(0, itemCount - nextPosToLoad),
        )
    }

    private fun queryItemCount(): Int {
        val countQuery = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM ( ${sourceQuery.sql} )",
            sourceQuery.argCount,
        )
        countQuery.copyArgumentsFrom(sourceQuery)
        val cursor = db.query(countQuery, null)
        try {
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
            countQuery.release()
        }
    }

    private fun queryPage(limit: Int, offset: Int): List<Value> {
        val pageQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?",
            sourceQuery.argCount + 2,
        )
        pageQuery.copyArgumentsFrom(sourceQuery)
        pageQuery.bindLong(sourceQuery.argCount + 1, limit.toLong())
        pageQuery.bindLong(sourceQuery.argCount + 2, offset.toLong())
        val cursor = db.query(pageQuery, null)
        try {
            return convertRows(cursor)
        } finally {
            cursor.close()
            pageQuery.release()
        }
    }

    /** Turns the rows of one page into values; written by the generated DAO. */
    protected abstract fun convertRows(cursor: Cursor): List<Value>

    override val jumpingSupported: Boolean
        get() = true

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}
