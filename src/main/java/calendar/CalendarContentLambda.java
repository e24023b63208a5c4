/*
 * Restart lambda that Compose keeps so it can re-run one of four composables with the arguments of
 * the first call. The constructor captures content, a callback, an extra value and the caller's
 * changed flags. invoke casts each one to the type its composable expects and picks the composable
 * by mode: 0 is calendarScreen, 1 is DayCell, 2 is NextAlarmCard, and any other value is
 * StatsScreenKt.monthHeader.
 */
package calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.time.YearMonth;

import functions.ActionCallback;
import functions.NodeMeasurer;
import alarm.NextAlarm;
import common.UnitObject;
import ui.stats.StatsScreenKt;

public final class CalendarContentLambda implements NodeMeasurer {
    public final int mode;
    public final Object content;
    public final ActionCallback callback;
    public final Object extra;
    /**
     * Changed flags from the original call; they are used instead of the composer's second
     * argument.
     */
    public final int flags;

    public CalendarContentLambda(Object content, ActionCallback callback, Object extra, int flags, int mode) {
        this.mode = mode;
        this.content = content;
        this.callback = callback;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        Integer boxedFlags = (Integer) flagsArg;
        // mode selects which composable is restarted on recomposition
        switch (this.mode) {
            case 0: {
                // Only a null check on the composer-supplied Integer; its value is ignored.
                boxedFlags.getClass();
                // Sets the lowest bit of the stored flags before updateChangedFlags adjusts them,
                // so the restarted call runs instead of being skipped as unchanged.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CalendarScreenKt.calendarScreen((CalendarViewModel)this.content, this.callback, (ActionCallback)this.extra, composer, changed);
                return UnitObject.INSTANCE;
            }
            case 1: {
                boxedFlags.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // DayCell takes one more int after the flags, and 0 is passed for it.
                CellComposableKt.DayCell((CalendarDay)this.content, this.callback, (Modifier)this.extra, composer, changed, 0);
                return UnitObject.INSTANCE;
            }
            case 2: {
                boxedFlags.getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NextAlarmCardKt.NextAlarmCard((NextAlarm)this.content, this.callback, (Modifier)this.extra, composer, changed);
                return UnitObject.INSTANCE;
            }
            default: {
                boxedFlags.intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                StatsScreenKt.monthHeader((YearMonth)this.content, this.callback, (ActionCallback)this.extra, composer, changed);
                return UnitObject.INSTANCE;
            }
        }
    }
}
