/*
 * Shows a clear icon beside an edit field only while the field holds text, and empties the field
 * when the icon is tapped; the two-argument constructor wires both listeners.
 */
package sun.brasavel.base.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

class ClearTextListener : TextWatcher {
    private lateinit var edit: AppCompatEditText
    private lateinit var clearImg: AppCompatImageView


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Sets neither lateinit field, while afterTextChanged reads clearImg, so only the two-argument
     * constructor prepares an instance for use.
     */
    constructor()

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    constructor(edit: AppCompatEditText, clearImg: AppCompatImageView) {
        this.edit = edit
        this.clearImg = clearImg
        edit.addTextChangedListener(this)
        clearImg.setOnClickListener { edit.setText("") }
    }

    override fun afterTextChanged(s: Editable?) {
        clearImg.visibility = if (StringUtils.isNoEmpty(s.toString())) View.VISIBLE else View.INVISIBLE
    }
}
