/*
 * Builds a ModsViewModel on the given Repository whatever class is asked for, hence the unchecked
 * cast to T.
 */
package com.melnezo.ui.mods

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melnezo.data.Repository

class ModsViewModelFactory(private val repository: Repository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ModsViewModel(repository) as T
}
