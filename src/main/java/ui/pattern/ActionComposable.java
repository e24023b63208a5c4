/*
 * Adapts a two-argument call from the composer into one of three composables chosen by kind: 0
 * draws the pattern edit top bar, 1 the stats top bar, and any other value the tutorial dialog.
 * Each branch passes the same stored callback and recomputed changed flags, then returns Unit.
 */
package ui.pattern;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ActionCallback;
import functions.NodeMeasurer;
import common.UnitObject;
import app.tutorial.TutorialDialogKt;
import ui.stats.StatsScreenKt;

public final class ActionComposable implements NodeMeasurer {
    public final int kind;
    public final ActionCallback callback;
    public final int changedFlags;

    /**
     * Argument order differs from field order: changedFlags comes first.
     */
    public ActionComposable(int changedFlags, int kind, ActionCallback callback) {
        this.kind = kind;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Sets the lowest bit of the stored flags before updateChangedFlags normalizes
                // them, so stored flags 6 become 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PatternEditScreenKt.TopBar(this.callback, composer, updateChangedFlags);
                return UnitObject.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StatsScreenKt.topBar(this.callback, composer2, updateChangedFlags2);
                return UnitObject.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TutorialDialogKt.showTutorialDialog(this.callback, composer3, updateChangedFlags3);
                return UnitObject.INSTANCE;
        }
    }
}
