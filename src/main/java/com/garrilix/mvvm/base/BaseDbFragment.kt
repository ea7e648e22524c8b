/*
 * Gives pages a view model and a binding, both found from their own generic arguments. onAttach
 * keeps the host activity, onCreateView inflates the binding, and onViewCreated gets the view
 * model before calling the three hooks, so each hook can use both mViewModel and mDatabind.
 */
package com.garrilix.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType

/**
 * A page with a view model [VM] and a data binding [DB]. The binding is inflated from [layoutId],
 * or, where that is not overridden, through DB's static `inflate`; its lifecycle owner is the
 * view's, so LiveData-bound texts follow the view model. Then initView, createObserver and
 * initData run in that order.
 */
abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    /**
     * The layout to inflate; 0 inflates through DB's own class.
     */
    open fun layoutId(): Int = 0

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws.
        mActivity = context as AppCompatActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDatabind = if (layoutId() != 0) {
            DataBindingUtil.inflate(inflater, layoutId(), container, false)
        } else {
            // Without a layout id, DB's static inflate(LayoutInflater, ViewGroup, boolean) is
            // called by reflection with attachToRoot false, leaving the fragment manager to attach
            // the root.
            typeArgument(1).getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            ).invoke(null, inflater, container, false) as DB
        }
        // Tying bound LiveData to the view's lifecycle stops updates once the view is destroyed,
        // even while the fragment itself lives on.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so a recreated view gets the same view model
        // back.
        mViewModel = ViewModelProvider(this)[typeArgument(0) as Class<VM>]
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    /**
     * True once the page can no longer show anything: detached, without a view, or its activity
     * finishing.
     */
    fun isPageInvalid(): Boolean = !isAdded || view == null || mActivity.isFinishing

    /**
     * Opens [fragment] alone in a new [BaseReplaceFragmentActivity].
     */
    fun startFragment(fragment: Fragment) {
        BaseReplaceFragmentActivity.startFragment(fragment, mActivity)
    }

    /** The class given for VM (0) or DB (1) by the page's own declaration. */
    private fun typeArgument(index: Int): Class<*> {
        // Walks up from the runtime class to the first superclass declared as a parameterized
        // BaseDbFragment type and reads its arguments. For class QuizPage :
        // BaseVmDbFragment<QuizVm, QuizBinding>, the first step finds that declaration, so 0 gives
        // QuizVm and 1 gives QuizBinding. Both arguments must be concrete classes there, not type
        // variables.
        var type: Class<*> = javaClass
        while (true) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType
                && BaseDbFragment::class.java.isAssignableFrom(superType.rawType as Class<*>)) {
                return superType.actualTypeArguments[index] as Class<*>
            }
            type = type.superclass
        }
    }
}
