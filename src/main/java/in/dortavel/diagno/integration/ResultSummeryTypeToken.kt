/*
 * Subclassing TypeToken keeps ResultSummery as a runtime type for Gson parsing.
 */
package `in`.dortavel.diagno.integration

import com.google.gson.reflect.TypeToken
import `in`.dortavel.diagno.core.responses.ResultSummery

class ResultSummeryTypeToken : TypeToken<ResultSummery>()
