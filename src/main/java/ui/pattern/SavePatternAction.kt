/*
 * Saves the cycle from the state's start date through the repository, then sets savedFlow to true.
 */
package ui.pattern

// 로컬 DB에 패턴 저장
class SavePatternAction(
    private val viewModel: PatternEditViewModel,
    private val uiState: PatternEditUiState,
    private val cycle: List<String>
) {
    suspend operator fun invoke() {
        viewModel.repository.savePatternCycle(
            uiState.startDate,
            cycle
        )
        viewModel.savedFlow.value = true
    }
}
