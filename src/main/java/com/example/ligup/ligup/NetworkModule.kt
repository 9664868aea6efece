/*
 * Declares a Koin module that turns one shared Retrofit instance into twelve HTTP service
 * implementations, one per connection-services interface. Each definition is a singleton, so
 * Retrofit builds each implementation once and every injection point receives the same object.
 * Each of these objects uses the base URL, client and converters configured on that Retrofit.
 */
package com.example.ligup.ligup

import com.example.ligup.ligup.data.connectionServices.ActivityConnectionServices
import com.example.ligup.ligup.data.connectionServices.ActivityModuleConnectionServices
import com.example.ligup.ligup.data.connectionServices.AlbumConnectionServices
import com.example.ligup.ligup.data.connectionServices.ChampionshipConnectionServices
import com.example.ligup.ligup.data.connectionServices.ComplexConnectionServices
import com.example.ligup.ligup.data.connectionServices.CustomerConnectionServices
import com.example.ligup.ligup.data.connectionServices.FilterConnectionServices
import com.example.ligup.ligup.data.connectionServices.GeneralConnectionServices
import com.example.ligup.ligup.data.connectionServices.MapConnectionServices
import com.example.ligup.ligup.data.connectionServices.NewsConnectionServices
import com.example.ligup.ligup.data.connectionServices.SectionConnectionServices
import com.example.ligup.ligup.data.connectionServices.VideoConnectionServices

import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * The Retrofit instance is not defined here. Another module loaded with this one must provide it,
 * or every entry fails when first resolved.
 */
val networkModule = module{
    // The explicit type on get is needed because create is called on the result, so Koin cannot
    // infer the requested type from context. create requires an interface and builds its
    // implementation from that interface's annotated methods.
    single { get<Retrofit>().create(ActivityConnectionServices::class.java) }
    single { get<Retrofit>().create(AlbumConnectionServices::class.java) }
    single { get<Retrofit>().create(ActivityModuleConnectionServices::class.java)  }
    single { get<Retrofit>().create(ChampionshipConnectionServices::class.java) }
    single { get<Retrofit>().create(ComplexConnectionServices::class.java) }
    single { get<Retrofit>().create(CustomerConnectionServices::class.java) }
    single { get<Retrofit>().create(FilterConnectionServices::class.java) }
    single { get<Retrofit>().create(GeneralConnectionServices::class.java) }
    single { get<Retrofit>().create(MapConnectionServices::class.java) }
    single { get<Retrofit>().create(NewsConnectionServices::class.java) }
    single { get<Retrofit>().create(SectionConnectionServices::class.java) }
    single { get<Retrofit>().create(VideoConnectionServices::class.java) }
}
