/*
 * Captures HashMap<String, Any> for Gson, whose default adapters turn JSON numbers into Double
 * values.
 */
package `in`.dortavel.diagno.integration

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeTokenA : TypeToken<HashMap<String, Any>>()
