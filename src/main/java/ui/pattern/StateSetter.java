/*
 * Click action that writes a fixed value into a MutableState chosen by kind: 0 writes true, 1 and
 * 2 write false, 3 the pattern destination, 4 the stats destination, and 5 or any other value the
 * home destination.
 */
package ui.pattern;

import androidx.compose.runtime.MutableState;

import functions.ActionCallback;
import common.UnitObject;
import app.factory.HomeDestination;
import app.factory.PatternDestination;
import app.factory.StatsDestination;

public final class StateSetter implements ActionCallback {
    public final int kind;
    public final MutableState state;

    /**
     * The state must hold a Boolean for kinds 0 to 2 and a destination object otherwise;
     * MutableState is raw, so a wrong pairing is not caught here.
     */
    public StateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return UnitObject.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return UnitObject.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return UnitObject.INSTANCE;
            case 3:
                this.state.setValue(PatternDestination.INSTANCE);
                return UnitObject.INSTANCE;
            case 4:
                this.state.setValue(StatsDestination.INSTANCE);
                return UnitObject.INSTANCE;
            case 5:
                this.state.setValue(HomeDestination.INSTANCE);
                return UnitObject.INSTANCE;
            // Unknown kinds fall back to home, the same as kind 5.
            default:
                this.state.setValue(HomeDestination.INSTANCE);
                return UnitObject.INSTANCE;
        }
    }
}
