/*
 * Wraps the legal row view and adds no binding logic of its own.
 */
package com.bellenor.obdenia.activity.main.adapter.items

import android.view.View
import com.bellenor.obdenia.activity.main.adapter.BaseObdeniaHolder

class LegalHolder(view: View): BaseObdeniaHolder(view)
