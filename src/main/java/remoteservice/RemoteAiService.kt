package remoteservice

import `in`.dortavel.diagno.capture.api.PDDService
import `in`.solralio.api.kotlin.response.APIResponse

/** The thumbnail validation client for front-camera images: a [PDDService]. */
typealias RemoteAiService<U> = PDDService<U, APIResponse>
