/*
 * Lets Gson build a HashMap with string keys and untyped values from JSON.
 */
package `in`.dortavel.diagno.integration

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeTokenC : TypeToken<HashMap<String, Any>>()
