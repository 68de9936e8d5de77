package ui.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

/**
 * Lets Glide load SVG images as [PictureDrawable] (the co-brand logos): streams decode through
 * [SvgStreamDecoder] and transcode through [SvgDrawableTranscoder]. Glide finds it through the
 * manifest's meta-data.
 */
@Suppress("DEPRECATION")
class SvgModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) = Unit

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.register(SVG::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, SVG::class.java, SvgStreamDecoder())
    }
}
