/*
 * Declares a Koin module that registers twelve remote data sources as singletons. Each one is
 * built the first time it is requested, and the same instance is then handed to every consumer.
 * Each constructor takes one argument, which Koin resolves with get() from the parameter type the
 * constructor declares.
 */
package com.example.ligup.ligup

import com.example.ligup.ligup.data.dataSources.remoteDataSources.ActivityModuleRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.ActivityRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.AlbumRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.ChampionshipRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.ComplexRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.CustomerRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.FilterRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.GeneralRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.MapRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.NewsRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.SectionRemoteDataSource
import com.example.ligup.ligup.data.dataSources.remoteDataSources.VideoRemoteDataSource

import org.koin.dsl.module

/**
 * Nothing here supplies the constructor arguments. get() only succeeds if another module loaded in
 * the same Koin start-up registers a definition matching each parameter type; otherwise Koin
 * throws when that data source is first requested.
 */
val remoteDataSourceModule = module {
    // Registration order has no effect, because Koin resolves definitions by type, so entries can
    // be added or reordered without changing behaviour.
    single { ActivityModuleRemoteDataSource(get()) }
    single { ActivityRemoteDataSource(get()) }
    single { AlbumRemoteDataSource(get()) }
    single { ChampionshipRemoteDataSource(get()) }
    single { ComplexRemoteDataSource(get()) }
    single { CustomerRemoteDataSource(get()) }
    single { FilterRemoteDataSource(get()) }
    single { GeneralRemoteDataSource(get()) }
    single { MapRemoteDataSource(get()) }
    single { NewsRemoteDataSource(get()) }
    single { SectionRemoteDataSource(get()) }
    single { VideoRemoteDataSource(get()) }
}
