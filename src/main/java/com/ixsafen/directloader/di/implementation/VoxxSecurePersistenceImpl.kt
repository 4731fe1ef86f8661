/*
 * Keeps the database key in private SharedPreferences as a hex string encrypted by the key store,
 * and returns the key as plain bytes.
 */
package com.ixsafen.directloader.di.implementation

import android.content.Context
import android.content.SharedPreferences
import com.ixsafen.directloaderpersistence.secure.IVoxxSecurePersistence
import com.ixsafen.voxxbyteutils.ext.hexToByteArray
import com.ixsafen.voxxbyteutils.ext.toHexString
import com.ixsafen.voxxcore.IVoxxKeyStore
import java.util.UUID
import kotlin.text.encodeToByteArray

class VoxxSecurePersistenceImpl(
    context: Context,
    private val voxxKeyStore: IVoxxKeyStore
) : IVoxxSecurePersistence {
    object Keys {
        const val DB_KEY = "DB_KEY"
    }

    /**
     * MODE_PRIVATE limits access to this preferences file to the app itself.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    // Stored key is encrypted with the key store; a new random key is created on first access
    override fun getDbKey(): ByteArray =
        sharedPreferences.getString(Keys.DB_KEY, null)
            ?.let { voxxKeyStore.decrypt(it.hexToByteArray()) }
            ?: run {
                // The key is the UTF-8 bytes of an uppercase 36-character UUID string, which makes
                // it 36 bytes long.
                val uuidByteArray = UUID.randomUUID().toString().uppercase().encodeToByteArray()
                sharedPreferences.edit().putString(
                    Keys.DB_KEY,
                    voxxKeyStore.encrypt(uuidByteArray).toHexString()
                ).apply()
                // apply() writes asynchronously, so the caller receives the new key before the
                // write is certain to reach disk.
                uuidByteArray
            }

    companion object {
        private const val SHARED_PREFERENCES_NAME = "com.ixsafen.directloader.shared_preferences"
    }
}
