/*
 * Encrypts a request payload with a fresh AES-GCM key and wraps that key with an RSA public key.
 * keyStream decides where the public key comes from: a bundled raw resource chosen by DERFileName,
 * or, for SINGLE_SOURCE, a ".key" file named by source in a private app directory. lockPayload
 * reads a serialized PublicKey from that stream and encrypts the payload under the AES key. It
 * then returns both parts as Base64 text in a LockedData. No state is kept between calls, and each
 * call makes a new key and IV.
 */
package `in`.dortavel.diagno.core.security

import android.content.Context
import android.util.Base64
import androidx.annotation.Keep
import `in`.dortavel.diagno.core.analytics.model.request.DERFileName
import `in`.dortavel.diagno.core.utils.log.CshLogger
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.ObjectInputStream
import java.nio.charset.Charset
import java.security.PublicKey
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import `in`.dortavel.cec.app.R

@Keep
class SecureRequestWrapper(private val context: Context) {
    fun lockPayload(payload: String, fileName: DERFileName, source:String? = null): LockedData{
        lateinit var dataKey: String
        lateinit var dataEncrypted: String
        // A null stream, from a missing source or a missing or empty key file, ends the call here
        // before any encryption.
        val keyStream = this.keyStream(fileName,source)?: throw Exception("Key Input Stream is null")
        // use closes the stream after reading; the stream must hold a Java-serialized PublicKey
        // rather than raw key bytes, or readObject or the cast throws.
        val AESkey = keyStream.use { (ObjectInputStream(it).readObject() as PublicKey) }
        // 1. Generate a AES KEY
        val secretKey = KeyGenerator.getInstance("AES")
        secretKey.init(128)
        val key = secretKey.generateKey()
        // generate an initial vector for AES
        val iv = ByteArray(16)
        val random = SecureRandom()
        random.nextBytes(iv)
        // 2. Encrypted payload
        val request_ = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128 is the GCM tag length in bits, and the tag is appended to the ciphertext, so a
        // 100-byte payload encrypts to 116 bytes before Base64.
        val ivspec = GCMParameterSpec(128, iv)
        request_.init(Cipher.ENCRYPT_MODE, key, ivspec)
        val request_data = request_.doFinal(payload.toByteArray(Charset.forName("UTF8")))
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, so the text
        // carries line breaks.
        val request_data_cryptic = String(Base64.encode(request_data, Base64.DEFAULT), Charsets.UTF_8)
        dataEncrypted = request_data_cryptic
        // 3. Encrypted key
        var data_RSA_encryc: ByteArray? = null
        val encoded = key.encoded
        try {
            // Only the raw 16 AES key bytes are RSA-encrypted; the IV travels unencrypted beside
            // them.
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, AESkey)
            data_RSA_encryc = cipher.doFinal(encoded)
        } catch (e: Exception) {
        }
        var encryptedKeyIv: String? = ""
        if (data_RSA_encryc != null) {
            val ivSize = iv.size
            val keySize = data_RSA_encryc.size
            // The IV comes first and the RSA block follows; with a 2048-bit RSA key the block is
            // 256 bytes, giving 16 + 256 = 272 bytes, so a reader splits at byte 16.
            val keyIvArray = Arrays.copyOf(iv, ivSize + keySize)
            System.arraycopy(data_RSA_encryc, 0, keyIvArray, ivSize, keySize)
            encryptedKeyIv = String(Base64.encode(keyIvArray, Base64.DEFAULT), Charsets.UTF_8)
        }
        dataKey = encryptedKeyIv!!
        return LockedData(dataKey,dataEncrypted)
    }

    /**
     * Returns null rather than throwing when no key is found; source is consulted only for
     * SINGLE_SOURCE, and bundled keys ignore it.
     */
    private fun keyStream(fileName: DERFileName, source: String? = null): InputStream? {
        CshLogger.d("AAA", "lockData: source = $source, fileName = $fileName")
        // raw resource holding the built-in public key, or -1 when the key comes from a file
        val fileId = when (fileName) {
            DERFileName.APPLE -> R.raw.apple
            DERFileName.ABC -> R.raw.abc
            DERFileName.ADISHWAR -> R.raw.adishwar
            DERFileName.OLX, DERFileName.DIAGNO -> R.raw.diagno
            DERFileName.TTL -> R.raw.ttl
            DERFileName.AUTOMATION -> R.raw.automation
            DERFileName.SINGLE_SOURCE -> -1
        }
        CshLogger.d("AAA", "keyStream: fileId = $fileId")
        return if (fileId != -1) {
            CshLogger.d("AAA", "keyStream: Using built-in key for $fileName")
            context.resources.openRawResource(fileId)
        } else if (source != null) {
            CshLogger.d("AAA", "keyStream: Using file key for $fileName, source = $source")
            val targetPath = context.getDir("reqSign", Context.MODE_PRIVATE)
            // Appending ".key" to source gives each source its own key file in the reqSign
            // directory.
            val file = File(targetPath.absolutePath + "/" + source + ".key")

            // A zero-length file is treated like a missing one, since reading an object from it
            // would fail.
            if (file.exists() && file.length() != 0L) {
                FileInputStream(file)
            } else {
                CshLogger.d(
                    "AAA",
                    "keyStream: File does not exist or is empty at path: ${file.absolutePath}"
                )
                null
            }
        } else {
            CshLogger.d("AAA", "keyStream: source is null")
            null
        }
    }
}
