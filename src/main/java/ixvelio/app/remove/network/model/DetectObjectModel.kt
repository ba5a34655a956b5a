/*
 * Holds one detected object parsed by Gson, together with client-side drawing and selection state.
 * The generated equals and hashCode for a data class would compare the FloatArray box by
 * reference, so both are overridden to compare it by content.
 */
package ixvelio.app.remove.network.model

import android.graphics.RectF
import com.google.gson.annotations.SerializedName

data class DetectObjectModel(
    val accuracy: String = "",
    @SerializedName("mask_id")
    val maskId: String = "",
    val mask: String = "",
    @SerializedName("object_type")
    val type: String = "",
    @SerializedName("object_description")
    val objectName: String = "",
    val box: FloatArray = FloatArray(0),
    var rectF: RectF = RectF(),
    var maskImageBase64: String,
    var isSelected: Boolean = false,
    var isRemoved: Boolean = false
) {
    // Equality covers only the detected data; mask id and the mutable UI state are ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DetectObjectModel

        if (accuracy != other.accuracy) return false
        if (mask != other.mask) return false
        if (type != other.type) return false
        if (objectName != other.objectName) return false
        // FloatArray equality is by reference, so contentEquals checks element by element; two
        // separately built boxes [1f, 2f, 3f, 4f] therefore match.
        if (!box.contentEquals(other.box)) return false

        return true
    }

    /**
     * Hashes exactly the fields equals checks, so equal objects get equal hashes; toggling
     * isSelected or isRemoved leaves the hash unchanged, which keeps the object findable in a
     * HashSet.
     */
    override fun hashCode(): Int {
        var result = accuracy.hashCode()
        result = 31 * result + mask.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + objectName.hashCode()
        // contentHashCode pairs with the contentEquals above; an identity hash here would give
        // equal boxes different hashes.
        result = 31 * result + box.contentHashCode()
        return result
    }
}
