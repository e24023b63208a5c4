/*
 * Combines three roles: a ProfileInstallerCallback that logs install results by code, a
 * SupportSQLiteOpenHelper.Factory that builds a FrameworkOpenHelper, and static helpers for okio
 * paths and shift scheduling. The kind field switches the callbacks: 15 turns both into no-ops,
 * and every other value logs. findNextShiftStart walks forward day by day and asks
 * resolveShiftForDate for each date's shift type. In that lookup an override for the date wins
 * over the repeating pattern cycle.
 */
package app.profile

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Log
import alarm.NextAlarm
import frameworkhelper.FrameworkOpenHelper
import installer.ProfileInstallerCallback
import model.DayOverride
import model.ShiftPattern
import model.ShiftType
import okio.Buffer
import okio.Path
import okio.Path.Companion.toPath
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID

class ProfileInstallerHelper(val kind: Int) : ProfileInstallerCallback, SupportSQLiteOpenHelper.Factory {

    /**
     * Ignores other and always yields kind 3, which logs results.
     */
    constructor(other: ProfileInstallerHelper) : this(3)

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        @Suppress("DEPRECATION")
        val info = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return info.signatures
    }

    /**
     * Rejects every sequence, whatever its content.
     */
    fun accepts(sequence: CharSequence): Boolean = false

    /**
     * Passes on only the context, name, callback and no-backup flag of the configuration.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory
        )
    }

    override fun onResult(resultCode: Int, payload: Serializable?) {
        when (kind) {
            // Kind 15 drops the result without logging it.
            15 -> logIgnored(resultCode, payload)
            else -> {
                // Turns each known result code into its constant's name for the log message.
                val label = when (resultCode) {
                    RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
                    RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
                    RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
                    RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
                    RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
                    RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
                    RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                when (resultCode) {
                    // Codes 6, 7 and 8 are logged at error level with payload as the attached
                    // throwable; all other codes go to debug level without the payload.
                    RESULT_BASELINE_PROFILE_NOT_FOUND,
                    RESULT_IO_EXCEPTION,
                    RESULT_PARSE_EXCEPTION -> Log.e(TAG, label, payload as Throwable?)
                    else -> Log.d(TAG, label)
                }
            }
        }
    }

    override fun onDiagnosticCompressed() {
        when (kind) {
            // Kind 15 suppresses the compressed-diagnostic message, as in onResult.
            15 -> doNothing()
            else -> Log.d(TAG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    private fun logIgnored(resultCode: Int, payload: Serializable?): Unit {}

    private fun doNothing() {}

    companion object {
        @JvmStatic
        fun parsePath(s: String, normalized: Boolean = false): Path {
            // Sends s through an okio Buffer as UTF-8 before parsing; when normalized is true,
            // okio resolves . and .. segments.
            val parser = Buffer()
            parser.writeUtf8(s)
            return parser.readUtf8().toPath(normalized)
        }

        @JvmStatic
        fun fromFile(file: File): Path {
            // Uses File.toString, which is the path as given rather than an absolute one.
            return parsePath(file.toString())
        }

        @JvmField
        var INSTANCE: ProfileInstallerHelper? = null

        @JvmStatic
        fun findNextShiftStart(
            helper: ProfileInstallerHelper,
            now: LocalDateTime,
            pattern: ShiftPattern,
            overrides: List<DayOverride>,
            shiftTypeMap: Map<UUID, ShiftType>,
        ): NextAlarm? {
            // Looks at today and the next 14 days, 15 dates in all, and returns null when none has
            // a future alarm; at 22:00 with a 06:00 alarm both days, today's time is past, so
            // tomorrow's 06:00 is returned.
            for (offset in 0..14L) {
                val date = now.toLocalDate().plusDays(offset)
                val shiftType = resolveShiftForDate(date, pattern, overrides, shiftTypeMap)
                // Dates whose shift type has no alarm time are skipped.
                val alarmTime = shiftType.alarmTime ?: continue
                val shiftStart = LocalDateTime.of(date, alarmTime)
                // The check is strict, so an alarm exactly at now is passed over.
                if (shiftStart.isAfter(now)) return NextAlarm(shiftStart, shiftType)
            }
            return null
        }

        @JvmStatic
        fun resolveShiftForDate(
            date: LocalDate,
            pattern: ShiftPattern,
            overrides: List<DayOverride>,
            shiftTypeMap: Map<UUID, ShiftType>,
        ): ShiftType {
            // If several overrides share the date, the first in the list wins; an unknown type id
            // throws IllegalStateException.
            val override = overrides.firstOrNull { it.date == date }
            if (override != null) {
                val typeId = override.shiftTypeId
                return shiftTypeMap[typeId]
                    ?: error("Override가 참조하는 ShiftType이 없음: $typeId")
            }
            // Wraps into the cycle, also for dates before the pattern's start
            val daysSinceStart = ChronoUnit.DAYS.between(pattern.startDate, date)
            // The cycle must not be empty, since a size of 0 makes the Long remainder throw
            // ArithmeticException.
            val cycleLength = pattern.cycle.size
            // Adding the length before the second remainder keeps the index non-negative: with 4
            // entries, 5 days before the start gives -5 % 4 = -1, then (-1 + 4) % 4 = 3.
            val index =
                (((daysSinceStart % cycleLength) + cycleLength) % cycleLength).toInt()
            val shiftTypeId = pattern.cycle[index]
            return shiftTypeMap[shiftTypeId]
                ?: error("Pattern cycle이 참조하는 ShiftType이 없음: $shiftTypeId")
        }

        /**
         * These result codes are matched against resultCode in onResult.
         */
        private val RESULT_BASELINE_PROFILE_NOT_FOUND = 6

        private val RESULT_DELETE_SKIP_FILE_SUCCESS = 11

        private val RESULT_DESIRED_FORMAT_UNSUPPORTED = 5

        private val RESULT_INSTALL_SKIP_FILE_SUCCESS = 10

        private val RESULT_IO_EXCEPTION = 7

        private val RESULT_NOT_WRITABLE = 4

        private val RESULT_PARSE_EXCEPTION = 8

        private val RESULT_UNSUPPORTED_ART_VERSION = 3

        private val RESULT_INSTALL_SUCCESS = 1

        private val RESULT_ALREADY_INSTALLED = 2

        private const val TAG = "ProfileInstaller"

        @JvmStatic
        fun isNotClassFile(path: Path): Boolean {
            // Only the last path segment is checked, ignoring case, so Foo.CLASS also counts as a
            // class file.
            return !path.name.endsWith(".class", ignoreCase = true)
        }
    }
}
