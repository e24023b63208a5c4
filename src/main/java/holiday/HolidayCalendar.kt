/*
 * Holds a fixed lookup of holiday names keyed by date, covering three consecutive years and
 * nothing else. The map is built once, when the object is first touched, and a lookup of any date
 * missing from it returns null.
 */
package holiday

import java.time.LocalDate

/**
 * 하드코딩 공휴일 맵.
 */
object HolidayCalendar {
    /**
     * Built from put calls into a read-only map, so repeating a date would silently keep only the
     * later name.
     */
    val holidays: Map<LocalDate, String> = buildMap {
        // 2026
        put(LocalDate.of(2026, 1,  1), "신정")
        put(LocalDate.of(2026, 3,  1), "삼일절")
        // A substitute day is stored as its own key with its own name, so both the original day
        // and the following day match.
        put(LocalDate.of(2026, 3,  2), "삼일절 대체공휴일")
        put(LocalDate.of(2026, 5,  5), "어린이날")
        put(LocalDate.of(2026, 6,  6), "현충일")
        put(LocalDate.of(2026, 8, 15), "광복절")
        put(LocalDate.of(2026, 10, 3), "개천절")
        put(LocalDate.of(2026, 10, 9), "한글날")
        put(LocalDate.of(2026, 12, 25), "성탄절")

        // 2027
        put(LocalDate.of(2027, 1,  1), "신정")
        put(LocalDate.of(2027, 3,  1), "삼일절")
        put(LocalDate.of(2027, 5,  5), "어린이날")
        put(LocalDate.of(2027, 6,  6), "현충일")
        // 2027's 6-6, 8-15 and 10-3 fall on Sunday. 현충일 has no substitute day, so only 8-15
        // and 10-3 have a separate next-day entry.
        put(LocalDate.of(2027, 8, 15), "광복절")
        put(LocalDate.of(2027, 8, 16), "광복절 대체공휴일")
        put(LocalDate.of(2027, 10, 3), "개천절")
        put(LocalDate.of(2027, 10, 4), "개천절 대체공휴일")
        put(LocalDate.of(2027, 10, 9), "한글날")
        put(LocalDate.of(2027, 12, 25), "성탄절")

        // 2028
        put(LocalDate.of(2028, 1,  1), "신정")
        put(LocalDate.of(2028, 3,  1), "삼일절")
        put(LocalDate.of(2028, 5,  5), "어린이날")
        put(LocalDate.of(2028, 6,  6), "현충일")
        put(LocalDate.of(2028, 8, 15), "광복절")
        put(LocalDate.of(2028, 10, 3), "개천절")
        put(LocalDate.of(2028, 10, 9), "한글날")
        put(LocalDate.of(2028, 12, 25), "성탄절")
    }
}
