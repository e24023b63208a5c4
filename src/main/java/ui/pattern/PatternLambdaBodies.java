package ui.pattern;

import androidx.compose.runtime.Composer;

import common.UnitObject;
import kotlin.jvm.functions.Function3;

/**
 * A button label as a RowScope body; PatternComposables wraps save, confirm and cancel.
 */
public final class PatternLambdaBodies implements Function3<Object, Object, Object, Object> {
    public static final PatternLambdaBodies lambda1Body = new PatternLambdaBodies("저장");
    public static final PatternLambdaBodies lambda3Body = new PatternLambdaBodies("확인");
    public static final PatternLambdaBodies lambda4Body = new PatternLambdaBodies("취소");

    public final String label;

    public PatternLambdaBodies(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) flagsArg).intValue();
        // skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PatternEditScreenKt.ButtonLabel(this.label, composer, 0);
        }
        return UnitObject.INSTANCE;
    }
}
