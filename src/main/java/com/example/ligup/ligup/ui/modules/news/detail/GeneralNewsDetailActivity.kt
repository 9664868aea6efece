/*
 * Shows a single news item. onCreate chooses where the item comes from: a fetch by id through the
 * view model, or the item held in memory. Both routes end in loadView, which fills the text, image
 * and share button, and adds one row per attached document. During a fetch, newsObserver maps each
 * Result state onto BaseActivity's loading, success, no-data and error helpers, and only a usable
 * response reaches loadView.
 */
package com.example.ligup.ligup.ui.modules.news.detail

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import com.example.core.coroutines.Result
import com.example.core.extension.observe
import com.example.ligup.ligup.R
import com.example.ligup.ligup.databinding.NActivityGeneralNewsDetailBinding
import com.example.ligup.ligup.databinding.NCellActivityInformationDocumentsBinding
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.NewsMemory
import com.example.ligup.ligup.ui.util.BaseActivity
import com.example.ligup.ligup.ui.util.firebaseAnalyticsEvent
import com.example.ligup.ligup.ui.util.getImgPicasso
import com.example.ligup.ligup.ui.util.openExplorerWithURL
import com.example.ligup.ligup.ui.util.shareText
import com.example.ligup.ligup.ui.util.staticVariables.getNewsMemory
import com.example.ligup.ligup.util.Constants
import com.example.ligup.ligup.viewModels.modules.news.detail.GeneralNewsDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralNewsDetailActivity : BaseActivity() {

    /**
     * Resolved lazily through Koin on first access, so the view model is only created when request
     * runs.
     */
    private val viewModel by viewModel<GeneralNewsDetailViewModel>()
    /**
     * Assigned first thing in onCreate, before any listener or observer can read it; reading it
     * earlier throws.
     */
    lateinit var binding: NActivityGeneralNewsDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NActivityGeneralNewsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }

        // The "idNews" extra (a push) takes precedence over the item cached by the last tap. With
        // neither, nothing is loaded or requested and the layout stays as inflated.
        val news = getNewsMemory()
        if (intent.hasExtra("idNews"))
            request(intent.getStringExtra("idNews")!!)
        else if (news != null)
            loadView(news)

    }

    private fun loadView(news: NewsMemory) {

        // Lets links inside the description text respond to taps instead of being inert text.
        binding.descriptionTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.descriptionTextView.text = news.bodyHtml
        binding.dateTextView.text = news.publishDate
        binding.titleTextView.text = news.header

        val imgItem = news.photo
        getImgPicasso("/imagecache/activity_preview/", imgItem, binding.photoImageView, R.drawable.banner_general_default)

        // The click handler captures this news item, so sharing always uses the item that loadView
        // was given, and the analytics event is logged before the share sheet opens.
        binding.shareButton.setOnClickListener {
            firebaseAnalyticsEvent(this, "news_shared")
            shareText(news.getShareTitle(resources.getString(R.string.app_name)), news.shareLink, this)
        }

        // A null or empty documents list adds no rows and leaves the documents header in its
        // inflated state.
        news.documents?.let {
            for (item in it) {
                // Inflated with attachToRoot false so the parent supplies layout params while the
                // row is attached explicitly by addView below.
                val cellBinding: NCellActivityInformationDocumentsBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.n_cell_activity_information_documents,
                    binding.documentsListLinearLayout, false
                )

                getImgPicasso(
                    "/img/", item.imagePath,
                    cellBinding.iconImageView, R.drawable.icon_activity_information_list_document
                )
                cellBinding.nameTextView.text = item.name
                cellBinding.documentButton.setOnClickListener {
                    // Documents are served from the S3 bucket
                    openExplorerWithURL("https://" + Constants.awss3BucketName + ".s3.amazonaws.com/" + item.url, this)
                }

                // Set on every pass, but it only matters once the first row exists, so the header
                // appears only when there is at least one document.
                binding.documentsTitleLinearLayout.visibility = View.VISIBLE
                binding.documentsListLinearLayout.addView(cellBinding.root)
            }
        }

    }

    /**
     * Starts the fetch and then observes the result; each call registers another observer on the
     * same LiveData, and onCreate calls it once.
     */
    fun request(id: String) {
        viewModel.getNews(id)
        observe(this, viewModel.newsLiveData, ::newsObserver)
    }

    /**
     * A null result or any unlisted state falls through to the else branch and is treated as an
     * error.
     */
    private fun newsObserver(result: Result<GeneralHeaderMemory<List<NewsMemory>>>?) {
        when (result) {
            is Result.OnLoading -> onLoading(binding.progressBar, binding.noDataTextView, binding.scrollView, binding.reloadButton)
            is Result.OnSuccess -> {
                // All three checks must hold: a value exists, error is false, and data is non-null
                // and non-empty. Only the first item is shown, so a response with three items
                // displays item 0. A response with error set shows no-data even when data is
                // present.
                if (result.value != null && result.value!!.error.not() && result.value!!.data.isNullOrEmpty().not()) {
                    loadView(result.value!!.data!!.first())
                    onSuccess(binding.progressBar, binding.noDataTextView, binding.scrollView, binding.reloadButton)
                } else
                    onNoData(binding.progressBar, binding.noDataTextView, binding.scrollView, binding.reloadButton)
            }
            is Result.OnError -> onError(binding.progressBar, binding.noDataTextView, binding.scrollView, binding.reloadButton)
            else -> onError(binding.progressBar, binding.noDataTextView, binding.scrollView, binding.reloadButton)
        }
    }
}
