/*
 * Checks three bitmap transforms and three model loaders registered with Glide under Robolectric.
 * The transform test feeds a 40x20 bitmap and checks the output sizes. The loader test prepends
 * each factory to Glide's registry so that it is picked first; load then drives the chosen
 * loader's fetcher through a callback. A fake content provider and a loopback HTTP server supply
 * the inputs for the content URI and the URL.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.privinia.ai.android.R
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.InputStream
import java.net.InetSocketAddress
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlideCopiesTest {
    @Test
    fun transformsGiveABitmapOfTheAskedSize() {
        // The adapter keeps no bitmaps, so each transform has to allocate its own output.
        val pool = BitmapPoolAdapter()
        val source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        // A center crop of the 40x20 source to 10x10 yields exactly 10x10.
        val crop = CenterCropTransform().transform(pool, source, 10, 10)
        assertEquals(10 to 10, crop.width to crop.height)
        // The circle is as wide as the smaller side.
        val circle = CircleWithStrokeTransformation(2f).transform(pool, source, 16, 12)
        assertEquals(12 to 12, circle.width to circle.height)
        // Rounded corners keep the full asked size, 16x12, unlike the circle.
        val rounded = RoundedCornersWithStroke(4f, 1f).transform(pool, source, 16, 12)
        assertEquals(16 to 12, rounded.width to rounded.height)
    }

    /**
     * Answers every query with one _data column holding path. The test expects the media-store
     * loader to turn that into a File.
     */
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(path)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        /**
         * Kept in the companion so the test can set it before Robolectric creates the provider
         * instance.
         */
        companion object { var path = "" }
    }

    /** Loads model through the first loader that Glide's registry picks for it. */
    private fun load(model: Any): Any? {
        var data: Any? = null
        // Index 0 is the first loader registered for the model's type. prepend in the test puts
        // the project's factories there.
        val loader = Glide.get(RuntimeEnvironment.getApplication()).registry.getModelLoaders(model)[0]
        // Fails unless the picked loader belongs to this package, so that a built-in Glide loader
        // cannot pass the test.
        assertEquals("unnamed", loader.javaClass.`package`!!.name)
        // data is read right after loadData returns, so the fetcher must call back before it
        // returns. A failure is rethrown inside the test.
        loader.buildLoadData(model, 100, 100, Options())!!.fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<Any?> {
            override fun onDataReady(d: Any?) { data = d }
            override fun onLoadFailed(e: Exception) { throw e }
        })
        return data
    }

    @Test
    fun loadersLoadAFileAResourceAndAUrlThroughGlide() {
        val context = RuntimeEnvironment.getApplication()
        val registry = Glide.get(context).registry
        registry.prepend(Uri::class.java, File::class.java, MediaStoreFileLoader.Factory(context))
        // javaObjectType registers the boxed Integer class, which matches the boxed resource id
        // passed to load.
        registry.prepend(Int::class.javaObjectType, InputStream::class.java, ResourceLoader.InputStreamFactory(context))
        registry.prepend(URL::class.java, InputStream::class.java, UrlModelLoader.UrlModelLoaderFactory())

        Media.path = File.createTempFile("photo", ".jpg").path
        // Registers the provider under the authority "media", which the URI below uses.
        Robolectric.setupContentProvider(Media::class.java, "media")
        assertEquals(File(Media.path), load(Uri.parse("content://media/external/images/media/7")))

        // Reading one byte shows that the resource stream opened with content; read returns -1
        // only at end of stream.
        assertTrue((load(R.drawable.ic_avatar_default) as InputStream).read() >= 0)

        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The declared length of 4 matches the four bytes written.
        server.createContext("/icon.png") { it.sendResponseHeaders(200, 4); it.responseBody.use { b -> b.write("icon".toByteArray()) } }
        server.start()
        try {
            val stream = load(URL("http://127.0.0.1:${server.address.port}/icon.png")) as InputStream
            assertEquals("icon", stream.readBytes().decodeToString())
        } finally {
            server.stop(0)
        }
    }
}
