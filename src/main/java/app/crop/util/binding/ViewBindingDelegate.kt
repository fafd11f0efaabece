/*
 * Property delegate that inflates a fragment's data binding on first read, with the fragment's
 * layoutInflater and no parent, and returns that same instance afterwards.
 */
package app.crop.util.binding

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's data binding of [layoutRes], inflated on first use and kept. */
class ViewBindingDelegate<T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) :
    ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    /**
     * The first read's fragment decides the binding; later reads, even through another fragment,
     * get the cached one.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: DataBindingUtil.inflate<T>(thisRef.layoutInflater, layoutRes, null, false).also { binding = it }
}
