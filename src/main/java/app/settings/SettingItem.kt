package app.settings

// The name these callers import for settings.SettingItem.
typealias SettingItem = settings.SettingItem
