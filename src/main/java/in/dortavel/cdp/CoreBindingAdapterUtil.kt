/*
 * Provides static data-binding adapters that layout attributes call to push values into widgets.
 * Remote images load through Glide, and visibility and EditText error text are applied directly. A
 * shared data attribute forwards a value to whichever RecyclerView or Spinner adapter implements
 * the nested BindableAdapter interface. The data only arrives if such an adapter is already
 * attached when binding runs.
 */
package `in`.dortavel.cdp

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.annotation.Keep
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

@Keep
class CoreBindingAdapterUtil {

    companion object {

        @BindingAdapter("imageUrl")
        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {

            if (url != null) {
                val context: Context = view.context

                // A null or empty URL leaves the ImageView untouched. Any failure while building
                // the request, including OutOfMemoryError, yields null, so nothing is loaded.
                val requestBuilder: RequestBuilder<Drawable>? = try {
                    if (!url.isNullOrEmpty()) Glide.with(context).load(url) else null
                } catch (oom: OutOfMemoryError) {
                    null
                } catch (e: Exception) {
                    null
                }

                requestBuilder?.h()
                requestBuilder?.into(view)
            }
        }

        /**
         * Binding visibility to null leaves the view's current visibility unchanged, and any other
         * Int is assigned as it is.
         */
        @JvmStatic
        @BindingAdapter("visibility")
        fun loadImage(view_: View, visibility: Int?) {

            if (visibility != null) {
                view_.visibility = visibility
            } else {
                return
            }
        }

        /**
         * This BindingAdapter facilitates setting error message on EditTexts
         * */
        @JvmStatic
        @BindingAdapter("error")
        fun <T> setError(editText: EditText, errorMessage: T?) {
            // An Int is resolved as a string resource. Anything else is cast to String, and blank
            // text leaves the existing error in place.
            if (errorMessage != null) {
                if (errorMessage is Int) {
                    editText.error = editText.context.getString(errorMessage as Int)
                } else if (!(errorMessage as String).isBlank()) {
                    editText.error = errorMessage as CharSequence
                }
            }
        }

        @JvmStatic
        @BindingAdapter("data")
        fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T?) {
            // Data is ignored when no BindableAdapter is attached yet, so the adapter must be set
            // before this binding runs.
            if (recyclerView.adapter is BindableAdapter<*>) {
                (recyclerView.adapter as BindableAdapter<T?>).setData(data)
            }
        }

        @JvmStatic
        @BindingAdapter("data")
        fun <T> setSpinnerProperties(spinner: Spinner, data: T?) {
            // Same rule as the RecyclerView version: without a BindableAdapter on the spinner, the
            // data is dropped.
            if (spinner.adapter is BindableAdapter<*>) {
                (spinner.adapter as BindableAdapter<T?>).setData(data)
            }
        }

        @JvmStatic
        @BindingAdapter("data")
        fun <T> setViewPagerProperties(viewPager: androidx.viewpager.widget.ViewPager, data: T?) {
            viewPager.adapter
        }
    }

    /**
     * Implemented by adapters that receive their data through the "data" binding attribute.
     */
    @Keep
    interface BindableAdapter<T> {
        /**
         * This method should contain the logic for updating adapter data
         * @param data new adapter data
         */
        fun setData(data: T?)
    }

}
