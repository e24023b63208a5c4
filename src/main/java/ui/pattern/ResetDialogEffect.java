package ui.pattern;

import androidx.compose.runtime.State;

import callbacks.ActionCallback;
import callbacks.NodeMeasurer;
import base.UnitObject;
import helpers.RoomMappers;
import scope.CalendarDayCellKt;
import async.Resumable;
import tasks.SuspendBlock;

public final class ResetDialogEffect extends SuspendBlock implements NodeMeasurer {
    public final PatternViewModel $viewModel;
    public final ActionCallback $onDismiss;
    public final State $uiState;

    public ResetDialogEffect(PatternViewModel patternViewModel, ActionCallback actionCallback, State state, Resumable continuation) {
        // The arity of 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.$viewModel = patternViewModel;
        this.$onDismiss = actionCallback;
        this.$uiState = state;
    }

    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        // Each launch gets a fresh instance with its own continuation. The captured view model,
        // callback and state are shared.
        return new ResetDialogEffect(this.$viewModel, this.$onDismiss, this.$uiState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body is run once directly and Unit is returned. invokeSuspend here always returns
        // Unit, so no suspension marker needs handling.
        ResetDialogEffect effect = (ResetDialogEffect) create((CalendarDayCellKt) scope, (Resumable) continuation);
        UnitObject unit = UnitObject.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RoomMappers.checkResult(obj);
        // Once saved, clear the saved flag and close the screen.
        if (((PatternUiState) this.$uiState.getValue()).saved) {
            // The flag is cleared before onDismiss runs, so it is already false by the time the
            // callback executes.
            this.$viewModel.savedFlow.updateState(null, Boolean.FALSE);
            this.$onDismiss.invoke();
        }
        return UnitObject.INSTANCE;
    }
}
