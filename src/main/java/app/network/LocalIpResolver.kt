/*
 * Finds a device address beginning with "192.168", first through ConnectivityManager link
 * properties and then by scanning Java network interfaces, returning null when none matches. Both
 * lookup paths use the same textual prefix test. The companion also loads a class by name through
 * reflection and returns a new instance only if it is an OkHttpGlideModule, wrapping every failure
 * in an exception that names the cause.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.os.Build
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import java.lang.reflect.InvocationTargetException
import java.net.NetworkInterface

class LocalIpResolver(private val context: Context) {
    // Looks for the first "192.168" address, first on the known networks, then on the active one,
    // then on every network interface.
    fun getLocalIpAddress(): String? {
        // Any exception during the lookup yields null, so callers cannot tell a failed lookup from
        // an absent address.
        try {
            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            // allNetworks needs API 21, so older devices go straight to the interface scan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (network in connectivityManager.allNetworks) {
                    val linkProperties = connectivityManager.getLinkProperties(network) ?: continue
                    findPrivateIpv4Address(linkProperties)?.let { return it }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // activeNetwork needs API 23.
                val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
                if (linkProperties != null) {
                    findPrivateIpv4Address(linkProperties)?.let { return it }
                }
            }
            val networkInterfaces = NetworkInterface.getNetworkInterfaces() ?: return null
            while (networkInterfaces.hasMoreElements()) {
                val inetAddresses = networkInterfaces.nextElement()?.inetAddresses ?: continue
                while (inetAddresses.hasMoreElements()) {
                    val hostAddress = inetAddresses.nextElement()?.hostAddress ?: continue
                    if (hostAddress.startsWith("192.168")) {
                        return hostAddress
                    }
                }
            }
            return null
        } catch (_: Exception) {
            return null
        }
    }

    companion object {
        fun findPrivateIpv4Address(linkProperties: LinkProperties): String? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The first match in linkAddresses order wins, so a network with several such
                // addresses reports only its earliest one.
                linkProperties.linkAddresses?.iterator()?.let { iterator ->
                    while (iterator.hasNext()) {
                        val hostAddress = iterator.next()?.address?.hostAddress
                        if (hostAddress != null && hostAddress.startsWith("192.168")) {
                            return hostAddress
                        }
                    }
                }
            }
            return null
        }

        /**
         * Returning Nothing lets each catch branch below stand as an expression, so module can be
         * typed Any.
         */
        fun throwGlideModuleError(clazz: Class<*>, cause: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", cause)
        }

        /**
         * A missing class becomes IllegalArgumentException. Constructor lookup or invocation
         * failures become RuntimeException through throwGlideModuleError. An instance of the wrong
         * type also raises RuntimeException.
         */
        fun instantiateGlideModule(moduleClassName: String): OkHttpGlideModule {
            val clazz: Class<*>
            try {
                clazz = Class.forName(moduleClassName)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwGlideModuleError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwGlideModuleError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwGlideModuleError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwGlideModuleError(clazz, e)
            }
            if (module is OkHttpGlideModule) {
                return module
            }
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }
    }
}
