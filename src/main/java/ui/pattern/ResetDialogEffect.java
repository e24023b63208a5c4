/*
 * Coroutine body that closes the pattern edit screen after a save. create copies the captured view
 * model, dismiss callback and UI state with a new continuation, and invoke builds such a copy and
 * runs its body. invokeSuspend reads the current state, and when saved is set it writes false to
 * savedFlow before calling onDismiss.
 */
package ui.pattern;

import androidx.compose.runtime.State;

import functions.ActionCallback;
import functions.NodeMeasurer;
import common.UnitObject;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ResetDialogEffect extends SuspendLambda implements NodeMeasurer {
    public final PatternEditViewModel $viewModel;
    public final ActionCallback $onDismiss;
    public final State $uiState;

    public ResetDialogEffect(PatternEditViewModel patternViewModel, ActionCallback actionCallback, State state, Continuation continuation) {
        // Arity 2 matches invoke, which receives the scope and the continuation.
        super(2, continuation);
        this.$viewModel = patternViewModel;
        this.$onDismiss = actionCallback;
        this.$uiState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetDialogEffect(this.$viewModel, this.$onDismiss, this.$uiState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResetDialogEffect effect = (ResetDialogEffect) create((CoroutineScope) scope, (Continuation) continuation);
        Object unit = UnitObject.INSTANCE;
        // The body has no suspension points, so it finishes here, and Unit is returned directly
        // whatever invokeSuspend yields.
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // Once saved, clear the saved flag and close the screen.
        if (((PatternEditUiState) this.$uiState.getValue()).saved) {
            this.$viewModel.savedFlow.setValue(Boolean.FALSE);
            this.$onDismiss.invoke();
        }
        return UnitObject.INSTANCE;
    }
}
