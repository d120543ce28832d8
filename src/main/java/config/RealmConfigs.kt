package config

typealias RealmConfigs = app.config.RealmConfigs
