package com.bellenor.obdenia.dialog

/**
 * Holder of the listener that screens implement to hear the end of a file download.
 */
class DownloadFileDialog {

    /**
     * canceled and success are separate flags. id, dstFullFileName and errorMsg can be null.
     */
    interface OnDownloadFileDialogDoneListener {
        fun onDownloadFileDialogDone(id: String?, canceled: Boolean, success: Boolean, dstFullFileName: String?, errorMsg: CharSequence?)
    }
}
