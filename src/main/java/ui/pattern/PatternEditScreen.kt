/*
 * Screen for choosing a preset shift pattern and its start date, then saving it. PatternEditScreen
 * reads the view model's uiState and lays out the presets and the start date picker in a scrolling
 * column. When the chosen preset names labels that no stored type has, a summary is added below.
 * Save turns each label into a stored type id and launches SavePatternAction in the view model's
 * scope. An effect keyed on the saved flag then runs ResetDialogEffect.
 */
package ui.pattern

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import functions.ActionCallback
import functions.CellCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneOffset

/** 패턴 편집 화면: 프리셋 선택, 시작일, 누락된 근무 종류 안내, 저장. */
@Composable
fun PatternEditScreen(viewModel: PatternEditViewModel, back: ActionCallback) {
    val uiState = viewModel.uiState.collectAsState()
    // After a save, ResetDialogEffect clears the flag and goes back.
    LaunchedEffect(uiState.value.saved, block = ResetDialogEffect(viewModel, back, uiState, null) as suspend CoroutineScope.() -> Unit)
    // Remembered per view model so the item builders are not rebuilt on every recomposition; they
    // read uiState themselves and still see new values.
    val presetItems = remember(viewModel) { PresetListItems(ShiftPatterns.patterns, viewModel, uiState) }
    val summary = remember(uiState) { ShiftSummaryItem(uiState) }
    // Writes the picked date straight into startDateFlow; the cast means only a LocalDate may be
    // passed.
    val onDateSelected = remember(viewModel) {
        object : CellCallback {
            override fun invoke(p1: Any?): Any? {
                viewModel.startDateFlow.value = p1 as LocalDate
                return Unit
            }
        }
    }
    Column(modifier = Modifier.fillMaxSize().padding(12.dp)) {
        TopBar(back)
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(uiState.value.presets.size) { index -> with(presetItems) { invoke(index) } }
            item { StartDatePicker(uiState.value.startDate, onDateSelected) }
            // The missing-types summary appears only after a preset is chosen and while some of
            // its labels have no stored type.
            if (uiState.value.selectedPreset != null && !uiState.value.allLabelsAvailable()) {
                item { with(summary) { invoke() } }
            }
        }
        // Save is enabled only when allLabelsAvailable() holds, and the handler depends on that:
        // !! throws with no preset, and getValue throws for an unknown label. Labels map in order
        // with repeats kept, so a four-label preset gives four ids.
        Button(
            onClick = {
                val state = uiState.value
                val byLabel = state.shiftTypes.associateBy { it.label }
                val cycle = state.selectedPreset!!.labels.map { byLabel.getValue(it).id.toString() }
                viewModel.viewModelScope.launch { SavePatternAction(viewModel, state, cycle).invoke() }
            },
            enabled = uiState.value.allLabelsAvailable(),
            modifier = Modifier.fillMaxWidth(),
        ) { PatternComposables.lambda1.invoke(this, currentComposer, 0) }
    }
}

/** 뒤로 버튼과 제목. */
@Composable
fun TopBar(back: () -> Any?) {
    BackTitleBar("근무 패턴 설정", back)
}

/** 뒤로 버튼과 [title]; the pattern editor's and the statistics' top bars. */
@Composable
fun BackTitleBar(title: String, back: () -> Any?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { back() }) { PatternComposables.backIconLambda.invoke(currentComposer, 0) }
        Text(title, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}

/** 프리셋 한 줄: 선택 표시, 이름, 설명. */
@Composable
fun PresetRow(preset: Preset, selected: Boolean, onClick: () -> Any?) {
    // The whole row and its radio button both call onClick, so tapping the name selects the preset
    // too.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = { onClick() })
        Column {
            Text(preset.name, fontWeight = FontWeight.Bold)
            Text(preset.description, fontSize = 12.sp)
        }
    }
}

/** 시작일 버튼; 누르면 날짜 선택 대화상자가 열린다. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StartDatePicker(startDate: LocalDate, onDateSelected: CellCallback) {
    // Dialog visibility is remembered here rather than in the view model, so it resets when the
    // picker leaves composition.
    val showDialog = remember { mutableStateOf(false) }
    OutlinedButton(onClick = { showDialog.value = true }, modifier = Modifier.padding(top = 8.dp)) {
        Text("시작일: $startDate")
    }
    if (showDialog.value) {
        // The picker works in UTC epoch milliseconds, so the start date is passed as its UTC
        // midnight, a whole multiple of 86,400,000.
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = startDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        )
        // Tapping outside only hides the dialog. The confirm button receives the picker state, the
        // callback and the visibility flag, while the cancel button receives only the flag.
        DatePickerDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { StartDatePickerConfirmButton(pickerState, onDateSelected, showDialog).invoke(currentComposer, 0) },
            dismissButton = { ScreenLambda(showDialog, 0).invoke(currentComposer, 0) },
        ) { with(DatePickerDialogContent(pickerState)) { invoke() } }
    }
}

/** 버튼 글자. */
@Composable
fun ButtonLabel(label: String) {
    Text(label)
}
