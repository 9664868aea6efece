/*
 * Declares Koin modules: appModule holds one shared Gson, OkHttpClient and Retrofit, with Retrofit
 * pulling the client and Gson from the container through get(). localDataSourceModule builds local
 * data sources, each from one constructor argument that Koin resolves by type, so whatever
 * provides those arguments must be loaded alongside it.
 */
package com.example.ligup.ligup

import com.example.ligup.ligup.data.dataSources.localDataSources.ActivityLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.ActivityModuleLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.AlbumLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.ChampionshipLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.ComplexLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.CustomerLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.FilterLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.GeneralLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.MapLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.NewsLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.SectionLocalDataSource
import com.example.ligup.ligup.data.dataSources.localDataSources.VideoLocalDataSource
import com.example.ligup.ligup.util.Constants
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

// Retrofit, OkHttp and Gson on Constants.endpoint. Each service's Retrofit interface is in
// networkModule (NetworkModule.kt).
val appModule = module {
    single { GsonBuilder().create() }
    // Single instance, so every Retrofit service shares one client and its connection pool;
    // connects give up after 20 seconds and reads after 30.
    single {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }
    single {
        Retrofit.Builder()
            .baseUrl(Constants.endpoint.orEmpty().trimEnd('/') + "/")
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }
}

val localDataSourceModule = module {
    // Factory rather than single: each injection gets a new data source instance.
    factory {  ActivityModuleLocalDataSource(get()) }
    factory {  ActivityLocalDataSource(get()) }
    factory {  AlbumLocalDataSource(get()) }
    factory {  ChampionshipLocalDataSource(get()) }
    factory {  ComplexLocalDataSource(get()) }
    factory {  CustomerLocalDataSource(get()) }
    factory {  FilterLocalDataSource(get()) }
    factory {  GeneralLocalDataSource((get())) }
    factory {  MapLocalDataSource(get()) }
    factory {  NewsLocalDataSource((get())) }
    factory {  SectionLocalDataSource(get()) }
    factory {  VideoLocalDataSource((get())) }
}
