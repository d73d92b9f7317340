/*
 * Another TypeToken subclass giving Gson the full HashMap<String, Any> type at runtime.
 */
package `in`.dortavel.diagno.integration

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeTokenG : TypeToken<HashMap<String, Any>>()
