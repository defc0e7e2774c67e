/*
 * Fills a RecyclerView with Mod rows through data binding, giving each row the shared
 * ModsViewModel and its own mod. updateList replaces every row at once. Each bind starts a
 * background lookup of the favourite flag and sends checkbox clicks to the view model along with
 * the mod the row shows.
 */
package com.melnezo.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnezo.databinding.ModRowBinding
import com.melnezo.models.Mod
import com.melnezo.ui.mods.ModsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModListAdapter(private val viewModel: ModsViewModel): RecyclerView.Adapter<ModListAdapter.ModViewHolder>() {

    private val items = ArrayList<Mod>()

    fun updateList(newList: List<Mod>){
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ModRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ModViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ModViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        fun bind(mod: Mod){
            // The binding is fetched from the row view on every bind, and the null-safe calls
            // below give no data to a view that has no ModRowBinding.
            val binding = DataBindingUtil.bind<ModRowBinding>(itemView)

            binding?.apply {
                viewmodel = viewModel
                this.mod = mod
            }

            // Favourite state is looked up off the main thread, then applied on it unless the
            // holder has been rebound to another mod meanwhile
            CoroutineScope(Dispatchers.IO).launch {
                val isFav = viewModel.isFavourite(mod)
                withContext(Dispatchers.Main) {
                    if (binding?.mod == mod) binding?.isFavourite?.isChecked = isFav
                }
            }

            // The listener is replaced on every bind, so a recycled row reports the mod it shows
            // now.
            binding?.isFavourite?.setOnClickListener { view ->
                viewModel.checkboxClicked(view, mod)
            }
        }
    }
}
