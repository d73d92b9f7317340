/*
 * Supplies Gson the generic HashMap<String, Any> type, which a plain class literal would erase.
 */
package `in`.dortavel.diagno.integration

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeTokenD : TypeToken<HashMap<String, Any>>()
