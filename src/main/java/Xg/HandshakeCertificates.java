package Xg;

/**
 * R8-merged TLS handshake holder: peerCertificates gives the peer certificates on demand (SwitchLambda kind 20
 * reads them as X509Certificates).
 */
public final class HandshakeCertificates {
    public interface CertificateSource {
        Object get();
    }

    public CertificateSource peerCertificates;

    public HandshakeCertificates(CertificateSource peerCertificates) {
        this.peerCertificates = peerCertificates;
    }
}
