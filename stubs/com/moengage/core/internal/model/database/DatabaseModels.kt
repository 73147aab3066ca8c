// Stand-in for the MoEngage SDK's database model classes (query parameters and table rows).
package com.moengage.core.internal.model.database

import com.moengage.core.internal.repository.local.KeyValueStore
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.preference.MoESharedPreference

class WhereClause(val selection: String, val selectionArgs: Array<String>?)

class QueryParams @JvmOverloads constructor(
    val projection: Array<String>?,
    val whereClause: WhereClause?,
    val groupBy: String? = null,
    val having: String? = null,
    val orderBy: String? = null,
    val limit: Int = -1
)

class DataAccessor(
    val preference: MoESharedPreference,
    val dbAdapter: DbAdapter,
    val keyValueStore: KeyValueStore
)
