/*
 * Shows the captured images for one group and then uploads them, switching the same RecyclerView
 * between two phases. In the first phase `previewAdapter` lists the images while each file is
 * handed to `ImageProcessorV2` on an `IOExecutor`. In the second phase, which starts when Continue
 * is pressed, `uploadListAdapter` lists one `UploadItem` per decoded bitmap and
 * `PreviewViewModel.uploadImages` starts. The adapter installed on `viewPager` tells
 * `onRetryClicked`, `proceedWithContinue`, the arrow buttons and the scroll listener which phase
 * is active. All progress lives in `PreviewViewModel`, and its LiveData is routed back to the
 * fragment through `PreviewStateObserver` instances with numeric kinds. Arguments are read in
 * `onViewCreated` before `setupViews` and the processing loop, which both depend on them.
 */
package `in`.dortavel.pdd.common.fragment

import android.content.Context
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.dortavel.localization.ui.CshCustomButtom
import `in`.dortavel.pdd.common.AlertDialogFragment
import `in`.dortavel.pdd.common.CaptureBaseFragment
import `in`.dortavel.pdd.common.R
import `in`.dortavel.pdd.common.ScreenData
import `in`.dortavel.pdd.common.analytics.model.request.PDDSecondaryAnalytics
import `in`.dortavel.pdd.common.analytics.model.request.SecondaryEvent
import `in`.dortavel.pdd.common.camera.async.IOExecutor
import `in`.dortavel.pdd.common.camera.async.ImageProcessorV2
import `in`.dortavel.pdd.common.databinding.FragmentPreviewCommonBinding
import `in`.dortavel.pdd.common.fragment.viewmodel.PreviewViewModel
import `in`.dortavel.pdd.common.helper.SpeedControlledRecyclerLayout
import `in`.dortavel.pdd.common.net.response.PDDConfig
import `in`.dortavel.pdd.common.remote.model.ImageData
import app.flow.TestSessionState
import java.io.File
import kotlinx.coroutines.launch
import app.pdd.ui.ImagePreviewAdapter
import app.ui.helpers.DialogActions
import preview.PreviewImage
import app.pdd.ui.ObserverDelegate
import app.pdd.ui.PreviewStateObserver
import app.pdd.ui.ServerTimeoutHandler
import app.pdd.ui.SocketTimeoutHandler
import uploadmodel.ImageData2
import progress.ProgressItem
import upload.UploadItem
import app.defect.adapter.MultiTypeAdapter
import state.UploadedStatus
import state.VerificationFailedStatus
import state.GroupUploadFailedStatus
import state.IdleStatus
import state.ThumbnailUploadFailedStatus
import state.VerifyingStatus

/**
 * Fragment holding the preview and upload screen; it is built through `getInstance` so that
 * `onViewCreated` finds its arguments.
 */
internal class PreviewFragment : CaptureBaseFragment() {

    @JvmField val TAG = "IMAGE_UPLOAD_STATE"

