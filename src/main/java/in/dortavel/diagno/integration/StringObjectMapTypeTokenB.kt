/*
 * Keeps the HashMap<String, Any> type argument available at runtime for Gson deserialization
 * calls.
 */
package `in`.dortavel.diagno.integration

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeTokenB : TypeToken<HashMap<String, Any>>()
