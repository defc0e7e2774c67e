/*
 * Backs both mod screens: the full list is read from the repository once at construction,
 * favourites arrive as LiveData from the repository, and taps become one-shot Event values for the
 * fragments to consume.
 */
package com.melnezo.ui.mods

import android.view.View
import android.widget.CheckBox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melnezo.data.Repository
import com.melnezo.models.Event
import com.melnezo.models.Mod

class ModsViewModel( private val repository: Repository) : ViewModel() {
    private val _mods = MutableLiveData<List<Mod>>()
    val mods : LiveData<List<Mod>> get() = _mods
    val favouriteMods : LiveData<List<Mod>> = repository.loadFavouriteMods()
    val openModInfo = MutableLiveData<Event<String>>()

    init {
        loadMods()
    }

    suspend fun isFavourite(mod: Mod): Boolean = repository.isFavourite(mod)

    fun openModInfo(fileName: String) {
        openModInfo.value = Event(fileName)
    }

    private fun loadMods() {
        // Setting value must happen on the main thread, so the view model must also be constructed
        // there.
        _mods.value = repository.loadMods()
    }

    fun checkboxClicked(view: View, mod: Mod) {
        // Throws ClassCastException if the view is not a CheckBox.
        if ((view as CheckBox).isChecked) {
            repository.addFavouriteMod(mod)
        } else {
            repository.deleteFavouriteMod(mod)
        }
    }
}
