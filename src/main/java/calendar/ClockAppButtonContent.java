package calendar;

import ui.pattern.PatternLambdaBodies;

/**
 * The label of the next-alarm card's clock-app button: a button-label body like the pattern
 * editor's.
 */
public final class ClockAppButtonContent {
    public static final PatternLambdaBodies INSTANCE = new PatternLambdaBodies("시계 앱");

    private ClockAppButtonContent() {
    }
}
