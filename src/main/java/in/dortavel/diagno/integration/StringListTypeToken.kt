/*
 * An anonymous-free subclass that keeps List<String> at runtime, so Gson reads string elements.
 */
package `in`.dortavel.diagno.integration

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
