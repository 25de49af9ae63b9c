/*
 * Gathers unrelated routines around four shared untyped fields. They draw bitmaps onto a canvas,
 * load and scale asset images into pixmaps, and paint a dimmed tangram overlay with a cut-out
 * outline and stage number. Others cache support wrappers for action modes and menus, read and
 * insert SystemIdInfo rows through a Room database, run a one-time locked data refresh, and save
 * or restore a Bundle as JSON in SharedPreferences. Some methods depend on each other: runIfNeeded
 * calls doRun, both action-mode callbacks go through getActionModeWrapper, and loadBundle reads
 * back what saveBundle wrote and caches it in canvas.
 */
package com.galvira.myframework.imp

import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.util.SparseArray
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.SupportActionModeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap
import androidx.core.internal.view.SupportMenuItem
import androidx.datastore.core.Data
import androidx.datastore.core.DataStoreImpl
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.`WorkTagDao_Impl$1`
import com.google.android.gms.common.internal.zzah
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzhh
import com.google.android.gms.measurement.internal.zzic
import com.galvira.myframework.math.Vector2
import com.galvira.puzzlecollection.tangramB1.TangramAssets
import kotlinx.coroutines.CompletableDeferredImpl
import kotlinx.coroutines.sync.MutexImpl
import okhttp3.Handshake
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.util.Arrays

/**
 * Each constructor loads the four untyped fields with different objects, and each method casts
 * them back to the types it expects. A method must therefore only be called on an instance built
 * by the constructor that stored those types, or its casts throw ClassCastException.
 * The field names follow the games' graphics: assets, canvas, paint and frame buffer. The tangramB1
 * stage outline that setImage draws keeps its path in cells in assets, its outline pixmap in canvas,
 * the game's graphics in paint and its screen points in frameBuffer.
 */
class AndroidGraphics {
    @JvmField
    var assets: Any? = null
    /**
     * For the bundle methods, canvas is the cached Bundle. While it is null, loadBundle reads from
     * SharedPreferences. Once saveBundle or loadBundle sets it, storage is no longer read.
     */
    @JvmField
    var canvas: Any? = null
    @JvmField
    var paint: Any? = null
    @JvmField
    var frameBuffer: Any? = null

    /**
     * Starts every field as an empty collection: zero-capacity ArrayMaps in assets and
     * frameBuffer, a SparseArray in canvas and a LongSparseArray in paint.
     */
    constructor() {
        assets = ArrayMap<Any, Any>(0)
        canvas = SparseArray<Any>()
        paint = LongSparseArray<Any>()
        frameBuffer = ArrayMap<Any, Any>(0)
    }

    /**
     * Drawing shape: canvas wraps the given bitmap, so every drawPixmap call draws into that
     * bitmap, and newPixmap opens files through assets. Canvas(bitmap) requires a mutable bitmap.
     */
    constructor(activity: AppCompatActivity, bitmap: Bitmap) {
        assets = activity.resources.assets
        frameBuffer = bitmap
        canvas = Canvas(bitmap)
        paint = Paint()
    }
    /**
     * Bundle-persistence shape: fileName is passed to checkNotEmpty and becomes the
     * SharedPreferences key for saveBundle and loadBundle. frameBuffer holds the empty Bundle that
     * loadBundle falls back to. canvas stays null, so the first loadBundle reads storage.
     */
    constructor(scope: zzhh, fileName: String) {
        paint = scope
        zzah.checkNotEmpty(fileName)
        assets = fileName
        frameBuffer = Bundle()
    }

    /**
     * Leaves all four fields null, so any method that casts a field to a non-null type throws
     * until the fields are assigned from outside.
     */
    constructor(capacity: Int)

    /**
     * When canvas holds a non-empty list, the store is read inside coordinator.lock; when it is
     * null or empty, the read runs without the lock. Both branches pass false to
     * readDataOrHandleCorruption, and the cache update runs after the lock is released.
     */
    suspend fun doRun() {
        val store = paint as DataStoreImpl<Any?>
        val updateLock = canvas as List<*>?

        val newData = if (updateLock.isNullOrEmpty()) {
            DataStoreImpl.`_access$readDataOrHandleCorruption`(store, false) as Data<Any?>
        } else {
            val coordinator = store.coordinator
            coordinator.lock {
                DataStoreImpl.`_access$readDataOrHandleCorruption`(store, false) as Data<Any?>
            }
        }
        store.inMemoryCache.tryUpdate(newData)
    }

