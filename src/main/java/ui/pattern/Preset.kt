package ui.pattern

// 근무 패턴 프리셋
data class Preset(
    val id: String,
    val name: String,
    val description: String,
    val labels: List<String>
)
