/*
 * Shows a paged, vertically scrolling list of albums for one world and entity, loaded through
 * AlbumsViewModel and rendered by the adapter it builds. onCreateView wires the binding, scroll
 * forwarding and the reload and add buttons, subscribes to albumLiveData and fires the first
 * request. Each Result then toggles the progress, no-data, list and reload views through the
 * BaseFragment helpers. The view model's page counter is shared state: loadMoreData increments it
 * and reload resets it to 1, each followed by request. Tapping an album writes it and this
 * fragment's world and entity values into shared static variables, then opens
 * GeneralPhotosActivity with an Intent that carries no extras.
 */
package com.example.ligup.ligup.ui.modules.albums

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentGeneralAlbumsBinding
import com.example.ligup.ligup.domain.entities.AlbumMemory
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.ui.modules.activities.detail.OnAlbumInteractionListener
import com.example.ligup.ligup.ui.modules.albums.photos.GeneralPhotosActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.checkDate
import com.example.ligup.ligup.ui.util.staticVariables.albumEntityId
import com.example.ligup.ligup.ui.util.staticVariables.albumEntityType
import com.example.ligup.ligup.ui.util.staticVariables.albumMemory
import com.example.ligup.ligup.ui.util.staticVariables.albumWorldId
import com.example.ligup.ligup.ui.util.staticVariables.albumWorldName
import com.example.ligup.ligup.ui.util.staticVariables.photosPermissions
import com.example.ligup.ligup.ui.util.staticVariables.userLogin
import com.example.ligup.ligup.viewModels.modules.album.AlbumsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentGeneralAlbums(private val worldName: String = "",
                            private val worldId:String = "",
                            var entityType: String = "",
                            var entityId: String? = null,
                            private val cellType: String = "",
                            var listener: OnAlbumInteractionListener? = null,
                            var listenerScroll:com.example.ligup.ligup.ui.util.BaseActivity.OnScrollCustomListener? = null) :
    BaseFragment(), GeneralAlbumsAdapter.OnClickItemListener {
    private val viewModel: AlbumsViewModel by viewModel()

    lateinit var binding:NFragmentGeneralAlbumsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The adapter is set up with this fragment as its click listener and with the cell type
        // before the binding receives the view model.
        viewModel.initAdapter(this,cellType)


        binding = NFragmentGeneralAlbumsBinding.inflate(inflater,container,false)
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.listView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // listenerScroll is read on every scroll event, so a listener assigned after
                // creation still receives the dy deltas.
                if (listenerScroll != null) onCustomScrolled(dy, listenerScroll!!)
            }
        })

        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        with(binding.listView) {
            layoutManager = linearLayoutManager
        }

        binding.reloadButton.setOnClickListener {
            reload()
        }

        // Unless a user is logged in and the photo permissions allow create, the add button keeps
        // its layout visibility and gets no click handler.
        if (userLogin != null && photosPermissions != null && photosPermissions!!.create) {
            binding.addButtonView.visibility = View.VISIBLE
            binding.addButton.setOnClickListener {
                addButtonPress()
            }
        }

        // Using viewLifecycleOwner ends the subscription when the view is destroyed, even if the
        // fragment object lives on.
        observe(viewLifecycleOwner,viewModel.albumLiveData,::albumObserver)

        request()
        return binding.root
    }

    private fun albumObserver(result: Result<GeneralHeaderMemory<List<AlbumMemory>>>?) {
        when(result){
            is Result.OnLoading -> {
                binding.progressBar.visibility = View.VISIBLE
            }
            is Result.OnSuccess -> {
                // Only a non-error, non-empty page is passed to updateAlbums.
                if (result.value != null && !result.value!!.error && result.value!!.data != null && !result.value!!.data!!.isEmpty()) {
                    viewModel.updateAlbums(result.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else if (viewModel.page > 1 && result.value != null && !result.value!!.error) {
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                } else {
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnError -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            else -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }

    override fun loadMoreData(){
        // Advances the counter kept on the view model, which the observer also checks, before
        // requesting again.
        viewModel.page += 1
        request()
    }

    override fun click(item: AlbumMemory) {
        // The photos screen gets these values only through these static variables.
        albumMemory = item
        albumWorldName = worldName
        albumWorldId = worldId
        albumEntityType = entityType
        albumEntityId = entityId
        startActivity(Intent(context, GeneralPhotosActivity::class.java))
    }

    fun reload() {
        // Going back to page 1 makes an empty response show the no-data view again.
        viewModel.page = 1
        request()
    }

    fun request() {
        viewModel.getAlbums(worldName, worldId, entityType, entityId)
    }

    private fun addButtonPress() {
        // If the fragment has no context, the press is ignored; otherwise checkDate must pass
        // before the listener is asked to add an album.
        context?.let {
            if (checkDate(it)) {
                listener?.addNewAlbum()
            }
        }
    }
}
