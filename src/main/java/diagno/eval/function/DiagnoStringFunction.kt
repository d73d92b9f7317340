/*
 * Implements a set of JEval string and lookup functions in one class, with the constructor's
 * integer choosing which function an instance is. getName gives the name expressions call, and
 * execute receives the raw text between the parentheses. It splits that text with FunctionHelper
 * or ArgumentTokenizer, strips quotes using the evaluator's quote character, and computes the
 * result. The list functions (get, isAll, isAny, size, is) hand their text to DelimitedText for
 * parsing. Every failure surfaces as a FunctionException, and each result carries a type code: 0
 * for numeric and 1 for string, following JEval's convention.
 */
package diagno.eval.function

import net.sourceforge.jeval.Evaluator
import net.sourceforge.jeval.function.FunctionResult
import net.sourceforge.jeval.function.Function
import net.sourceforge.jeval.ArgumentTokenizer
import net.sourceforge.jeval.function.FunctionHelper
import textparse.DelimitedText
import java.util.Locale
import net.sourceforge.jeval.function.FunctionException

/**
 * mType is fixed per instance: codes 0 to 12 each select one function, and any other value,
 * negative ones included, selects "is". Exposing the whole set therefore needs one instance per
 * code.
 */
class DiagnoStringFunction(private val mType: Int) : Function {

    /**
     * The name returned here is what expressions call, so each code's name must stay paired with
     * the matching branch in execute.
     */
    override fun getName(): String {
        return when (mType) {
            0 -> "indexOf"
            1 -> "lastIndexOf"
            2 -> "length"
            3 -> "replace"
            4 -> "startsWith"
            5 -> "substring"
            6 -> "toLowerCase"
            7 -> "toUpperCase"
            8 -> "trim"
            9 -> "get"
            10 -> "isAll"
            11 -> "isAny"
            12 -> "size"
            else -> "is"
        }
    }

