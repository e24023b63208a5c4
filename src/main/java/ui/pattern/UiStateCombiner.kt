package ui.pattern

import java.time.LocalDate
import model.ShiftType

// 근무 종류, 선택 프리셋, 시작일, 저장 상태를 결합하여 UI 상태 생성
class UiStateCombiner {
    suspend operator fun invoke(shiftTypes: List<ShiftType>, selectedPreset: Preset?, startDate: LocalDate, saved: Boolean): PatternEditUiState {
        // presets is not passed, so it keeps its default ShiftPatterns.patterns.
        return PatternEditUiState(
            selectedPreset = selectedPreset,
            startDate = startDate,
            shiftTypes = shiftTypes,
            saved = saved
        )
    }
}
