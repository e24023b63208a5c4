/*
 * Fixed catalogue of five shift presets, each with an id, a title, a description and a repeating
 * cycle of day codes. Cycles range from one entry, as in the day-only and night-only presets, up
 * to six, as in the 3-team-2-shift preset.
 */
package ui.pattern;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ShiftPatterns {

    public static final List<Preset> patterns = CollectionsKt.listOf(new Preset[]{new Preset("3-shift", "3교대 (주야비)", "주간 → 야간 → 비번 — 8시간 3교대", CollectionsKt.listOf(new String[]{"주", "야", "비"})), new Preset("3-team-2-shift", "3조 2교대 (주주야야비비)", "12시간 2교대 3조 — 가장 흔한 교도관 패턴", CollectionsKt.listOf(new String[]{"주", "주", "야", "야", "비", "비"})), new Preset("4-rotation", "4부제 (당-비-주-주)", "24시간 당직 + 비번 + 주간 2일", CollectionsKt.listOf(new String[]{"당", "비", "주", "주"})), new Preset("night-only", "야간 전담", "매일 야간 근무", CollectionsKt.listOf("야")), new Preset("day-only", "주간 전담", "매일 주간 근무", CollectionsKt.listOf("주"))});
}