    /**
     * Runs the initialization once, unless it has already completed.
     */
    suspend fun runIfNeeded() {
        val mutex = assets as MutexImpl
        val updated = frameBuffer as CompletableDeferredImpl<*>

        // Fast path: once the deferred in frameBuffer is completed, returns without touching the
        // mutex.
        if (updated.isCompleted) return

        mutex.lock()
        try {
            // Checked again under the lock because another caller may have finished doRun while
            // this one waited. If doRun throws, the deferred stays incomplete, the finally still
            // unlocks, and a later call tries again.
            if (!updated.isCompleted) {
                doRun()
                updated.`makeCompleting$kotlinx_coroutines_core`(Unit)
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Draws onto the pixmap held in canvas itself. It first fills the pixmap with 0x66000000.
     * Then, only when assets is non-null, it cuts out and strokes the outline from frameBuffer and
     * writes the stage number near the top-right corner.
     */
    fun setImage() {
        val canvas = Canvas()
        canvas.setBitmap((this.canvas as AndroidPixmap).bitmap)
        canvas.drawColor(0x66000000)

        if ((assets as Array<Vector2>?) != null) {
            val paint = Paint().apply {
                isAntiAlias = true
                isDither = true
                // With the default fill style, DST_OUT clears the image wherever the path covers
                // it, punching the outline's area out of the dark fill.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
            val line = Paint().apply {
                isAntiAlias = true
                isDither = true
                color = Color.WHITE
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
                style = Paint.Style.STROKE
                strokeWidth = TangramAssets.strokeWidth
                // SRC_OUT scales the stroke by how transparent the destination is and replaces
                // what was there, so the white line shows at full strength around the cut-out
                // hole.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            }

            val path = Path()
            val points = frameBuffer as Array<Vector2>
            // Points are joined in order. The last lineTo closes the shape back to the first point, so
            // the array must not be empty or points[0] throws.
            for (i in points.indices) {
                (if (i == 0) {
                    path.moveTo(points[i].x, points[i].y)
                } else {
                    path.lineTo(points[i].x, points[i].y)
                })
            }
            path.lineTo(points[0].x, points[0].y)
            canvas.drawPath(path, paint)

            // The stroke is drawn after the cut-out so it lands on the hole that the first
            // drawPath just made.
            canvas.drawPath(path, line)

            // The same two paints are reused for the label. Because DST_OUT is still set, the
            // first draw erases the glyph shapes whatever the color. The SRC_OUT paint then draws
            // white text into that gap.
            paint.color = Color.BLACK
            paint.typeface = TangramAssets.typeface
            paint.textSize = TangramAssets.defaultSize * 1.5f
            line.typeface = TangramAssets.typeface
            line.textSize = TangramAssets.defaultSize * 1.5f
            val stageNum = "${TangramAssets.stageNumber}"

            // Text width is truncated to an Int. Its height, computed next, is used as the
            // baseline offset, so the glyphs sit fully below the top margin.
            val len: Int= line.measureText(stageNum).toInt()
            // Ascent is negative and descent positive, so the text height is descent minus ascent.
            val height: Int = -line.ascent().toInt() + line.descent().toInt()
            // x is based on the width of the Bitmap in frameBuffer of the AndroidGraphics held in
            // paint, not on the pixmap being drawn. Example: width 1080, len 60 and defaultSize 40
            // give x = 1080 - 60 - 20 = 1000; with height 50, y = 50 + 20 = 70.
            var x: Float= (((this.paint as AndroidGraphics).frameBuffer as Bitmap).width - len).toFloat() - TangramAssets.defaultSize * 0.5f
            var y: Float= height.toFloat() + TangramAssets.defaultSize * 0.5f
            canvas.drawText(stageNum, x, y, paint)
            // Same values as above, so the erased text and the white text overlap exactly.
            x= (((this.paint as AndroidGraphics).frameBuffer as Bitmap).width - len).toFloat() - TangramAssets.defaultSize * 0.5f
            y= height.toFloat() + TangramAssets.defaultSize * 0.5f
            canvas.drawText(stageNum, x, y, line)

            canvas.drawBitmap((this.canvas as AndroidPixmap).bitmap, 0f, 0f, null)

            // Detaches the pixmap's bitmap so the local Canvas keeps no reference to it.
            canvas.setBitmap(null)
        }
    }
    /**
     * Searches the list in canvas for a wrapper around this exact mode object, compared with ===,
     * and skips null slots. On a miss it builds a wrapper with the Context in frameBuffer and
     * appends it, so later callbacks for the same mode receive the same wrapper. This method only
     * ever adds to the list.
     */
    fun getActionModeWrapper(
        mode: ActionMode
    ): SupportActionModeWrapper {
        val childCount = canvas as ArrayList<SupportActionModeWrapper?>
        for (i in 0 until childCount.size) {
            val wrapper = childCount[i]
            if (wrapper != null && wrapper.mWrappedObject === mode) {
                return wrapper
            }
        }
        val wrapper = SupportActionModeWrapper(frameBuffer as Context, mode)
        childCount.add(wrapper)
        return wrapper
    }

    /**
     * Draws with no Paint, placing the bitmap's top-left corner at x, y. The Int overload below
     * converts to Float and does the same.
     */
    fun drawPixmap(pixmap: AndroidPixmap, x: Float, y: Float) {
        (canvas as Canvas).drawBitmap(pixmap.bitmap, x, y, null)
    }

    fun drawPixmap(pixmap: AndroidPixmap, x: Int, y: Int) {
        (canvas as Canvas).drawBitmap(pixmap.bitmap, x.toFloat(), y.toFloat(), null)
    }

    /**
     * Finds one row by work spec id and generation. Returns null when no row matches; when several
     * match, only the first is read.
     */
    fun getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? {
        val workSpecId = id.workSpecId
        val generation = id.generation
        // The two bind indices, 1 and 2, fill the ? placeholders in order: the id string first,
        // then the generation as a long.
        val acquire = RoomSQLiteQuery.acquire(
                2,
                "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?"
            )
        acquire.bindString(1, workSpecId)
        acquire.bindLong(2, generation.toLong())
        val database: WorkDatabase = assets as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        val query: Cursor = DBUtil.query(database, acquire, false)
        try {
            // Columns are located by name through getColumnIndexOrThrow, so the result does not
            // depend on the column order of SELECT *.
            val columnIndexOrThrow = Handshake.Companion.getColumnIndexOrThrow(query, "work_spec_id")
            val columnIndexOrThrow2 = Handshake.Companion.getColumnIndexOrThrow(query, "generation")
            val columnIndexOrThrow3 = Handshake.Companion.getColumnIndexOrThrow(query, "system_id")
            return if (query.moveToFirst()) {
                val string = query.getString(columnIndexOrThrow)
                val i = query.getInt(columnIndexOrThrow2)
                val i2 = query.getInt(columnIndexOrThrow3)
                SystemIdInfo(string, i, i2)
            } else {
                null
            }
        } finally {
            // The cursor is closed and the query released on every path, including the early
            // return and exceptions.
            query.close()
            acquire.release()
        }
    }

    /**
     * Runs the insert adapter in frameBuffer inside a transaction. If insert throws,
     * setTransactionSuccessful is skipped, so ending the transaction in finally does not commit
     * it.
     */
    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
        val database: WorkDatabase = assets as WorkDatabase_Impl
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            (frameBuffer as `WorkTagDao_Impl$1`).insert(systemIdInfo)
            database.setTransactionSuccessful()
        } finally {
            database.internalEndTransaction()
        }
    }

    /**
     * Forwards to the platform callback in assets. The mode is wrapped through
     * getActionModeWrapper, and item gets a new MenuItemWrapperICS on every call; item must be a
     * SupportMenuItem or the cast throws.
     */
    fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return (assets as android.view.ActionMode.Callback).onActionItemClicked(
            getActionModeWrapper(mode), MenuItemWrapperICS(
                frameBuffer as Context, item as SupportMenuItem
            )
        )
    }

    /**
     * Unlike menu items, menu wrappers are cached in the map in paint, keyed by the incoming menu.
     * Repeated calls for one menu therefore pass the same MenuWrapperICS, and on a miss menu must
     * be a MenuBuilder.
     */
    fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val wrappedCb = assets as android.view.ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val menuMap = paint as SimpleArrayMap<Menu, Menu>
        var wrappedMenu = menuMap.get(menu)
        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapperICS(
                    frameBuffer as Context,
                    menu as MenuBuilder
                )
            menuMap.put(menu, wrappedMenu)
        }
        return wrappedCb.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * quality picks the decode config: 3 gives RGB_565, 2 gives ARGB_4444 and any other value
     * gives ARGB_8888. inPreferredConfig is only a preference to the decoder.
     */
    fun newPixmap(fileName: String, width: Int, height: Int, quality: Int): AndroidPixmap {
        val config = when (quality) {
            3 -> Bitmap.Config.RGB_565
            2 -> Bitmap.Config.ARGB_4444
            else -> Bitmap.Config.ARGB_8888
        }
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = config
        }
        var inputStream: InputStream? = null
        val bitmap = try {
            inputStream = (assets as AssetManager).open(fileName)
            var loadedBitmap = BitmapFactory.decodeStream(inputStream, null, options)
            // Stretches the decoded image to exactly width by height with filtering, ignoring
            // aspect ratio. For example, a 200x100 asset with width 50 and height 50 becomes
            // 50x50.
            loadedBitmap = Bitmap.createScaledBitmap(loadedBitmap, width, height, true)

            if (loadedBitmap == null) throw RuntimeException("'$fileName' assets에서 bitmap을 로드 할 수 없습니다.")
            loadedBitmap
        } catch (e: IOException) {
            throw RuntimeException("'$fileName' assets에서 bitmap을 로드 할 수 없습니다.")
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                // 닫기 실패는 무시
            }
        }

