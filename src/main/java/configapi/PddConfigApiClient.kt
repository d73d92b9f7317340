package configapi

import android.content.Context
import `in`.dortavel.diagno.capture.api.PDDService
import `in`.solralio.api.kotlin.response.APIResponse
import pddconfig.PddApi

/** The licensed client for the PDD session endpoints ([PddApi]). */
fun PddConfigApiClient(context: Context): PDDService<PddApi, APIResponse> =
    PDDService(PddApi::class.java, context)
