/*
 * Bundles a mode, a target and an argument into one ActionCallback so one of two click handlers
 * can run later with the captured values. Mode 0 reports a calendar day's date to a cell callback,
 * and any other mode stores a preset as the edit view model's selected preset.
 */
package calendar;

import java.time.LocalDate;

import functions.ActionCallback;
import functions.CellCallback;
import kotlinx.coroutines.flow.MutableStateFlow;
import common.UnitObject;
import ui.pattern.PatternEditViewModel;
import ui.pattern.Preset;

public final class CalendarClickAction implements ActionCallback {
    public final int mode;
    public final Object state;
    public final Object arg;

    public CalendarClickAction(int mode, Object state, Object arg) {
        this.mode = mode;
        this.state = state;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // The casts depend on mode: mode 0 needs state to be a CellCallback and arg a CalendarDay,
        // any other mode a PatternEditViewModel and a Preset, otherwise a ClassCastException is
        // thrown here.
        switch (this.mode) {
            case 0: {
                LocalDate localDate = ((CalendarDay)this.arg).date;
                ((CellCallback)this.state).invoke(localDate);
                return UnitObject.INSTANCE;
            }
            default: {
                PatternEditViewModel patternEditViewModel = (PatternEditViewModel)this.state;
                Preset preset = (Preset)this.arg;
                MutableStateFlow stateHolder = patternEditViewModel.selectedPresetFlow;
                // Throws NullPointerException before the write if the view model has no flow.
                stateHolder.getClass();
                stateHolder.setValue(preset);
                return UnitObject.INSTANCE;
            }
        }
    }
}
