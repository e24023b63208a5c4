/*
 * Wraps one untyped value, and each method casts it to the type that method needs: a String for
 * span matching, a Context for building an SQLite helper, a MutableStateFlow of State for guarded
 * updates, an ArrayList for collecting items, a View for the soft keyboard, a ShiftRepository for
 * seeding shift types, or a Room database for leave days. The constructor used must suit the
 * methods called later, since a mismatched cast throws ClassCastException.
 */
package app.data

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.graphics.Color
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.entity.LeaveDay
import app.entity.ShiftTypeEntity
import app.text.GlyphInfo
import app.text.SpanCallback
import com.dedalvs.rota.data.db.AppDatabase_Impl
import datastore.Data
import datastore.Final
import datastore.ReadException
import datastore.State
import datastore.UnInitialized
import frameworkhelper.FrameworkOpenHelper
import kotlinx.coroutines.flow.Flow
import app.data.repo.ShiftRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import model.ShiftType
import java.time.LocalTime
import java.util.concurrent.Callable
import java.util.UUID

class ScheduleSeeder(
    @JvmField var value: Any?
) : SpanCallback, SupportSQLiteOpenHelper.Factory {
    /**
     * Starts with an empty list, pre-sized to capacity, for addItem and addSpread.
     */
    constructor(capacity: Int) : this(value = ArrayList<Any?>(capacity))

    constructor() : this(null)

    override fun getResult(): Any = this

    /**
     * Flags [match] and stops when the matched text equals the wrapped string.
     */
    override fun handleMatch(text: CharSequence, start: Int, end: Int, match: GlyphInfo): Boolean {
        // TextUtils.equals compares contents, so a CharSequence slice matches an equal String.
        if (TextUtils.equals(text.subSequence(start, end), value as String?)) {
            // Parsed as (flags and 3) or 4: the two low bits are kept, higher bits are cleared and
            // bit value 4 is set, so flags 11 becomes 7.
            match.flags = match.flags and 3 or 4
            return false
        }
        return true
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // value must be a Context here; the configuration's own context is not used.
        val context = value as Context
        val name = configuration.name
        val callback = configuration.callback
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        // Same database name and callback, stored in the no-backup directory
        val noBackup = SupportSQLiteOpenHelper.Configuration(context, name, callback, true)
        return FrameworkOpenHelper(noBackup.context, noBackup.name, noBackup.callback, noBackup.useNoBackupDirectory)
    }

    /**
     * Current state held by the wrapped flow.
     */
    fun getState(): State = (value as MutableStateFlow<State>).value

    /**
     * Moves the wrapped flow to [newState] unless the current state takes precedence.
     */
    fun setState(newState: State) {
        (value as MutableStateFlow<State>).update { current ->
            when (current) {
                is ReadException, UnInitialized -> newState
                is Data -> if (newState.version > current.version) newState else current
                is Final -> current
            }
        }
    }

    /**
     * Appends as-is, so a null or a whole collection becomes one element; addSpread adds elements
     * one by one instead.
     */
    fun addItem(argument: Any?) {
        (value as ArrayList<Any?>).add(argument)
    }

    /**
     * Null adds nothing; arrays and collections are appended in bulk, other iterables element by
     * element, and an iterator is drained and left exhausted.
     */
    fun addSpread(argument: Any?) {
        if (argument == null) {
            return
        }
        val list = value as ArrayList<Any?>
        // Collection is matched before Iterable, so collections take the bulk addAll path.
        when (argument) {
            is Array<*> -> if (argument.isNotEmpty()) {
                list.ensureCapacity(list.size + argument.size)
                list.addAll(argument)
            }
            is Collection<*> -> list.addAll(argument)
            is Iterable<*> -> for (element in argument) {
                list.add(element)
            }
            is Iterator<*> -> while (argument.hasNext()) {
                list.add(argument.next())
            }
            else -> throw UnsupportedOperationException("Don't know how to spread " + argument.javaClass)
        }
    }

    fun hideKeyboard() {
        val container = value as View?
        if (container == null) {
            return
        }
        val context = container.context
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(container.windowToken, 0)
    }

    fun requestFocusIfAvailable() {
        val view = value as View?
        if (view == null) {
            return
        }
        // A text editor, or a view in edit mode, takes focus itself; otherwise whichever view
        // already has focus in the window is used, and failing that, the content root.
        val target: View? = if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            view
        } else {
            view.rootView.findFocus()
        }
        var focusTarget: View? = target
        if (target == null) {
            focusTarget = view.rootView.findViewById<View>(android.R.id.content)
        }
        if (focusTarget == null || !focusTarget.hasWindowFocus()) {
            return
        }
        // Posted, so the request runs on a later pass of the view's message queue rather than
        // during this call.
        focusTarget.post {
            (focusTarget.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(focusTarget, 0)
        }
    }

    /**
     * value must be a ShiftRepository. Defaults are matched by label, not id, so once every label
     * exists further calls add nothing; with only the first label stored, the other three are
     * upserted.
     */
    suspend fun seed() {
        val repo = value as ShiftRepository
        val existing = repo.getShiftTypes()
        val labels = existing.map { it.label }.toSet()

        // 앱 첫 실행이든 설치 후 비어있든, 빠진 기본 타입이 있으면 채워넣기
        val defaults = listOf(
            ShiftType(UUID.randomUUID(), "주", Color(0xFFF97316), LocalTime.of(7,0), LocalTime.of(6,0), 8.0, false),
            ShiftType(UUID.randomUUID(), "야", Color(0xFF1E3A8A), LocalTime.of(17,0), LocalTime.of(16,0), 8.0, true),
            ShiftType(UUID.randomUUID(), "비", Color(0xFF16A34A), null, null, 0.0, false),
            ShiftType(UUID.randomUUID(), "당", Color(0xFF7C2D12), LocalTime.of(9,0), LocalTime.of(8,0), 24.0, true),
        )
        // Each default gets a fresh random UUID on every call, so the ids differ from run to run.
        defaults.filter { !labels.contains(it.label) }.forEach { type ->
            val dao = repo.db.shiftTypeDao()
            // The color's packed bits are reinterpreted as a Long; times are stored as LocalTime
            // text such as 07:00, or null when absent.
            val entity = ShiftTypeEntity(
                type.id.toString(),
                type.label,
                type.color.value.toLong(),
                type.workStartTime?.toString(),
                type.alarmTime?.toString(),
                type.defaultHours,
                type.isNightShift,
            )
            dao.upsert(entity)
        }
    }

    /** Leave days of the leave_days table between both ISO dates, inclusive, as they change. */
    fun observeBetween(startDate: String, endDate: String): Flow<List<LeaveDay>> {
        // ISO dates sort correctly as text, so BETWEEN on strings gives the date range; if
        // startDate is after endDate the list is empty.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM leave_days WHERE date BETWEEN ? AND ?", 2)
        query.bindString(1, startDate)
        query.bindString(2, endDate)
        // value must be the Room database; the flow re-runs the query whenever leave_days changes,
        // outside a transaction.
        return CoroutinesRoom.createFlow(value as AppDatabase_Impl, false, arrayOf("leave_days"), DbTask(0, this, query) as Callable<List<LeaveDay>>)
    }
}
