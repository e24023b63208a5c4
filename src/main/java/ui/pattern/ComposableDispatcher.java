/*
 * Runs one of three screen composables chosen by kind, each taking a model object and a callback
 * stored as plain Object and Function. Kind 0 shows the pattern edit screen, kind 1 the start date
 * picker, and any other value the stats screen. Every branch recomputes the changed flags from the
 * stored value with its lowest bit set, then returns Unit.
 */
package ui.pattern;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ActionCallback;
import functions.CellCallback;
import functions.NodeMeasurer;
import kotlin.Function;
import common.UnitObject;
import ui.stats.StatsScreenKt;
import ui.stats.StatsViewModel;

import java.time.LocalDate;

public final class ComposableDispatcher implements NodeMeasurer {
    public final Object arg;
    public final Function callback;
    public final int changedFlags;
    public final int kind;

    /**
     * The caller must pair arg and callback with kind: kind 0 needs a PatternEditViewModel and an
     * ActionCallback, kind 1 a LocalDate and a CellCallback, and others a StatsViewModel and an
     * ActionCallback. A mismatch throws ClassCastException in invoke.
     */
    public ComposableDispatcher(Object arg, Function callback, int changedFlags, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PatternEditViewModel patternViewModel = (PatternEditViewModel) this.arg;
                ActionCallback actionCallback = (ActionCallback) this.callback;
                PatternEditScreenKt.PatternEditScreen(patternViewModel, actionCallback, composer, updateChangedFlags);
                return UnitObject.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Here arg must be a LocalDate and callback a CellCallback, unlike the other two
                // branches.
                LocalDate localDate = (LocalDate) this.arg;
                CellCallback cellCallback = (CellCallback) this.callback;
                PatternEditScreenKt.StartDatePicker(localDate, cellCallback, composer2, updateChangedFlags2);
                return UnitObject.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StatsViewModel statsViewModel = (StatsViewModel) this.arg;
                ActionCallback actionCallback2 = (ActionCallback) this.callback;
                StatsScreenKt.statsScreen(statsViewModel, actionCallback2, composer3, updateChangedFlags3);
                return UnitObject.INSTANCE;
        }
    }
}