    /**
     * Set only from the `PDD_CONFIG` argument in `onViewCreated`; reading it when that argument
     * was absent throws `UninitializedPropertyAccessException`.
     */
    lateinit var pddConfig: PDDConfig
    /**
     * Screen data from the `SCREEN_DATA` argument, passed unchanged to every `ImageProcessorV2`
     * task.
     */
    private lateinit var processed: ScreenData
    /**
     * Copied to `previewViewModel.isMirrorTest` when the `IS_MIRROR_FLOW` argument is present.
     */
    private var isMirrorFlow = false
    private var heightUnused = 0
    private var widthUnused = 0
    private var countUnused = 0
    /**
     * Bound in `onViewCreated`; `setupViews` disables it while any file in `filePathMap` is still
     * unprocessed.
     */
    lateinit var mBtnContinue: CshCustomButtom
    private lateinit var mBtnRetry: CshCustomButtom
    /**
     * Holds `previewAdapter` first and `uploadListAdapter` after Continue; an `is
     * ImagePreviewAdapter` check on its adapter is how later code decides which phase is active.
     */
    private lateinit var viewPager: RecyclerView
    /**
     * The map passed in under `FILE_PATH`. `collectProcessedKeys` filters against its keys, so a
     * retry can only pick up keys found here. When the argument was missing it stays null and
     * retries collect nothing.
     */
    private var filePathMapArg: LinkedHashMap<String, ImageData>? = null
    private lateinit var mIoExecutor: IOExecutor
    /**
     * Starts as an empty placeholder in `onViewCreated` and is replaced by a populated adapter on
     * each pass through `proceedWithContinue`.
     */
    lateinit var uploadListAdapter: MultiTypeAdapter
    /**
     * Group identifier from `KEY_PDD_GROUP_KEY`; `setupViews` uses it to find the title, and the
     * retry paths check it for null.
     */
    private var groupKey: String? = null
    lateinit var binding: FragmentPreviewCommonBinding
    /**
     * Created lazily and scoped to this fragment; the first access happens in `onAttach`.
     */
    val previewViewModel: PreviewViewModel by lazy {
        ViewModelProvider(this).get(PreviewViewModel::class.java)
    }
    /**
     * Accumulates upload rows across Continue presses; a key already present is skipped, so
     * pressing again does not add a duplicate row.
     */
    private val imageItems = arrayListOf<UploadItem>()
    private val retryStateMap = mutableMapOf<String, Int>()
    /**
     * Set to false by both retry paths when `groupKey` is non-null.
     */
    private var shouldReloadImages = true
    private var isBackPressEnabled: Boolean = true
    /**
     * The first-phase adapter, installed in `onViewCreated`; the arrow buttons and scroll listener
     * read its items while it is active.
     */
    val previewAdapter by lazy {
        ImagePreviewAdapter(this)
    }

    /**
     * Returns false without showing anything once back presses are disabled. Otherwise it shows an
     * exit confirmation and returns the same flag (true), even when no activity is attached and
     * the dialog therefore never appears.
     */
    override fun handleBackPress(): Boolean {
        if (!isBackPressEnabled) return false
        val alertDialogFragment = AlertDialogFragment.createDialog(
            "",
            mResourceProvider.getString(R.string.ui_preview_confirm_exit),
            mResourceProvider.getString(R.string.ui_preview_give_up),
            mResourceProvider.getString(R.string.ui_preview_continue)
        )
        // Both buttons only dismiss the dialog; neither choice leaves the screen from here.
        alertDialogFragment.onClickListener = object : DialogActions() {
            override fun onConfirm() {
                alertDialogFragment.dismiss()
            }

            override fun onCancel() {
                alertDialogFragment.dismiss()
            }
        }
        // The dialog is shown only while the fragment has an activity.
        activity?.supportFragmentManager?.let { fragmentManager ->
            alertDialogFragment.show(fragmentManager, "AlertDialogFragment")
        }
        return isBackPressEnabled
    }

    /**
     * Builds the lowercase analytics prefix for a key from the `side` of its processed image. For
     * example, key "Odometer" with side "Front" gives "front_odometer_", while a key with no entry
     * or a null side gives "odometer_".
     */
    private fun buildImageKeyPrefix(key: String): String {
        // The last processed image matching the key decides the prefix
        var keyPrefix = ""
        previewViewModel.processedImage.keys.forEach {
            previewViewModel.processedImage[it]?.let { item ->
                if (it == key) {
                    keyPrefix = item.side ?: ""
                }
            }
        }
        // An empty side and a missing entry end the same way, so both drop the side part from the
        // prefix.
        return if (keyPrefix.isEmpty())
            "${key}_".lowercase()
        else
            "${keyPrefix}_${key}_".lowercase()
    }

