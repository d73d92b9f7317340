package `in`.dortavel.diagno.rest.jarvisapi

/** The outcome of a call to the local box: the value it gave, or the exception it failed with. */
sealed class Result {
    class Success(val value: Any?) : Result()

    class Error(val exception: Exception) : Result()
}
