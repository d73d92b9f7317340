/*
 * Builds an X509TrustManager that accepts a server chain only if it leads to one of a fixed set of
 * certificates. These come from five bundled raw resources plus any extra ones passed in. During
 * construction the certificates are loaded, placed in an in-memory key store and handed to the
 * platform's default TrustManagerFactory, whose X509 manager does the real chain check.
 * checkServerTrusted rejects empty input and then delegates to it. sslSocketFactory wraps this
 * instance in a TLS context, and a synchronized getInstance hands out one shared instance.
 */
package `in`.solralio.api.kotlin.security

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.RawRes
import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@Keep
class CshTrustManager private constructor(
    context: Context,
    certificates: Array<X509Certificate>?,
    trustedRawResources: Array<Int>?
) : X509TrustManager {

    // TODO : Update certificate list as needed
    private val trustedCertificates: Array<X509Certificate> =
        getAllCertificates(context, certificates, trustedRawResources)

    /**
     * Property initializers run in declaration order, so trustedCertificates is already filled
     * when the validator is built from it.
     */
    private val chainValidator: X509TrustManager = createChainValidator(trustedCertificates)

    private fun createChainValidator(anchors: Array<X509Certificate>): X509TrustManager {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // Loading with null gives an empty key store; a KeyStore must be loaded before
        // setCertificateEntry will accept entries.
        keyStore.load(null, null)
        // The index makes each alias unique, so the same certificate passed twice is stored under
        // two aliases rather than overwriting one.
        anchors.forEachIndexed { index, certificate ->
            keyStore.setCertificateEntry("trusted_$index", certificate)
        }
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(keyStore)
        // first() throws NoSuchElementException if the factory returns no X509 manager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    private fun fetchAndUpdateList(context: Context, list: ArrayList<X509Certificate>, @RawRes rawResourceID: Int) {
        // A resource that fails to read or parse yields null and is skipped, so the trusted list
        // simply shrinks.
        getTrustedCertificates(context, rawResourceID)?.let { list.add(it) }
    }

    private fun getAllCertificates(
        context: Context,
        certificates: Array<X509Certificate>?,
        trustedRawResources: Array<Int>?
    ) : Array<X509Certificate> {
        val tempList = ArrayList<X509Certificate>()

        // The five bundled resources come first, then the given certificates, then the extra
        // resources; getInstance(ctx, a, b) yields at most 7 anchors.
        fetchAndUpdateList(context, tempList, R.raw.aia_secom_1)
        fetchAndUpdateList(context, tempList, R.raw.aia_secom_2)
        fetchAndUpdateList(context, tempList, R.raw.aia_nyxex_intermediate)
        fetchAndUpdateList(context, tempList, R.raw.isrg_x1)
        fetchAndUpdateList(context, tempList, R.raw.server_cert)

        // getInstance always passes null here, so only the raw resources contribute through that
        // path.
        certificates?.let { tempList.addAll(it) }
        trustedRawResources?.let{
            for (resources in trustedRawResources) {
                fetchAndUpdateList(context, tempList, resources)
            }
        }

        return tempList.toTypedArray()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
        // A null or empty chain or authType fails at once, before the key store validator is
        // consulted.
        if (chain.isNullOrEmpty() || authType.isNullOrEmpty()) {
            throw CertificateException("Server certificate is not trusted")
        }
        // Validate the full server chain up to one of the trusted certificates
        chainValidator.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }

    private fun getTrustedCertificates(
        context: Context,
        @RawRes resId: Int
    ): X509Certificate? {
        var cert: InputStream? = null
        var certResult: X509Certificate? = null

        try {
            cert = context.resources.openRawResource(resId)
            val certFactory = CertificateFactory.getInstance("X.509")
            val result = certFactory.generateCertificate(cert)
            // The cast assumes the X.509 factory produced an X509Certificate.
            certResult = result as X509Certificate
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } finally {
            try {
                cert?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return certResult
    }

    fun sslSocketFactory(): SSLSocketFactory {
        try {
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            // Null key managers means no client certificate is offered, and null randomness uses
            // the default source.
            sslContext.init(null, arrayOf<TrustManager>(this), null)
            return sslContext.socketFactory
        } catch (e: Exception) {
            // Checked failures such as NoSuchAlgorithmException or KeyManagementException surface
            // as an unchecked RuntimeException.
            throw RuntimeException("Failed to create SSL socket factory", e)
        }
    }

    companion object {
        // Lazy Singleton without holder class have to handle both thread and null safety
        // - Handle thread safety using @Synchronized
        // - Handle null safety using !!
        @Synchronized
        fun getInstance(context: Context, @RawRes vararg trustedRawResources: Int): CshTrustManager {
            // Only the first call builds the instance, so resource ids passed on later calls are
            // ignored.
            if (cshTrustManager == null)
                cshTrustManager = CshTrustManager(context, null, trustedRawResources.toTypedArray())
            return cshTrustManager!!
        }

        @JvmField
        var cshTrustManager : CshTrustManager? = null
    }
}
