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

/**
 * Restart lambda shared by four composables. Mode picks the target, and the casts of content and
 * extra must match that target or they throw.
 */
public final class CalendarContentLambda implements NodeMeasurer {
    public final int mode;
    public final Object content;
    public final ActionCallback callback;
    public final Object extra;
    public final int flags;

    /**
     * The argument order differs from the field order: flags comes before mode.
     */
    public CalendarContentLambda(Object object, ActionCallback actionCallback, Object modifier, int n, int n2) {
        this.mode = n2;
        this.content = object;
        this.callback = actionCallback;
        this.extra = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.mode;
        Composer composer = (Composer)object;
        Integer n2 = (Integer)object2;
        // mode selects which composable is restarted on recomposition
        switch (n) {
            case 0: {
                // This throws if the boxed changed value is null. Its value is otherwise unused.
                n2.getClass();
                // Setting bit 0 forces the restarted call to recompose instead of skipping.
                // updateChangedFlags adapts the other bits for the restart.
                n = RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1));
                CalendarScreenKt.calendarScreen((CalendarViewModel)this.content, this.callback, (ActionCallback)this.extra, composer, n);
                return UnitObject.INSTANCE;
            }
            case 1: {
                n2.getClass();
                n = RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1));
                CellComposableKt.DayCell((CalendarDay)this.content, this.callback, (Modifier)this.extra, composer, n, 0);
                return UnitObject.INSTANCE;
            }
            case 2: {
                n2.getClass();
                n = RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1));
                NextAlarmCardKt.NextAlarmCard((NextAlarm)this.content, this.callback, (Modifier)this.extra, composer, n);
                return UnitObject.INSTANCE;
            }
            // Every mode other than 0 to 2 lands here, with content a YearMonth and extra an
            // ActionCallback.
            default: {
                n2.intValue();
                n = RecomposeScopeImplKt.updateChangedFlags((int)(this.flags | 1));
                StatsScreenKt.monthHeader((YearMonth)this.content, this.callback, (ActionCallback)this.extra, composer, n);
                return UnitObject.INSTANCE;
            }
        }
    }
}
