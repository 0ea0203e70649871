/*
 * Walks the given rows and removes each row's image file if it exists. Rows with no file on disk
 * are skipped.
 */
package app.core

import qr.barcode.scanner.extension.externalImageFile

/**
 * Deletes the image files kept for deleted history rows (the picture of an AI scan is stored under
 * its timestamp); the rows themselves are deleted by the repository.
 */
class DeleteHistoryTask(private val items: List<ScanResult>) : Runnable {
    override fun run() {
        for (item in items) {
            val file = externalImageFile(item.timestamp)
            if (file.exists()) {
                // The result of delete is not read, so a file that cannot be removed is left in
                // place and the loop goes on.
                file.delete()
            }
        }
    }
}
