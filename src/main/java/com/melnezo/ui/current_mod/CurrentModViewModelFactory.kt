/*
 * Builds a CurrentModViewModel on the given Repository whatever class is asked for, so the cast to
 * T is unchecked.
 */
package com.melnezo.ui.current_mod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melnezo.data.Repository

class CurrentModViewModelFactory(private val repository: Repository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CurrentModViewModel(repository) as T
}
