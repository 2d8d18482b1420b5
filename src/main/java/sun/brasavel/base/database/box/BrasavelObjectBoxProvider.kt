/*
 * Opens the app's ObjectBox store. init resolves the application context and its files directory,
 * makes sure an objectbox subdirectory exists, and configures the builder. On first start it also
 * seeds data.mdb, then builds the BoxStore and keeps it in boxStore. init must finish before
 * boxStore is read.
 */
package sun.brasavel.base.database.box

import android.content.Context
import io.objectbox.BoxStore
import io.objectbox.exception.DbException
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Objects
import sun.brasavel.base.database.bean.MyObjectBox

class BrasavelObjectBoxProvider {
    companion object {

        /**
         * Assigned only as the last step of init, so reading it earlier throws
         * UninitializedPropertyAccessException; any exception thrown inside init leaves it unset.
         */
        lateinit var boxStore: BoxStore

        fun init(context: Context) {
            val androidBuilder = MyObjectBox.builder()
            val applicationContext = context.applicationContext
            Objects.requireNonNull(applicationContext, "Context may not be null")
            // Calls getApplicationContext by reflection, so a failing call surfaces as a
            // RuntimeException with a readable message instead of a raw reflection error.
            val appContext = try {
                applicationContext.javaClass.getMethod("getApplicationContext")
                    .invoke(applicationContext)
            } catch (e: Exception) {
                throw RuntimeException("context must be a valid Android Context", e)
            }

            androidBuilder.context = appContext
            val dir: File? = try {
                val getFilesDir = applicationContext.javaClass.getMethod("getFilesDir")
                // A null files dir is retried one time; if it is still null, the check below
                // throws IllegalStateException.
                var v = getFilesDir.invoke(applicationContext) as File?
                if (v == null) {
                    System.err.println("getFilesDir() returned null - retrying once...")
                    v = getFilesDir.invoke(applicationContext) as File?
                }
                v
            } catch (e: Exception) {
                throw RuntimeException(
                    "Could not init with given Android context (must be sub class of android.content.Context)",
                    e
                )
            }

            if (dir == null) {
                throw IllegalStateException("Android files dir is null")
            }

            if (!dir.exists()) {
                throw IllegalStateException("Android files dir does not exist")
            }

            // The database directory is <filesDir>/objectbox; mkdir success is confirmed by
            // testing existence again, and a plain file at that path is rejected.
            val baseDir = File(dir, "objectbox")

            if (!baseDir.exists()) {
                baseDir.mkdir()
                if (!baseDir.exists()) {
                    throw RuntimeException("Could not init Android base dir at ${baseDir.absolutePath}")
                }
            }

            if (!baseDir.isDirectory) {
                throw RuntimeException("Android base dir is not a dir: ${baseDir.absolutePath}")
            }

            androidBuilder.baseDirectory = baseDir
            androidBuilder.android = true


            // The seed file lives in the cache dir; the database itself is opened from the
            // objectbox dir built above.
            val cc = context.applicationContext.cacheDir
            // This file is guaranteed to exist afterwards, possibly empty, because it is both the
            // builder's initial DB file and the fallback copy source.
            val preFile = File(cc.absolutePath + "/mimo.db")
            if (!preFile.exists()) {
                preFile.createNewFile()
            }
            if (!androidBuilder.android && androidBuilder.baseDirectory != null) {
                throw IllegalArgumentException("Already has base directory, cannot assign directory")
            }
            androidBuilder.directory = baseDir
            androidBuilder.initialDbFile(preFile)

            val subDir = BoxStore.getCanonicalPath(baseDir)
            val dataFile = File(subDir, "data.mdb")
            // A database file kept directly in the cache dir; when present it is preferred over
            // preFile as the seed.
            val oldDataFile = File(BoxStore.getCanonicalPath(cc), "data.mdb")
            // On first start, seed the database from an earlier cache-dir database if present,
            // else with the bundled initial data file
            if (!dataFile.exists()) {
                var output: OutputStream? = null
                var input: InputStream? = null
                try {
                    input = BufferedInputStream(FileInputStream(if (oldDataFile.exists()) oldDataFile else preFile))
                    output = BufferedOutputStream(FileOutputStream(dataFile))
                    val buffer = ByteArray(8192)
                    var read: Int
                    // Copies in 8192-byte chunks until read returns -1; any I/O error becomes a
                    // DbException, and the finally block closes both streams, where closing output
                    // flushes its buffer.
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                    }
                } catch (e: Exception) {
                    throw DbException("Could not provision initial data file", e)
                } finally {
                    output?.close()
                    input?.close()
                }
            }
            // Opens the store on baseDir, which by now holds data.mdb, either left untouched or
            // freshly seeded.
            boxStore = BoxStore(androidBuilder)
        }
    }
}
