/*
 * Fetches pages of news with caller-supplied filters and shows them in an adapter. getNews adds
 * the page to the filters and calls the use case with newsLiveData. updateNews either replaces or
 * appends rows depending on page. initAdapter must run first.
 */
package com.example.ligup.ligup.viewModels.modules.news

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.core.coroutines.Result
import com.example.ligup.ligup.domain.entities.GeneralHeaderMemory
import com.example.ligup.ligup.domain.entities.NewsMemory
import com.example.ligup.ligup.domain.useCases.NewsUseCases
import com.example.ligup.ligup.ui.modules.news.GeneralNewsAdapter

class GeneralNewsViewModel(private val newsUseCases: NewsUseCases, var page: Int) : ViewModel() {

    val newsLiveData = MutableLiveData<Result<GeneralHeaderMemory<List<NewsMemory>>>>()
    lateinit var adapter: GeneralNewsAdapter

    fun getNews(filters: MutableMap<String, String>){
        // Changes the caller's map in place and overwrites any page entry already there.
        filters["page"] = "$page"
        newsUseCases.getNewsUseCase(newsLiveData, filters)
    }

    fun initAdapter(listener: GeneralNewsAdapter.OnClickItemListener, context: Context?){
        adapter = GeneralNewsAdapter(mutableListOf(), listener, context)
    }

    fun updateNews(result: GeneralHeaderMemory<List<NewsMemory>>){
        // Page 1 resets the list, and later pages such as 2 extend it.
        if(page == 1){
            adapter.setData(result)
        }else{
            adapter.addData(result)
        }
    }
}
