package app.config

typealias IdHelper = app.sync.IdHelper
