/*
 * Lists championships page by page through ChampionshipsViewModel and switches the screen between
 * loading, list, no-data and error states from each Result the view model emits. The view model's
 * page counter is the shared state. reload sets it to 1, loadMoreData increments it, and the
 * observer reads it to tell an empty later page from an empty first one. Taps from the adapter
 * store the chosen championship and open GeneralHomeActivity. Vertical scroll deltas go to an
 * optional custom scroll listener.
 */
package com.example.ligup.ligup.ui.modules.championships

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentChampionshipChampionshipsBinding
import com.example.ligup.ligup.domain.entities.ChampionshipMemory
import com.example.ligup.ligup.ui.GeneralHomeActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.collectiveMemory
import com.example.ligup.ligup.ui.util.staticVariables.setChampionshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.teamMemory
import com.example.ligup.ligup.viewModels.modules.championships.ChampionshipsViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * listenerScroll is optional, and without it list scrolling is not forwarded anywhere.
 */
class FragmentChampionshipChampionships(var listenerScroll: BaseActivity.OnScrollCustomListener? = null): BaseFragment(), ChampionshipChampionshipAdapter.OnClickItemListener {
    lateinit var binding: NFragmentChampionshipChampionshipsBinding
    private val viewModel: ChampionshipsViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes this fragment, which implements the adapter's click and load-more callbacks, to
        // the view model before the binding exists.
        viewModel.initAdapter(this)
        binding = NFragmentChampionshipChampionshipsBinding.inflate(inflater, container, false)
        // Lets the layout's binding expressions on view model LiveData follow this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                listenerScroll?.let { onCustomScrolled(dy, it) }
            }
        })

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = layoutManager

        binding.reloadButton.setOnClickListener{ reload() }


        // Observes with the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment itself lives on.
        observe(viewLifecycleOwner, viewModel.championshipLiveData) { observer ->
            when(observer){
                is Result.OnLoading -> binding.progressBar.visibility = View.VISIBLE

                is Result.OnSuccess -> observer.value.let {
                    // A null value, an error flag or an empty data list all lead to the no-data
                    // state, except an empty later page, which keeps the loaded list.
                    if (it?.error == false && !it.data.isNullOrEmpty()){
                        viewModel.updateChampionship(it)
                        onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    } else if (viewModel.page > 1 && it?.error == false) onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    else onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }

                is Result.OnError -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)

                else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }

        // The first request runs once per view creation, with whatever page the view model
        // currently holds.
        request()
        return binding.root
    }

    override fun loadMoreData() {
        // The page is raised before requesting. The observer later reads it to treat an empty
        // result as the end of the list rather than as no data.
        viewModel.page++
        request()
    }

    override fun click(item: ChampionshipMemory) {
        // Nothing happens if the fragment has no context, such as after it is detached.
        context?.let{
            val intent = Intent().setClass(it, GeneralHomeActivity::class.java)
            intent.putExtra("isUnauthorized", false)
            // The chosen championship is stored before the activity starts, because the intent
            // itself carries only the flags below. The collective and team chosen in another
            // championship are cleared with it.
            setChampionshipMemory(item)
            collectiveMemory = null
            teamMemory = null
            // Every championship opens the home activity with the same fixed extras. Of the
            // permission flags, only sport, gallery and delegation are true.
            intent.putExtra("isInitial", false)
            intent.putExtra("mapsPermissions", false)
            intent.putExtra("newsPermissions", false)
            intent.putExtra("sportPermissions", true)
            intent.putExtra("eventPermissions", false)
            intent.putExtra("galleryPermissions", true)
            intent.putExtra("activityPermissions", false)
            intent.putExtra("customerPermissions", false)
            intent.putExtra("userHomePermissions", false)
            intent.putExtra("delegationPermissions", true)
            intent.putExtra("championshipPermissions", false)
            intent.putExtra("activityModulePermissions", false)
            intent.putExtra("complexPermissions", false)
            intent.putExtra("activitySubFilterPermissions", false)
            intent.putExtra("menuType", 2)
            startActivity(intent)
        }

    }

    fun reload(){
        // Resetting to the first page makes an empty result show the no-data state again.
        viewModel.page = 1
        request()
    }

    /**
     * Results arrive through championshipLiveData rather than as a return value, so the observer
     * set up in onCreateView handles them.
     */
    fun request(){
        viewModel.getChampionship()
    }



}
