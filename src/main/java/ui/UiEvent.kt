package ui

/** A one-shot event a view model hands to its screen (the base screen's event type). */
typealias UiEvent = app.dialogs.ViewEvent
