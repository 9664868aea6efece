/*
 * Requests one news item by its id through the news use case. The result goes to newsLiveData, in
 * the same list-shaped form as the news listing.
 */
package com.example.ligup.ligup.viewModels.modules.news.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.NewsMemory
import com.example.ligup.ligup.domain.useCases.NewsUseCases
import com.example.ligup.ligup.ui.modules.news.GeneralNewsAdapter

class GeneralNewsDetailViewModel(
    private val newsUseCases: NewsUseCases
) : ViewModel() {

    val newsLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<NewsMemory>>>>()
    lateinit var adapter: GeneralNewsAdapter

    fun getNews(idNews: String){
        // The filter value has the form field,operator,value. For example, idNews "42" gives
        // "news.id,=,42".
        newsUseCases.getNewsUseCase(newsLiveData, mapOf("filters[]" to "news.id,=,${idNews}"))
    }
}
