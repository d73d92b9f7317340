package Xg;

/**
 * R8-merged TLS handshake holder: e gives the peer certificates on demand (SwitchLambda kind 20
 * reads them as X509Certificates).
 */
public final class k_2 {
    public interface CertificateSource {
        Object a();
    }

    public CertificateSource e;

    public k_2(CertificateSource e) {
        this.e = e;
    }
}
