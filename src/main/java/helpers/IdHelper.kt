package helpers

typealias IdHelper = app.sync.IdHelper
