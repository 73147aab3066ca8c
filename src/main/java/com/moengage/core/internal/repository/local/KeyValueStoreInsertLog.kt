/*
 * Supplies the "insert()" log prefix, built from the key value store's tag, as a lazy message.
 */
package com.moengage.core.internal.repository.local

internal class KeyValueStoreInsertLog internal constructor(private val store: KeyValueStore) :
    Function0<String?> {
    override fun invoke(): String {
        return "${store.tag} insert() : "
    }

}
