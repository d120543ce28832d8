package app.util2

typealias ArgumentKeys = app.util.ArgumentKeys
