package guideline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.R

/**
 * Tips for the photo of an anime portrait, shown over the image picker. Each showing counts in
 * SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER, which the picker reads (it shows the tips while the
 * count is under 2).
 */
class AnimeGuidelineDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counted only on first creation. A restore after rotation or process death brings a
        // savedInstanceState, so one showing isn't counted twice.
        if (savedInstanceState == null) {
            val preferences = requireContext().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            val count = preferences.getInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", 0)
            // apply() writes to disk in the background, but the in-memory value changes at once. A
            // read right after sees the new count.
            preferences.edit().putInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", count + 1).apply()
        }
    }

    /**
     * attachToRoot is false because the dialog adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_anime_guideline, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.btnGuidelineOk).setOnClickListener { dismiss() }
    }
}
