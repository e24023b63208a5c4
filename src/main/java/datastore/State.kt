package E

/**
 * The states that ScheduleSeeder.setState moves a flow through: idle (g0_2), the reset state
 * (t0_2.b), progress (d_2, ordered by [a]) and done (e0_2), which is final.
 */
sealed class p0_2(@JvmField val a: Float)

class g0_2 : p0_2(0f)

class t0_2 private constructor() : p0_2(0f) {
    companion object {
        @JvmField
        val b = t0_2()
    }
}

class d_2(a: Float) : p0_2(a)

class e0_2 : p0_2(1f)
