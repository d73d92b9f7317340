/*
 * Shows a full-screen capture surface whose background colour and centre image come from
 * CaptureData. That data arrives either in the fragment arguments or through the view model's
 * currentCaptureData. onViewCreated sets the window brightness, binds the views, starts observing,
 * and renders the argument data according to a render type. renderCaptureData then colours the
 * root view and hands a bitmap to the FlashView. onResume hides the system bars and action bar,
 * and onPause brings back a light status bar and the action bar, so the full-screen look lasts
 * only while the fragment is resumed.
 */
package app.capture

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import `in`.dortavel.capture.PrimaryAnalyticsEventManager
import `in`.dortavel.capture.camera.CaptureViewModel
import `in`.dortavel.pdd.common.BaseFragment
import `in`.dortavel.pdd.common.ScreenUtils
import `in`.dortavel.pdd.common.net.response.CaptureData
import `in`.dortavel.pdd.common.view.FlashView

class CaptureFragment : BaseFragment() {

    private lateinit var rootContainer: RelativeLayout
    private lateinit var flashView: FlashView

    /**
     * Created on first use and scoped to this fragment, not to its activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(CaptureViewModel::class.java)
    }
    private var renderType: String? = null
    /**
     * Holds the Picasso target in a field because Picasso keeps targets only weakly; a target held
     * just by a local could be collected before the image arrives.
     */
    private var centerImageTarget: Target? = null

    override val containerId: Int get() = R.id.container

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.capture_fragment, container, false)


    override fun onPause() {
        super.onPause()

        val decorView = requireActivity().window.decorView
        // API 30 and up use WindowInsetsController. Older versions assign the deprecated flag,
        // which replaces any other system UI flags already set on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onResume() {
        super.onResume()

        // hide the system bars while the capture screen is shown
        activity?.apply {
            // rootContainer is assigned in onViewCreated, which runs before the first onResume, so
            // it is initialised here.
            rootContainer.systemUiVisibility = ScreenUtils.getDataAssetsUIFlagManager()
            (this as AppCompatActivity).supportActionBar?.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutParams = requireActivity().window.attributes
        // Falls back to 0.7 when no config is loaded; window brightness normally ranges from 0 to
        // 1, and the attributes must be reassigned to the window to take effect.
        val abr = viewModel.mPddConfig.value?.pddConfig?.abr ?: 0.7f
        layoutParams.screenBrightness = abr
        requireActivity().window.attributes = layoutParams

        rootContainer = view as RelativeLayout
        // Throws if the inflated layout lacks a view with this id.
        flashView = rootContainer.findViewById<FlashView>(R.id.flash_view)!!

        // Observation is bound to the view lifecycle, so it stops when the view is destroyed and
        // renders each CaptureData the view model publishes.
        viewModel.currentCaptureData.observe(viewLifecycleOwner, currentCaptureObserver)

        arguments?.apply {
            var captureData: CaptureData? = null
            if (containsKey("capture_data")) {
                // API 33 and up use the type-checked getParcelable; older versions use the
                // untyped, deprecated overload.
                captureData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("capture_data", CaptureData::class.java)
                } else {
                    getParcelable("capture_data")
                }
            }
            if (containsKey("render_type")) {
                renderType = getString("render_type")
                // The comparison is case-sensitive. RENDER_COLOR renders only when capture data
                // was passed, RENDER_FLASH just paints the flash view white, and any other value
                // renders nothing.
                when {
                    renderType.equals("RENDER_COLOR", false) -> captureData?.let {
                        renderCaptureData(it)
                    }
                    renderType.equals("RENDER_FLASH", false) -> flashView.background =
                        ColorDrawable(Color.WHITE)
                }
            }
        }
    }

    fun renderCaptureData(captureData: CaptureData) {
        var flashColor = captureData.hex
        // A brightness value of 2 passes the hex through the view model's colorWithLuminance
        // before it is used.
        if (viewModel.brightness.value == 2) {
            flashColor = flashColor?.let {
                viewModel.colorWithLuminance(it)
            }
        }
        // A 1×1 placeholder is handed to the flash view when no image has been loaded.
        var bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // A non-null but blank URL briefly enables custom draw here, then the else branch below
        // turns it off again.
        flashView.enableCustomDraw = captureData.centerImageUrl != null
        PrimaryAnalyticsEventManager.INSTANCE.analytics?.onEvent(
            2, captureData.key
        )

        if (captureData.centerImageUrl != null && captureData.centerImageUrl!!.trim().length > 0) {
            flashView.enableCustomBitmap = true
            val imageUrl = captureData.centerImageUrl
            // keeps the loaded image as the bitmap handed to the flash view
            val target = object : Target {
                override fun onBitmapLoaded(loadedBitmap: Bitmap, from: Picasso.LoadedFrom) {
                    // The load usually completes after the placeholder has already been handed
                    // over below, so the flash view's bitmap is replaced directly here.
                    bitmap = loadedBitmap
                    flashView.bitmap = loadedBitmap
                }

                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }
            }
            if (!imageUrl.isNullOrBlank()) {
                // Kept in the field so that the weakly held target survives until Picasso calls
                // back.
                centerImageTarget = target
                Picasso.get().load(imageUrl).into(target)
            }
        } else {
            flashView.enableBarCode = false
            flashView.enableCustomDraw = false
        }

        // Hands over the placeholder, or the loaded image if Picasso delivered it before this
        // point.
        flashView.bitmap = bitmap

        // parseColor accepts #RRGGBB or #AARRGGBB, among other forms. Without a colour (the
        // callers pass an empty hex for none) the background stays as it is.
        if (flashColor.isNullOrEmpty()) return
        // parseColor throws IllegalArgumentException on a string it cannot read, and nothing here
        // catches it.
        val colorInt = Color.parseColor(flashColor)

        // When the fragment is detached, activity is null and the background is left unchanged.
        activity?.runOnUiThread {
            rootContainer.setBackgroundColor(colorInt)
        }
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when onViewCreated
     * registers it.
     */
    val currentCaptureObserver: Observer<CaptureData> =
        Observer { captureData: CaptureData -> renderCaptureData(captureData) }
}
