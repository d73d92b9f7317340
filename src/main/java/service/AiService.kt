package service

import android.content.Context
import `in`.dortavel.diagno.capture.api.PDDService
import `in`.solralio.api.kotlin.response.APIResponse
import remote.api.PddApi

/** The thumbnail validation client for back-camera images, on the PDD endpoints ([PddApi]). */
fun AiService(context: Context): PDDService<PddApi, APIResponse> =
    PDDService(PddApi::class.java, context)