    /**
     * Picks what to redo based on the phase. In the preview phase it retries every shown key that
     * has not been validated. In the upload phase it checks failure kinds in a fixed order:
     * verification failed or idle, then verifying, then thumbnail failed, then group failed. If
     * none of these apply, it returns to the caller for a recapture.
     */
    fun onRetryClicked() {
        Log.d(TAG, "ON Retry Clicked")
        // `proceedWithContinue` keeps only the keys listed here when the list is non-empty, so
        // clearing it makes the next upload take every processed image unless the list is refilled
        // first.
        previewViewModel.retryImageList.clear()

        // Preview phase: the carousel keys minus those already in `validateList` become the retry
        // set.
        if (viewPager.adapter is ImagePreviewAdapter) {
            val processedKeys = ArrayList<String>()
            (viewPager.adapter as ImagePreviewAdapter?)?.let { adapter ->
                adapter.items.forEach { entry ->
                    processedKeys.add((entry as PreviewImage).key)
                }
                previewViewModel.validateList.forEach { item ->
                    processedKeys.remove(item.imageName)
                }
            }
            // Ends up with the retry keys that are also in `filePathMapArg`, in that map's order.
            val collectedFiles = ArrayList<String>()
            collectProcessedKeys(
                processedKeys,
                collectedFiles
            )

            if (groupKey != null) {
                shouldReloadImages = false
            }
            // Records one user-retry event per key, for example "front_odometer_retry_user".
            collectedFiles.forEach {
                PDDSecondaryAnalytics.INSTANCE.addEvent(
                    SecondaryEvent(
                        eventKey = "${buildImageKeyPrefix(it)}retry_user",
                        timeStamp = System.currentTimeMillis()
                    )
                )
            }
        } else {
            // Upload phase: each progress item is sorted by state, and only the first non-empty
            // category below is acted on.
            val apiItems = previewViewModel.apiProgressStatus.value
            val retryItems = mutableListOf<String>()
            val thumbItems = mutableListOf<ProgressItem>()
            val functionalItems = mutableListOf<ProgressItem>()
            apiItems.forEach {
                if (it.state is VerificationFailedStatus || it.state is IdleStatus) {
                    retryItems.add(it.key)
                    functionalItems.add(it)
                }
                when (it.state) {
                    is VerifyingStatus -> thumbItems.add(it)

                    else -> {}
                }
            }
            if (retryItems.isNotEmpty()) {
                // The items sent back for recapture are removed from the list read out of
                // `apiProgressStatus`; that list is written back as the new value only when
                // `groupKey` is non-null.
                functionalItems.forEach { apiItems.remove(it) }
                Log.d(TAG, "Recapture List ${retryItems.joinToString("|")}")
                val collectedFiles = ArrayList<String>()
                // `mutableListOf` yields an `ArrayList` on the JVM, so this cast succeeds.
                collectProcessedKeys(retryItems as ArrayList<*>, collectedFiles)
                if (groupKey != null) {
                    shouldReloadImages = false
                    previewViewModel.apiProgressStatus.value = apiItems
                }
                collectedFiles.forEach {
                    // The first retry of a key seeds its count at 0; this method only reads the
                    // count and never raises it.
                    if (previewViewModel.retryStateMap[it] == null) {
                        previewViewModel.retryStateMap[it] = 0
                    }
                    val count = previewViewModel.retryStateMap[it] ?: 0
                    var countMax = 0
                    // The last config entry whose lowercased key occurs in the image prefix sets
                    // the maximum. For example, prefix "front_odometer_" with entry ("Odometer",
                    // 3) gives 3, and with no match the maximum stays 0.
                    pddConfig.pddConfig?.mlValidationMaxCount?.forEach { item ->
                        if (buildImageKeyPrefix(it).contains(item.key.lowercase(), false)) {
                            countMax = item.value
                        }
                    }
                    PDDSecondaryAnalytics.INSTANCE.addEvent(
                        SecondaryEvent(
                            eventKey = "${buildImageKeyPrefix(it)}retry_mlValidation",
                            timeStamp = System.currentTimeMillis(),
                            extraInfo = mapOf(
                                "retry_count" to count,
                                "max_retry_count" to countMax
                            )
                        )
                    )
                }
            } else if (thumbItems.isNotEmpty()) {
                Log.d(TAG, "Thumb Upload List ${thumbItems.joinToString("|")}")
                // A verifying item whose processed entry is missing gets it back from
                // `processedImagesTemp` when one exists, and then its thumbnail upload is started
                // again.
                thumbItems.forEach {
                    if (!previewViewModel.processedImage.containsKey(it.key)) {
                        if (previewViewModel.processedImagesTemp.containsKey(it.key))
                            previewViewModel.processedImage[it.key] =
                                previewViewModel.processedImagesTemp[it.key]!!
                    }
                    previewViewModel.uploadThumbImages(
                        pddConfig,
                        requireActivity(),
                        it.key
                    )
                }

            } else {
                val thumbFailedItems = mutableListOf<ProgressItem>()
                apiItems.forEach {
                    if (it.state is ThumbnailUploadFailedStatus) {
                        thumbFailedItems.add(it)
                    }
                }
                if (thumbFailedItems.isNotEmpty()) {
                    // When offline, it shows a toast and stops before the retry button is
                    // disabled, so the user can press it again.
                    if (!requireContext().isInternetConnected()) {
                        val string =
                            resources.getString(`in`.dortavel.localization.R.string.no_internet)
                        showToast(string)
                        return
                    }
                    // The button stays unclickable until something calls
                    // `setRetryButtonEnabled(true)`, for example `onApiError`.
                    setRetryButtonEnabled(false)
                    Log.d(TAG, "Thumb Failed List ${thumbItems.joinToString("|")}")
                    previewViewModel.retryUpload(thumbFailedItems)
                } else {
                    val groupFailedItems = mutableListOf<ProgressItem>()
                    apiItems.forEach {
                        if (it.state is GroupUploadFailedStatus) {
                            groupFailedItems.add(it)
                        }
                    }
                    if (groupFailedItems.isNotEmpty()) {
                        // Retries the group upload with the transaction id, or with an empty
                        // string when the config has none.
                        previewViewModel.retryGroupUpload(
                            requireContext(),
                            pddConfig.pddTxnId ?: ""
                        )
                    } else {
                        Log.d(TAG, "Last Retry option")
                        // Last resort: publishes `IS_RETRY` = true under this exact key, leading
                        // space included, so any listener must use the same string. It then leaves
                        // the screen through the back dispatcher.
                        requireActivity().supportFragmentManager.setFragmentResult(
                            " PREVIEW_RESULT", bundleOf(
                                Pair("IS_RETRY", true)
                            )
                        )
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Moves from the preview phase to the upload phase, or checks whether the upload list is
     * finished, and starts the upload.
     */
    fun proceedWithContinue() {
        Log.d(TAG, "proceedWithContinue")

        // When offline, it shows a toast and re-enables Continue so the press can be repeated;
        // with no context this check is skipped.
        context?.let {
            if (!it.isInternetConnected()) {
                val string =
                    resources.getString(`in`.dortavel.localization.R.string.no_internet)
                showToast(string)
                binding.btnContinue.isEnabled = true
                return
            }
        }

        // In the preview phase this block always ends in false, so the first press always switches
        // to the upload list.
        val isFlowComplete = if (viewPager.adapter is ImagePreviewAdapter) {
            previewViewModel.processedImage.size > 0 &&
                    previewViewModel.processedImage[previewViewModel.processedImage.keys.first()].let { imageData ->
                        imageData?.side.equals(
                            "front",
                            true
                        )
                    }
            Log.d(TAG, " isFlowComplete preview false")
            false
        } else {
            // In the upload phase the flow counts as complete only when the number of uploaded
            // items equals the adapter's row count. For example, 3 uploaded of 3 rows gives true,
            // and 2 of 3 gives false.
            previewViewModel.apiProgressStatus.value.filter {
                it.state is UploadedStatus
            }.let { value ->
                (value.size == (uploadListAdapter.data as List<*>).size).also { status ->
                    Log.d(TAG, " isFlowComplete status $status")
                }
            }
        }
        // The complete case only logs; nothing else happens here.
        if (isFlowComplete) {
            Log.d(TAG, "finishMirrorFlow")
        } else {
            Log.d(TAG, "showImagesList")
            // The view is looked up again and the preview controls hidden before the list replaces
            // the carousel.
            viewPager = requireView().findViewById<RecyclerView>(R.id.preview_pager)!!
            requireView().findViewById<LinearLayout>(R.id.ll_preview_controls)!!
                .visibility = View.GONE

            // The upload list uses a plain `LinearLayoutManager` instead of the preview's
            // `SpeedControlledRecyclerLayout`.
            viewPager.layoutManager = LinearLayoutManager(context)
            viewPager.setHasFixedSize(true)

            // One row is added per file key not already in `imageItems`. Each row starts as
            // `IdleStatus` with its decoded bitmap, and a key whose path is empty or whose bitmap
            // is null gets no row.
            previewViewModel.filePathMap.entries.forEachIndexed { _, image ->
                if (imageItems.filter {
                        it.key == image.key
                    }.isEmpty()
                ) {
                    val imagePath = Uri.parse(image.value.fileName).path
                    val bitmap = if (!imagePath.isNullOrEmpty()) {
                        val activityContext = requireActivity()
                        val uri = Uri.fromFile(File(imagePath))
                        // From Android P, `ImageDecoder` is used; older releases fall back to
                        // `MediaStore.Images.Media.getBitmap`.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            ImageDecoder.decodeBitmap(
                                ImageDecoder.createSource(activityContext.contentResolver, uri)
                            )
                        } else {
                            MediaStore.Images.Media.getBitmap(activityContext.contentResolver, uri)
                        }
                    } else {
                        null
                    }
                    bitmap?.let {
                        imageItems.add(
                            UploadItem(
                                image.key,
                                IdleStatus(),
                                image.value,
                                it
                            )
                        )
                    }
                }
            }
            // A new adapter is built on every pass over the shared `imageItems`, observed with
            // `PreviewStateObserver` kind 5.
            uploadListAdapter = MultiTypeAdapter(
                imageItems,
                PreviewStateObserver(this, 5)
            )
            viewPager.adapter = uploadListAdapter

            Log.d(TAG, "started upload")
            // When offline, the list is still shown but the upload is skipped, and the buttons
            // keep their earlier state.
            requireActivity().applicationContext?.let { app ->
                if (!app.isInternetConnected()) {
                    showToast(mResourceProvider.getString(`in`.dortavel.localization.R.string.no_internet))
                    return
                }
                pddConfig.also { config ->
                    previewViewModel.enableContinueButton.postValue(false)
                    previewViewModel.enableRetryButton.postValue(false)
                    // The total comes from the full file map, not from the filtered entries below,
                    // so a partial retry still reports the complete image count.
                    val totalImageCount = previewViewModel.filePathMap.size
                    // With an empty retry list every processed image is kept; otherwise only the
                    // listed keys are. `Map.filter` returns a `LinkedHashMap`, so the cast holds
                    // and insertion order is preserved.
                    val entries = previewViewModel.processedImage.filter {
                        if (previewViewModel.retryImageList.isEmpty()) true
                        else previewViewModel.retryImageList.contains(it.key)
                    }
                    previewViewModel.processedImage = entries as LinkedHashMap<String, ImageData2>
                    previewViewModel.uploadImages(
                        mResourceProvider,
                        config,
                        app,
                        totalImageCount
                    )
                }
            }
        }
    }

    /**
     * Changes only clickability and text colour; the button's `isEnabled` and visibility stay as
     * they are.
     */
    fun setRetryButtonEnabled(flag: Boolean) {
        with(mBtnRetry) {
            isClickable = flag
            if (flag) {
                setTextColor(requireContext().getColor(R.color.cshWhiteColor))
            } else {
                setTextColor(
                    requireContext().getColor(R.color.cshSolidGreyColor)
                )
            }
        }
    }

    /** Whether the retry button is on screen (PreviewStateObserver kind 4). */
    val retryButtonShown: Boolean get() = mBtnRetry.visibility == View.VISIBLE

    /** After an API error the upload can be tried again (PreviewStateObserver kind 2). */
    fun onApiError() = setRetryButtonEnabled(true)

    /**
     * Appends to the second list every key of `filePathMapArg` that occurs in the first list, in
     * map order. For example, map keys [a, b, c] with list [c, a] append a then c. A null map
     * appends nothing.
     */
    private fun collectProcessedKeys(
        processedImageList: ArrayList<*>,
        imagesToProcess: ArrayList<String>
    ) {
        filePathMapArg?.filter { (key, _) ->
            processedImageList.contains(key)
        }?.keys?.let { imagesToProcess.addAll(it) }
    }

    /**
     * Always false, whatever the state of the screen.
     */
    override fun showQuitDialog(): Boolean {
        return false
    }

    /**
     * Records the window size in the view model before the view exists. On Android R and later it
     * uses the current window bounds; older releases use the display's real metrics. Without an
     * activity, the zeros of a fresh `DisplayMetrics` are stored.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val display: DisplayMetrics? = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity?.windowManager?.currentWindowMetrics
            windowMetrics?.bounds?.let { rect ->
                if (display != null) {
                    display.widthPixels = rect.width()
                }
                if (display != null) {
                    display.heightPixels = rect.height()
                }
            }
        } else {
            activity?.windowManager?.defaultDisplay?.getRealMetrics(display)
        }

        // This first access to `previewViewModel` creates the view model.
        display?.heightPixels?.let { previewViewModel.height = it }
        display?.widthPixels?.let { previewViewModel.width = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The executor must exist before `onViewCreated` submits processing tasks to it.
        mIoExecutor = IOExecutor()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view lifecycle owner so that its LiveData bindings stop when the
        // view is destroyed.
        binding = FragmentPreviewCommonBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In BLE mode both action buttons are hidden further down.
        previewViewModel.isBleMode = resources.getBoolean(R.bool.isBleMode)
        // The listener is registered on the activity's fragment manager with this fragment as
        // lifecycle owner; any result carrying `IS_RETRY` runs `onRetryClicked`.
        arguments?.let { args ->
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "KEY_PREVIEW_RESULT",
                this
            ) { _, bundle ->
                Log.d(TAG, "Preview Result $bundle")
                activity?.supportFragmentManager?.let {
                    if (bundle.containsKey("IS_RETRY")) {
                        onRetryClicked()
                    }
                }
            }

            // Every argument is optional; a missing one leaves its field unset, which for the
            // `lateinit` fields means a later read throws.
            if (args.containsKey("KEY_PDD_GROUP_KEY")) {
                groupKey = args.getString("KEY_PDD_GROUP_KEY")
            }

            if (args.containsKey("PDD_CONFIG")) {
                // Android 13 and later use the typed `getParcelable`; older releases use the
                // untyped overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("PDD_CONFIG", PDDConfig::class.java)?.let {
                        pddConfig = it
                    }
                } else {
                    args.getParcelable<PDDConfig>("PDD_CONFIG")?.let {
                        pddConfig = it
                    }
                }
            }

            if (args.containsKey("SCREEN_DATA")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable("SCREEN_DATA", ScreenData::class.java)?.let {
                        processed = it
                    }
                } else {
                    args.getParcelable<ScreenData>("SCREEN_DATA")?.let {
                        processed = it
                    }
                }
            }

            if (args.containsKey("IS_MIRROR_FLOW")) {
                isMirrorFlow = args.getBoolean("IS_MIRROR_FLOW")
                previewViewModel.isMirrorTest = isMirrorFlow
            }

            // The file map is read as `Serializable` in the same version-dependent way and cast
            // without an element check.
            if (args.containsKey("FILE_PATH")) {
                val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable("FILE_PATH", LinkedHashMap::class.java)
                } else {
                    (args.getSerializable("FILE_PATH") as? LinkedHashMap<*, *>)
                }
                // The map is stored for retry filtering and merged into the view model's map,
                // overwriting entries with the same key.
                @Suppress("UNCHECKED_CAST")
                (serializable as? LinkedHashMap<String, ImageData>)?.let {
                    filePathMapArg = it
                    previewViewModel.filePathMap.putAll(it)
                }
            }
            // Falls back to "" when the key is missing or holds null, as `getInstance` does for a
            // null `storeDetail`.
            previewViewModel.storeDetails = args.getString("store_details", "")
        }

        mBtnContinue = view.findViewById<CshCustomButtom>(R.id.btn_continue)!!
        mBtnRetry = view.findViewById<CshCustomButtom>(R.id.btn_retry)!!
        if (previewViewModel.isBleMode) {
            mBtnContinue.visibility = View.GONE
            mBtnRetry.visibility = View.GONE
        } else {
            mBtnContinue.visibility = View.VISIBLE
            mBtnRetry.visibility = View.VISIBLE
        }
        // The screen starts loading with both buttons off until the observers below report
        // otherwise.
        previewViewModel.mIsLoading.postValue(true)
        previewViewModel.enableRetryButton.postValue(false)
        previewViewModel.enableContinueButton.postValue(false)
        (requireView().findViewById<RecyclerView>(R.id.preview_pager) as RecyclerView).also {
            viewPager = it
            // The preview phase uses `SpeedControlledRecyclerLayout`; `proceedWithContinue` swaps
            // it out.
            viewPager.layoutManager = SpeedControlledRecyclerLayout(
                context
            )
            viewPager.setHasFixedSize(true)
        }

        viewPager.adapter = previewAdapter
        // An empty placeholder adapter, so that `uploadListAdapter` is initialised before Continue
        // is ever pressed.
        uploadListAdapter = MultiTypeAdapter(
            arrayListOf<UploadItem>()
        ) { }
        // Each view-model stream is tied to the view lifecycle and routed through
        // `PreviewStateObserver` with its own kind. The kinds are 0 for loading, 1 for preview
        // image errors, 2 for API errors, 3 for the Continue state and 4 for the Retry state.
        previewViewModel.isLoading().observe(
            viewLifecycleOwner,
            ObserverDelegate(
                PreviewStateObserver(
                    this,
                    0
                ),
                0
            )
        )
        previewViewModel.mPreviewImageError.observe(
            viewLifecycleOwner,
            ObserverDelegate(
                PreviewStateObserver(
                    this,
                    1
                ),
                0
            )
        )
        previewViewModel.onError.observe(
            viewLifecycleOwner,
            ObserverDelegate(
                PreviewStateObserver(
                    this,
                    2
                ),
                0
            )
        )

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
            }
        }
        previewViewModel.enableContinueButton.observe(
            viewLifecycleOwner,
            ObserverDelegate(
                PreviewStateObserver(
                    this,
                    3
                ),
                0
            )
        )
        previewViewModel.enableRetryButton.observe(
            viewLifecycleOwner,
            ObserverDelegate(
                PreviewStateObserver(
                    this,
                    4
                ),
                0
            )
        )

        // These two observers are tied to the view's lifecycle, so they are removed when this
        // view is destroyed.
        previewViewModel.onErrorWS.observe(
            viewLifecycleOwner,
            ObserverDelegate(SocketTimeoutHandler(this), 0)
        )
        previewViewModel.onErrorUploadFullImage.observe(
            viewLifecycleOwner,
            ObserverDelegate(ServerTimeoutHandler(this), 0)
        )
        // This runs after the arguments are read and the buttons bound, because `setupViews` reads
        // `pddConfig`, `groupKey` and `mBtnContinue`.
        setupViews()

        Log.d(TAG, "Fragment is $this")
        // Queues one `ImageProcessorV2` per file with a non-empty path. Only the task that finds
        // the shared counter at 0 turns the loader on and Continue off, so later tasks just
        // increment it. Each task receives a `TestSessionState` holding this fragment, the key,
        // the image data and the file.
        previewViewModel.filePathMap.entries.forEachIndexed { _, image ->
            val data = processed
            if (context != null && image.value != null) {
                Uri.parse(image.value.fileName)?.path?.let { imagePath ->
                    if (imagePath.isNotEmpty())
                        File(imagePath)?.let { file ->
                            if (previewViewModel.atomic.getAndIncrement() == 0) {
                                previewViewModel.enableContinueButton.postValue(false)
                                previewViewModel.mIsLoading.postValue(true)
                            }
                            Log.d(TAG, "Show Loader ${previewViewModel.atomic.get()}")
                            // The shared config object is changed before each task is queued, so
                            // all tasks see cropping set to 0.
                            pddConfig.pddConfig?.setCroppingAllowed(0)
                            mIoExecutor.execute(
                                ImageProcessorV2(
                                    file,
                                    requireContext(),
                                    data,
                                    pddConfig.pddConfig,
                                    mIoExecutor.mIOService,
                                    TestSessionState(this, image.key, image.value, file),
                                    image.value.isProcessed
                                )
                            )
                        }
                }
            }
        }
    }

    /**
     * Fills the group title, sets the initial Continue state and attaches every click and scroll
     * handler; it does nothing when the view is null.
     */
    private fun setupViews() {
        view?.let { v ->
            with(v) {
                findViewById<TextView>(R.id.tvImageName)!!.let {
                    it.text = try {
                        // The title is the name of the first capture entry whose side equals
                        // `groupKey`. Failing that, it is the first other-screen entry whose first
                        // data side matches. If a lookup throws, the title falls back to
                        // `groupKey`, or "" when that is null.
                        val sides = pddConfig.pddConfig?.captureDataList?.map { item ->
                            item.side
                        }
                        if (sides != null && sides.contains(groupKey)) {
                            pddConfig.pddConfig?.captureDataList?.first { item ->
                                item.side.equals(groupKey, false)
                            }?.name.toString()
                        } else {
                            pddConfig.pddConfig?.otherScreenDataList?.filter { item ->
                                item.data?.firstOrNull()?.side.equals(
                                    groupKey,
                                    false
                                )
                            }?.firstOrNull()?.data?.firstOrNull()?.name.toString()
                        }
                    } catch (e: Exception) {
                        groupKey ?: ""
                    }
                }
                // Continue stays disabled and greyed while any file in the map is not yet
                // processed.
                if (previewViewModel.filePathMap.filterNot { it.value.isProcessed }
                        .isNotEmpty()) {
                    mBtnContinue.apply {
                        isEnabled = false
                        setBackgroundResource(R.drawable.curved_disabled_button)
                        setTextColor(requireContext().getColor(R.color.cshSolidGreyColor))
                    }
                }
                // Retry is posted to the UI thread, and only while an activity is attached.
                mBtnRetry.setOnClickListener {
                    activity?.runOnUiThread {
                        onRetryClicked()
                    }
                }

                // The arrow buttons move through whichever adapter is currently installed.
                binding.btnNextImage.setOnClickListener {
                    if (viewPager.adapter is ImagePreviewAdapter) {
                        previewAdapter.moveToNextPos()
                    } else {
                        uploadListAdapter.moveToNextPos()
                    }
                }

                binding.btnPreviousImage.setOnClickListener {
                    if (viewPager.adapter is ImagePreviewAdapter) {
                        previewAdapter.moveToPrevPos()
                    } else {
                        uploadListAdapter.moveToPrevPos()
                    }
                }

                // When scrolling stops, the arrows are re-enabled based on the first visible row.
                viewPager.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val imagePosition =
                                (viewPager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                            // `NO_POSITION` is -1, which means no row is laid out, so nothing is
                            // changed.
                            if (imagePosition <= RecyclerView.NO_POSITION) return

                            if (viewPager.adapter is ImagePreviewAdapter) {
                                val imageName = (previewAdapter.items[imagePosition] as PreviewImage).key
                                // In the preview phase the arrows work only on a validated image
                                // or one that needs editing. Next is off on the last item and
                                // Previous on the first. For example, with 3 items at position 2
                                // validated, Next is off and Previous is on.
                                if (previewViewModel.previewState.value[imageName]?.isValidated == true || previewViewModel.previewState.value[imageName]?.isNeedEditing == true) {
                                    binding.btnNextImage.isEnabled = imagePosition != previewAdapter.items.size - 1
                                    binding.btnPreviousImage.isEnabled = imagePosition != 0
                                } else {
                                    binding.btnNextImage.isEnabled = false
                                    binding.btnPreviousImage.isEnabled = false
                                }
                            } else {
                                // In the upload phase the arrows work only when the visible row is
                                // uploaded; an out-of-range position counts as not uploaded.
                                val isDoneItemClick = ((uploadListAdapter.data as List<*>).getOrNull(imagePosition) as UploadItem?)?.state is UploadedStatus
                                binding.btnNextImage.isEnabled = imagePosition != (uploadListAdapter.data as List<*>).size - 1 && isDoneItemClick
                                binding.btnPreviousImage.isEnabled = imagePosition != 0 && isDoneItemClick
                            }
                        }

                    }


                })
                mBtnContinue.setOnClickListener {
                    proceedWithContinue()

                }
            }
        }
    }

    @Keep
    companion object {
        /**
         * Packs the inputs under the keys that `onViewCreated` reads back; the mirror flag
         * defaults to false and a null store detail is read back as "".
         */
        fun getInstance(
            config: PDDConfig,
            groupKey: String,
            filePathMap: LinkedHashMap<String, ImageData>,
            processed: ScreenData,
            isMirrorFlow: Boolean = false,
            storeDetail: String?
        ): Fragment {

            return PreviewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PDD_CONFIG", config)
                    putString("KEY_PDD_GROUP_KEY", groupKey)
                    putSerializable("FILE_PATH", filePathMap)
                    putParcelable("SCREEN_DATA", processed)
                    putBoolean("IS_MIRROR_FLOW", isMirrorFlow)
                    putString("store_details", storeDetail)
                }
            }
        }
    }

    /** Socket timeouts seen by SocketTimeoutHandler; every second one shows a toast. */
    @JvmField var socketTimeoutCount = 0

    /** Socket timeouts seen by ServerTimeoutHandler, counted apart from socketTimeoutCount. */
    @JvmField var serverTimeoutCount = 0
}
