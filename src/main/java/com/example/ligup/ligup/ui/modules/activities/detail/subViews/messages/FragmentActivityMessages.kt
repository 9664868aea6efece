/*
 * Shows a paged list of messages with a reload button and, for admins, an add button. onCreateView
 * sets up the view model's adapter, the binding and the observer on messagesLiveData, then asks
 * for the first page. Each Result reaches messagesObserver, which picks the progress, list,
 * no-data or error state. The page counter lives in the view model: loadMoreData raises it, reload
 * sets it back to 1, and both call request. Tapping an item or the add button passes that item or
 * null to setMessageMemory, then opens ActivityMessageDetailActivity.
 */
package com.example.ligup.ligup.ui.modules.activities.detail.subViews.messages

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.databinding.NFragmentActivityMessageBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.MessageMemory
import com.example.ligup.ligup.ui.modules.activities.detail.subViews.messages.detail.ActivityMessageDetailActivity
import com.example.ligup.ligup.ui.util.BaseFragment
import com.example.ligup.ligup.ui.util.staticVariables.setMessageMemory
import com.example.ligup.ligup.viewModels.modules.activities.detail.messages.ActivityMessagesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentActivityMessages(private val isAdmin: Boolean = false) : BaseFragment(), AdapterActivityMessages.OnClickItemListener{

    lateinit var binding: NFragmentActivityMessageBinding
    private val viewModel: ActivityMessagesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Receives the fragment, which implements OnClickItemListener, so taps in the list come
        // back to click.
        viewModel.initAdapter(this,context)
        binding = NFragmentActivityMessageBinding.inflate(inflater, container,false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.listView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        loadButtonActions()
        observe(viewLifecycleOwner,viewModel.messagesLiveData,this::messagesObserver)

        request()

        return binding.root
    }

    private fun loadButtonActions(){
        binding.reloadButton.setOnClickListener{
            reload()
        }

        binding.addButton.setOnClickListener{
           this.addButtonPress()
        }

        // The add button is only made visible here; non-admins keep the visibility set by the
        // layout.
        if(isAdmin){
            binding.addButtonView.visibility = View.VISIBLE
        }
    }

    // Only the first page shows the loading state; later pages load behind the list.
    private fun messagesObserver(result: Result<GeneralHeaderMemory<List<MessageMemory>>>) {
        when (result) {
            is Result.OnLoading -> {
                if(viewModel.page == 1)
                onLoading(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            is Result.OnSuccess -> {
                // Examples: page 1 with an empty list and no error gives onNoData; page 3 with an
                // empty list and no error gives onSuccess, so earlier rows stay shown; a header
                // with error set gives onNoData on any page, as does a null value.
                result.value?.let{ header ->
                    if(!header.error && !header.data.isNullOrEmpty()){
                        // Only headers with no error and a non-empty list reach updateMessages.
                        viewModel.updateMessages(header)
                        onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    }else if(viewModel.page > 1 && !header.error){
                        onSuccess(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    }else{
                        onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                    }
                }?: kotlin.run {
                    onNoData(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
                }
            }
            is Result.OnError -> {
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
            else -> {
                // Any other Result type is shown the same way as an error.
                onError(binding.progressBar, binding.noDataTextView, binding.listView, binding.reloadButton)
            }
        }
    }
    private fun addButtonPress() {
        // Passes null instead of an item, which is the only difference from click.
        setMessageMemory(null)
        startActivity(Intent(context, ActivityMessageDetailActivity::class.java))
    }

    override fun loadMoreData() {
        // Raises the counter before requesting, so a load from page 2 runs with page 3.
        viewModel.page += 1
        request()
    }

    override fun click(item: MessageMemory) {
        setMessageMemory(item)
        startActivity(Intent(context,ActivityMessageDetailActivity::class.java))
    }

    fun reload(){
        // Going back to 1 means the loading state and the no-data case for an empty result apply
        // again.
        viewModel.page = 1
        request()
    }

    fun request(){
        viewModel.getMessages()
    }
}
