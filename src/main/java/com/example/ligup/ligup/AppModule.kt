package com.example.ligup.ligup

import com.example.ligup.ligup.data.connectionServices.ActivityConnectionServices
import com.example.ligup.ligup.data.connectionServices.AlbumConnectionServices
import com.example.ligup.ligup.data.connectionServices.NewsConnectionServices
import com.example.ligup.ligup.data.connectionServices.SectionConnectionServices
import com.example.ligup.ligup.data.connectionServices.VideoConnectionServices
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
import org.koin.dsl.module
import retrofit2.Retrofit

// Retrofit-backed service interfaces, each created from the shared Retrofit instance
val networkModule = module {
    // Koin looks up Retrofit by type, so a Retrofit definition must be in a module loaded with
    // this one or resolution fails at runtime. Because these are factories, every injection calls
    // create() again and gets a new service proxy.
    factory { get<Retrofit>().create(ActivityConnectionServices::class.java) as ActivityConnectionServices }
    factory { get<Retrofit>().create(AlbumConnectionServices::class.java) as AlbumConnectionServices }
    factory { get<Retrofit>().create(NewsConnectionServices::class.java) as NewsConnectionServices }
    factory { get<Retrofit>().create(SectionConnectionServices::class.java) as SectionConnectionServices }
    factory { get<Retrofit>().create(VideoConnectionServices::class.java) as VideoConnectionServices }
}

/**
 * Because these are factories, every injection builds a new data source, so no state is shared
 * between consumers through these objects. Each get() resolves the one constructor argument by its
 * declared type. The extra parentheses in some lines change nothing.
 */
val localDataSourceModule = module {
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
