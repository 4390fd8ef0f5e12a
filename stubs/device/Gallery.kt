// Stands in for the phone's media store (MediaStore's "media" authority: its Files and Images URIs), the
// gallery: a table of the photo files that the driver's photo command added, filled as the media scanner
// does (size, dimensions, mime from the file), queried as the platform's provider is (projection,
// selection, sort order and limit in SQL; an id at the end of the URI picks its row) and opened as files.
package device

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.ContentResolver.QUERY_ARG_SQL_LIMIT
import android.content.ContentResolver.QUERY_ARG_SQL_SELECTION
import android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS
import android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.core.content.contentValuesOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.FileNotFoundException

class Gallery : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, media_type INTEGER, " +
            "width INTEGER, height INTEGER, orientation INTEGER, duration INTEGER, _size INTEGER, bucket_id INTEGER, bucket_display_name TEXT, " +
            "date_added INTEGER, date_modified INTEGER)")
        return true
    }

    /** The media scanner's part: the row of the image file named by DATA. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val f = File(values!!.getAsString(MediaStore.MediaColumns.DATA))
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(f.path, it) }
        val row = contentValuesOf("_data" to f.path, "_display_name" to f.name, "mime_type" to o.outMimeType,
            "media_type" to MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, "width" to o.outWidth, "height" to o.outHeight,
            "orientation" to 0, "duration" to 0, "_size" to f.length(), "bucket_id" to f.parent!!.lowercase().hashCode(),
            "bucket_display_name" to f.parentFile!!.name, "date_added" to System.currentTimeMillis() / 1000, "date_modified" to f.lastModified() / 1000)
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, row))
    }

    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor =
        select(uri, projection, args?.getString(QUERY_ARG_SQL_SELECTION), args?.getStringArray(QUERY_ARG_SQL_SELECTION_ARGS),
            args?.getString(QUERY_ARG_SQL_SORT_ORDER), args?.getString(QUERY_ARG_SQL_LIMIT))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        select(uri, projection, selection, args, order, null)

    private fun select(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?, limit: String?): Cursor {
        val where = listOfNotNull(uri.lastPathSegment?.toLongOrNull()?.let { "_id=$it" }, selection?.let { "($it)" }).joinToString(" AND ")
        return db.rawQuery("SELECT ${projection?.joinToString() ?: "*"} FROM files" + (if (where.isEmpty()) "" else " WHERE $where") +
            (order?.let { " ORDER BY $it" } ?: "") + (limit?.let { " LIMIT $it" } ?: ""), args)
    }

    private fun column(uri: Uri, name: String): String? = select(uri, arrayOf(name), null, null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun getType(uri: Uri) = column(uri, MediaStore.MediaColumns.MIME_TYPE)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(column(uri, MediaStore.MediaColumns.DATA) ?: throw FileNotFoundException("$uri")), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** MediaStore.Images.Media.getBitmap decodes the gallery's file, as the platform does (Robolectric's own shadow gives a blank 100x100). */
@Implements(MediaStore.Images.Media::class)
class GalleryBitmaps {
    companion object {
        @JvmStatic @Implementation
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap? = cr.openInputStream(url)?.use { BitmapFactory.decodeStream(it) }
    }
}
