package core

typealias ArgumentKeys = app.util.ArgumentKeys
