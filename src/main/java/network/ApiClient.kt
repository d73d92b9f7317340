package network

import `in`.dortavel.diagno.capture.api.PDDService
import `in`.solralio.api.kotlin.response.APIResponse

/** The capture flow's licensed client for one Retrofit interface: a [PDDService]. */
typealias ApiClient<U> = PDDService<U, APIResponse>