            return AndroidPixmap(bitmap)
    }

    /**
     * Stores the bundle under the key in assets as a JSON array of objects: n holds the key, t a
     * type code and v the value as text. The copy is then cached in canvas, so loadBundle returns
     * it without reading storage. A null or empty bundle removes the key instead.
     */
    fun saveBundle(bundle: Bundle?) {
        // The caller's bundle is copied, so later changes the caller makes to it do not reach the
        // cached bundle stored in canvas.
        val safeBundle = if (bundle == null) {
            Bundle()
        } else {
            Bundle(bundle)
        }

        val editor = (paint as zzhh).zzd().edit()
        if (safeBundle.isEmpty) {
            editor.remove(assets as String)
        }
        else {
            val jsonArray = JSONArray()
            val keySet = safeBundle.keySet()

            for (key in keySet) {
                // Entries with null values are skipped and are not written.
                val value = safeBundle.get(key) ?: continue
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("n", key)
                    zzqp.zza()
                    val game = (paint as zzhh).game as zzic
                    // When this check passes, int and long arrays are also kept, as ia and la,
                    // written through Arrays.toString, for example [1, 2, 3]. Otherwise only
                    // String, Long and Double entries are saved.
                    if (game.zzf.zzp(null as? String, zzfy.zzaQ)) {
                        if (value is String) {
                            jsonObject.put("v", value.toString())
                            jsonObject.put("t", "s")
                        } else if (value is Long) {
                            jsonObject.put("v", value.toString())
                            jsonObject.put("t", "l")
                        } else if (value is IntArray) {
                            jsonObject.put("v", Arrays.toString(value))
                            jsonObject.put("t", "ia")
                        } else if (value is LongArray) {
                            jsonObject.put("v", Arrays.toString(value))
                            jsonObject.put("t", "la")
                        } else if (value is Double) {
                            jsonObject.put("v", value.toString())
                            jsonObject.put("t", "d")
                        } else {
                            val erroredValueType = value.javaClass
                            val logger: zzgu = game.zzh
                            zzic.zzP(logger)
                            logger.zzd.zzb(erroredValueType, "Cannot serialize bundle value to SharedPreferences. Type")
                            continue
                        }
                    } else {
                        // v is put before the type is checked, but the object reaches jsonArray
                        // only after a type code is set. Unsupported types are logged and skipped
                        // through continue.
                        jsonObject.put("v", value.toString())
                        if (value is String) {
                            jsonObject.put("t", "s")
                        } else if (value is Long) {
                            jsonObject.put("t", "l")
                        } else if (value is Double) {
                            jsonObject.put("t", "d")
                        } else {
                            val logger: zzgu = game.zzh
                            zzic.zzP(logger)
                            logger.zzd.zzb(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                            continue
                        }
                    }
                    jsonArray.put(jsonObject)
                } catch (e: JSONException) {
                    val logger: zzgu = ((paint as zzhh).game as zzic).zzh
                    zzic.zzP(logger)
                    logger.zzd.zzb(e, "Cannot serialize bundle value to SharedPreferences")
                }
            }
            editor.putString(assets as String, jsonArray.toString())
        }
        // apply writes in the background. canvas is updated right after, so later loadBundle calls
        // see the new values at once.
        editor.apply()
        canvas = safeBundle
    }

    /**
     * Returns a copy of the cached bundle, so callers cannot change the cache through it. On first
     * use it parses the JSON saved under the assets key and caches the result.
     */
    fun loadBundle(): Bundle {
        if ((canvas as Bundle?) == null) {
            val game = (paint as zzhh).game as zzic

            val jsonString = (paint as zzhh).zzd().getString(assets as String, null)

            if (jsonString != null) {
                try {
                    val restoredBundle = Bundle()
                    val jsonArray = JSONArray(jsonString)

                    for (i in 0 until jsonArray.length()) {
                        try {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val bundleStr = jsonObject.getString("n")
                            val bundleType = jsonObject.getString("t")

                            // Example: {"n":"a","t":"l","v":"5"} restores putLong("a", 5). A v of
                            // "x" throws NumberFormatException, and only that entry is dropped.
                            when (bundleType) {
                                "s" -> restoredBundle.putString(bundleStr, jsonObject.getString("v"))
                                "l" -> restoredBundle.putLong(bundleStr, jsonObject.getString("v").toLong())
                                "d" -> restoredBundle.putDouble(bundleStr, jsonObject.getString("v").toDouble())
                                "ia" -> {
                                    zzqp.zza()
                                    // ia and la entries are restored only while this check passes;
                                    // otherwise they are skipped without a log.
                                    if (game.zzf.zzp(null as? String, zzfy.zzaQ)) {
                                        // Arrays.toString output such as [1, 2, 3] is valid JSON
                                        // array text, so it parses back directly. optInt yields 0
                                        // for an element it cannot convert.
                                        val list = JSONArray(jsonObject.getString("v"))
                                        val size = list.length()
                                        val intArray = IntArray(size)
                                        for (j in 0 until size) {
                                            intArray[j] = list.optInt(j)
                                        }
                                        restoredBundle.putIntArray(bundleStr, intArray)
                                    }
                                }
                                "la" -> {
                                    zzqp.zza()
                                    if (game.zzf.zzp(null as? String, zzfy.zzaQ)) {
                                        val list = JSONArray(jsonObject.getString("v"))
                                        val size = list.length()
                                        val longArray = LongArray(size)
                                        for (j in 0 until size) {
                                            longArray[j] = list.optLong(j)
                                        }
                                        restoredBundle.putLongArray(bundleStr, longArray)
                                    }
                                }
                                else -> {
                                    val type1: zzgu = game.zzh
                                    zzic.zzP(type1)
                                    type1.zzd.zzb(bundleType, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e2: JSONException) {
                            val type2: zzgu = game.zzh
                            zzic.zzP(type2)
                            type2.zzd.zza("Error reading value from SharedPreferences. Value dropped")
                        } catch (e2: NumberFormatException) {
                            val type2: zzgu = game.zzh
                            zzic.zzP(type2)
                            type2.zzd.zza("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    canvas = restoredBundle
                } catch (e: JSONException) {
                    val type3: zzgu = game.zzh
                    zzic.zzP(type3)
                    type3.zzd.zza("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }

            // Falls back to the empty Bundle in frameBuffer when nothing is stored or parsing
            // failed. This also fills the cache, so storage is not read again until saveBundle
            // replaces canvas.
            if ((canvas as Bundle?) == null) {
                canvas = frameBuffer as Bundle
            }
        }

        val snapshotBundle = canvas as Bundle
        zzah.checkNotNull(snapshotBundle)
        return Bundle(snapshotBundle)
    }

    companion object {
        @JvmStatic
        fun newPixmap(width: Int, height: Int): AndroidPixmap {
            val config = Bitmap.Config.ARGB_8888
            val bitmap = Bitmap.createBitmap(width, height, config)

            return AndroidPixmap(bitmap)
        }
    }
}
