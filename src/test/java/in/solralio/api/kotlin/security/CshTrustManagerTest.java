/*
 * Checks the app's trust manager: getInstance on one context returns one shared object. A chain of
 * the raw resource server_cert passes. CertificateException is thrown for a certificate read from
 * the test classpath, for an empty chain and for an empty auth type.
 */
package in.solralio.api.kotlin.security;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's TLS trust: only chains that reach a bundled certificate pass. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CshTrustManagerTest {

    /**
     * Parses one X.509 certificate. Try-with-resources closes the stream whether parsing succeeds
     * or throws.
     */
    private static X509Certificate certificate(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(stream);
        }
    }

    @Test
    public void trustsBundledCertificatesOnlyAndKeepsOneInstance() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CshTrustManager manager = CshTrustManager.Companion.getInstance(context);
        // assertSame checks identity, not equality: the second call must hand back the very object
        // the first one made.
        assertSame(manager, CshTrustManager.Companion.getInstance(context));

        X509Certificate bundled = certificate(context.getResources().openRawResource(R.raw.server_cert));
        // No assertion: the check passes when checkServerTrusted returns without throwing.
        manager.checkServerTrusted(new X509Certificate[] {bundled}, "RSA");

        X509Certificate other = certificate(getClass().getResourceAsStream("/untrusted_ca.pem"));
        assertThrows(CertificateException.class,
                () -> manager.checkServerTrusted(new X509Certificate[] {other}, "RSA"));
        // An empty chain and, below, an empty auth type with the trusted certificate are both
        // refused the same way as an unknown certificate.
        assertThrows(CertificateException.class,
                () -> manager.checkServerTrusted(new X509Certificate[0], "RSA"));
        assertThrows(CertificateException.class,
                () -> manager.checkServerTrusted(new X509Certificate[] {bundled}, ""));
    }
}
