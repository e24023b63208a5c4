package ui.pattern

import java.time.LocalDate
import model.ShiftType

// 패턴 편집 UI 상태
data class PatternEditUiState(
    val presets: List<Preset> = ShiftPatterns.patterns,
    val selectedPreset: Preset? = null,
    val startDate: LocalDate = LocalDate.now(),
    val shiftTypes: List<ShiftType> = emptyList(),
    @JvmField val saved: Boolean = false
) {
    // 선택한 프리셋의 모든 근무 종류가 등록되어 있는지
    fun allLabelsAvailable(): Boolean {
        // With no preset selected, this reports false.
        val preset = this.selectedPreset ?: return false
        val availableLabels = this.shiftTypes.map { it.label }.toSet()
        return preset.labels.all { it in availableLabels }
    }

    // 등록되지 않은 근무 종류 레이블 (중복 제거)
    fun unavailableLabels(): List<String> {
        val preset = this.selectedPreset ?: return emptyList()
        val availableLabels = this.shiftTypes.map { it.label }.toSet()
        // Deduplicates while keeping first-occurrence order, e.g. labels [D, N, D, O] with only D
        // registered give [N, O].
        return preset.labels.toMutableSet().toList().filter { it !in availableLabels }
    }
}
