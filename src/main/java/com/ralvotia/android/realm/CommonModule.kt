/*
 * Realm module grouping Item and Category into one schema unit.
 */
package com.ralvotia.android.realm

import app.model2.Category
import app.model2.Item
import io.realm.annotations.RealmModule

@RealmModule(classes = [Item::class, Category::class])
class CommonModule
