package unnamed

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.example.library_mvvm.R

object GlideImageLoader {

    /* ======================= 常用 RequestOptions 缓存 ======================= */
    private val grayOptions = RequestOptions()
        .placeholder(R.color.gray)
        .error(R.color.gray)
        .fallback(R.color.gray)

    /**
     * Uses the same three slots as grayOptions but in white: shown while loading, on a load error,
     * and when the model passed to load is null.
     */
    private val whiteOptions = RequestOptions()
        .placeholder(R.color.white)
        .error(R.color.white)
        .fallback(R.color.white)

    /* ======================= 最简加载 ======================= */
    fun loadPlain(context: Context?, url: Any, imageView: ImageView) {
        // A null context ends the call before Glide is touched, so no request is made for this
        // view.
        context ?: return
        // No placeholder, error or fallback image is applied on this path.
        Glide.with(context).load(url).into(imageView)
    }

    fun loadWhite(context: Context?, url: Any, imageView: ImageView) {
        context ?: return
        Glide.with(context)
            .load(url)
            .apply(whiteOptions)
            .into(imageView)
    }

    fun loadGray(context: Context?, url: Any, imageView: ImageView) {
        context ?: return
        Glide.with(context)
            .load(url)
            .apply(grayOptions)
            .into(imageView)
    }

    /* ======================= 圆角图 ======================= */
    fun loadRounded(context: Context?, url: Comparable<*>?, imageView: ImageView, cornerRadius: Float) {
        context ?: return
        // The options are built on each call because the radius differs from call to call. The
        // radius goes through the .dp extension before reaching RoundedCorners, and the gray slots
        // match grayOptions.
        val options = RequestOptions.bitmapTransform(
            RoundedCorners(cornerRadius.dp)
        ).placeholder(R.color.gray).error(R.color.gray).fallback(R.color.gray)

        Glide.with(context)
            .load(url)
            .apply(options)
            .into(imageView)
    }

    /* ======================= 居中裁剪圆角 ======================= */
    fun loadCroppedRounded(context: Context?, url: Any, imageView: ImageView, radius: Int) {
        context ?: return
        // MultiTransformation applies CenterCrop first and RoundedCorners second, so the corners
        // are cut on the already cropped bitmap. The radius is handed to RoundedCorners as given.
        Glide.with(context)
            .load(url)
            .apply(grayOptions)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(radius)
                )
            )
            .into(imageView)
    }

    /* ======================= 圆形 ======================= */
    fun loadCircle(context: Context?, url: Any, imageView: ImageView) {
        context ?: return
        // Only the circle crop is applied here, with no placeholder or error image.
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }
}
