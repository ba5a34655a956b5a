package app.util

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An Epoxy holder whose views are found by id on first use (`val title by bind<TextView>(id)`)
 * in the item view it was bound to, then kept.
 */
abstract class BaseHolder : EpoxyHolder() {
    /**
     * Set by bindView; reading a bound view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V : View> bind(id: Int): ReadOnlyProperty<BaseHolder, V> = ViewLookup(id)

    private class ViewLookup<V : View>(private val id: Int) : ReadOnlyProperty<BaseHolder, V> {
        // One lookup per holder property; the view found is kept for the holder's life.
        private var found: V? = null

        // A missing id throws here; a view of the wrong type fails at the caller's use.
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: BaseHolder, property: KProperty<*>): V =
            found ?: (thisRef.view.findViewById<View>(id) as V?
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found."))
                .also { found = it }
    }
}
