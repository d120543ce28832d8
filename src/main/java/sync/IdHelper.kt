package sync

typealias IdHelper = app.sync.IdHelper
