/*
 * Each instance handles every emission of one stream and changes only the fragment's state and
 * views. Mode 0 starts a new mode 1 observer for the variant request, mode 1 rebuilds the colour
 * choices, and any other mode judges the transaction status. In every mode an ERROR status ends in
 * dismissDelayed, and any other mode ignores LOADING.
 */
package app.ixdatra.ui

import app.diagno.actions.ItemComparator
import app.diagnostic.collect.LiveDataObserver
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import `in`.dortavel.diagno.rest.Resource
import `in`.dortavel.diagno.rest.jarvisapi.BOXTXNSTATUS
import `in`.dortavel.diagno.rest.jarvisapi.response.ProductDetailResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.ProductVerientResponse
import `in`.dortavel.diagno.rest.jarvisapi.response.TxnStatusResponse

/**
 * Observes a `Resource<T>` stream and performs a single, mode-specific UI action:
 *  - [MODE_PARENT_ID]     – read the parent product id, then kick off the variant fetch
 *  - [MODE_PRODUCT]       – build the colour chips for the fetched product variants
 *  - any other mode       – finish the flow once the box has connected
 *
 * This is a `Function1<Any, Unit>` so it can be wrapped by [LiveDataObserver] and passed straight
 * to LiveData `observe()`. The `T` of the upstream Resource is erased at runtime, so it is received
 * as `Any?` and cast locally.
 */
class ResourceObserver(
    val fragment: IxdaTraFragment,
    val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A value that is not a Resource makes this cast throw.
        val resource = value as Resource<*>
        // Inside this block, binding, resources and the progress helpers all resolve to the
        // fragment's members.
        with(fragment) {
            when (mode) {
                MODE_PARENT_ID -> when (resource.status) {
                    Resource.Status.LOADING -> showProgress()
                    Resource.Status.ERROR -> {
                        dismissProgress()
                        dismissDelayed()
                    }
                    else -> {
                        // Null data, or no entry with a pid after sorting, closes only the
                        // progress dialog; this dialog stays open.
                        val productResponse = resource.data as ProductDetailResponse?
                        val productId = productResponse?.dt
                            ?.sortedWith(ItemComparator(0))
                            ?.firstOrNull { it.pid != null }
                            ?.pid
                        if (productId != null) {
                            val id = productId.toInt()
                            selectedProductId = id
                            viewModel?.let {
                                // Progress stays on screen until the variant observer answers.
                                repository?.getProductVerient(id)
                                    ?.asLiveData(it.viewModelScope.coroutineContext)
                                    ?.observe(fragment, LiveDataObserver(ResourceObserver(fragment, MODE_PRODUCT), 1))
                            }
                        } else {
                            dismissProgress()
                        }
                    }
                }
                MODE_PRODUCT -> when (resource.status) {
                    Resource.Status.LOADING -> showProgress()
                    Resource.Status.ERROR -> {
                        dismissProgress()
                        dismissDelayed()
                    }
                    else -> {
                        // Each item uses its colorGpc list when that list is non-empty, otherwise
                        // its color list; items with neither are dropped, as are entries with a
                        // null dval. For example, A with colorGpc [Red] and B with an empty
                        // colorGpc and color [Blue] give ["Red", "Blue"].
                        val metadata = resource.data as ProductVerientResponse?
                        val dynamicList = metadata?.dt?.let { dtItems ->
                            dtItems
                                .mapNotNull { item -> item.specs?.colorGpc?.takeIf { it.isNotEmpty() } ?: item.specs?.color }
                                .map { list -> list.mapNotNull { it.dval } }
                                .flatten()
                        }

                        binding.dropdownList = dynamicList
                        binding.executePendingBindings()
                        binding.showDropdownSelection = true

                        dynamicList?.let { colorList ->
                            val container = binding.colorButtonsContainer
                            // Clearing first keeps a repeated emission from duplicating the
                            // buttons and leaves no stale selection.
                            container.removeAllViews()
                            colorButtons.clear()
                            selectedColor = null

                            // Converts dp to pixels; at density 2.0 the spacing is 24 px and the
                            // padding is 32 px.
                            val screenDensity = resources.displayMetrics.density
                            val itemSpacing = (12 * screenDensity).toInt()
                            val itemPadding = (16 * screenDensity).toInt()
                            // Posted to the container's message queue, so the buttons are built
                            // after this call returns.
                            container.post(
                                ColorButtonLayoutTask(
                                    fragment,
                                    ArrayList(colorList),
                                    itemSpacing,
                                    itemPadding,
                                    itemSpacing,
                                    itemSpacing,
                                )
                            )
                        }

                        // Runs even when the list is null, which leaves the container untouched.
                        dismissProgress()
                    }
                }
                else -> if (resource.status != Resource.Status.LOADING) {
                    if (resource.status == Resource.Status.ERROR) {
                        dismissDelayed()
                    } else {
                        val txnStatusData = resource.data as TxnStatusResponse?
                        if (txnStatusData?.subEventKey == BOXTXNSTATUS.CONNECTED.value) {
                            finishFlow()
                        } else {
                            dismissDelayed()
                        }
                    }
                }
            }
        }
    }

    /**
     * Any other mode value falls to the transaction-status branch; the fragment uses 2.
     */
    private companion object {
        const val MODE_PARENT_ID = 0
        const val MODE_PRODUCT = 1
    }
}
