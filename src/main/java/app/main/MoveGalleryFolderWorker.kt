/*
 * Relocates the app's gallery folder to DCIM under external storage. It creates the hidden,
 * recently deleted and original subfolders there, copies each old subfolder's files across with
 * copyToDcim, and deletes the old tree. Only then does it repoint the five repository folder
 * fields, so the repository refers to the old locations until the copy and delete are done.
 */
package app.main

import android.os.Environment
import android.os.Looper
import app.media.MediaRepository
import java.io.File

// Moves the gallery folders under DCIM and points the repository at them
fun moveGalleryFolderWorker() {
        val repo = MediaRepository.getInstance()
        Looper.myLooper() ?: Looper.prepare()
        // For example, root /storage/emulated/0 with folder name G gives
        // /storage/emulated/0/DCIM/G.
        val newGalleryFolder =
            File(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + repo.galleryFolderName)
        val newGalleryFolderPath = newGalleryFolder.absolutePath
        // Already in DCIM (no folder at the storage root): nothing to move.
        if (repo.galleryFolder.absolutePath == newGalleryFolderPath) return
        val newHiddenFolder = File(newGalleryFolderPath, repo.hiddenFolderName)
        val newRecentlyDeletedFolder = File(newGalleryFolderPath, repo.recentlyDeletedFolderName)
        val newOriginalFolder = File(newGalleryFolderPath, repo.originalFolderName)
        val newFolders = listOf<File>(newHiddenFolder, newRecentlyDeletedFolder, newOriginalFolder)
        // mkdirs also creates the new gallery folder as their parent.
        newFolders.forEach {
            if (it.exists().not()) {
                it.mkdirs()
            }
        }
        // listFiles() gives null for a missing or unreadable folder, so that case counts as empty
        // and skips the copy.
        if ((repo.hiddenFolder.listFiles() ?: arrayOfNulls<File>(0)).isNotEmpty()) {
            repo.hiddenFolder.listFiles()!!.forEach { file ->
                    repo.copyToDcim(file, newHiddenFolder)
            }
        }
        if ((repo.recentlyDeletedFolder.listFiles() ?: arrayOfNulls<File>(0)).isNotEmpty()) {
            repo.recentlyDeletedFolder.listFiles()!!.forEach { file ->
                    repo.copyToDcim(file, newRecentlyDeletedFolder)
            }
        }
        if ((repo.originalFolder.listFiles() ?: arrayOfNulls<File>(0)).isNotEmpty()) {
            repo.originalFolder.listFiles()!!.forEach { file ->
                    repo.copyToDcim(file, newOriginalFolder)
            }
        }
        repo.galleryFolder.deleteRecursively()
        repo.galleryFolder = newGalleryFolder
        repo.galleryFolderPath = newGalleryFolderPath
        repo.hiddenFolder = newHiddenFolder
        repo.recentlyDeletedFolder = newRecentlyDeletedFolder
        repo.originalFolder = newOriginalFolder
    }
