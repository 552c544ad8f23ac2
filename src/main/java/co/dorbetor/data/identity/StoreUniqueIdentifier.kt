/*
 * Hands out one random UUID as the app-instance identity and persists it in a preferences data
 * store. The first call reads the stored value. If nothing is stored yet, it writes this object's
 * pre-generated UUID and returns it. Later calls, including those from new processes, then read
 * back the same string.
 */
package co.dorbetor.data.identity

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Top-level delegate, so every context shares one data store for the "identity" file.
 */
private val Context.dataStore by preferencesDataStore(name = "identity")

class StoreUniqueIdentifier(
  private val context: Context
) : IdentityGenerator {

  private val PREF_INSTANCE_UID = stringPreferencesKey("app_instance")
  // Created once per object, so repeated first-use calls on one instance all write the same value.
  private val generatedInstanceUid = UUID.randomUUID().toString()

  private val uid = context.dataStore.data.map {
    it[PREF_INSTANCE_UID]
  }

  // Returns the stored id, persisting a freshly generated one on first use
  suspend fun uid(): String {
    val uid = uid.first()
    if (uid != null) {
      return uid
    }
    context.dataStore.edit {
      it[PREF_INSTANCE_UID] = generatedInstanceUid
    }
    return generatedInstanceUid
  }

  override suspend fun generate(): String {
    return uid()
  }

}
