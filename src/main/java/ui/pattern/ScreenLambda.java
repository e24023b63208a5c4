/*
 * Holds two composable bodies selected by kind, each working on a target object. Kind 0 treats
 * target as a MutableState and draws a text button whose click writes false into it, with
 * PatternComposables.lambda4 as content. Any other kind treats target as the main activity and
 * renders the app theme around its ActivityContent. Both branches skip when the composer allows
 * it, and wrap their work in optional trace events.
 */
package ui.pattern;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import functions.ActionCallback;
import functions.NodeMeasurer;
import common.UnitObject;
import app.factory.ActivityContent;
import com.dedalvs.rota.MainActivity;
import theme.ThemeKt;

public final class ScreenLambda implements NodeMeasurer {
    public final int kind;
    public final Object target;

    /**
     * target must be a MutableState for kind 0 and the main activity otherwise, or the casts in
     * invoke throw.
     */
    public ScreenLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                // Skips the group when the two low flag bits equal 2 and skipping is allowed, as
                // with flags 2 or 6.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1067535971, intValue, -1, "com.dedalvs.rota.ui.pattern.StartDatePicker.<anonymous> (PatternEditScreen.kt:221)");
                    }
                    // The replace group scopes the remembered click action so it keeps its own
                    // slot.
                    composer.startReplaceGroup(1394194985);
                    Object rememberedValue = composer.rememberedValue();
                    // The empty marker appears only on first composition, so the StateSetter is
                    // created once; since no key is compared, a later target would not replace it.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        // StateSetter kind 2 writes Boolean.FALSE into the state on click.
                        rememberedValue = new StateSetter((MutableState) this.target, 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((ActionCallback) rememberedValue, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) PatternComposables.lambda4, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitObject.INSTANCE;
            default:
                // This branch serves every kind except 0.
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) flagsArg).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1686038264, intValue2, -1, "com.dedalvs.rota.MainActivity.onCreate.<anonymous> (MainActivity.kt:77)");
                    }
                    // The composable lambda is remembered, so one instance survives
                    // recompositions. Only its block is updated with the new ActivityContent.
                    // A Java lambda gives the content the generic invoke that the composable lambda calls.
                    ActivityContent content = new ActivityContent((MainActivity) this.target);
                    ThemeKt.AppTheme(false, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-844492677, true, (kotlin.jvm.functions.Function2<Composer, Integer, Object>) (c, n) -> { content.invoke(c, n); return UnitObject.INSTANCE; }, composer2, 54), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return UnitObject.INSTANCE;
        }
    }
}
