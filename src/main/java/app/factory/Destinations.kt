package app.factory

/** The page that ActivityContent shows. */
sealed interface Page

object HomeDestination : Page

object PatternDestination : Page

object StatsDestination : Page
