package network

import `in`.dortavel.diagno.capture.api.PDDService
import `in`.solralio.api.kotlin.response.APIResponse

/** The retry and end calls' licensed client for one Retrofit interface: a [PDDService]. */
typealias ApiExecutor<U> = PDDService<U, APIResponse>
