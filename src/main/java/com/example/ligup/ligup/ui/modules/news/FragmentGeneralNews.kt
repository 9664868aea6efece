/*
 * Shows a paged list of news and switches the screen between loading, list, no-data and error
 * states as the view model's news stream changes. onCreateView hands this fragment to the adapter
 * setup, wires the RecyclerView and reload button, starts observing newsLiveData and sends the
 * first request. request builds the query filter from module and asks the view model for news;
 * loadMoreData moves page forward and reload sets it back to 1 before requesting again.
 * newsObserver then sets the progress bar, empty text, list and reload button through the
 * BaseFragment state helpers.
 */
package com.example.ligup.ligup.ui.modules.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentGeneralNewsBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.NewsMemory
import com.example.ligup.ligup.ui.modules.news.detail.GeneralNewsDetailActivity
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.getChampionshipMemory
import com.example.ligup.ligup.ui.util.staticVariables.setNewsMemory
import com.example.ligup.ligup.viewModels.modules.news.GeneralNewsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentGeneralNews : BaseFragment, GeneralNewsAdapter.OnClickItemListener {

    //region Propierties
    private val viewModel: GeneralNewsViewModel by viewModel()
    lateinit var binding: NFragmentGeneralNewsBinding
    var listener: BaseActivity.OnScrollCustomListener? = null
    private var module: String = ""
    //endregion

    //region Constructor
    constructor()

    /**
     * Only this constructor sets listener and module; with the no-arg one, scroll deltas are not
     * forwarded and request sends no filter.
     */
    constructor(listener: BaseActivity.OnScrollCustomListener, module: String) {
        this.listener = listener
        this.module = module
    }
    //endregion

    //region Overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before the binding is inflated and passes this fragment, which implements the
        // adapter's OnClickItemListener, so taps and the load-more footer call click and
        // loadMoreData here.
        viewModel.initAdapter(this, this.context)

        binding = NFragmentGeneralNewsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = this.viewModel

        //region Events
        binding.listView.layoutManager = LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)

        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Vertical scroll deltas reach onCustomScrolled only when a listener was given; dy
                // is positive when the list scrolls down.
                listener?.let { onCustomScrolled(dy, it) }
            }
        })

        binding.reloadButton.setOnClickListener {
            this.reload()
        }
        //endregion

        observe(viewLifecycleOwner, viewModel.newsLiveData, ::newsObserver)

        request()

        return binding.root
    }
    //endregion

    //region Observers
    private fun newsObserver(it: Result<GeneralHeaderMemory<List<NewsMemory>>>) {
        when (it) {
            is Result.OnLoading -> {
                // Only the first page gets the full loading state; while a later page loads, the
                // list already shown stays visible.
                if (viewModel.page == 1) {

                    onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }

            is Result.OnSuccess -> {
                val mData = it.value
                // A null body, an error flag, or a null or empty data list is treated as no data,
                // and updateNews is skipped. An empty later page keeps the loaded list shown.
                when (!(mData == null || mData.error || mData.data.isNullOrEmpty())) {
                    true -> {
                        this.viewModel.updateNews(mData)
                        onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    }
                    false -> if (viewModel.page > 1 && mData != null && !mData.error) onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    else onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }

            is Result.OnError -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)

            else -> onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
        }
    }
    //endregion

    //region Callbacks
    override fun loadMoreData() {
        // Reached through the adapter's load-more footer; page is advanced before request, e.g.
        // from 1 to 2, so the next page is fetched.
        this.viewModel.page++

        request()
    }

    override fun click(item: NewsMemory) {
        // The item goes into the shared static holder before either branch; the detail intent
        // below carries no extras.
        setNewsMemory(item)

        // A non-empty redirect_to opens the browser app on that URL instead of the in-app detail
        // screen.
        if(!item.redirect_to.isNullOrEmpty()) {
            startActivity(
                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
                    .setData(
                        Uri.parse(item.redirect_to)
                    )
            )
        }else{
            startActivity(Intent(context, GeneralNewsDetailActivity::class.java))
        }
    }
    //endregion

    //region Private Functions
    private fun reload() {
        // Going back to page 1 brings back the first-page loading state in newsObserver while the
        // first page is requested again.
        this.viewModel.page = 1

        request()
    }

    fun request() {
        // Only the championships module filters news, by a tag naming the championship held in
        // memory; any other value, including the empty default, requests unfiltered news.
        val param = when (module) {
            "championships" -> {
                mutableMapOf(
                    "has[]" to "tags[entity_type=Championship][entity_id=${getChampionshipMemory()?.id}]"
                )
            }

            else -> {
                mutableMapOf<String, String>()
            }
        }

        this.viewModel.getNews(param)
    }
    //endregion
}
