/*
 * Returns the platform's Android ID as the identity string, reading it through the context's
 * content resolver on every call.
 */
package co.dorbetor.data.identity

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class DeviceUniqueIdentifier(
  private val context: Context
) : IdentityGenerator {

  @SuppressLint("HardwareIds")
  override suspend fun generate(): String {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
  }

}
