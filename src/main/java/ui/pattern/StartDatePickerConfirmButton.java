/*
 * Composable body of the date picker confirm button. It remembers a DatePickerConfirm action built
 * from the picker state, the selection callback and the dialog flag, and rebuilds it only when the
 * picker state or the callback changes. The action goes to a text button whose content is
 * PatternComposables.lambda3.
 */
package ui.pattern;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import functions.ActionCallback;
import functions.CellCallback;
import functions.NodeMeasurer;
import common.UnitObject;

public final class StartDatePickerConfirmButton implements NodeMeasurer {
    public final DatePickerState datePickerState;
    public final CellCallback onDateSelected;
    public final MutableState showDialog;

    public StartDatePickerConfirmButton(DatePickerState datePickerState, CellCallback cellCallback, MutableState mutableState) {
        this.datePickerState = datePickerState;
        this.onDateSelected = cellCallback;
        this.showDialog = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) flagsArg).intValue();
        // Skips the group when the two low flag bits equal 2 and skipping is allowed.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1485424673, intValue, -1, "com.dedalvs.rota.ui.pattern.StartDatePicker.<anonymous> (PatternEditScreen.kt:210)");
            }
            composer.startReplaceGroup(1394180579);
            DatePickerState datePickerState = this.datePickerState;
            // The non-short-circuit | makes both changed calls run, so each key is compared and
            // stored on every pass; with ||, a true first result would skip recording the
            // callback.
            boolean changed = composer.changed(datePickerState);
            CellCallback cellCallback = this.onDateSelected;
            boolean changed2 = changed | composer.changed(cellCallback);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt on first composition or when either key differs. showDialog is
            // not a key, so a new showDialog state on its own keeps the old action.
            if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DatePickerConfirm(datePickerState, cellCallback, this.showDialog);
                composer.updateRememberedValue(rememberedValue);
            }
            ActionCallback actionCallback = (ActionCallback) rememberedValue;
            composer.endReplaceGroup();
            ButtonKt.TextButton(actionCallback, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) PatternComposables.lambda3, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return UnitObject.INSTANCE;
    }
}
