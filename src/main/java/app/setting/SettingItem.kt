package app.setting

// The name these callers import for settings.SettingItem.
typealias SettingItem = settings.SettingItem
