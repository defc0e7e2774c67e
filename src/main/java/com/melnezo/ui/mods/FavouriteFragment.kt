/*
 * Shows the favourite mods in a list and opens CurrentModActivity for a chosen mod. onCreateView
 * builds the ModsViewModel from the injected factory, and onViewCreated uses it afterwards, so
 * that order must hold for the lateinit field. The list follows favouriteMods, and navigation
 * follows one-shot openModInfo events.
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

class FavouriteFragment : Fragment(), KodeinAware {
    override val kodein: Kodein by kodein()
    private val factory: ModsViewModelFactory by instance()
    private lateinit var viewModel: ModsViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The view model is scoped to this fragment, so the favourites screen and the mods screen
        // each hold their own ModsViewModel.
        viewModel = ViewModelProvider(this, factory).get(ModsViewModel::class.java)
        return inflater.inflate(R.layout.favourite_fragment, container, false)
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
        val recyclerView = view!!.findViewById<RecyclerView>(R.id.favouriteList)
        recyclerView.adapter = adapter
        viewModel.favouriteMods.observe(viewLifecycleOwner, { mods ->
            adapter.updateList(mods)
        })
    }
}
