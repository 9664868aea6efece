package com.example.ligup.ligup

import com.example.ligup.ligup.data.dataSources.remoteDataSources.ActivityModuleRemoteDataSource

import org.koin.dsl.module

/**
 * get() infers the constructor parameter's type; that type must be bound.
 */
val remoteDataSourceModule = module {
    single { ActivityModuleRemoteDataSource(get()) }
}
