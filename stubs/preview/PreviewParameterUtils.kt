// Stand-in for Jetpack Compose (ui.tooling): the values of a preview parameter provider, under the name the code uses.
package preview

object PreviewParameterUtils {
    /**
     * The provider's values: all of them for a negative index, else only the one at [index]; none
     * when there is no provider class.
     */
    @JvmStatic
    fun providerValues(index: Int, providerClass: Class<*>?): Array<Any?> {
        if (providerClass == null || providerClass == Void::class.java) return emptyArray()
        val provider = providerClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val values = (provider.javaClass.getMethod("getValues").invoke(provider) as Sequence<*>).toList()
        return if (index < 0) values.toTypedArray() else arrayOf(values[index])
    }
}
