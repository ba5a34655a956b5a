/*
 * One selected mask, made of a list of box integers and a mask string, serialized under the keys
 * box and mask.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class MaskObject(
    @SerializedName("box")
    val box: List<Int>,
    @SerializedName("mask")
    val mask: String
) {

    /**
     * Builds the JSON-shaped text by hand, and box prints through List.toString. For example, box
     * [1, 2] gives {"box":[1, 2],"mask":"…"}.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("{\"box\":").append(box).append(",\"mask\":\"")
            .append(mask).append("\"}")
        return sb.toString()
    }
}
