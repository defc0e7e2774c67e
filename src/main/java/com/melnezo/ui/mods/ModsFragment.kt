/*
 * Shows every mod returned by the repository and opens CurrentModActivity for one that is picked.
 * The wiring follows the favourites screen: the view model is built in onCreateView, and
 * onViewCreated binds the list and the openModInfo observer to the view lifecycle, so the
 * observers are dropped when the view is destroyed and added again with a new view.
 */
package com.melnezo.ui.mods

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.melnezo.R
import com.melnezo.adapters.ModListAdapter
import com.melnezo.ui.current_mod.CurrentModActivity

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class ModsFragment : Fragment(), KodeinAware {
    override val kodein: Kodein by kodein()
    private val factory: ModsViewModelFactory by instance()
    private lateinit var viewModel: ModsViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, factory).get(ModsViewModel::class.java)
        return inflater.inflate(R.layout.mods_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupModsList()
        viewModel.openModInfo.observe(viewLifecycleOwner, { event ->
            if (!event.hasBeenHandled) {
                val modIntent = Intent(requireContext(), CurrentModActivity::class.java)
                modIntent.putExtra("filename", event.getContentIfNotHandled())
                startActivity(modIntent)
            }
        })
    }

    private fun setupModsList() {
        val adapter = ModListAdapter(viewModel)
        // The view is non-null here because this runs from onViewCreated; if it were called
        // earlier, the !! would throw.
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.modList)
        recyclerView.adapter = adapter
        // _mods is assigned only in the view model's init, so this observer receives that one
        // list.
        viewModel.mods.observe(viewLifecycleOwner, { mods ->
            adapter.updateList(mods)
        })
    }
}
