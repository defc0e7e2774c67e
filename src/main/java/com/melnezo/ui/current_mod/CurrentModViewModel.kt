/*
 * Holds the state for one mod screen. loadMod fetches the mod from the repository and fills mod
 * and downloaded. installMod and downloadMod act on the loaded mod, passing the given View's
 * context to the repository. One-shot messages go out through error and toast as Event values.
 */
package com.melnezo.ui.current_mod

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnezo.R
import com.melnezo.data.Repository
import com.melnezo.models.Event
import com.melnezo.models.Mod

class CurrentModViewModel(private val repository: Repository) : ViewModel() {

    private val _mod = MutableLiveData<Mod>()
    val mod: LiveData<Mod>
        get() = _mod

    val error = MutableLiveData<Event<String>>()
    val toast = MutableLiveData<Event<String>>()
    val downloaded = MutableLiveData<Boolean>()

    fun installMod(view: View) {
        try {
            // mod.value is null if nothing has loaded; any exception falls back to
            // repository.loadMinecraft.
            repository.installMod(view.context, mod.value)
        } catch (e: Exception) {

            repository.loadMinecraft(view.context)
            e.printStackTrace()
        }
    }

    fun downloadMod(view: View) {
        val result = repository.downloadFile(mod.value?.fileName, view.context)
        // Only the exact string "OK" counts as success and sets downloaded; any other result shows
        // the error toast.
        if (result == "OK") {
            downloaded.value = true
            toast.value = Event(view.context.getString(R.string.downloaded))
        } else {
            toast.value = Event(view.context.getString(R.string.error))
        }

    }

    fun loadMod(filename: String?, context: Context) {
        // Null or blank names leave every LiveData untouched.
        if (filename.isNullOrBlank())
            return

        val mod = repository.loadMod(filename)

        _mod.value = mod

        downloaded.value = repository.checkDownloaded(mod?.fileName, context)

        if (mod == null) {
            error.value = Event("hello")
        }

    }

}
