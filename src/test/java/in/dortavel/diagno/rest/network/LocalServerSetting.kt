package `in`.dortavel.diagno.rest.network

import android.app.Application
import `in`.dortavel.diagno.core.utils.DiagnoIntegrationUrls
import server.VendorServer

/**
 * Points the diagnostics REST client at the local server, as DiagnoIntegrationFragment stores its
 * arguments: the auth address, the API host setting ("0.0.1", joined to the group identifier "127")
 * and the client's sign-in fields.
 */
fun pointCshNetHelperAt(app: Application, server: VendorServer) {
    DiagnoIntegrationUrls.setBaseAuthUrl(app, server.baseUrl() + "/")
    DiagnoIntegrationUrls.setAuthApiUrl(app, "0.0.1")
    DiagnoIntegrationUrls.setDiagnoClientId(app, "diagno")
    DiagnoIntegrationUrls.setDiagnoClientVersion(app, "1")
    DiagnoIntegrationUrls.setDiagnoGrantType(app, "client_credentials")
    // Both helpers keep their client for the process; another test class may have built it for another server.
    for (helper in listOf(CshNetHelper::class.java, CshLocalNetHelper::class.java)) {
        helper.getDeclaredField("retrofit").apply { isAccessible = true }.set(null, null)
    }
}