    /**
     * Every branch returns directly except the final "is" branch, which falls through to the
     * shared return. Inside each try, a FunctionException is rewrapped with its own message. Any
     * other exception, such as a bad cast, an index out of range or a lookup failure, becomes a
     * FunctionException carrying that branch's usage text.
     */
    override fun execute(parserContext: Evaluator, expression: String): FunctionResult? {
        val args: ArrayList<Any>
        val result: String
        when (mType) {
            0 -> {
                // Splits on commas into two strings and an integer; a size other than 3 means the
                // argument list did not have that shape.
                args = FunctionHelper.getTwoStringsAndOneInteger(expression, ',')
                if (args.size != 3) {
                    throw FunctionException("Two string arguments and one integer argument are required.")
                }
                try {
                    val haystack = FunctionHelper.trimAndRemoveQuoteChars(args[0] as String, parserContext.quoteCharacter)
                    val needle = FunctionHelper.trimAndRemoveQuoteChars(args[1] as String, parserContext.quoteCharacter)
                    val startIndex = args[2] as Int
                    // Searches forward from startIndex: for "banana", "an", 2 the match at 3 is
                    // returned. No match gives -1, which is sent back as a numeric result.
                    result = haystack.indexOf(needle, startIndex).toString()
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("Two string arguments and one integer argument are required.", e)
                }
                return FunctionResult(result, 0)
            }
            1 -> {
                args = FunctionHelper.getTwoStringsAndOneInteger(expression, ',')
                if (args.size != 3) {
                    throw FunctionException("Two string arguments and one integer argument are required.")
                }
                try {
                    val haystack = FunctionHelper.trimAndRemoveQuoteChars(args[0] as String, parserContext.quoteCharacter)
                    val needle = FunctionHelper.trimAndRemoveQuoteChars(args[1] as String, parserContext.quoteCharacter)
                    val endIndex = args[2] as Int
                    // Searches backward from endIndex, so "banana", "an", 2 yields 1, the last
                    // match starting at or before index 2.
                    result = haystack.lastIndexOf(needle, endIndex).toString()
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("Two string arguments and one integer argument are required.", e)
                }
                return FunctionResult(result, 0)
            }
            2 -> {
                try {
                    // The whole expression is the single argument and commas are not split off, so
                    // for 'abc' the length is 3.
                    val value = FunctionHelper.trimAndRemoveQuoteChars(expression, parserContext.quoteCharacter)
                    result = value.length.toString()
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("One string argument is required.", e)
                }
                return FunctionResult(result, 0)
            }
            3 -> {
                args = FunctionHelper.getStrings(expression, ',')
                if (args.size != 3) {
                    throw FunctionException("One string argument and two character arguments are required.")
                }
                try {
                    val string = FunctionHelper.trimAndRemoveQuoteChars(args[0] as String, parserContext.quoteCharacter)
                    val oldChar = FunctionHelper.trimAndRemoveQuoteChars(args[1] as String, parserContext.quoteCharacter)
                    val newChar = FunctionHelper.trimAndRemoveQuoteChars(args[2] as String, parserContext.quoteCharacter)

                    // Both character arguments must be exactly one character after quote removal.
                    // The throw inside the try is caught by the FunctionException handler and
                    // rethrown with the same message.
                    result = if (oldChar.length != 1) {
                        throw FunctionException("One string argument and two character arguments are required.")
                    } else if (newChar.length != 1) {
                        throw FunctionException("One string argument and two character arguments are required.")
                    } else {
                        // Every occurrence is replaced, e.g. "a-b-c", "-", "_" gives "a_b_c".
                        string.replace(oldChar[0], newChar[0])
                    }
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("One string argument and two character arguments are required.", e)
                }
                return FunctionResult(result, 1)
            }
            4 -> {
                args = FunctionHelper.getTwoStringsAndOneInteger(expression, ',')
                if (args.size != 3) {
                    throw FunctionException("Two string arguments and one integer argument are required.")
                }
                try {
                    val haystack = FunctionHelper.trimAndRemoveQuoteChars(args[0] as String, parserContext.quoteCharacter)
                    val needle = FunctionHelper.trimAndRemoveQuoteChars(args[1] as String, parserContext.quoteCharacter)
                    val startIndex = args[2] as Int
                    // True is reported as "1.0" and false as "0.0", matching numeric type 0 on the
                    // return below; "banana", "na", 2 gives "1.0".
                    result = if (haystack.startsWith(needle, startIndex)) {
                        "1.0"
                    } else {
                        "0.0"
                    }
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("Two string arguments and one integer argument are required.", e)
                }
                return FunctionResult(result, 0)
            }
            5 -> {
                // Tokenizes by hand rather than with FunctionHelper, so the first token stays raw
                // text while the next two are parsed as numbers.
                val argsWithoutSeparator = ArrayList<Any>()
                try {
                    val st = ArgumentTokenizer(expression, ',')
                    var i = 0
                    while (st.hasMoreTokens()) {
                        if (i == 0) {
                            argsWithoutSeparator.add(st.nextToken().trim { it <= ' ' })
                        } else {
                            // A fourth token fails here. Both this throw and any number-format
                            // error become "Invalid values in string." through the catch below.
                            if (i != 1 && i != 2) {
                                throw FunctionException("Invalid values in string.")
                            }
                            val value = st.nextToken().trim { it <= ' ' }
                            // Indices pass through Double first, so "2.0" and "2.7" both become 2,
                            // truncated toward zero.
                            argsWithoutSeparator.add(value.toDouble().toInt())
                        }
                        i++
                    }
                } catch (e: Exception) {
                    throw FunctionException("Invalid values in string.", e)
                }
                // Input with fewer than three tokens is rejected here with the usage message.
                if (argsWithoutSeparator.size != 3) {
                    throw FunctionException("One string argument and two integer arguments are required.")
                }
                try {
                    val string = FunctionHelper.trimAndRemoveQuoteChars(argsWithoutSeparator[0] as String, parserContext.quoteCharacter)
                    val beginningIndex = argsWithoutSeparator[1] as Int
                    val endIndex = argsWithoutSeparator[2] as Int
                    // The begin index is inclusive and the end index exclusive, so 'banana', 1, 3
                    // yields "an". An out-of-range or reversed pair lands in the generic catch.
                    result = string.substring(beginningIndex, endIndex)
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("One string argument and two integer arguments are required.", e)
                }
                return FunctionResult(result, 1)
            }
            6 -> {
                try {
                    val string = FunctionHelper.trimAndRemoveQuoteChars(expression, parserContext.quoteCharacter)
                    // Case mapping uses the JVM default locale, so the result can differ between
                    // machines with different locales; the same holds for the upper-case branch.
                    result = string.lowercase(Locale.getDefault())
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("One string argument is required.", e)
                }

                return FunctionResult(result, 1)
            }
            7 -> {
                try {
                    val string = FunctionHelper.trimAndRemoveQuoteChars(expression, parserContext.quoteCharacter)
                    result = string.uppercase(Locale.getDefault())
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("One string argument is required.", e)
                }

                return FunctionResult(result, 1)
            }
            8 -> {
                try {
                    val string = FunctionHelper.trimAndRemoveQuoteChars(expression, parserContext.quoteCharacter)
                    // Trims again after quote removal, dropping leading and trailing characters at
                    // or below the space code, including those that were inside the quotes.
                    result = string.trim { it <= ' ' }
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("One string argument is required.", e)
                }

                return FunctionResult(result, 1)
            }
            9 -> {
                args = FunctionHelper.getStrings(expression, ',')
                if (args.size != 2) {
                    throw FunctionException("Function should have 2 argument are required. e.g. contains(needle,haystack)")
                }
                try {
                    val arg1Raw = FunctionHelper.trimAndRemoveQuoteChars(args[0] as String, parserContext.quoteCharacter)
                    val haystackRaw = FunctionHelper.trimAndRemoveQuoteChars(args[1] as String, parserContext.quoteCharacter)
                    // The first argument is the key and the second the delimited text. The value
                    // found for the key is returned as a string, and any exception from parsing or
                    // lookup becomes the usage FunctionException.
                    result = DelimitedText.parseMap(haystackRaw).getValue(arg1Raw).toString()
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("Function should have 2 argument are required. e.g. contains(needle,haystack)", e)
                }
                return FunctionResult(result, 1)
            }
            10 -> {
                args = FunctionHelper.getStrings(expression, ',')
                if (args.size != 3) {
                    throw FunctionException("Function should have 3 argument are required. e.g. isAll(keys,value,context)")
                }
                try {
                    val keysRaw = FunctionHelper.trimAndRemoveQuoteChars(args[0] as String, parserContext.quoteCharacter)
                    val valueRaw = FunctionHelper.trimAndRemoveQuoteChars(args[1] as String, parserContext.quoteCharacter)
                    val contextRaw = FunctionHelper.trimAndRemoveQuoteChars(args[2] as String, parserContext.quoteCharacter)

                    val dataContext = DelimitedText.parseMap(contextRaw)
                    val keys = DelimitedText.parseList(keysRaw)

                    // Starts at "1" and drops to "0" at the first key whose value differs, so an
                    // empty key list gives "1". For keys a and b, with a mapped to x and b to y,
                    // value x gives "0".
                    var heystackResult = "1"
                    for (key in keys) {
                        if (dataContext.getValue(key) != valueRaw) {
                            heystackResult = "0"
                            break
                        }
                    }
                    result = heystackResult
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("Function should have 3 argument are required. e.g. isAll(keys,value,context)", e)
                }
                return FunctionResult(result.toString(), 1)
            }
            11 -> {
                args = FunctionHelper.getStrings(expression, ',')
                if (args.size != 3) {
                    throw FunctionException("Function should have 3 argument are required. e.g. isAny(keys,value,context)")
                }
                try {
                    val keysRaw = FunctionHelper.trimAndRemoveQuoteChars(args[0] as String, parserContext.quoteCharacter)
                    val valueRaw = FunctionHelper.trimAndRemoveQuoteChars(args[1] as String, parserContext.quoteCharacter)
                    val contextRaw = FunctionHelper.trimAndRemoveQuoteChars(args[2] as String, parserContext.quoteCharacter)

                    val dataContext = DelimitedText.parseMap(contextRaw)
                    val keys = DelimitedText.parseList(keysRaw)

                    // Starts at "0" and becomes "1" at the first key whose value equals the given
                    // one, so an empty key list gives "0". The same a/b example with value x gives
                    // "1".
                    var heystackResult = "0"
                    for (key in keys) {
                        if (dataContext.getValue(key) == valueRaw) {
                            heystackResult = "1"
                            break
                        }
                    }
                    result = heystackResult
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("Function should have 3 argument are required. e.g. isAny(keys,value,context)", e)
                }
                return FunctionResult(result.toString(), 1)
            }
            12 -> {
                args = FunctionHelper.getStrings(expression, ',')
                if (args.size != 1) {
                    throw FunctionException("Function should have 1 argument are required. e.g. size(haystack)")
                }
                try {
                    val haystackRaw = FunctionHelper.trimAndRemoveQuoteChars(args[0] as String, parserContext.quoteCharacter)
                    // Counts the entries DelimitedText.parseList produces and returns that count
                    // as a numeric result.
                    result = DelimitedText.parseList(haystackRaw).size.toString()
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("Function should have 1 argument are required. e.g. size(haystack)", e)
                }
                return FunctionResult(result, 0)
            }
            else -> {
                args = FunctionHelper.getStrings(expression, ',')
                if (args.size != 3) {
                    throw FunctionException("Function should have 3 argument are required. e.g. is(key,value,context)")
                }
                try {
                    val keyRaw = FunctionHelper.trimAndRemoveQuoteChars(args[0] as String, parserContext.quoteCharacter)
                    val valueRaw = FunctionHelper.trimAndRemoveQuoteChars(args[1] as String, parserContext.quoteCharacter)
                    val contextRaw = FunctionHelper.trimAndRemoveQuoteChars(args[2] as String, parserContext.quoteCharacter)
                    val contextMap = DelimitedText.parseMap(contextRaw)
                    // Compares the key's entry with the value using ==, giving "1" on a match and
                    // "0" otherwise. This branch has no return of its own.
                    result = (if (contextMap[keyRaw] == valueRaw) 1 else 0).toString()
                } catch (e: FunctionException) {
                    throw FunctionException(e.message, e)
                } catch (e: Exception) {
                    throw FunctionException("Function should have 3 argument are required. e.g. is(key,value,context)", e)
                }
            }
        }

        // Only the "is" branch reaches this return; every other branch returns above.
        return FunctionResult(result, 1)
    }
}
