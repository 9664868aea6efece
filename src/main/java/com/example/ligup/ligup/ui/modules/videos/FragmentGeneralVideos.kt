/*
 * Shows a paged list of videos for one entity, fetched through VideosViewModel. The view setup
 * creates the adapter, binds the layout, routes scroll events and observes videoLiveData before
 * making the first request. Each result drives the progress, no-data, list and reload views, but
 * loading and no-data states only apply to page 1. loadMoreData advances the page counter, and
 * reload resets it to 1.
 */
package com.example.ligup.ligup.ui.modules.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentGeneralVideosBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.VideoMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.viewModels.modules.videos.VideosViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * entityType and entityId are passed unchanged to every getVideos call, and scroll events are
 * forwarded only when listener is non-null.
 */
class FragmentGeneralVideos(var entityType: String = "", var entityId: String = "", var listener: BaseActivity.OnScrollCustomListener? = null) : BaseFragment(), GeneralVideosAdapter.OnClickItemListener {
    private val viewModel: VideosViewModel by viewModel()
    lateinit var binding: NFragmentGeneralVideosBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter is set up on the view model before the binding receives that view model.
        viewModel.initAdapter(this@FragmentGeneralVideos, context)
        binding = NFragmentGeneralVideosBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = this@FragmentGeneralVideos
            viewModel = this@FragmentGeneralVideos.viewModel
        }
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only the vertical delta is forwarded, for example dy = 12 when scrolling down.
                listener?.let { onCustomScrolled(dy, it) }
            }
        })
        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = mLayoutManager

        binding.reloadButton.setOnClickListener {
            reload()
        }

        observe(viewLifecycleOwner, viewModel.videoLiveData) { videoObserver(it) }

        // Uses the view model's current page, which this method does not reset.
        request()

        return binding.root
    }

    private fun videoObserver(it: Result<GeneralHeaderMemory<List<VideoMemory>>>) {
        when{
            (it is Result.OnLoading) -> {
                // Later pages load without hiding the list that is already shown.
                if(viewModel.page == 1) onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            (it is Result.OnSuccess) -> {
                // Videos are applied only when the response reports no error and has at least one
                // item; anything else on the first page falls back to the no-data state.
                if(it.value?.error == false && !it.value?.data.isNullOrEmpty()){
                    viewModel.updateVideos(it.value!!)
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
                else if(viewModel.page == 1) onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            (it is Result.OnError) -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }

    override fun loadMoreData() {
        // The page is advanced before the request, so page 2 follows page 1.
        viewModel.page++
        request()
    }

    fun stop(){
        // Clears the items but leaves page as it is.
        if(viewModel.isAdapterInitialized()) viewModel.adapter.emptyData()
    }

    fun reload(){
        viewModel.page = 1
        request()
    }

    fun request(){
        viewModel.getVideos(entityType, entityId)
    }
}
